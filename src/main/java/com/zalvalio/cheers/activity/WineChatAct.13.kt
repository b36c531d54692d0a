/*
 * Runs an Agora RTC video session for a drinking-event chat screen. It creates the engine, joins a
 * live-broadcast channel with a role chosen from ouType, applies beauty settings and renders the
 * local camera and remote users into VideoReportLayout containers. The event handler must be
 * assigned before createRtcEngine runs, and createRtcEngine must succeed before joinChannel or
 * setupLocalVideo, which dereference engine with !!. RefreshUserStatus and onUserOffline4 reset
 * the adapters' entries, then rebuild them: the first merges the server's user list into adapter4,
 * and the second hands off to setJoinAndUserData and bPerson.
 */
package com.zalvalio.cheers.activity

import android.util.Log
import android.view.SurfaceView
import android.widget.FrameLayout
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import com.google.gson.Gson
import com.zalvalio.cheers.databinding.ActWineChatBinding
import com.zalvalio.cheers.entity.ListWineRaceUserEntity
import com.zalvalio.cheers.entity.SelectEntity
import com.zalvalio.cheers.viewmodel.WineChatViewModel
import io.agora.api.example.common.model.GlobalSettings
import io.agora.api.example.common.widget.VideoReportLayout
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import io.agora.rtc2.video.BeautyOptions
import io.agora.rtc2.video.CameraCapturerConfiguration
import io.agora.rtc2.video.VideoCanvas
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs

class WineChatAct : BaseFullscreenVMActivity<WineChatViewModel, ActWineChatBinding>() {
    /**
     * Stays null until createRtcEngine succeeds; joinChannel and setupLocalVideo throw a
     * NullPointerException if called before that.
     */
    var engine: RtcEngine? = null
    private var TAG = "WineChatAgora"
    var adapterPerson: CommonAdapter<SelectEntity>? = null
    var adapter4: CommonAdapter<SelectEntity>? = null
    var raceno = ""
    /**
     * "1" or "2" joins as broadcaster; "3" joins as audience without subscribing to audio; any
     * other value joins as audience with audio.
     */
    private var ouType = ""
    private var globalSettings: GlobalSettings? = null
    private var mCurrentCameraDirection: CameraCapturerConfiguration.CAMERA_DIRECTION =
        CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT
    /**
     * Holds the last intensity given to setFaceShapeBeautyOptions, so joinChannel reapplies it on
     * every join.
     */
    var mystyleIntensity: Int = 0
    val sb = StringBuffer()
    /**
     * Reading this before it is assigned, for example by calling createRtcEngine too early, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var iRtcEngineEventHandler: IRtcEngineEventHandler

    lateinit var scope: CoroutineScope
    var pageNum: Int = 0

    /**
     * Returns false instead of throwing when RtcEngine.create fails, so callers must check the
     * result before joining.
     */
    fun createRtcEngine(appId: String): Boolean {
        return try {
            //创建RtcEngine
            val config = RtcEngineConfig()
            config.mContext = applicationContext
            config.mAppId = appId
            config.mEventHandler = iRtcEngineEventHandler
            engine = RtcEngine.create(config)
            true
        } catch (e: Exception) {
            // An exception with a null message is neither logged nor shown, but the method still
            // returns false.
            e.message?.let {
                Log.i(TAG, it)
                toasterr(it)
            }
            false
        }
    }

    fun joinChannel(
        channelId: String,
        token: String,
        mswCode: Int,
        audioStatus: String,
        videoStatus: String
    ) {
        // Returns early, before any engine call, when no context is available.
        val surface: SurfaceView = SurfaceView(
            getMContext() ?: return
        )
        if ("2" == ouType) {
        } else if ("1" == ouType) {
        }
        // Volume reporting is switched on before the join, so reports cover the session from its
        // start.
        setupVolumeIndication()
        engine!!.enableVideo()
        val options = ChannelMediaOptions()
        options.autoSubscribeAudio = true
        options.autoSubscribeVideo = true
        options.publishMicrophoneTrack = true
        options.publishCameraTrack = true

        // Overrides the earlier default, so role "3" receives video but no audio.
        if("3"==ouType){
            options.autoSubscribeAudio  =  false

        }
        changeCamera(mCurrentCameraDirection)
        if ("1" == ouType || "2" == ouType) {
            options.clientRoleType= Constants.CLIENT_ROLE_BROADCASTER
        } else {
            options.clientRoleType= Constants.CLIENT_ROLE_AUDIENCE
            Log.i("test88","CLIENT_ROLE_AUDIENCE")
        }

        options.channelProfile= Constants.CHANNEL_PROFILE_LIVE_BROADCASTING
        setFaceShapeBeautyOptions(mystyleIntensity)

        // mswCode is the local uid. A nonzero result is a negative error code, and abs turns it
        // into the positive code that getErrorDescription expects, so -2 looks up 2.
        val res = engine!!.joinChannel(token, channelId, mswCode, options)
        if (res != 0) {
            toasterr(RtcEngine.getErrorDescription(abs(res)))
            return
        }
        // Runs only after a successful join; toInt throws NumberFormatException if either status
        // string is not numeric.
        setInfo(videoStatus.toInt(), audioStatus.toInt(), mswCode)
    }

    private fun setupVolumeIndication() {
        //=====================监听声音大小回调=====================
        engine?.enableAudioVolumeIndication(500, 3, true)


    }


    fun setFaceShapeBeautyOptions(last: Int) {

        mystyleIntensity = last

        val options = BeautyOptions()
        // Maps a 0–100 intensity to a 0–1 level, so 50 gives 0.5 smoothness and lightening, while
        // redness stays fixed at 0.1.
        options.smoothnessLevel = last / 100.0f
        options.lighteningLevel = last / 100.0f;
        options.rednessLevel = 0.1f;
        engine?.setBeautyEffectOptions(true, options)

    }

    fun setupRemoteVideo(uid: Int, container:
    VideoReportLayout?) {
        // Posts to the main dispatcher, so the container's view changes happen on the UI thread.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            remoteVideoSetup(container, this@WineChatAct,uid)
        }

    }

    /***
     * setupLocalVideo
     * 敬酒模式，本地用户设置
     */
    fun setupLocalVideo(uid: Int,view: VideoReportLayout) {
        Log.i("test55","setupLocalVideo")
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            // Setup local video to render your local camera preview
            val surface: SurfaceView = SurfaceView(getMContext())
            //设置在另外一层悬浮其上，透明这样就看见了同时存在的本地和远端画面。
            surface.setZOrderMediaOverlay(true)

            view?.run {
                // Removes the old surface first, so each container shows at most one preview.
                if (childCount > 0) {
                    view.removeAllViews()
                }
                view.setReportUid(uid)
                this@run.addView(surface, FrameLayout.LayoutParams(-1, -1))
                // RENDER_MODE_HIDDEN scales the video to fill the container and crops what
                // overflows.
                engine!!.setupLocalVideo(
                        VideoCanvas(
                            surface,
                            Constants.RENDER_MODE_HIDDEN,
                            uid
                        )
                    )
            } ?:run {
                toasterr("视频初始化失败")
            }


        }
    }


    /**
     * Creates the settings on first call and returns the same instance on every later call.
     */
    fun getGlobalSettings(): GlobalSettings {
        if (globalSettings == null) {
            globalSettings = GlobalSettings()
        }
        return globalSettings!!
    }

    fun RefreshUserStatus() {
        Log.i("test55","RefreshUserStatus")
        synchronized(WineSuccessAct::class.java) {
            viewModel.viewModelScope.launch {

                // A reportUid of -1 marks the top container as holding no user.
                viewBinding.flRemotetop.reportUid=-1
                viewBinding.flRemotetop.removeAllViews()
                // Every person entry is cleared to id -1 and type 1 before the list view
                // refreshes.
                for (i in 0 until adapterPerson!!.datas.size) {
                    adapterPerson!!.datas[i].id = -1
                    adapterPerson!!.datas[i].type = 1
                }
                adapterPerson!!.notifyDataSetChanged()
                delay(200)
                gone(viewBinding.videoContainer)
                visible(viewBinding.recyclerview4)
                // When adapter4 is null the video container is still hidden, but no user list is
                // fetched.
                if (adapter4 == null) {
                    return@launch
                }
                //酒会列表
                val result = (viewModel as WineChatViewModel).listWineRaceUser(
                    pageNum, 100, raceno, "4","")
                // Only a successful response supplies the user list
                var expendList =
                    if (result.code == 0) (result.data as ListWineRaceUserEntity.DataDTO?)?.list else null
                // A failed response leaves an empty list, so adapter4's entries keep their
                // previous values.
                if(expendList==null){
                    expendList= arrayListOf()
                }
                Log.i("test55","gosn="+ Gson().toJson(expendList))
                // Matches each entry's id against every server swCode; if several server rows
                // share a swCode, the last one wins.
                adapter4!!.datas.forEach { un->

                    expendList?.forEach {

                        if (un.id==it.swCode){
                            Log.i("test55", "data.id="+ it.swCode)
                            Log.i("test55", "data.audioStatus="+ it.audioStatus)
                            un.videoStatus=it.videoStatus
                            un.audioStatus=it.audioStatus
                            un.userLevel=it.userLevel
                            un.name=it.userName
                            un.userCode=it.userCode
                            un.userHeader= getEmptyString(it.userHeader)
                            un.textStatus=it.textStatus
                            Log.i("test55","videoStatus"+ un.videoStatus)
                            Log.i("test55","audioStatus"+un.audioStatus)
                        }
                    }
                }
                adapter4?.notifyDataSetChanged()




            }
        }
    }

    //用户掉线回调
    fun onUserOffline4() {
        synchronized(WineSuccessAct::class.java) {

            Log.i(TAG, "onUserOffline4")
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                // Every adapter4 entry is reset to type 1 before setJoinAndUserData rebuilds the
                // join data.
                for (i in 0 until adapter4!!.datas.size) {
                    adapter4!!.datas[i].type = 1
                }
                adapter4!!.notifyDataSetChanged()
                delay(200)
                setJoinAndUserData()

            }

        }
        // Runs outside the synchronized block, calling bPerson one second later, independent of
        // the 200 ms path above.
        viewModel.viewModelScope.launch {
            delay(1000)
            bPerson()
        }

    }
}
