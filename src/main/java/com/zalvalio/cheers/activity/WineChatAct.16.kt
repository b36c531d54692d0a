/*
 * Screen for a live video room that fills two seat lists from SelectEntity data: a two-column grid
 * of personal seats and a horizontal strip of user seats. Taps, rewards and invitations go through
 * WineChatViewModel coroutines that all follow the same steps: show progress, await the request,
 * dismiss progress, then act on the result code. Switching the camera first saves the direction on
 * the server and then toggles the RtcEngine camera, keeping mCurrentCameraDirection in step. The
 * beauty popup applies the intensity live while dragging and again on confirm.
 */
package com.zalvalio.cheers.activity

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.CommonViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.Utils
import cn.pk.mylibrary.widget.GridSpacingItemDecoration
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActWineChatBinding
import com.zalvalio.cheers.entity.SaveBillBody
import com.zalvalio.cheers.entity.SaveCameraDirectionBody
import com.zalvalio.cheers.entity.SaveRewardBody
import com.zalvalio.cheers.entity.SelectEntity
import com.zalvalio.cheers.popup.SetFacePopup
import com.zalvalio.cheers.utils.PopupUtil
import com.zalvalio.cheers.viewmodel.WineChatViewModel
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.CameraCapturerConfiguration
import java.util.ArrayList
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WineChatAct : BaseFullscreenVMActivity<WineChatViewModel, ActWineChatBinding>() {

    /**
     * Must be assigned before any camera switch, because setSpecificCamera dereferences it with
     * !!.
     */
    var engine: RtcEngine? = null//声网Rtc引擎
    private var adapter4: CommonAdapter<SelectEntity>? = null
    var adapterPerson: CommonAdapter<SelectEntity>? = null

    private val scope: CoroutineScope = GlobalScope

    /**
     * Compared with a tapped seat's swCode in onClickPerson to tell whether the tapped seat is the
     * current user's own.
     */
    private var hjSwcode = 0     //我的麦位code
    private var raceno = ""

    //摄像头切换相关
    private var mCurrentCameraDirection = CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT
    /**
     * Starting value for the beauty seek bar each time setFace opens the popup.
     */
    private var mystyleIntensity = 0

//个人麦位列表------------------------------------------------------------------------------------------------------
    fun setAdapter4(adapter: CommonAdapter<SelectEntity>?) {
        adapter4 = adapter
    }

    /**
     * Builds the personal seat adapter and binds it to recyclerview4 as a two-column grid.
     */
    fun setAdapter4(list: ArrayList<SelectEntity>) {
        val height = getViewBinding().recyclerview4.height
        adapter4 = object : CommonAdapter<SelectEntity>(
            list, mContext!!, R.layout.item_person4
        ) {
            override fun convert(holder: CommonViewHolder?, item: SelectEntity, position: Int) {
                holder!!.setText(R.id.tv_name) {
                    item.userName
                }

                holder.getView<ImageView>(R.id.iv_header)?.loadRoundImg(this@WineChatAct, item.headimg, 3)

                var minutes = 0        //只是分钟
                
                // minutes holds a whole number of minutes and is shown as h:mm, e.g. "135" gives
                // hour 2 and 135 % 60 = 15, so "2:15"; "5" gives "0:05".
                if (item.minutes.isNotEmpty()) {//角色 为1 显示左上角时长
                    // The timer badge is shown only for role 1. An empty minutes string hides it
                    // and shows "0:00".
                    holder.adapterVisibility(item.role == 1)
                    minutes = item.minutes.toInt()        //只是分钟
                    val hour = minutes / 60
                    if (minutes >= 60) {
                        minutes %= 60
                    }
                    // Pads single-digit minutes with a leading zero so the value always has two
                    // digits.
                    val strMin = if (minutes > 9) "$minutes" else "0$minutes"
                    val timeStr = "$hour:$strMin"
                    holder.setText(R.id.tv_timer){ timeStr }
                }else{
                    holder.adapterVisibility(false)
                    holder.setText(R.id.tv_timer) { "0:00" }
                }
                // The label is set only when spType is "1"; any other value clears it, so a
                // recycled row never keeps a stale label.
                holder.setText(R.id.tv_rate) {
                    when (item.spType) {
                        "1" -> "房管"
                        else -> ""
                    }
                }
            }

        }

        // Each call adds another GridSpacingItemDecoration, so calling this more than once stacks
        // the spacing.
        getViewBinding().recyclerview4.layoutManager = GridLayoutManager(mContext,2)
        //设置间隔
        getViewBinding().recyclerview4.addItemDecoration(GridSpacingItemDecoration(2,Utils.dpToPx(12f),false))
        getViewBinding().recyclerview4.adapter = adapter4
    }

//     用户列表 ------------------------------------------------------------------------------------------------------
    fun setAdapter(list: ArrayList<SelectEntity>) {
        adapterPerson = object : CommonAdapter<SelectEntity>(
            list, mContext!!, R.layout.item_person_video
        ) {
            override fun convert(holder: CommonViewHolder?, item: SelectEntity, position: Int) {
                // textStatus 0 or 1 shows an occupied seat with cover, name and head image; 2
                // shows an open-mic placeholder; any other value shows a closed-mic placeholder.
                when (item.textStatus) {
                    0, 1 -> {
                        holder!!.getView<ImageView>(R.id.iv_video)?.glideImageLoaderNew(item.cover, this@WineChatAct)
                        holder.getView<ImageView>(R.id.iv_state0)?.setVisibility(View.GONE)
                        holder.setVisibility(R.id.tv_state) {
                            if (item.status == 0) View.VISIBLE else View.GONE
                        }
                        //0 房主 1房管 2副房主 3普通用户
                        holder.setText(R.id.tv_name) {
                            // Appends a role suffix to the name, e.g. employeeType 2 gives
                            // "name/副房主"; 3 and any unknown value add nothing.
                            val employeeType = when (item.employeeType) {
                                0 -> "/房主"
                                1 -> "/房管"
                                2 -> "/副房主"
                                else -> ""
                            }
                            item.userName + employeeType
                        }
                        val context = mContext!!;
                        holder.getView<ImageView>(R.id.iv_head)?.loadRoundImg(context, item.headimg, 3)
                        holder.setVisibility(R.id.tv_count) {
                            // The praise count is shown only for role 0.
                            if (item.role == 0) View.VISIBLE else View.GONE
                        }
                        holder.setText(R.id.tv_count) {
                            item.praiseCount
                        }

                        holder.setBackgroundResource(R.id.iv_home) {
                            // close 1 and 0 choose the offline and online house drawables; any
                            // other value passes 0, which clears the background.
                            when (item.close) {
                                1 -> R.drawable.house_not_online
                                0 -> R.drawable.house_online
                                else -> 0
                            }
                        }
                    }
                    // Views are recycled, so every field the occupied branch sets is reset here.
                    // Otherwise a previous user's name, head or count would remain on an empty
                    // seat.
                    2 -> {
                        holder!!.getView<ImageView>(R.id.iv_video)?.setImageResource(R.drawable.open_microphone_selector)
                        holder.getView<ImageView>(R.id.iv_state0)?.setVisibility(View.GONE)
                        holder.setVisibility(R.id.tv_state) { View.GONE }
                        holder.getView<ImageView>(R.id.iv_head)?.setImageResource(0);
                        holder.setText(R.id.tv_name) { "" }
                        holder.setVisibility(R.id.iv_role) { View.GONE }
                        holder.setVisibility(R.id.tv_count) { View.GONE }
                        holder.setText(R.id.tv_count) { "" }
                        holder.setBackgroundResource(R.id.iv_home){0}
                    }
                    else -> {
                        holder!!.getView<ImageView>(R.id.iv_video)?.setImageResource(R.drawable.no_microphone_selector)
                        holder.getView<ImageView>(R.id.iv_state0)?.setVisibility(View.GONE)
                        holder.setVisibility(R.id.tv_state) { View.GONE }
                        val imgRes = R.drawable.bg_head_default
                        holder.getView<ImageView>(R.id.iv_head)?.setImageResource(imgRes);
                        holder.setText(R.id.tv_name) { "" }
                        holder.setVisibility(R.id.iv_role) { View.GONE }
                        holder.setVisibility(R.id.tv_count) { View.GONE }
                        holder.setText(R.id.tv_count) { "" }
                        holder.setBackgroundResource(R.id.iv_home){0}
                    }
                }
                // Objects.requireNonNull throws if cover is null. The click overlay is visible
                // only when cover is an empty string.
                holder.setVisibility(R.id.view_click) {
                    if (Objects.requireNonNull(item.cover).isEmpty()) View.VISIBLE else View.GONE
                }

            }

        }
        // User seats scroll horizontally in a single row.
        val linearLayoutManager2 = LinearLayoutManager(mContext)
        linearLayoutManager2.orientation = LinearLayoutManager.HORIZONTAL
        getViewBinding().recyclerview.layoutManager = linearLayoutManager2
        getViewBinding().recyclerview.adapter = adapterPerson
    }

    // 保存摄像头方向，成功后切换到另一侧摄像头
    fun saveCameraDirection() {
        // Runs on viewModelScope, so the request is cancelled if the ViewModel is cleared.
        viewModel.viewModelScope.launch {
            showProgress()
            val body = SaveCameraDirectionBody()
            body.orderno = getOrderno()
            val result = viewModel.saveCameraDirection(body)
            dismissProgress()
            // Switches only when the server returns code 0, always toward the side opposite
            // mCurrentCameraDirection.
            if (result.code == 0) {
                if (mCurrentCameraDirection == CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT) {
                    setSpecificCamera(CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_REAR)
                } else {
                    setSpecificCamera(CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT)
                }
            }
        }
    }

    private fun setSpecificCamera(direction: CameraCapturerConfiguration.CAMERA_DIRECTION) {
        // A request for the side already in use only shows a toast and does not touch the engine.
        if (mCurrentCameraDirection == direction) {
            val name = if (direction != CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT) "后置" else "前置"
            Toast.makeText(this, "已经是${name}摄像头", Toast.LENGTH_SHORT).show()
            return
        }
        CameraCapturerConfiguration(direction)
        // switchCamera toggles between cameras instead of choosing one, so mCurrentCameraDirection
        // is updated only on a 0 return. Any other return is shown as an error code and leaves the
        // direction unchanged.
        val switchCamera = engine!!.switchCamera()
        if (switchCamera == 0) {
            mCurrentCameraDirection = direction
            val name = if (direction != CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT) "后置" else "前置"
            Toast.makeText(this, "已切换到${name}摄像头", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, "切换摄像头失败，错误码: $switchCamera", Toast.LENGTH_SHORT).show()
        }
    }

    // 美颜设置弹窗，确认后应用所选强度
    fun setFace() {
        // Shared by the seek bar listener and the confirm button, so confirm applies the last
        // value dragged to.
        var faceProgress = 0
        val popup = SetFacePopup(mContext)
        popup.setPopupGravity(Gravity.BOTTOM)
        popup.showPopupWindow()
        // The listener is set before the progress is assigned at 227, so seeding a different value
        // fires onProgressChanged and applies it right away.
        popup.progress_bar!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                faceProgress = progress
                setFaceShapeBeautyOptions(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        faceProgress = mystyleIntensity
        popup.progress_bar!!.progress = mystyleIntensity
        // Confirm dismisses the popup and applies faceProgress again.
        popup.iv_start.setOnClickListener {
            popup.dismiss()
            setFaceShapeBeautyOptions(faceProgress)
        }
    }

    // 用户麦位点击------------------------------------------------------------------------------------------------------
    fun onClickPerson(
        userCode: String,
        swCode: Int,
        userName: String,
        textStatus: Int,
        audioStatus: Int
    ) {
        // The invitation body always carries exactly one user, the tapped one, and the current
        // raceno.
        val body = SaveBillBody()//邀请实体
        body.raceno = raceno
        val list = ArrayList<String>()
        list.add(userCode)
        body.userList = list
        // A seat counts as the user's own when its swCode equals hjSwcode.
        val isZd = swCode == hjSwcode   //判断是否是自己
        viewModel.viewModelScope.launch {
            showProgress()
            val resultUser = viewModel.personalInfo()
            dismissProgress()

            if (checkHttpCode(resultUser.code, resultUser.msg)) {
                // The popup type starts from getOuType and falls back to 3 when that value is not
                // a number.
                var type = try {
                    getOuType().toInt()
                } catch (e: Exception) {
                    3
                }
                // The overrides run in order and the later one wins. For example, type "1" with
                // isZd true and matching seat codes first becomes 4. If userCode also equals
                // getFrom() and getHjSwcode() is 0, it becomes 5.
                type = if (isZd && getMswCode() == getHjSwcode()) {
                    4
                } else {
                    type
                }
                type = if (("1" == getOuType()) && (userCode == getFrom()) && getHjSwcode() == 0) {
                    5
                } else {
                    type
                }
                // On a successful code, resultUser.data is required to be non-null for its
                // userIntegral.
                PopupUtil.More2Popup(
                    mContext!!, isZd, body, resultUser.data!!.userIntegral,
                    PersonMoreClick(this@WineChatAct, userCode, userName, swCode),
                    type, getEmptyString(userName), textStatus, audioStatus
                )
            }
        }
    }

    /**
     * status 0 marks matching entries with textStatus 1 and any other status gives 0. Every entry
     * with that userCode is changed, in both lists.
     */
    fun updateAdapter(userCode: String, status: Int) {     //修改状态
        adapter4?.let { adapter ->
            for (entity in adapter.datas) {
                if (userCode == entity.userCode) {
                    entity.textStatus = if (status == 0) 1 else 0
                }
            }
        }
        adapterPerson?.let { adapter ->
            for (entity in adapter.datas) {
                if (userCode == entity.userCode) {
                    entity.textStatus = if (status == 0) 1 else 0
                }
            }
        }
    }

    fun saveReward(body: SaveRewardBody, to: String, toName: String) {
        viewModel.viewModelScope.launch {
            showProgress()
            val result = viewModel.saveReward(body)
            dismissProgress()
            // Code 601 is checked before checkHttpCode. It opens the recharge popup and ends the
            // coroutine without any other handling.
            if(result.code == 601){
                PopupUtil.showRechargePopup(mContext!!,OnSure0())
                return@launch
            }
            if (checkHttpCode(result.code, result.msg)) {
                // The success toast appears only when the response carries data.
                if (result.data != null) {
                    toasterr("打赏成功")
                }
            }
        }
    }

    fun saveBill(body: SaveBillBody) {
        viewModel.viewModelScope.launch {
            showProgress()
            val result = viewModel.saveBill(body)
            dismissProgress()
            if (checkHttpCode(result.code, result.msg)) {
                toast("邀请成功")
                // Joins the invited user codes with commas, e.g. ["a","b"] becomes "a,b," and then
                // "a,b" after the last character is removed.
                val buffer = StringBuffer()
                repeat(body.userList.size) {
                    buffer.append(body.userList[it]).append(",")
                }
                // The guard keeps an empty user list from calling deleteCharAt(-1), which would
                // throw.
                if (buffer.isNotEmpty()) {
                    val strCodeList = buffer.deleteCharAt(buffer.length - 1).toString()
                }
            }
        }
    }
}
