/*
 * Drives a fullscreen chat-room screen that loads an order, its channel and the current user's
 * room settings, then joins an Agora RTC channel. All of the work happens in findWineOrderDetail,
 * inside one coroutine where each server call waits for the one before it. The order detail
 * supplies raceno and orderno, orderno yields the channel info with cname and token, and cname
 * yields the user's status flags and swCode. Results are copied into the activity's mutable
 * fields, which view helpers such as setStatus, setGame4 and setGameSz then read. The RTC engine
 * is created only at the end, and the join happens only if creation succeeds.
 */
package com.zalvalio.cheers.activity

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import com.bumptech.glide.Glide
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActWineChatBinding
import com.zalvalio.cheers.entity.ListWineRaceUserEntity
import com.zalvalio.cheers.viewmodel.WineChatViewModel
import io.agora.rtc2.video.CameraCapturerConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds the room state as plain mutable fields; the lateinit ones are assigned only inside
 * findWineOrderDetail, so reading them before that succeeds throws
 * UninitializedPropertyAccessException.
 */
class WineChatAct : BaseFullscreenVMActivity<WineChatViewModel, ActWineChatBinding>() {


     var raceno: String = ""
     var orderno: String = ""

     /**
      * Both stay 0 unless set elsewhere and are passed unchanged to listWineRaceUser.
      */
     var pageSize: Int = 0
     var pageNum : Int = 0
    private lateinit var scope: CoroutineScope

     var cname: String = ""

    /**
     * Status flags are string codes compared against "1"; the "0" defaults keep the all-text and
     * all-audio icons hidden until the user info returns "1".
     */
    var audioAllStatus: String = "0"
    var textAllStatus: String = "0"
    var textStatus: String = "0"
     /**
      * Never below 1 once findWineOrderDetail has read the channel data.
      */
     var diceNum: Int = 1
    var mswCode: Int = 0

    /**
     * Starts on the front camera and is overwritten twice while loading; the later value wins.
     */
    private var mCurrentCameraDirection = CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT

    lateinit var zcruserCode: String

    lateinit var joinApply: String

    var orderCode: String = ""
    var ouType = ""

    lateinit var orderIsLook : String

    fun findWineOrderDetail() {

        // Runs on viewModelScope, so the whole chain is cancelled with the view model; any failed
        // check returns from the launch and skips everything after it, including joining the
        // channel.
        viewModel.viewModelScope.launch {
            val wineOrderDetail = viewModel.findWineOrderDetail(orderCode)
            // The progress indicator is dismissed once the first response arrives, whether or not
            // it succeeded.
            dismissProgress()
            if (!checkHttpCode(wineOrderDetail.code, wineOrderDetail.msg)) return@launch
            wineOrderDetail.data?.run {
                // The header list adapter receives a single entry built from the order's user name
                // and header.
                val tempList: ArrayList<ListWineRaceUserEntity.DataDTO.ListDTO> = arrayListOf()
                val dto = ListWineRaceUserEntity.DataDTO.ListDTO()
                dto.userName = getEmptyString(this.userName)
                dto.userHeader = getEmptyString(this.userHeader)
                tempList.add(dto)
                setAdapterb1(tempList)
                this@WineChatAct.userHeader = getEmptyString(this.userHeader)
                this@WineChatAct.orderIsLook = getEmptyString(this.orderIsLook)
                // raceno must be stored before the two run blocks below, which pass it to
                // listWineRaceUser and getDrinkingUser.
                this@WineChatAct.raceno = this.raceno
                this@WineChatAct.orderno = this.orderno
                this@WineChatAct.orderPlayerNum = this.orderPlayerNum
                zcruserCode = getEmptyString(this.userCode)

                // An empty direction or "1" means the front camera
                mCurrentCameraDirection = if (TextUtils.isEmpty(this.cameraDirection) || "1" == this.cameraDirection) {
                    CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT
                } else {
                    CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_REAR
                }
                // Shows near_bg1 while orderBackimg loads and also when loading fails.
                Glide.with(this@WineChatAct)
                    .load(this.orderBackimg)
                    .error(R.drawable.near_bg1)
                    .placeholder(R.drawable.near_bg1)
                    .into(viewBinding.imageBg)
                setVideoReportLayout()
                viewBinding.top.title.text = "聚会主题:" + getEmptyString(this.orderDes)
                viewBinding.top.tvOrderno.text = this.orderno
                run {

                    // Only the first entry's swCode is kept in zcrSwCode; a non-zero code or an
                    // empty list leaves it unchanged and shows no error.
                    val listWineRaceUser = viewModel.listWineRaceUser(pageNum, pageSize, this@WineChatAct.raceno, "1", "")
                    if (listWineRaceUser.code == 0) {

                        listWineRaceUser.data?.run {
                            if (this.list != null && this.list!!.size > 0) {
                                zcrSwCode = list!![0].swCode
                                Log.i("test77", "zcrSwCode1=" + zcrSwCode)
                            }
                        }

                    }

                }

                run {

                    val drinkingUser = viewModel.getDrinkingUser(this@WineChatAct.raceno)
                    if (checkHttpCode(drinkingUser.code, drinkingUser.msg)) {
                        // The payload is treated as a Number; only a positive count replaces
                        // hjSwcode, so 0 or a negative value keeps the previous one.
                        val number = drinkingUser.data as Number
                        if (number.toInt() > 0) {
                            hjSwcode = number.toInt()

                        }
                    }

                }


            } ?: run { return@launch }

            /*--------token----------*/

            val channelInfo = viewModel.getChannelInfo(wineOrderDetail.data!!.orderno)
            // The elvis branch above returns only when the detail data is null, so the channel
            // request always has an orderno; a failed channel response stops the chain here.
            if (!checkHttpCode(channelInfo.code, channelInfo.msg)) return@launch
            channelInfo.data?.run channelData@{
                // This local shadows the cname field, which is updated only after the user-info
                // check passes.
                val cname = this.cname
                val swUserInfo = viewModel.getSwUserInfo(cname)
                if (checkHttpCode(swUserInfo.code, swUserInfo.msg)) {
                    swUserInfo.data!!.run {
                        this@WineChatAct.textAllStatus = this.textAllStatus
                        this@WineChatAct.textStatus = this.textStatus
                        this@WineChatAct.audioAllStatus = this.audioAllStatus
                        mswCode = this.swCode
                        this@WineChatAct.cname = cname
                        this@WineChatAct.ouType = this.ouType
                        // When ouType is "1", the all-text and all-audio icons are left as they
                        // are.
                        if ("1" != ouType) {
                            if ("1" == textAllStatus) {
                                visible(viewBinding.top.ivTextAll)
                            }
                            if ("1" == audioAllStatus) {
                                visible(viewBinding.top.ivAudioAll)
                            }
                        }

                        channelInfo.data?.run {
                            this@WineChatAct.rgCode = getEmptyString(this.rgCode)
                            this@WineChatAct.gaCode = getEmptyString(this.gaCode)
                            // For gaCode "4" at any step other than "4", game state is built from
                            // both users' fields; at step "4", ivGameGhwj is shown and opens
                            // selectCq.
                            if ("4" == this@WineChatAct.gaCode) {
                                if ("4" != this.gameStep) {
                                    setGame4(
                                        gameStep = getEmptyString(this.gameStep),
                                        getEmptyString(this.userCode),
                                        getEmptyString(this.userHeader),
                                        getEmptyString(this.userName),
                                        getEmptyString(this.userCode2),
                                        getEmptyString(this.userHeader2),
                                        getEmptyString(this.userName2),
                                        getEmptyString(this.selectType),
                                        getEmptyString(this.selectType2),
                                        this@WineChatAct.rgCode
                                    )
                                } else {
                                    visible(viewBinding.ivGameGhwj)
                                    viewBinding?.ivGameGhwj?.setOnClickListener {
                                        selectCq()
                                    }
                                }

                            }
                            // At least one die is used
                            if (!TextUtils.isEmpty(this.diceNum)) {
                                // Example: "3" gives 3, "0" or "-2" give 1, and an empty value
                                // gives 1.
                                this@WineChatAct.diceNum = this.diceNum.toInt()
                                if (this@WineChatAct.diceNum <= 0) {
                                    this@WineChatAct.diceNum = 1
                                }
                            } else {
                                this@WineChatAct.diceNum = 1
                            }


                        }
                        setStatus()
                        this@WineChatAct.joinApply = getEmptyString(this.joinApply)

                        // Reapplies the camera rule to the nearest receiver's cameraDirection and
                        // overrides the order-detail choice: empty or "1" selects the front
                        // camera, anything else the rear.
                        if (!TextUtils.isEmpty(this.cameraDirection)) {
                            mCurrentCameraDirection = if ("1" != this.cameraDirection) {
                                CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_REAR
                            } else {
                                CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT
                            }
                        } else {
                            mCurrentCameraDirection = CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT
                        }

                        // For ouType "1", the user list is loaded and the game bar is shown only
                        // when rgCode is set. ivGameGhwj stays only for gaCode "4", and setGameSz
                        // gets false for gaCode "4" or "5" and true otherwise. Other ouType values
                        // show the bar without the finish and ivGameGhwj buttons.
                        if (this@WineChatAct.ouType == "1") {
                            scWineOrderUserlist()
                            if (!TextUtils.isEmpty(this@WineChatAct.rgCode)) {
                                visible(viewBinding.linGame)
                                if ("4" != this@WineChatAct.gaCode) {
                                    gone(viewBinding.ivGameGhwj)
                                }
                                if ("5" == this@WineChatAct.gaCode || "4" == this@WineChatAct.gaCode) {
                                    setGameSz(false)
                                } else {
                                    setGameSz(true)
                                }

                            } else {
                                gone(viewBinding.linGame)
                            }
                        } else {
                            if (!TextUtils.isEmpty(this@WineChatAct.rgCode)) {
                                visible(viewBinding.linGame)
                                gone(viewBinding.ivGameFinish)
                                gone(viewBinding.ivGameGhwj)
                            }

                        }

                        // audioAllStatus is normalised here, after setStatus has already run with
                        // the earlier value.
                        this@WineChatAct.audioAllStatus = getEmptyString(this.audioAllStatus)
                        // The label selects the channel info's token rather than a token on the
                        // user-info receiver.
                        val owcToken = this@channelData.token
                        intoWine()
                        val config = createRtcEngine("YOUR_AGORA_APP_ID")
                        // joinChannel runs only when createRtcEngine returns true; the audio and
                        // video status go in as strings, so a null status becomes the text "null".
                        if (config) {
                            joinChannel(cname.toString(), owcToken, mswCode, swUserInfo.data?.audioStatus.toString(), swUserInfo.data?.videoStatus.toString())
                        }


                    }

                }
            }


        }
    }


}
