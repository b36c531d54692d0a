/*
 * Runs the screen for a drinking-race chat room. It holds race and order identifiers in fields,
 * which it copies into Bundles when opening other activities and into request bodies for the view
 * model. Network calls run in the view model's scope between showProgress and dismissProgress, and
 * each stops unless the response passes its check. Camera toggling goes in this order: a VIP gate,
 * then a count request, then a confirmation popup, then videoStatus. Microphone control works on
 * the RtcEngine field.
 */
package com.zalvalio.cheers.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import com.pk.im.entity.ChatInfoBean
import com.zalvalio.cheers.databinding.ActWineChatBinding
import com.zalvalio.cheers.entity.ListWineRaceUserEntity
import com.zalvalio.cheers.entity.PublishAudioBody
import com.zalvalio.cheers.entity.SaveBillBody
import com.zalvalio.cheers.popup.GameSelectPersonPopup
import com.zalvalio.cheers.popup.InputPricePopup
import com.zalvalio.cheers.popup.Tips1Popup
import com.zalvalio.cheers.utils.PopupUtil
import com.zalvalio.cheers.utils.SendSocketUtil
import com.zalvalio.cheers.viewmodel.WineChatViewModel
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.RtcEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WineChatAct : BaseFullscreenVMActivity<WineChatViewModel, ActWineChatBinding>() {

    private var orderno = ""//订单号
    var raceno = ""//比赛编码
    private var orderCode = ""//专场编号
    var cname = ""
    private var ouType = ""
    /**
     * Sent as an Int extra to the member management screen.
     */
    private var hjSwcode = 0
    /**
     * Starts false, so a user is treated as non-VIP and cannot close the camera until this is set.
     */
    private var isvip = false

    /**
     * Used as the page index when listing race users, with a page size of 200.
     */
    var pageNum: Int = 0

    lateinit var mouType: String
    lateinit var morderno: String
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)


    /**
     * While this is null, enableMicrophone returns at once and disableMicrophone's safe calls do
     * nothing.
     */
    private var engine: RtcEngine? = null
    // 开启语音
   fun enableMicrophone() {
        // 确保 engine 不为空
        if (engine == null) {
            return
        }

        // 启用麦克风
        engine?.enableLocalAudio(true)
        // Audio is sent to the speakerphone instead of the earpiece.
        engine?.setDefaultAudioRoutetoSpeakerphone(true) // 切换到扬声器

        // 开启通道媒体选项
        val options = ChannelMediaOptions().apply {
            // Only the broadcaster role may publish local audio, so the role is switched before
            // the stream is unmuted.
            clientRoleType = Constants.CLIENT_ROLE_BROADCASTER // 设置为广播者模式
        }

        // 更新媒体选项
        engine?.updateChannelMediaOptions(options)

        // 开始发布本地音频流
        engine?.muteLocalAudioStream(false) // 取消静音

        Log.d("Audio", "Microphone enabled")
    }

    // 静音语音
   fun disableMicrophone() {
        // 将本地音频流设置为静音
        engine?.enableLocalAudio(false)
        // 发布静音音频
        engine?.muteLocalAudioStream(true)

        // Local capture is stopped and the stream is muted, so nothing is published even if
        // capture restarts.
        Log.d("Audio", "Microphone disabled")
    }
    // 分享账单
   fun shareZd() {
        PopupUtil.showInputPriceZdPopup(mContext!!, object : InputPricePopup.Sel {
            override fun sure(count: String) {
                // Only an empty string is rejected here. The amount is passed on as entered text
                // and is never parsed as a number.
                if (TextUtils.isEmpty(count)) {
                    PopupUtil.toasterr("请输入金额", mContext!!)
                    return
                }
                val body = SaveBillBody()
                body.raceno = raceno
                body.rbMoney = count
                viewModel.viewModelScope.launch {

                }
            }
        })
    }


// 邀请上麦
   fun selectCq() {
        viewModel.viewModelScope.launch {
            showProgress()
            // Asks for page pageNum, 200 entries, for this race.
            val result = viewModel!!.listWineRaceUser(pageNum, 200, raceno, "4","")
            dismissProgress()
            if (result.code == 0) {
                // If data or list is null, no popup is shown.
                result.data?.list?.let {
                    val popup = GameSelectPersonPopup(mContext!!)
                    popup.popupGravity = Gravity.CENTER
                    popup.showPopupWindow()
                    popup.setAdapter(it as ArrayList<ListWineRaceUserEntity.DataDTO.ListDTO>)
                    popup.setOnVoteClick(object : GameSelectPersonPopup.OnVoteClick {

                        override fun onvote(position: Int, ouType: String) {
                            // The chosen row is resolved by its position as a string plus ouType.
                            // If that gives null, no invite is sent and the popup stays open.
                            val upu = SendSocketUtil.getRace(position.toString(), ouType) ?: return
                            SendSocketUtil.sendInvite(
                                upu.zys,
                                upu.userId,
                                upu.userName,
                                raceno
                            )
                            // The popup closes only after an invite is sent.
                            popup.dismiss()
                        }

                    })
                }
            }
        }
    }

    //入座进入聊天室
   fun intoChatDanmaku() {
        viewModel!!.viewModelScope.launch {
            showProgress()
            val result = viewModel!!.personalInfo()
            dismissProgress()
            if (result.code == 0) {
                val bean = ChatInfoBean()

                // The current user's profile fills the sender fields. The receiver fields are
                // empty strings, and the room is given only by raceNo.
                bean.from = result.data!!.userCode
                bean.to = ""
                bean.fromname = result.data!!.userName.getEmptyString()
                bean.fromphoto = result.data!!.userHeader.getEmptyString()
                bean.tophoto = ""
                bean.toname = ""
                bean.raceNo = raceno
                val bundle = Bundle()
                // The bean is stored as a Serializable under the key "info".
                bundle.putSerializable("info", bean)
                startActivity(ChatDanmakuAct::class.java, bundle)
            }
        }
    }
    //分享给好友
   fun shareFriend() {
        val bundle = Bundle()
        bundle.putString("orderno", orderno)
        bundle.putString("raceno", raceno)
        startActivity(ShareFriendAct::class.java, bundle)
    }

    //进入成员管理活动
     fun intoMemberManagementAct(edit : Boolean = true) {
        val bundle = Bundle()
        bundle.putString("raceno", raceno)
        bundle.putString("orderno", orderno)
        bundle.putString("orderCode", orderCode)
        bundle.putString("cname", cname)
        bundle.putInt("hjSwcode", hjSwcode)
        bundle.putBoolean("edit", edit)
        bundle.putString("ouType", ouType)

        startActivity(MemberManagementAct::class.java, bundle)
    }


    /**
     * 关闭/开启摄像头（视频）
     * videoStatus 当前摄像头的状态
     * 1 关闭状态 （点击开启）
     * 0 开启状态 （点击关闭）
     */
    //发布视频
     fun publishVideo(videoStatus: Int, swCode: Int) {
        // Per the KDoc, 0 means the camera is on. A non-VIP trying to close it gets the upgrade
        // popup and nothing else. Opening the camera (1) always goes on to the request.
        if (!isvip &&videoStatus ==0) {

            val popup = Tips1Popup(mContext)
            popup.popupGravity = Gravity.CENTER
            popup.showPopupWindow()
            popup.settitle("开通VIP才能关闭视频摄像头功能")
            popup.setcount("赶快去开通吧")
            popup.setRightTitle("开通VIP")
            popup.setOnSure(object :Tips1Popup.OnSure{
                override fun sure() {
                    _startActivity(VipAct::class.java)
                }

            })
            return
        }
        viewModel.viewModelScope.launch {
            showProgress()
            val result = viewModel.getCloseVideoCount()
            dismissProgress()
            // On a failed check no confirmation popup appears.
            if (!checkHttpCode(result.code, result.msg)) {
                return@launch
            }

            val popup = Tips1Popup(mContext)
            popup.popupGravity = Gravity.CENTER
            popup.showPopupWindow()
            if (videoStatus == 0) {
                // result.data is the remaining monthly allowance, inserted into the title. For
                // example, 3 makes it read that three closes remain.
                popup.settitle("您本月还可关闭${result.data}次摄像头")
                popup.setRightTitle("确认关闭")
            } else {
                popup.settitle("您确认要打开摄像头吗？")
                popup.setRightTitle("确认打开")
            }
            popup.setcount("")
            popup.setOnSure(object :Tips1Popup.OnSure{
                override fun sure() {
                    // The actual toggle runs only when the user confirms, and receives the
                    // original status and swCode.
                    this@WineChatAct.videoStatus(videoStatus,swCode)
                }

            })

        }

    }

    /**
     * 关闭/开启麦克风（音频）
     * audioStatus 当前麦克风的状态
     * 1 关闭状态 （点击开启）
     * 0 开启状态 （点击关闭）
     */
    //发布音频
     fun publishAudio(audioStatus: Int, swCode: Int,videoStatus: Int) {
        val body = PublishAudioBody()
        body.cname = cname
        body.uid = swCode
        body.opUser = "0"
        // Inverts the current state into the operation. For example, audioStatus 0 (mic on) sends
        // opType 1, and 1 (mic off) sends opType 0.
        body.opType = if (audioStatus == 0) 1 else 0

        viewModel.viewModelScope.launch {
            showProgress()
            val result = viewModel.publishAudio(body)
            dismissProgress()
            if (!checkHttpCode(result.code, result.msg)) {
                return@launch
            }
            // Waits 200 ms after a successful response before showing the toast.
            delay(200)
            toast("操作成功")
            if (audioStatus == 1 ){
                //关闭语音
                AudioStatus(false,videoStatus)
            }else{
                //开启语音
                AudioStatus(true,videoStatus)
            }
            // The refresh message and swinfo run only after the audio request succeeds.
            SendSocketUtil.sendRefresh(from, name, photo, raceno)
            swinfo()
        }

    }
}
