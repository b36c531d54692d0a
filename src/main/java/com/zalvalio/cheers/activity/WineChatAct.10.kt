/*
 * Runs the live drinking-party chat screen: it loads the user's role and mute flags, shapes the UI
 * around that role, and drives an Agora RtcEngine channel. swinfo fetches the user record, stores
 * ouType and the text/audio status fields, then calls setInfo, which wires the buttons and ends by
 * calling AudioStatus to set microphone and camera publishing. intoWine finds the user's rank and
 * announces entry through SendSocketUtil. ouType must be set before setInfo or AudioStatus runs,
 * because both branch on it.
 */
package com.zalvalio.cheers.activity

import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActWineChatBinding
import com.zalvalio.cheers.entity.OrderUseraddScWineOrderBody
import com.zalvalio.cheers.entity.ScWineRaceRanklistEntity
import com.zalvalio.cheers.entity.SelectEntity
import com.zalvalio.cheers.popup.MoreType2Popup
import com.zalvalio.cheers.popup.Tips1Popup
import com.zalvalio.cheers.popup.Tips4Popup
import com.zalvalio.cheers.utils.SendSocketUtil
import com.zalvalio.cheers.viewmodel.WineChatViewModel
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.RtcEngine
import kotlinx.coroutines.launch

class WineChatAct : BaseFullscreenVMActivity<WineChatViewModel, ActWineChatBinding>() {

    /**
     * Nullable, and every call uses ?., so with no engine AudioStatus changes only the UI state
     * and publishes nothing.
     */
    var engine: RtcEngine? = null
    var raceno = ""
    /**
     * Role code read from the user record; the existing comments mark "1" as host and "3" as
     * audience, and "2" gets its own branch.
     */
    var ouType = ""
    var cname = ""
    /**
     * Status flags are kept as "0"/"1" strings; audioAllStatus "1" is the host's mute-all switch
     * that setInfo and the mic button check.
     */
    var textAllStatus = "0"
    var textStatus = "0"
    var audioAllStatus = "0"
    private var orderIsLook: String? = null


    /**
     * 加入
     */
    fun intoWine() {
        // Runs in the view model's scope, so the ranking call and socket send happen after the
        // coroutine resumes, not before intoWine returns.
        viewModel.viewModelScope.launch {
            val listData = viewModel.scWineRaceRanklist(1, 3, raceno)
            var list = ArrayList<ScWineRaceRanklistEntity.DataDTO.ListDTO>()
            // The fetched list is used only when code is 0 and the list is non-null; otherwise the
            // loop runs over an empty list and rank stays "".
            if (listData.code == 0 && listData.data?.list != null) {
                list = listData.data?.list as ArrayList<ScWineRaceRanklistEntity.DataDTO.ListDTO>
            }
            var rank = ""
            // rank is the 1-based position of the entry whose userCode equals from, so a match at
            // index 1 gives "2"; with duplicates, the last match wins.
            for (index in list.indices) {
                if (list.get(index).userCode.equals(from)) {
                    rank = (index+1).toString()
                }
            }
            Log.i("test55", "rank=" + rank)
            // Only ouType "1" is sent as "1", and every other role is sent as "0"; isvip is sent
            // the same way as "1"/"0".
            SendSocketUtil.intoWine(from, name, photo, raceno, if ("1".equals(ouType)) "1" else "0", rank, if (isvip) "1" else "0")
        }
    }

    /**
     * 获取用户信息
     */
    fun swinfo() {
        viewModel.viewModelScope.launch {
            val swUserInfo = viewModel.getSwUserInfo(cname)
            // When checkHttpCode rejects the response, nothing below runs and the role and status
            // fields keep their old values.
            if (!checkHttpCode(swUserInfo.code, swUserInfo.msg)) return@launch
            mswCode = swUserInfo.data!!.swCode
            // Set before setInfo, because setInfo and AudioStatus both choose their branches from
            // ouType.
            ouType = getEmptyString(swUserInfo.data!!.ouType)
            if (swUserInfo.data != null) {
                // Stored in the fields first, because setInfo and the mic click listener read
                // audioAllStatus from the field and not from this response.
                textAllStatus = swUserInfo.data!!.textAllStatus
                textStatus = swUserInfo.data!!.textStatus
                audioAllStatus = swUserInfo.data!!.audioAllStatus
                Log.i("test77", "audioAllStatus2=" + audioAllStatus)
                setInfo(swUserInfo.data!!.videoStatus, swUserInfo.data!!.audioStatus, mswCode)
            }
            setStatus()
        }
    }


    /**
     *  权限
     * */
    fun setInfo(videoStatus: Int, audioStatus: Int, swCode: Int) {
        Log.i("test77", "audioAllStatus1=" + audioAllStatus)
        // The listeners capture this call's videoStatus and swCode, so they act on those values
        // until setInfo runs again and replaces them.
        viewBinding.top.layotRightImage.setOnClickListener { publishVideo(videoStatus, swCode) }
        viewBinding.top.layotRightShare.setOnClickListener { scWineOrderShare() }
        // An ouType outside "1"–"3" skips every view change here but still reaches the microphone
        // logic at the end.
        when (ouType) {
            "1" -> { //主持人
                visible(viewBinding.top.layotRightImage)
                gone(viewBinding.top.layotRightImage1)
                visible(viewBinding.layoutAudio)
                visible(viewBinding.layoutMore)
                gone(viewBinding.layoutJoin)
                if (videoStatus == 1) {  //视频流 1关闭 0开启
                    viewBinding.top.icVVip.setImageResource(R.drawable.ic_v_vip_close)
                } else {
                    viewBinding.top.icVVip.setImageResource(R.drawable.ic_v_vip)
                }
                if (audioStatus == 1) { //音频流 1关闭 0开启
                    viewBinding.imageAudio.setImageResource(R.drawable.ic_v_close)
                } else {
                    viewBinding.imageAudio.setImageResource(R.drawable.ic_v_open)
                }

                viewBinding.top.imageRight1.setImageResource(R.drawable.ic_close_w)
                // The host's mic toggle ignores audioAllStatus, so mute-all never blocks the host.
                viewBinding.layoutAudio.setOnClickListener { publishAudio(audioStatus, swCode, videoStatus) }
                viewBinding.top.layotRightImage1.setOnClickListener {
                    val popup = Tips1Popup(mContext)
                    popup.setPopupGravity(Gravity.CENTER)
                    popup.showPopupWindow()
                    popup.settitle("确定要结束聚会吗？")
                    popup.setcount("")
                    popup.setRightTitle("确认")
                    popup.setOnSure(object : Tips1Popup.OnSure {
                        override fun onSure() {
                        }
                    })
                }
                viewBinding.layoutMore.setOnClickListener {
                    viewModel.viewModelScope.launch {
                    }
                }
            }
            "2" -> {
                visible(viewBinding.top.layotRightImage)
                gone(viewBinding.top.layotRightImage1)
                visible(viewBinding.layoutAudio)
                visible(viewBinding.layoutMore)
                gone(viewBinding.layoutJoin)
                if (videoStatus == 1) { //视频流 1关闭 0开启
                    viewBinding.top.icVVip.setImageResource(R.drawable.ic_v_vip_close)
                } else {
                    viewBinding.top.icVVip.setImageResource(R.drawable.ic_v_vip)
                }
                Log.i("test77", "audioAllStatus=" + audioAllStatus)
                // For role "2", mute-all takes precedence: the closed icon shows even when the
                // user's own audioStatus is 0.
                if ("1".equals(audioAllStatus)) {
                    viewBinding.imageAudio.setImageResource(R.drawable.ic_v_close)
                } else {
                    if (audioStatus == 1) { //音频流 1关闭 0开启
                        viewBinding.imageAudio.setImageResource(R.drawable.ic_v_close)
                    } else {
                        viewBinding.imageAudio.setImageResource(R.drawable.ic_v_open)
                    }
                }

                viewBinding.top.imageRight1.setImageResource(R.drawable.ic_share)
                viewBinding.layoutAudio.setOnClickListener {
                    // This listener reads the field at click time, so the block follows the latest
                    // audioAllStatus even though audioStatus was captured earlier.
                    if ("1".equals(audioAllStatus)) {
                        toasterr("主持人已开启全体闭麦")
                        return@setOnClickListener
                    }
                    publishAudio(audioStatus, swCode, videoStatus) }
                viewBinding.top.layotRightImage1.setOnClickListener { scWineOrderShare() }
                viewBinding.layoutMore.setOnClickListener {
                    val popup = MoreType2Popup(mContext)
                    popup.setPopupGravity(Gravity.BOTTOM)
                    popup.showPopupWindow()
                    // Each entry carries an id string ("1"–"8"); "6" is added only when
                    // orderIsLook is exactly "1", so a null orderIsLook leaves it out.
                    val list = ArrayList<SelectEntity>()
                    list.add(SelectEntity("聚会成员", false, "1", R.drawable.ic_member))
                    if ("1".equals(orderIsLook)) {
                        list.add(SelectEntity("下麦围观", false, "6", R.drawable.icon_xmwg))
                    }
                    list.add(SelectEntity("发红包", false, "2", R.drawable.ic_send_red))
                    list.add(SelectEntity("设置美颜", false, "3", R.drawable.ic_face_set_black))
                    list.add(SelectEntity("聚会信息", false, "4", R.drawable.ic_wine_info))
                    list.add(SelectEntity("分享账单", false, "8", R.drawable.icon_fxzd))
                    list.add(SelectEntity("邀请好友", false, "5", R.drawable.ic_yqhy))
                    list.add(SelectEntity("弹幕记录", false, "7", R.drawable.ic_wine_dm))
                    popup.setAdapter(list)
                    popup.setSel(object : MoreType2Popup.Sel {
                        override fun sel(entity: SelectEntity) {
                            popup.dismiss()
                        }
                    })
                }

            }
            "3" -> {//观众
                // The audience role hides the video and mic controls, and AudioStatus never
                // publishes the mic for ouType "3".
                gone(viewBinding.top.layotRightImage)
                gone(viewBinding.top.layotRightImage1)
                gone(viewBinding.layoutAudio)
                visible(viewBinding.layoutMore)
                gone(viewBinding.layoutJoin)

                viewBinding.top.imageRight1.setImageResource(R.drawable.ic_share)
                viewBinding.top.layotRightImage.setOnClickListener { }
                viewBinding.top.layotRightImage1.setOnClickListener { scWineOrderShare() }
                viewBinding.layoutMore.setOnClickListener {
                    viewModel.viewModelScope.launch {
                    }
                }
            }
        }

        // Non-hosts are muted when either mute-all or their own audioStatus is 1; the host obeys
        // only audioStatus. Example: ouType "2", audioAllStatus "1", audioStatus 0 gives
        // AudioStatus(false, …).
        if (!"1".equals(ouType)) {
            if ("1".equals(audioAllStatus)) {
                AudioStatus(false, videoStatus)
            } else {
                if (audioStatus == 1) { //音频流 1关闭 0开启
                    AudioStatus(false, videoStatus)
                } else {
                    AudioStatus(true, videoStatus)
                }
            }
        } else {
            if (audioStatus == 1) { //音频流 1关闭 0开启
                AudioStatus(false, videoStatus)
            } else {
                AudioStatus(true, videoStatus)
            }
        }
    }

    /**
     * Shows an apply dialog; the save button closes it and submits body, with false as the second
     * argument.
     */
    fun showApply(body: OrderUseraddScWineOrderBody) {
        val tipDialog = Tips4Popup(mContext)
        tipDialog.setPopupGravity(Gravity.CENTER)
        tipDialog.showPopupWindow()
        tipDialog.tv_save.setOnClickListener {
            tipDialog.dismiss()
            val applyMsg = tipDialog.ed_applyMsg.text.toString()
            // An empty input leaves body.applyMsg as it came in instead of clearing it.
            if (!TextUtils.isEmpty(applyMsg)) {
                body.applyMsg = applyMsg
            }
            orderUseraddScWineOrder(body, false)
        }
    }

    /**
     * Publishes the mic only when enable is true and ouType is not "3"; in both branches the
     * camera is published only when videoStatus is 0, and remote audio and video are
     * auto-subscribed.
     */
    fun AudioStatus(enable: Boolean, videoStatus: Int) {
        if (!"3".equals(ouType) && enable) {
            val option = ChannelMediaOptions()
            option.publishMicrophoneTrack = true
            option.publishCameraTrack = (videoStatus == 0) // 是否发布摄像头视频流
            option.autoSubscribeAudio = true // //自动订阅远端音频流  true
            option.autoSubscribeVideo = true // //自动订阅远端视频流  true
            // Roles "1" and "2" join as broadcaster and every other role as audience; both
            // branches use the same rule, so muting never changes the role.
            if ("1".equals(ouType) || "2".equals(ouType)) {
                option.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER
            } else {
                option.clientRoleType = Constants.CLIENT_ROLE_AUDIENCE
            }
            // The channel options are updated first, and only after that are local capture enabled
            // and the stream unmuted.
            engine?.updateChannelMediaOptions(option)
            engine?.enableLocalAudio(true)
            engine?.muteLocalAudioStream(false)
        } else {
            val option = ChannelMediaOptions()
            option.publishMicrophoneTrack = false
            option.publishCameraTrack = (videoStatus == 0) // 是否发布摄像头视频流
            option.autoSubscribeAudio = true // //自动订阅远端音频流  true
            option.autoSubscribeVideo = true // //自动订阅远端视频流  true
            if ("1".equals(ouType) || "2".equals(ouType)) {
                option.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER
            } else {
                option.clientRoleType = Constants.CLIENT_ROLE_AUDIENCE
            }
            engine?.updateChannelMediaOptions(option)
            // The off path only stops publishing and mutes the stream; enableLocalAudio is not
            // called here, so local capture stays in whatever state it was in.
            engine?.muteLocalAudioStream(true)
        }
    }

}
