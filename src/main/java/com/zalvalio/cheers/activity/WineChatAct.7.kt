/*
 * Drives a chat screen's gift popup, red-packet grabbing and chat-input state from server
 * responses. Each network action launches a coroutine in the view model's scope and wraps the
 * suspend call between showProgress and dismissProgress before it acts on the result. onResume
 * re-checks a pending bill code and reloads the user type when mouType is set. setStatus then
 * turns ouType and the string status flags into visibility and enabled states. findGiftList
 * rebuilds the gift popup from scratch each time, so findgiftpopup refers to the latest one.
 */
package com.zalvalio.cheers.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.Utils
import com.zalvalio.cheers.databinding.ActWineChatBinding
import com.zalvalio.cheers.entity.GiftDataBean
import com.zalvalio.cheers.entity.GrabRedPacketBody
import com.zalvalio.cheers.popup.GiftPopup
import com.zalvalio.cheers.utils.NetworkUtil
import com.zalvalio.cheers.viewmodel.WineChatViewModel
import kotlinx.coroutines.launch

class WineChatAct : BaseFullscreenVMActivity<WineChatViewModel, ActWineChatBinding>() {
    /**
     * Holds the one popup that is tracked at a time; findGiftList dismisses it and replaces it on
     * every successful load.
     */
    private var findgiftpopup: GiftPopup? = null
    /**
     * Compared against "1", "2" and "3": "3" hides the right image and the audio layout, and "1"
     * keeps chat enabled whatever the mute flags say.
     */
    var ouType = ""
    var cname = ""
    /**
     * These status flags are strings, and only the exact value "1" counts as on; any other value,
     * including an empty string, counts as off.
     */
    private var textAllStatus = "0"
    private var textStatus = "0"
    private var audioAllStatus = "0"
    private var mouType: String? = null

    /**
     * Grabs a red packet and shows the amount won or the server message.
     */
    fun grabRedPacket(
        redno: String,
        name: String,
        photo: String
    ) {
        // All three outcomes call showRedPacketZd. For example, data 5.2 gives (5.2, name, photo,
        // ""), while data 0 or a non-zero code gives 0.0 together with the server msg.
        viewModel.viewModelScope.launch {
            showProgress()
            val body = GrabRedPacketBody().apply {
                this.redno = redno
            }
            val result = viewModel.grabRedPacket(body)
            dismissProgress()
            if (result.code==0){
                // The amount is read by parsing data's string form as a Double rather than taking
                // a typed field.
                if (result.data.toString().toDouble() > 0){
                    showRedPacketZd(result.data.toString().toDouble(), name , photo, "",)
                }else{
                    showRedPacketZd(0.0, name , photo, result.msg)
                }
            }else{
                showRedPacketZd(0.0, name , photo, result.msg)
            }
        }
    }

    fun getFindgiftpopup(): GiftPopup? {
        return findgiftpopup
    }

    fun setFindgiftpopup(findgiftpopup: GiftPopup?) {
        this.findgiftpopup = findgiftpopup
    }
    fun findGiftList() {
        viewModel.viewModelScope.launch {
            showProgress()
            // Both requests run in sequence inside one coroutine, and progress is dismissed only
            // after both return. Only the gift-list code is checked; personal info is applied only
            // when its data is non-null.
            val result1 = viewModel?.personalInfo()
            val result = viewModel.findGiftList(1, 100)
            dismissProgress()
            if (checkHttpCode(result.code, result.msg)) {
                result.data?.list?.let { it ->
                    NetworkUtil.gcode=""
                    val giftDataBeans = ArrayList<GiftDataBean>()
                    it.forEach { listDTO ->
                        giftDataBeans.add(
                            GiftDataBean(
                                listDTO.gname,
                                listDTO.gimg,
                                listDTO.goutPrice.toString(),
                                false,
                                listDTO.gcode,
                                listDTO.gimg2.getEmptyString()
                            )
                        )
                    }
                    // The old popup is dismissed first, so two gift popups are never left open at
                    // once.
                    if (findgiftpopup != null) {
                        findgiftpopup?.dismiss()
                    }
                    findgiftpopup = GiftPopup(mContext as AppCompatActivity)
                    findgiftpopup?.setPopupGravity(Gravity.BOTTOM)
                    findgiftpopup?.showPopupWindow()
                    // The VIP hint stays visible unless the user level is above 1
                    result1?.data?.let {
                        if (!TextUtils.isEmpty(it.userLevel)) {
                            // For example, userLevel "2" sets isvip true and hides lin_vip, while
                            // "1" or an empty level keeps the VIP row visible.
                            if (it.userLevel.toInt() > 1) {
                                isvip = true
                                findgiftpopup?.lin_vip.gone()
                            } else {
                                isvip = false
                                findgiftpopup?.lin_vip.visible()
                            }
                        } else {
                            isvip = false
                            findgiftpopup?.lin_vip.visible()
                        }
                        findgiftpopup?.tv_open?.setOnClickListener {
                            _startActivity(
                                VipAct::class.java
                            )
                        }
                        findgiftpopup?.tv_yue?.text = Utils.Decimal(it.userIntegral).toString()
                    }
                    // vip_msg replaces the hint text only when it is non-empty; otherwise the
                    // popup's own text stays.
                    if (!TextUtils.isEmpty(vip_msg)) {
                        findgiftpopup?.tv_vip_msg?.text = vip_msg
                    }
                    findgiftpopup?.ll_recharge?.setOnClickListener {
                        _startActivity(
                            GoldenBeanAct::class.java
                        )
                    }
                    // The pager is filled last, after every listener and text on the popup has
                    // been set.
                    findgiftpopup?.initViewPager(giftDataBeans, 8)
                }

            }
        }
    }

    /**
     * A bill code that is still pending; it stays set until the server reports "1", so each resume
     * queries the order again.
     */
    var rblCode: String? = null

    override fun onResume() {
        super.onResume()
        isVip()
        // A pending bill code: check whether the order has been paid
        if (!TextUtils.isEmpty(rblCode)) {
            viewModel.viewModelScope.launch {
                showProgress()
                val result = viewModel.findScWineOrderBillById(rblCode)
                dismissProgress()
                if (result.code == 0) {
                    result.data?.let {
                        if ("1" == it.toString()) {
                            // The code is cleared before the success screen opens, so a later
                            // resume does not open PaySuccessAct a second time.
                            rblCode = ""
                            val intent = Bundle()
                            intent.putString("price", rbPirce)
                            intent.putString("bcCode", rbBcCode)
                            startActivity(
                                PaySuccessAct::class.java,
                                intent
                            )
                        }
                    }
                }
            }
        }
        // The user type may have changed: reload it and refresh the chat state
        if (!TextUtils.isEmpty(mouType)) {
            // mouType is cleared before the request starts, so the reload runs once for each value
            // that is set, even if the request fails.
            mouType = ""
            viewModel.viewModelScope.launch {
                showProgress()
                val result = viewModel.getSwUserInfo(cname)
                dismissProgress()
                if (checkHttpCode(result.code, result.msg)) {
                    result.data?.let {
                        ouType = it.ouType
                        // For ouType "2", intojoin and swinfo run before setStatus refreshes the
                        // view.
                        if ("2" == ouType) {
                            intojoin()
                            swinfo()
                        }
                        setStatus()
                    }

                }
            }
        }
        // These calls run on every resume, apart from the two conditional blocks above.
        getRaceUserNums()
        if ("1" == ouType) {
            scWineOrderUserlist()
        }
    }

    /**
     * With show false, only the right image, the audio layout and the chat input are updated, and
     * the all-mute icons are left as they are.
     */
    fun setStatus(show: Boolean = true) {
        if ("3" == ouType) {
            viewBinding.top.layotRightImage.gone()
            viewBinding.layoutAudio.gone()
        } else {
            viewBinding.top.layotRightImage.visible()
            viewBinding.layoutAudio.visible()
        }
        if (show) {
            // Both icons are hidden first, so an icon whose flag has gone back from "1" does not
            // stay visible.
            viewBinding.top.ivTextAll.gone()
            viewBinding.top.ivAudioAll.gone()
            if ("1" == textAllStatus) {
                viewBinding.top.ivTextAll.visible()
            }
            if ("1" == audioAllStatus) {
                viewBinding.top.ivAudioAll.visible()
            }
        }
        // ouType "1" can always chat; others are blocked by a group-wide or personal mute
        when (ouType) {
            "1" -> {
                viewBinding.tvChat.text = "\u804a\u804a\u5427..."
                viewBinding.layoutChat.isEnabled=true
                viewBinding.faceBtn.isEnabled=true
            }
            else -> when {
                "1" == textAllStatus -> {
                    viewBinding.tvChat.text = "\u5168\u4f53\u7981\u8a00"
                    viewBinding.layoutChat.isEnabled=false
                    viewBinding.faceBtn.isEnabled=false
                }
                "1" == textStatus -> {
                    viewBinding.tvChat.text = "\u5df2\u88ab\u7981\u8a00"
                    viewBinding.layoutChat.isEnabled=false
                    viewBinding.faceBtn.isEnabled=false
                }
                else -> {
                    viewBinding.tvChat.text = "\u804a\u804a\u5427..."
                    viewBinding.layoutChat.isEnabled=true
                    viewBinding.faceBtn.isEnabled=true
                }
            }
        }
    }


}
