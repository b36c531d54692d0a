/*
 * Holds the state of an in-room chat activity built on the Agora RtcEngine. Engine callbacks drive
 * the screen: volume reports become a "who is speaking" label, a successful join records the local
 * uid and starts room setup, and remote joins and leaves are passed to the view model on the main
 * dispatcher. Most other fields keep references to in-room popups (dice, fist, poker, votes,
 * gifts, red packets) and to handlers that close them later. The speaker label reads two shared
 * values, the local `name` and the rows in `adapter4`, so both must be filled before names can
 * appear.
 */
package com.zalvalio.cheers.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.CommonViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.entity.ResponseResult
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.SharePrefUtil
import cn.pk.mylibrary.util.ToastUtils
import cn.pk.mylibrary.util.Utils
import cn.pk.mylibrary.widget.GridSpacingItemDecoration
import cn.pk.mylibrary.widget.MultiStateView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.pk.im.component.face.FaceManager
import com.pk.im.entity.ChatInfoBean
import com.pk.im.event.SocketEvent
import com.pk.im.fragment.FaceFragment
import com.pk.im.socket.WebSocketManager
import com.pk.im.view.IMMentionEditText
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.vanniktech.emoji.EmojiPopup
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActWineChatBinding
import com.zalvalio.cheers.entity.BuyGiftBody
import com.zalvalio.cheers.entity.Game4Entity
import com.zalvalio.cheers.entity.FindWineOrderListEntity
import com.zalvalio.cheers.entity.GiftDataBean
import com.zalvalio.cheers.entity.GrabRedPacketBody
import com.zalvalio.cheers.entity.LaneBean
import com.zalvalio.cheers.entity.ListWineRaceUserEntity
import com.zalvalio.cheers.entity.OrderUseraddScWineOrderBody
import com.zalvalio.cheers.entity.PublishAudioBody
import com.zalvalio.cheers.entity.RacenoBody
import com.zalvalio.cheers.entity.SaveBillBody
import com.zalvalio.cheers.entity.SaveCameraDirectionBody
import com.zalvalio.cheers.entity.SaveRewardBody
import com.zalvalio.cheers.entity.ScWineRaceGameaddBody
import com.zalvalio.cheers.entity.ScWineRaceGamePlayEntity
import com.zalvalio.cheers.entity.ScWineRaceRanklistEntity
import com.zalvalio.cheers.entity.ScWineRaceVoteUserlistEntity
import com.zalvalio.cheers.entity.SelectEntity
import com.zalvalio.cheers.event.SendGiftEvent
import com.zalvalio.cheers.event.TextStatusEvent
import com.zalvalio.cheers.http.Constant
import com.zalvalio.cheers.popup.ClinkGlassesPopup
import com.zalvalio.cheers.popup.DiceRollerOtherPopup
import com.zalvalio.cheers.popup.DiceRollerPopup
import com.zalvalio.cheers.popup.Game4Popup
import com.zalvalio.cheers.popup.Game4RankPopup
import com.zalvalio.cheers.popup.Game4SelectPopup
import com.zalvalio.cheers.popup.Game4Step3Popup
import com.zalvalio.cheers.popup.GameRankPopup
import com.zalvalio.cheers.popup.GameSelectPersonPopup
import com.zalvalio.cheers.popup.GameWineGzPopup
import com.zalvalio.cheers.popup.GameWinePopup
import com.zalvalio.cheers.popup.GiftPopup
import com.zalvalio.cheers.popup.GuessFistPopup
import com.zalvalio.cheers.popup.InputMessagePopup
import com.zalvalio.cheers.popup.InputPricePopup
import com.zalvalio.cheers.popup.MoreType2Popup
import com.zalvalio.cheers.popup.PayBeansPopup
import com.zalvalio.cheers.popup.PersonPopup
import com.zalvalio.cheers.popup.PokerPopup
import com.zalvalio.cheers.popup.RedPacketPopup
import com.zalvalio.cheers.popup.RedPacketZdPopup
import com.zalvalio.cheers.popup.SetFacePopup
import com.zalvalio.cheers.popup.SharePopup
import com.zalvalio.cheers.popup.SharePopup1
import com.zalvalio.cheers.popup.ShowGiftPopup
import com.zalvalio.cheers.popup.Tips1Popup
import com.zalvalio.cheers.popup.Tips4Popup
import com.zalvalio.cheers.popup.Tips7Popup
import com.zalvalio.cheers.popup.Tips8Popup
import com.zalvalio.cheers.popup.TipsGetDsPopup
import com.zalvalio.cheers.popup.TipsMdPopup
import com.zalvalio.cheers.popup.VotePopup
import com.zalvalio.cheers.popup.VoteResultPopup
import com.zalvalio.cheers.ui.LaneView
import com.zalvalio.cheers.utils.NetworkUtil
import com.zalvalio.cheers.utils.PlayUtil
import com.zalvalio.cheers.utils.PopupUtil
import com.zalvalio.cheers.utils.PopupUtils
import com.zalvalio.cheers.utils.SendSocketUtil
import com.zalvalio.cheers.utils.SharePrefStepUtil
import com.zalvalio.cheers.utils.ShareUtil
import com.zalvalio.cheers.utils.SystemUtils
import com.zalvalio.cheers.utils.TextViewUtils
import com.zalvalio.cheers.viewmodel.WineChatViewModel
import io.agora.api.example.common.model.GlobalSettings
import io.agora.api.example.common.widget.VideoReportLayout
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.Constants.CLIENT_ROLE_BROADCASTER
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import io.agora.rtc2.video.BeautyOptions
import io.agora.rtc2.video.CameraCapturerConfiguration
import io.agora.rtc2.video.VideoCanvas
import java.util.ArrayList
import java.util.LinkedList
import java.util.Objects
import java.util.Random
import kotlin.jvm.internal.Ref
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import master.flame.danmaku.danmaku.model.IDanmakus
import master.flame.danmaku.danmaku.model.android.DanmakuContext
import master.flame.danmaku.danmaku.model.android.Danmakus
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The view model and binding types go to the base class, which supplies the `viewModel` and
 * `viewBinding` properties the engine callbacks use without declaring them.
 *
 * Implements View.OnClickListener itself, so every view registered with setOnClickListener(this)
 * in doBusiness routes to this one activity's onClick.
 */
class WineChatAct : BaseFullscreenVMActivity<WineChatViewModel, ActWineChatBinding>(),
    View.OnClickListener {


    var TAG = "WineChatAgora"
    var orderno = ""
    var userCode2 = ""
    var orderCode = ""
    var isvip = false
    var ismy = false
    var raceno = ""
    var ouType = ""
    var mswCode = 0
    var cname = ""
    private var orderPlayerNum = 0
    var hjSwcode = 0
    var zcrSwCode = 0

    var mCurrentCameraDirection =
        CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT // default is front camera

    /**
     * Set to true only in `onJoinChannelSuccess`. Nothing in the event handler sets it back to
     * false, including `onLeaveChannel`.
     */
    private var joined = false

    var engine: RtcEngine? = null

    private var globalSettings: GlobalSettings? = null

    /**
     * Holds the uid the engine assigned on join. Until then it is 0, and the leave log prints that
     * value if the join never succeeded.
     */
    private var myUid: Int = 0

    private var mFaceFragment: FaceFragment? = null

    /**
     * Starts at 0, which equals the starting value of `STATE_SOFT_INPUT`. The other input states
     * are the fixed values -1, 1, 2 and 3, so every state has its own number.
     */
    private var mCurrentState = 0
    val STATE_NONE_INPUT = -1
    val STATE_VOICE_INPUT = 1
    val STATE_FACE_INPUT = 2
    val STATE_ACTION_INPUT = 3
    var STATE_SOFT_INPUT = 0
    private var isProcessing = false
    var handler = Handler()

    var DmContext: DanmakuContext? = null
    var gameSz = false
    var adapter: CommonAdapter<ListWineRaceUserEntity.DataDTO.ListDTO>? = null
    var adapterPerson: CommonAdapter<SelectEntity>? = null
    var adapterb: CommonAdapter<ListWineRaceUserEntity.DataDTO.ListDTO>? = null
    private var api: IWXAPI? = null
    private var emojiPopup: EmojiPopup? = null
    var gamePopup: GameRankPopup? = null
    var gameWineGzPopup: GameWineGzPopup? = null
    var gameWinePopup: GameWinePopup? = null
    var item_h = 0
    var lanH = 0
    private var lastClickTime1: Long = 0

    var diceNum = 1
    var gaCode = ""
    var hjuserCode = ""
    var textAllStatus = "0"
    var textStatus = "0"
    var audioAllStatus = "0"
    var userHeader: String? = ""
    var vip_msg = ""
    var from = ""
    var photo = ""
    var name = ""
    private var handle = Handler()
    var zcruserCode = ""
    var orderIsLook = ""
    var code = ""

    var mouType = ""
    var morderno = ""

    var Nickname: String? = ""

    private var startLearnAnim1: AnimationDrawable? = null
    private var startLearnAnim2: AnimationDrawable? = null
    private var startLearnAnim3: AnimationDrawable? = null
    private var startLearnAnimOther1: AnimationDrawable? = null
    private var startLearnAnimOther2: AnimationDrawable? = null
    private var startLearnAnimOther3: AnimationDrawable? = null
    var game4SelectPopup: Game4SelectPopup? = null
    var clinkGlassesPopup: ClinkGlassesPopup? = null
    var diceRollerPopup: DiceRollerPopup? = null
    var diceRollerOtherPopup: DiceRollerOtherPopup? = null
    var guessFistPopup: GuessFistPopup? = null
    var pokerPopup: PokerPopup? = null


    var clickJob: Job? = null

    var redpopup: RedPacketPopup? = null
    var dzredpopup: RedPacketZdPopup? = null


    var joinApply = ""

    var pullInPopup: Tips1Popup? = null
    var tipspopup: TipsGetDsPopup? = null
    var popupMessage: Tips7Popup? = null
    var giftpopup: ShowGiftPopup? = null//礼物弹窗
    private var findgiftpopup: GiftPopup? = null//礼物窗
    var popupVote: VotePopup? = null//发起投票
    var popupVoteResult: VoteResultPopup? = null//投票结果
    private var gmcountDownTimer: CountDownTimer? = null


    private val THUMB_SIZE = 150

    /**
     * A concurrent map, so it can be read and written from engine callback threads as well as the
     * UI thread without outside locking.
     */
    internal val remoteViews: ConcurrentHashMap<Int, ViewGroup> =
        ConcurrentHashMap()

    var mystyleIntensity: Int = 50
    /**
     * One buffer is shared by every volume report. Each report clears it before appending, so no
     * names carry over from the previous report.
     */
    val sb = StringBuffer()

    /**
     * These callbacks can arrive off the main thread. Any view change is therefore moved to the UI
     * thread or to a coroutine on `Dispatchers.Main`.
     */
    private val iRtcEngineEventHandler: IRtcEngineEventHandler =
        object : IRtcEngineEventHandler() {

            override fun onAudioVolumeIndication(
                speakers: Array<AudioVolumeInfo>,
                totalVolume: Int
            ) {
                Log.i("test99,", "speakers=" + speakers.size)
                // The label is a view, so the whole rebuild runs on the UI thread. Because it
                // touches the shared buffer only there, two reports never interleave in it.
                runOnUiThread {
                    sb.setLength(0)
                    var num = 0
                    for (info in speakers) {
                        // Only speakers louder than 10 count. A speaker at volume 8 is ignored,
                        // and if everyone is at or below 10 the label shows the silent text.
                        if (info.volume > 10) {
                            // In Agora volume reports, uid 0 is the local user, so the local
                            // `name` is used for it. A blank name is skipped and does not add to
                            // the count.
                            if (info.uid == 0 && !TextUtils.isEmpty(name)) {
                                sb.append(name).append(",")
                                num++

                            }
                            // Remote speakers are named only when their uid matches an `id` in
                            // `adapter4`. A talking uid with no matching row adds nothing to the
                            // count.
                            if (adapter4?.datas != null && adapter4?.datas?.size!! > 0) {
                                for (entity in adapter4!!.datas) {
                                    if (info.uid == entity.id && !TextUtils.isEmpty(entity.name)) {
                                        sb.append(entity.name).append(",")
                                        num++

                                    }
                                }
                            }

                        }
                    }
                    // Every name is appended with a trailing comma, and that last comma is removed
                    // first. For example, "A,B," becomes "A,B" and is shortened to 30 characters
                    // with the suffix meaning "and others are speaking".
                    if (num > 1) {
                        viewBinding.tvAudioMember.text = TextViewUtils.createEllipsizedText(
                            sb.deleteCharAt(sb.length - 1).toString(), 30, "等人在讲话"
                        )
                    } else if (num == 1) {
                        // With one speaker, "A," becomes "A" and the suffix meaning "is speaking"
                        // is joined on before the text is shortened, so the suffix counts toward
                        // the 30 characters.
                        viewBinding.tvAudioMember.text = TextViewUtils.createEllipsizedText(
                            sb.deleteCharAt(sb.length - 1)
                                .toString() + "在讲话", 30, ""
                        )
                    } else {
                        // Reached when `num` is 0, so there is no trailing comma to delete.
                        viewBinding.tvAudioMember.text = "沉默中"
                    }
                }
            }

            // Every error is shown as a toast with its code and the engine's description. Token
            // errors also make the local user leave the channel and show a specific message.
            override fun onError(err: Int) {
                super.onError(err)
                toasterr(
                    "Error code:" + err
                            + ", msg:" + RtcEngine.getErrorDescription(err)
                )
                if (err == Constants.ERR_INVALID_TOKEN || err == Constants.ERR_TOKEN_EXPIRED) {
                    engine!!.leaveChannel()
                    if (Constants.ERR_INVALID_TOKEN == err) toasterr(getString(io.agora.api.example.R.string.token_invalid))
                    if (Constants.ERR_TOKEN_EXPIRED == err) toasterr(getString(io.agora.api.example.R.string.token_expired))
                }
            }


            override fun onLeaveChannel(stats: RtcStats) {
                super.onLeaveChannel(stats)
                Log.i(TAG, String.format("local user %d leaveChannel!", myUid))
            }


            // `myUid` and `joined` are set before the branch, so both setup paths can already see
            // the assigned uid.
            override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
                Log.i(TAG, String.format("onJoinChannelSuccess channel %s uid %d", channel, uid))
                myUid = uid
                joined = true

                // A positive `hjSwcode` sends the join into `onUserOfflineZd`. Zero or a negative
                // value takes the normal `setJoinAndUserData` path.
                if (hjSwcode > 0) {
                    onUserOfflineZd()
                } else {
                    setJoinAndUserData()
                }

                // Runs after either branch, so `bPerson` is called on every successful join.
                bPerson()
            }


            override fun onRemoteAudioStateChanged(
                uid: Int,
                state: Int,
                reason: Int,
                elapsed: Int
            ) {
                super.onRemoteAudioStateChanged(uid, state, reason, elapsed)
                Log.i(
                    TAG,
                    "onRemoteAudioStateChanged->" + uid + ", state->" + state + ", reason->" + reason
                )
            }

            override fun onRemoteVideoStateChanged(
                uid: Int,
                state: Int,
                reason: Int,
                elapsed: Int
            ) {
                super.onRemoteVideoStateChanged(uid, state, reason, elapsed)
                Log.i(
                    TAG,
                    "onRemoteVideoStateChanged->" + uid + ", state->" + state + ", reason->" + reason
                )
            }

            override fun onUserJoined(uid: Int, elapsed: Int) {
                super.onUserJoined(uid, elapsed)
                // The work goes through `viewModelScope` on `Dispatchers.Main`, so
                // `onUserJoined` runs on the main thread. It is cancelled if the view model is
                // cleared before it starts.
                viewModel.viewModelScope.launch(Dispatchers.Main) {

                    this@WineChatAct.onUserJoined(uid)
                }
            }

            override fun onUserOffline(uid: Int, reason: Int) {

                // Handled the same way as joins; the engine's reason code is passed through
                // unchanged to `onUserOffline`.
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    this@WineChatAct.onUserOffline(uid, reason)


                }
            }

            override fun onLocalAudioStats(stats: LocalAudioStats) {
                super.onLocalAudioStats(stats)
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                }
            }

            override fun onRemoteAudioStats(stats: RemoteAudioStats) {
                super.onRemoteAudioStats(stats)
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                }
            }

            override fun onLocalVideoStats(
                source: Constants.VideoSourceType,
                stats: LocalVideoStats
            ) {
                super.onLocalVideoStats(source, stats)
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                }
            }

            override fun onRemoteVideoStats(stats: RemoteVideoStats) {
                super.onRemoteVideoStats(stats)
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                }
            }

        }

    internal  val ids: ConcurrentHashMap<Int, String> =
        ConcurrentHashMap()

    internal  val doubleClickDelay: Long = 300
    internal  var lastClickTime: Long = 0
    /**
     * The user whose seat or avatar was tapped last; only a second tap on the same user is a
     * double tap.
     */
    internal var lastTapUserCode: String? = null
    /**
     * A separate scope on the main thread. It is not `viewModelScope`, so clearing the view model
     * does not cancel work launched here.
     */
    internal val scope = CoroutineScope(Dispatchers.Main) // 使用 Main dispatcher



    var playUserCode = ""
    var playUserName = ""
    var playUserHeader = ""

    var rgCode = ""

    var isgame4 = false

    var popupGame4: Game4Popup? = null

    var game4Step3Popup: Game4Step3Popup? = null

    var game4RankPopup: Game4RankPopup? = null

    var isgame_select = false

    var adapter4: CommonAdapter<SelectEntity>? = null
    /**
     * A FIFO queue: `LinkedList` appends at the tail and removes from the head, so game messages
     * come out in the order they were added.
     */
    private val messageQueue = LinkedList<GameMessage>()
    /**
     * Bound to the main looper on purpose, so runnables posted here always run on the UI thread,
     * whatever thread posts them.
     */
    private val handlerGame = Handler(Looper.getMainLooper())

    /**
     * With a 3000 ms total and a 1000 ms step, a countdown built from these two values ticks three
     * times before it finishes.
     */
    private val TOTAL_TIME = 3000L
    val INTERVAL = 1000L

    var gameMessage3: GameMessage? = null
    var gameMessage4: GameMessage? = null

    private var mFragmentManager: FragmentManager? = null

    private var diceRollerHandler = Handler()

    // Stops the dice animations and closes the game popups
    private var dRrunable = object : Runnable {
        // Every reference is called with a safe call, so animations or popups that were never
        // created are skipped. Running it again after the popups are closed touches nothing new.
        override fun run() {
            startLearnAnim1?.stop()
            startLearnAnim2?.stop()
            startLearnAnim3?.stop()
            startLearnAnimOther1?.stop()
            startLearnAnimOther2?.stop()
            startLearnAnimOther3?.stop()
            diceRollerOtherPopup?.dismiss()
            guessFistPopup?.dismiss()
            pokerPopup?.dismiss()
        }
    }

    var time = 3000L

    // Closes the gift popup
    var runnable: Runnable = object : Runnable {
        // Only closes the popup and never clears the reference, so the same `giftpopup` instance
        // stays in place for the next time it is shown.
        override fun run() {
            if (giftpopup != null) {
                giftpopup?.dismiss()
            }
        }
    }

    var rrno = ""
    /**
     * One Gson instance is created with the activity and reused for every conversion instead of
     * being built for each call.
     */
    var gson = Gson()
    var system = "system"
    /**
     * Page numbering starts at 1 here, not 0, with 12 items per page.
     */
    var pageSize = 12
    var pageNum = 1
    var rblCode = ""
    var rbPirce = ""
    var rbBcCode = ""


    /*
     * Screen for a chat room with drinking-game controls, built on a base activity that supplies a
     * view model and view binding. Taps are routed by view id through widgetClick, which closes the
     * screen, opens popups, opens the ranking screen or calls the view model. Shared state such as
     * rgCode, raceno and ouType decides whether the game bar and ranking actions can be used. A game
     * ends only after the user confirms in a popup.
     */

    /**
     * Exposes the private orderPlayerNum as a setter only; nothing shown in this file reads it.
     */
    fun setOrderPlayerNum(orderPlayerNum: Int) {
        this.orderPlayerNum = orderPlayerNum
    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
            R.id.layout_more -> {
            }
            R.id.image_head -> {
                showPullIn()
            }
            R.id.layout_gift -> {
                findGiftList()
            }
            R.id.layot_right_image -> {
                // launch returns at once, so the Tips1Popup below is shown before this request
                // finishes, whatever its result.
                viewModel.viewModelScope.launch {
                    showProgress()
                    val result = viewModel.personalInfo()
                    dismissProgress()
                    // The body runs only when checkHttpCode accepts the response code.
                    if (checkHttpCode(result.code, result.msg)) {
                        val data = result.data
                        if (data != null && !TextUtils.isEmpty(data.userLevel)) {
                            // The level is parsed but not used further
                            data.userLevel!!.toInt()
                        }
                    }
                }
                val popup3 = Tips1Popup(mContext)
                popup3.popupGravity = Gravity.CENTER
                popup3.showPopupWindow()
                popup3.settitle("开通VIP才能关闭视频摄像头功能")
                popup3.setcount("赶快去开通吧")
                popup3.setRightTitle("开通VIP")
            }

            R.id.layot_right_rank -> {
                // Returning here leaves the whole click handler, so no screen is started.
                if (TextUtils.isEmpty(raceno)) {
                    toasterr("raceno为空")
                    return
                }
                val mBundle = Bundle()
                mBundle.putString("raceno", raceno)
                startActivity(RankingAct::class.java, mBundle)
            }

            R.id.iv_game_zd -> {
                // The flag is set before the adapter refresh so that rebinding can see the new
                // value.
                gameSz = true
                adapter4?.notifyDataSetChanged()
            }

            R.id.iv_game_rank -> {
                rank(rgCode)
            }
            R.id.iv_game_finish -> {
                val popup3 = Tips1Popup(mContext)
                popup3.popupGravity = Gravity.CENTER
                popup3.showPopupWindow()
                popup3.settitle("游戏结束")
                popup3.setcount("请确认是否结束本局游戏")
                popup3.setRightTitle("确认结束")
                // confirmGameFinish runs only when the user presses the popup's confirm button, inside
                // viewModelScope.
                popup3.onSure = object : Tips1Popup.OnSure {
                    override fun sure() {
                        viewModel.viewModelScope.launch {
                            confirmGameFinish()
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the game bar and opens the ranking for [rgCode] when it is clicked.
     */
    fun lookRank(rgCode: String){
        // Both checks must pass: for example, ouType "1" or an empty rgCode leaves the game bar
        // unchanged.
        if("1" != ouType &&!TextUtils.isEmpty(rgCode)){
            visible(viewBinding.linGame)
            gone(viewBinding.ivGameFinish)
            gone(viewBinding.ivGameGhwj)
            // The listener captures this call's rgCode argument, not the rgCode field.
            viewBinding.linGame.setOnClickListener { rank(rgCode) }
        }
    }

    /*
     * Shows a ranking popup for one wine-race round, picking the request and popup type from the
     * activity's gaCode. Code "4" builds two-player rows, "5" shows a vote result, and every other
     * code shows a titled game ranking. Each branch launches a coroutine in the view model's scope and
     * brackets the request with showProgress and dismissProgress. It then closes any popup of the same
     * kind that is still held before building a new one. gaCode must be set before rank is called,
     * because it decides the branch.
     */

    fun rank(rgCode: String) {
        // Unlike the other branches, this one tests result.code == 0 directly rather than going
        // through checkHttpCode.
        if ("4" == gaCode) {
            viewModel.viewModelScope.launch {
                showProgress()
                val result = viewModel.scWineRaceGamePlaylist2(rgCode)
                dismissProgress()
                if (result.code == 0) {
                    // The old popup is dismissed first so that, of this kind, only the newest
                    // stays on screen.
                    if (null != game4RankPopup) {
                        game4RankPopup?.dismiss()
                    }
                    game4RankPopup = Game4RankPopup(mContext!!)
                    game4RankPopup?.setPopupGravity(Gravity.CENTER)
                    game4RankPopup?.showPopupWindow()

                    // Each inner list becomes one Game4Entity: element 0 fills the plain fields
                    // and element 1 fills the fields ending in 2. For example, [[A,B],[C]] gives
                    // two entries, and the second has only A-side fields set. Elements after the
                    // second are ignored. An empty inner list still adds an entity that keeps its
                    // default fields.
                    val data: MutableList<Game4Entity> = mutableListOf()
                    result.data?.forEach { l1 ->
                        val g4 = Game4Entity()
                        if (l1.size > 0) {
                            g4.userName = getEmptyString(l1[0].userName)
                            g4.userHeader = getEmptyString(l1[0].userHeader)
                            g4.rgbResult = getEmptyString(l1[0].rgbResult)
                            g4.rgbIsWin = getEmptyString(l1[0].rgbIsWin)
                            g4.rgbNo = getEmptyString(l1[0].rgbNo)
                            g4.createTime = getEmptyString(l1[0].createTime)
                            g4.userCode = getEmptyString(l1[0].userCode)
                        }
                        if (l1.size > 1) {
                            g4.userName2 = getEmptyString(l1[1].userName)
                            g4.userHeader2 = getEmptyString(l1[1].userHeader)
                            g4.rgbResult2 = getEmptyString(l1[1].rgbResult)
                            g4.rgbIsWin2 = getEmptyString(l1[1].rgbIsWin)
                            g4.rgbNo2 = getEmptyString(l1[1].rgbNo)
                            g4.createTime2 = getEmptyString(l1[1].createTime)
                            g4.userCode2 = getEmptyString(l1[1].userCode)
                        }
                        data.add(g4)
                    }
                    // The adapter is set after showPopupWindow, so the popup is already visible
                    // when its rows arrive.
                    game4RankPopup?.setAdapter(data)
                }
            }
        } else if ("5" == gaCode) {
            //投票 排行榜
            viewModel.viewModelScope.launch {
                showProgress()
                val result = viewModel.scWineRaceVoteUserlist(rgCode)
                dismissProgress()
                if (checkHttpCode(result.code, result.msg)) {
                    // Nothing is shown when data is null, even if checkHttpCode passes.
                    result.data?.apply {
                        if (null != popupVoteResult) {
                            popupVoteResult?.dismiss()
                        }
                        popupVoteResult = VoteResultPopup(mContext!!)
                        popupVoteResult?.setPopupGravity(Gravity.CENTER)
                        popupVoteResult?.showPopupWindow()
                        popupVoteResult?.tv_title!!.text = voteInfo.vTitle
                        // The vote list is cast to ArrayList, and the current user's vote items
                        // are passed along, presumably so the popup can mark the user's own
                        // choices.
                        popupVoteResult?.setAdapter(
                            voteResult as ArrayList<ScWineRaceVoteUserlistEntity.DataDTO.VoteResultDTO>,
                            getEmptyString(currentUserVoteItems)
                        )
                        // The header image, name and vote count all come from voteInfo, not from
                        // the voteResult rows.
                        popupVoteResult?.setImage(getEmptyString(voteInfo.userHeader))
                        popupVoteResult?.setName(getEmptyString(voteInfo.userName))
                        popupVoteResult?.setNums(voteInfo.realVoteNums)
                    }
                }
            }
        } else {
            viewModel.viewModelScope.launch {
                showProgress()
                val result = viewModel.scWineRaceGamePlaylist(rgCode)
                dismissProgress()
                if (checkHttpCode(result.code, result.msg)) {
                    if (null != gamePopup) {
                        gamePopup?.dismiss()
                    }
                    gamePopup = GameRankPopup(mContext!!)
                    gamePopup?.setPopupGravity(Gravity.CENTER)
                    gamePopup?.showPopupWindow()
                    Log.i("test66", "gaCode=${gaCode}")
                    // This sets a first title from the activity's gaCode. Codes other than 1 to 3
                    // leave the title unchanged.
                    when (gaCode) {
                        "1" -> {
                            gamePopup?.setTitle("扔骰子榜单")
                        }
                        "2" -> {
                            gamePopup?.setTitle("石头剪刀布榜单")
                        }
                        "3" -> {
                            gamePopup?.setTitle("扑克牌榜单")
                        }
                    }
                    result.data?.apply {
                        list?.apply {
                            if (size > 0) {
                                // If the list has rows, the first row's gaCode overrides the title
                                // chosen above. For example, activity code "1" with a first row of
                                // "3" ends with the poker-card title.
                                when (this[0].gaCode) {
                                    "1" -> {
                                        gamePopup?.setTitle("扔骰子榜单")
                                    }
                                    "2" -> {
                                        gamePopup?.setTitle("石头剪刀布榜单")
                                    }
                                    "3" -> {
                                        gamePopup?.setTitle("扑克牌榜单")
                                    }
                                }
                            }
                        }
                    }
                    // Rows are filled only for a non-empty rgCode; with an empty one the popup
                    // opens with just its title.
                    if (!TextUtils.isEmpty(rgCode)) {
                        gamePopup?.setAdapter(result.data!!.list as ArrayList<ScWineRaceGamePlayEntity.DataDTO.ListDTO>)
                    }
                }
            }
        }
    }

    /*
     * Sets up a chat-room screen: four LaneView lanes get view factories and binders that style each
     * LaneBean by its type, rank and isvip fields, and the activity then wires its click, touch and
     * animation handlers and runs a step-by-step guide on first use. Lane views come from a pool and
     * are reused, so each binder sets every view it touches to a visible or gone state. The lantern
     * flip toggles isShowSlidMessage, which stops and hides the message lanes or restarts and shows
     * them, and persists the choice under "special_effects". On the video container, the tap handler
     * shares lastClickTime and clickJob: a second tap inside doubleClickDelay cancels the pending
     * single-tap coroutine and sends socket messages, while a lone tap toggles mute when ouType is
     * "3". The guide runs only while the "step_wine" preference is empty, and each close button hands
     * off to the next step.
     */

    /**
     * Configures all four lanes before anything starts them, then registers with EventBus, loads
     * faces, wires the listeners and finally decides whether to show the guide.
     */
    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text = "聚会主题:"  //聊天主题
        // All of these go to this activity's onClick; the other views in this method get their own
        // lambdas.
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.imageHead.setOnClickListener(this) //点击头像
        viewBinding.layoutGift.setOnClickListener(this)
        viewBinding.top.layotRightRank.setOnClickListener(this)
        viewBinding.ivGameZd.setOnClickListener(this)
        viewBinding.ivGameRank.setOnClickListener(this)
        viewBinding.ivGameFinish.setOnClickListener(this)
        viewBinding.top.layotRightShare.setOnClickListener(this)
        // The third argument of createWXAPI is checkSignature, which is passed as false here.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)

        // Main message lane. The pool size, Sync speed, Forever loop and 9_000 duration are
        // repeated on all four lanes; only the gaps, layouts and binders differ.
        viewBinding.laneview.apply {
            verticalGap = 15
            horizontalGap = 40
            poolCapacity = 20
            speedMode = LaneView.Speed.Sync
            loopMode = LaneView.Loop.Forever
            duration = 9_000
            // Inflating with a null parent means the layout_ attributes on the item's root are not
            // applied.
            createView = { layoutInflater.inflate(R.layout.item_danmaku, null) }
            // bindView gets an item and a view that may come from the pool, and it ignores any
            // item that is not a LaneBean.
            bindView = { d, v ->
               val bean = d as? LaneBean
                if (bean != null) {
                    // Type 1 shows the tv_orderScene tag and any other type hides it; both
                    // branches are needed because the view may still carry an earlier item's
                    // state.
                    when (bean.type) {
                        1 -> {
                            visible(v.findViewById(R.id.tv_orderScene))
                        }
                        else -> {
                            gone(v.findViewById(R.id.tv_orderScene))
                        }
                    }
                    val iv_rank = v.findViewById<ImageView>(R.id.iv_rank)!!
                    val lin = v.findViewById<LinearLayout>(R.id.lin)!!
                    val image_rk = v.findViewById<ImageView>(R.id.image_rk)!!
                    // 清空排名，始终使用默认样式
                    bean.rank = ""
                    val rank = getEmptyString(bean.rank)
                    // Ranks "1" to "3" would show a rank badge on a transparent background, as in
                    // the other lanes; with rank cleared just above, the else branch's shape_tm_y
                    // background applies.
                    when(rank){
                        "1"->{
                            visible(iv_rank)
                            iv_rank.setImageResource(R.drawable.ic_rank1_bg)
                            lin.setBackgroundResource(R.drawable.shape_transparent)
                        }
                        "2"->{
                            visible(iv_rank)
                            iv_rank.setImageResource(R.drawable.ic_rank2_bg)
                            lin.setBackgroundResource(R.drawable.shape_transparent)
                        }
                        "3"->{
                            visible(iv_rank)
                            iv_rank.setImageResource(R.drawable.ic_rank3_bg)
                            lin.setBackgroundResource(R.drawable.shape_transparent)
                        }
                        else ->{
                            gone(iv_rank)
                            lin.setBackgroundResource(R.drawable.shape_tm_y)
                        }
                    }
                    // A value of "1" tints the message #ed82c0 and anything else, null included,
                    // resets it to white, so a reused view never keeps a previous VIP's color.
                    if ("1" ==bean.isvip) {
                        v.findViewById<TextView>(R.id.tv_msg)!!.setTextColor(Color.parseColor("#ed82c0"))
                    } else {
                        v.findViewById<TextView>(R.id.tv_msg)!!.setTextColor(Color.parseColor("#ffffff"))
                            }
                    // Shown through FaceManager so emoji codes in the text render as faces; this
                    // relies on loadFaceFiles having been called further down.
                    FaceManager.handlerEmojiText1(
                        v.findViewById<TextView>(R.id.tv_msg), getEmptyString(bean.text), false
                    )
                    // The tv_name lookup is nullable, so a layout without that view is simply
                    // skipped.
                    v.findViewById<TextView?>(R.id.tv_name)?.let { it.text = bean.name }
                }
            }
        }

        // Entry-notice lane, packed tighter than the message lane with vertical and horizontal
        // gaps of 2 and 5.
        viewBinding.laneviewInto.apply {
            verticalGap = 2
            horizontalGap = 5
            poolCapacity = 20
            speedMode = LaneView.Speed.Sync
            loopMode = LaneView.Loop.Forever
            duration = 9_000
            createView = { layoutInflater.inflate(R.layout.item_into_info, null) }
            bindView = { d, v ->
                val bean = d as? LaneBean
                if (bean != null) {

                    val image_rk = v.findViewById<ImageView>(R.id.image_rk)!!
                    val iv_rank = v.findViewById<ImageView>(R.id.iv_rank)!!
                    val lin = v.findViewById<LinearLayout>(R.id.lin)!!
                    val iv_vip = v.findViewById<ImageView>(R.id.iv_vip)!!
                    val iv_txk = v.findViewById<ImageView>(R.id.iv_txk)!!
                    val lin_rank_bg = v.findViewById<LinearLayout>(R.id.lin_rank_bg)!!
                    val iv_vip_ys = v.findViewById<ImageView>(R.id.iv_vip_ys)!!
                    val iv_rank1_ys = v.findViewById<ImageView>(R.id.iv_rank1_ys)!!
                    val fl_head =  v.findViewById<FrameLayout>(R.id.fl_head)!!
                    // The head frame is made visible before the rank check because only the
                    // unranked, non-VIP branch hides it, and a reused view must start shown.
                    visible(fl_head)
                    if ("1" ==bean.isvip) {
                        visible(iv_vip_ys)
                        visible(iv_vip)
                    } else {
                        gone(iv_vip_ys)
                        gone(iv_vip)
                    }
                    // Hidden by default; only rank "1" turns it back on.
                    gone(iv_rank1_ys)
                    val rank = getEmptyString(bean.rank)
                    // For example, rank "2" with isvip "0" shows lin_rank_bg with ic_dm_rank2,
                    // shows the ic_txk2 frame and a transparent background, while the VIP icons
                    // stay hidden; rank "" with isvip "1" hides the frame and shows the ic_dm_vip1
                    // badge instead.
                    when(rank){
                        "1"->{
                            visible(iv_rank1_ys)
                            visible(lin_rank_bg)
                            iv_rank.setBackgroundResource(R.drawable.ic_dm_rank1)
                            iv_txk.setImageResource(R.drawable.ic_txk1)
                            visible(iv_txk)
                            lin.setBackgroundResource(R.drawable.shape_transparent)
                        }
                        "2"->{
                            visible(lin_rank_bg)
                            iv_rank.setBackgroundResource(R.drawable.ic_dm_rank2)
                            iv_txk.setImageResource(R.drawable.ic_txk2)
                            visible(iv_txk)
                            lin.setBackgroundResource(R.drawable.shape_transparent)
                        }
                        "3"->{
                            visible(lin_rank_bg)
                            iv_rank.setBackgroundResource(R.drawable.ic_dm_rank3)
                            iv_txk.setImageResource(R.drawable.ic_txk3)
                            visible(iv_txk)
                            lin.setBackgroundResource(R.drawable.shape_transparent)
                        }
                        else ->{
                            // Unranked items never show the frame.
                            gone(iv_txk)
                            if ("1" ==bean.isvip){
                                visible(lin_rank_bg)
                                iv_rank.setBackgroundResource(R.drawable.ic_dm_vip1)
                            }else{
                                // A plain non-VIP entry loses its badge and head, so only the text
                                // line is left, on the shape_tm_y background.
                                gone(lin_rank_bg)
                                lin.setBackgroundResource(R.drawable.shape_tm_y)
                                gone(fl_head)
                            }
                        }
                    }
                    // mContext is the doBusiness parameter captured by this lambda, so the !!
                    // throws on bind if it was null.
                    GlideUtils.loadCircle(mContext!!, bean.name, v.findViewById(R.id.image))
                    // Appends a fixed suffix to the bean's text; if text is null, Kotlin's string
                    // concatenation writes "null" first.
                    v.findViewById<TextView?>(R.id.tv_msg)?.let { it.text = bean.text + "进入该聚会" }
                }
            }
        }

        // Lane for VIP or ranked messages: it uses the same rank and VIP styling as the entry
        // lane, plus the type-1 order-scene tag, and shows photo, emoji message and name.
        viewBinding.laneviewVipOrRank.apply {
            verticalGap = 2
            horizontalGap = 5
            poolCapacity = 20
            speedMode = LaneView.Speed.Sync
            loopMode = LaneView.Loop.Forever
            duration = 9_000
            createView = { layoutInflater.inflate(R.layout.item_danmaku_vip_or_rank, null) }
            bindView = { d, v ->
                val bean = d as? LaneBean
                if (bean != null) {


                    val image_rk = v.findViewById<ImageView>(R.id.image_rk)!!
                    val iv_rank = v.findViewById<ImageView>(R.id.iv_rank)!!
                    val lin = v.findViewById<LinearLayout>(R.id.lin)!!
                    val iv_vip = v.findViewById<ImageView>(R.id.iv_vip)!!
                    val iv_txk = v.findViewById<ImageView>(R.id.iv_txk)!!
                    val lin_rank_bg = v.findViewById<LinearLayout>(R.id.lin_rank_bg)!!
                    val iv_vip_ys = v.findViewById<ImageView>(R.id.iv_vip_ys)!!
                    val iv_rank1_ys = v.findViewById<ImageView>(R.id.iv_rank1_ys)!!
                    // The same type rule as the main lane: 1 shows tv_orderScene and every other
                    // value hides it.
                    when (bean.type) {
                        1 -> {
                            visible(v.findViewById(R.id.tv_orderScene))
                        }
                        else -> {
                            gone(v.findViewById(R.id.tv_orderScene))
                        }
                    }

                    if ("1" ==bean.isvip) {
                        visible(iv_vip_ys)
                        visible(iv_vip)
                    } else {
                        gone(iv_vip_ys)
                        gone(iv_vip)
                    }
                    gone(iv_rank1_ys)
                    val rank = getEmptyString(bean.rank)
                    when(rank){
                        "1"->{
                            visible(iv_rank1_ys)
                            visible(lin_rank_bg)
                            iv_rank.setBackgroundResource(R.drawable.ic_dm_rank1)
                            iv_txk.setImageResource(R.drawable.ic_txk1)
                            visible(iv_txk)
                            lin.setBackgroundResource(R.drawable.shape_transparent)
                        }
                        "2"->{
                            visible(lin_rank_bg)
                            iv_rank.setBackgroundResource(R.drawable.ic_dm_rank2)
                            iv_txk.setImageResource(R.drawable.ic_txk2)
                            visible(iv_txk)
                            lin.setBackgroundResource(R.drawable.shape_transparent)
                        }
                        "3"->{
                            visible(lin_rank_bg)
                            iv_rank.setBackgroundResource(R.drawable.ic_dm_rank3)
                            iv_txk.setImageResource(R.drawable.ic_txk3)
                            visible(iv_txk)
                            lin.setBackgroundResource(R.drawable.shape_transparent)
                        }
                        else ->{
                            // Unranked items drop the frame, and whether the ic_dm_vip1 badge or
                            // the gradient background is used depends on isvip being "1".
                            gone(iv_txk)
                            if ("1" == bean.isvip){
                                visible(lin_rank_bg)
                                iv_rank.setBackgroundResource(R.drawable.ic_dm_vip1)
                            }else{
                                gone(lin_rank_bg)
                                lin.setBackgroundResource(R.drawable.gradient_background_into_r30)
                            }
                        }
                    }

                    // This lane loads the bean's photo into the round image; the same mContext!!
                    // rule applies.
                    GlideUtils.loadCircle(mContext!!, bean.photo, v.findViewById(R.id.image))
                    FaceManager.handlerEmojiText1(
                        v.findViewById<TextView>(R.id.tv_msg), getEmptyString(bean.text), false
                    )
                    v.findViewById<TextView?>(R.id.tv_name)?.let { it.text = bean.name }
                }
            }
        }

        // Game lane: the binder only sets the message text, since this layout has no state that
        // varies per item and would need resetting.
        viewBinding.laneviewGame.apply {
            verticalGap = 2
            horizontalGap = 5
            poolCapacity = 20
            speedMode = LaneView.Speed.Sync
            loopMode = LaneView.Loop.Forever
            duration = 9_000
            createView = { layoutInflater.inflate(R.layout.item_game_info, null) }
            bindView = { d, v ->
                (d as? LaneBean)?.let { bean ->
                    v.findViewById<TextView?>(R.id.tv_msg)?.text = bean.text
                }
            }

        }
        // From here on this instance receives EventBus events; EventBus throws if the same
        // subscriber is registered twice, so this method must run only once per instance.
        EventBus.getDefault().register(this)
        lanH = Utils.dpToPx(120.0f)

        // Loads the face set up front so the bindView emoji calls and the face panel have it.
        FaceManager.loadFaceFiles()
        // Toggles between the emoji panel and the keyboard, with isFaceShow naming what is showing
        // after the tap: from false, the tap hides the keyboard, calls hideBottomLayout(true) and
        // sets the flag to true, so the next tap brings the keyboard back.
        viewBinding.faceBtn.setOnClickListener {
            hideSoftInput()
            if (isFaceShow) { //隐藏表情，显示键盘
                hideBottomLayout(false)
                showSoftInput(viewBinding.inputText)
            } else {
                if (isSoftInputShown()) { //同时隐藏状态栏和导航栏，显示表情
                    hideSoftInput()
                }
                // 显示表情
                hideBottomLayout(true)
            }
            isFaceShow = !isFaceShow
        }
        // While the nickname field is visible, this acts as its confirm button; otherwise it
        // closes the keyboard and the bottom panel and resets the face icon.
        viewBinding.layoutChat.setOnClickListener {
            if (isVisible(viewBinding.etNickname)) {
                // The emptiness check trims but the saved value does not, so "  Bob " passes the
                // check and is stored with its spaces.
                if (viewBinding.etNickname.text.toString().trim().isEmpty()) {
                    ToastUtils.showToast("请输入昵称")
                } else {
                    SharePrefUtil.saveString(
                        this@WineChatAct,
                        "chat_nickname3",
                        viewBinding.etNickname.text.toString()
                    )
                    gone(viewBinding.layoutNickname)
                    showKeyBoard(viewBinding.inputText, true)
                }
            } else {
                hideSoftInput()
                hideBottomLayout(false)
                viewBinding.faceBtn.setImageResource(R.drawable.ic_talk_face)
            }
        }
        // 滚动到列表底部
        viewBinding.layoutCenter.post {
            scrollToBottom()
        }
        // Anchors the online-count popup to the count text itself.
        viewBinding.top.tvTotalNum.setOnClickListener {
            PopupUtils.showBottomRoomNumOnlineTipView(
                this, this, viewBinding.top.tvTotalNum
            )
        }

        // Flips the lantern 0 to 180 degrees around Y over length milliseconds, then switches
        // modes when the animation ends.
        viewBinding.imageChange.setOnClickListener {
            val animator = ObjectAnimator.ofFloat(
                viewBinding.imageChange, "rotationY", 0.0f, 180f
            )
            animator.interpolator = DecelerateInterpolator()
            animator.duration = length.toLong()
            animator.start()
            // Adding the listener after start() still catches the end, because onAnimationEnd is
            // dispatched later on the main thread.
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // 切换资源
                    if (isShowSlidMessage) {
                        isShowSlidMessage = false
                        viewBinding.imageChange.setImageResource(R.drawable.ic_wine_denglong_icon)
                        gone(viewBinding.lin)
                        viewBinding.laneview.stop()
                        viewBinding.laneview.visibility = View.GONE
                        viewBinding.laneviewInto.stop()
                        gone(viewBinding.laneviewInto)
                        viewBinding.laneviewVipOrRank.stop()
                        gone(viewBinding.laneviewVipOrRank)

                        //开启夜晚模式
                        viewBinding.imageBg.setImageResource(R.drawable.bg_main)
                        SharePrefUtil.saveBoolean(this@WineChatAct, "special_effects", false)
                    } else {
                        //开启日光模式
                        viewBinding.imageBg.setImageResource(R.drawable.bg_main_wine_day)
                        // The reverse path shows and restarts the same three lanes and requests
                        // fresh content through getSpeedMsg; the game lane is not touched by
                        // either branch.
                        isShowSlidMessage = true
                        SharePrefUtil.saveBoolean(this@WineChatAct, "special_effects", true)
                        viewBinding.imageChange.setImageResource(R.drawable.ic_wine_denglong_gr_icon)
                        visible(viewBinding.lin)
                        viewBinding.laneview.runNow()
                        viewBinding.laneview.visibility = View.VISIBLE
                        visible(viewBinding.laneviewInto)
                        viewBinding.laneviewInto.runNow()
                        visible(viewBinding.laneviewVipOrRank)
                        viewBinding.laneviewVipOrRank.runNow()
                        viewModel.getSpeedMsg(raceno)
                    }
                    // These two run after either branch, once the new state is in place.
                    syncGameLaneVisibility()
                    rotateAfter(viewBinding.imageChange)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        // Tells single taps from double taps on ACTION_UP only; ACTION_DOWN is accepted so that
        // the rest of the gesture keeps arriving.
        viewBinding.videoContainerRow1.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {}
                    MotionEvent.ACTION_UP -> {
                        val clickTime = System.currentTimeMillis()
                        // If doubleClickDelay were 300 and taps landed at 1000 and 1200, the gap
                        // of 200 is below 300, so the second tap is a double.
                        if (clickTime - lastClickTime < doubleClickDelay) { //双击
                            // Cancelling the pending job stops the first tap's mute toggle from
                            // also running.
                            clickJob?.cancel()
                            // When ouType is "3", a double tap only cancels the pending job and
                            // sends nothing.
                            if ("3"==ouType) return true
                            // With a known hjuserCode both messages go out at once; otherwise it
                            // is looked up by raceno first.
                            if (!TextUtils.isEmpty(hjuserCode)) {
                                //点亮
                                SendSocketUtil.sendClinkGlasses(
                                    from, name, photo,
                                    raceno, getEmptyString(hjuserCode)
                                )
                                //系统信息
                                SendSocketUtil.sendSystem(
                                    from,
                                    name,
                                    photo,
                                    raceno,
                                    getEmptyString(hjuserCode),
                                    viewBinding.tvNicknameTop.text.toString()
                                )
                                // The popup is shown right after both sends, with three empty
                                // arguments.
                                showClinkGlassesPopup("", "", "")
                                return true
                            } else {
                                // viewModelScope runs on the main dispatcher, so the view reads
                                // after the suspending lookup stay on the UI thread; the result is
                                // kept in hjuserCode for later taps, and an empty result sends
                                // nothing, so the next double tap looks it up again.
                                viewModel.viewModelScope.launch {
                                    hjuserCode = viewModel.getHjuserCodeByRaceno(raceno)
                                    if (!TextUtils.isEmpty(hjuserCode)) {
                                        //点亮
                                        SendSocketUtil.sendClinkGlasses(
                                            from,
                                            name,
                                            photo,
                                            raceno,
                                            getEmptyString(hjuserCode)
                                        )
                                        //系统信息
                                        SendSocketUtil.sendSystem(
                                            from,
                                            name,
                                            photo,
                                            raceno,
                                            getEmptyString(hjuserCode),
                                            viewBinding.tvNicknameTop.text.toString()
                                        )
                                        showClinkGlassesPopup("", "", "")
                                    }
                                }
                            }
                        } else {
                            // 启动协程处理单击事件
                            clickJob = scope.launch {
                                delay(doubleClickDelay)
                                if ("3"==ouType) {
                                    val mediaPlayer1: MediaPlayer
                                    // isPartySoundOn is flipped before anything else: true becomes
                                    // false with stopPartySound(chatId) and the right player paused, and
                                    // false becomes true with startPartySound(chatId) and the player
                                    // started; the !! throws if media has no entry for key.
                                    if (isPartySoundOn) {
                                        isPartySoundOn = false
                                        viewModel.stopPartySound(chatId)
                                        mediaPlayer1 =
                                            roomMedia.media[roomMedia.key]!!.rightMediaPlayer
                                        if (mediaPlayer1?.isPlaying == true) {
                                            mediaPlayer1.pause()
                                        }
                                    } else {
                                        isPartySoundOn = true
                                        viewModel.startPartySound(chatId)
                                        mediaPlayer1 =
                                            roomMedia.media[roomMedia.key]!!.rightMediaPlayer
                                        if (mediaPlayer1?.isPlaying == false) {
                                            mediaPlayer1.start()
                                        }
                                    }
                                    // These locals shadow the activity's from, name and photo, and
                                    // the name falls back to "小明" when the stored one is empty.
                                    val from = SystemUtils.getString("userCode")
                                    val name =
                                        if (SystemUtils.getString("name").isEmpty()) "小明"
                                        else SystemUtils.getString("name")
                                    val photo = SystemUtils.getString("photo")
                                    // Sends the state after the toggle; a null ouType is sent as
                                    // "", and photo fills two arguments.
                                    SendSocketUtil.sendMute(
                                        from,
                                        name,
                                        photo,
                                        raceno,
                                        isPartySoundOn,
                                        ouType ?: "",
                                        photo
                                    )
                                } else {
                                    onTouchAfterDelay()
                                }
                            }
                        }
                        // 记录最后一次点击时间
                        lastClickTime = clickTime
                    }
                }
                // Events are consumed unless answer-game info is present, which lets the click
                // listener below fire.
                return answerInfo == null
            }

        })
        getSysKeyValue()
        // 加载本人信息后连接 socket 并进入聚会（findWineOrderDetail）
        person()
        //聚会答题游戏的跳转
        viewBinding.videoContainerRow1.setOnClickListener {
            answerInfo?.let {
                val intent =  Intent(this, WineGameSelectAct::class.java)
                intent.putExtra("raceno", raceno)
                intent.putExtra("game_id", "4")
                intent.putExtra("single_or_group", false)
                intent.putExtra("gameRaceno", items[0].raceno)
                // A later putExtra with an Int under the same "ouType" key replaces this value, so
                // the receiver gets 3 or 1 as an Int.
                intent.putExtra("ouType", ouType)
                intent.putExtra("answerInfo", it)//答题信息
                intent.putExtra("id", this@WineChatAct.intent?.getStringExtra("id")?:"")//答题id值
                // When ouType is "3", the stored userCode is sent as hjuserCode; otherwise the
                // looked-up field is sent.
                if ("3" == ouType) {//公演
                    intent.putExtra("hjuserCode",SystemUtils.getString("userCode"))
                    intent.putExtra("ouType",3)
                } else {//聚会
                    intent.putExtra("hjuserCode",hjuserCode)
                    intent.putExtra("ouType",1)
                }
                startActivity(intent)
            }


        }

        // The guide runs only while the "step_wine" preference is empty; once it holds any value,
        // close() runs instead.
        if (TextUtils.isEmpty(
                SharePrefStepUtil.getString(
                    mContext!!,
                    "step_wine",
                    ""
                )
            )
        ) {
            // Shows the guide backdrop with every step hidden, and step1() then starts the
            // sequence.
            visible(viewBinding!!.clBg)
            viewBinding?.layoutStep1?.let { gone(it) }
            viewBinding?.layoutStep2?.let { gone(it) }
            viewBinding?.layoutStep3?.let { gone(it) }
            viewBinding?.layoutStep4?.let { gone(it) }
            viewBinding?.layoutStep5?.let { gone(it) }
            viewBinding?.layoutStep6?.let { gone(it) }
            viewBinding!!.ivStepClose1.setOnClickListener {
                step1()
            }
            step1()
            viewBinding.ivStepClose1.setOnClickListener {
                step1()
            }
            // Each close button passes its own step, the next step and the next close button to
            // stepGo, chaining steps 2 to 6, and step 6 ends with stepLast.
            viewBinding.ivStepClose2.setOnClickListener {
                val app = viewBinding
                stepGo(app.layoutStep2, app.layoutStep3, app.ivStepClose3)
            }
            viewBinding.ivStepClose3.setOnClickListener {
                val app = viewBinding
                stepGo(app.layoutStep3, app.layoutStep4, app.ivStepClose4)
            }
            viewBinding.ivStepClose4.setOnClickListener {
                val app = viewBinding
                stepGo(app.layoutStep4, app.layoutStep5, app.ivStepClose5)
            }
            viewBinding.ivStepClose5.setOnClickListener {
                val app = viewBinding
                stepGo(app.layoutStep5, app.layoutStep6, app.ivStepClose6)
            }
            viewBinding.ivStepClose6.setOnClickListener {
                stepLast(viewBinding.layoutStep6)
            }
        } else {
            close()
        }
    }

    /*
     * Runs a group video chat screen on the Agora RTC engine, with a first-run guide overlay, a
     * horizontal participant list, dialogs for a closed or kicked-out session, camera switching and a
     * bottom popup for text or emoji input. The guide is a chain: each step shows its layout, and a
     * tap on its image hides that layout and shows the next one, until step6 calls close(). showInput
     * and the listeners it installs share mCurrentState and handler to decide whether the keyboard or
     * the emoji grid is showing. Typed text goes to sendInputDanmaku inside
     * viewModelScope.
     */

    /**
     * 引导
     */
    fun step1() {
        // The click listener for each step is set only when that step is shown, so the guide
        // always advances in order from 1 to 6.
        viewBinding?.layoutStep1?.let { visible(it) }
        viewBinding?.ivStep1?.setOnClickListener {
            viewBinding?.layoutStep1?.let { gone(it) }
            step2()
        }
    }

    fun step2() {
        viewBinding?.layoutStep2?.let { visible(it) }
        viewBinding?.ivStep2?.setOnClickListener {
            viewBinding?.layoutStep2?.let { gone(it) }
            step3()
        }
    }

    fun step3() {
        viewBinding?.layoutStep3?.let { visible(it) }
        viewBinding?.ivStep3?.setOnClickListener {
            viewBinding?.layoutStep3?.let { gone(it) }
            step4()
        }
    }

    fun step4() {
        viewBinding?.layoutStep4?.let { visible(it) }
        viewBinding?.ivStep4?.setOnClickListener {
            viewBinding?.layoutStep4?.let { gone(it) }
            step5()
        }
    }

    fun step5() {
        viewBinding?.layoutStep5?.let { visible(it) }
        viewBinding?.ivStep5?.setOnClickListener {
            viewBinding?.layoutStep5?.let { gone(it) }
            step6()
        }
    }

    fun step6() {
        viewBinding?.layoutStep6?.let { visible(it) }
        viewBinding?.ivStep6?.setOnClickListener {
            viewBinding?.layoutStep6?.let { gone(it) }
            close()
        }
    }

    /**
     * 关闭引导，并记录引导已看过
     */
    fun close() {
        // Stores "1" under "step_wine" to record that the guide was seen. All six layouts and the
        // clBg backdrop are hidden, so close() also clears whichever step is still on screen.
        SharePrefStepUtil.saveString(mContext!!, "step_wine", "1")
        gone(viewBinding!!.clBg)
        viewBinding?.layoutStep1?.let { gone(it) }
        viewBinding?.layoutStep2?.let { gone(it) }
        viewBinding?.layoutStep3?.let { gone(it) }
        viewBinding?.layoutStep4?.let { gone(it) }
        viewBinding?.layoutStep5?.let { gone(it) }
        viewBinding?.layoutStep6?.let { gone(it) }
    }

    /**
     * 横向人员列表
     */
    fun setAdapterb1(list: ArrayList<ListWineRaceUserEntity.DataDTO.ListDTO>) {
        // A new adapter and layout manager are built on every call, so calling again replaces the
        // whole list instead of updating it.
        val adapter = WineChat1ActAdapterb1Adapter(list, this, mContext!!, R.layout.item_b_person)
        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        viewBinding.recyclerviewBPerson1.layoutManager = layoutManager
        viewBinding.recyclerviewBPerson1.adapter = adapter

    }

    //主持人关闭聚会
    fun exitWineChat() {
        val inputMessagePopup = Tips7Popup(mContext)
        inputMessagePopup.setPopupGravity(Gravity.CENTER)
        inputMessagePopup.showPopupWindow()
        inputMessagePopup.settitle("提示")
        inputMessagePopup.setcount("主持人已关闭聚会")
        inputMessagePopup.setRightTitle("确定")
        inputMessagePopup.setOnSure(object : Tips7Popup.OnSure {
            // The only way to acknowledge the notice is this button, which dismisses the popup and
            // finishes the activity together.
            override fun sure() {
                inputMessagePopup.dismiss()
                finish()
            }
        })
    }

    //踢出聚会
    fun kickoutWineChat() {
        val inputMessagePopup = Tips8Popup(mContext)
        inputMessagePopup.setPopupGravity(Gravity.CENTER)
        inputMessagePopup.showPopupWindow()
        inputMessagePopup.settitle("提示")
        inputMessagePopup.setcount("您已被主持人踢出聚会")
        inputMessagePopup.setRightTitle("确定")
        inputMessagePopup.setOnSure(object : Tips8Popup.OnSure {
            override fun sure() {
                inputMessagePopup.dismiss()
                finish()
            }
        })
        // Runs after the kick popup is shown. If the popup is showing, the guide overlay is closed
        // as well, which also marks the guide as seen, so the overlay does not cover the notice.
        viewModel.viewModelScope.launch {
            if (inputMessagePopup.isShowing) {
                close()
            }
        }
    }

    /**
     * 切换相机
     */
    fun changeCamera(direction: CameraCapturerConfiguration.CAMERA_DIRECTION) {
        val config = CameraCapturerConfiguration(direction)
        val code = engine!!.setCameraCapturerConfiguration(config)
        // The stored direction changes only when the engine returns ERR_OK, so a failed switch
        // leaves mCurrentCameraDirection pointing at the camera still in use.
        if (code == Constants.ERR_OK) {
            mCurrentCameraDirection = direction
            val front = CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT
        }
    }

    fun showInput() {

        val inputMessagePopup = InputMessagePopup(mContext, this)
        inputMessagePopup.setPopupGravity(Gravity.BOTTOM)
        inputMessagePopup.showPopupWindow()
        inputMessagePopup.initEmojiData()
        inputMessagePopup.setAdapter()
        inputMessagePopup.setOnEmojiClickListener(object :
            InputMessagePopup.OnEmojiClickListener {
            override fun onEmojiClick(emoji: String?) {
                inputMessagePopup.dispatchEmoji(emoji)
            }
        })
        // In emoji mode the keyboard is hidden first and the grid appears 200 ms later, so the two
        // do not overlap. Otherwise the edit box takes focus and the keyboard is requested 100 ms
        // after the popup is shown.
        if (mCurrentState == STATE_FACE_INPUT) {
            hideSoftInput(inputMessagePopup.ed_content!!)
            handler.postDelayed(Runnable {
                inputMessagePopup.emojiGridView?.let { visible(it) } }, 200)
        } else {
            inputMessagePopup.ed_content?.requestFocus()
            inputMessagePopup.ed_content?.isFocusable = true
            handler.postDelayed(Runnable {
                //打开软件盘
                val m = inputMessagePopup.ed_content!!
                    .context
                    .getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                m.showSoftInput(inputMessagePopup.ed_content, InputMethodManager.SHOW_IMPLICIT)
            }, 100)
        }

        inputMessagePopup.tv_sure?.setOnClickListener {
            val str: String = inputMessagePopup.ed_content?.text.toString()
            // Empty text is rejected with a toast and the popup stays open. Non-empty text closes
            // the keyboard and the popup before it is sent.
            if (TextUtils.isEmpty(str)) {
                toasterr("请输入内容")
                return@setOnClickListener
            }
            hideSoftInput(inputMessagePopup.ed_content!!)
            inputMessagePopup.dismiss()
            // The send runs in the view model's scope, so it is not tied to the popup that was
            // just dismissed.
            viewModel.viewModelScope.launch {
                sendInputDanmaku(this@WineChatAct, str)
            }
        }
        // Touching the edit box switches to keyboard mode and hides the emoji grid. Returning
        // false lets the edit box still handle the touch itself.
        inputMessagePopup.ed_content?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                mCurrentState = STATE_SOFT_INPUT
                inputMessagePopup.ed_content?.visibility = View.VISIBLE
                inputMessagePopup.ed_content?.requestFocus()
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                // toggleSoftInput would hide a keyboard that is already up, so it is called only
                // when isSoftInputShown() reports the keyboard hidden.
                if (!isSoftInputShown()) {
                    imm.toggleSoftInput(0, 0);
                }
                inputMessagePopup.emojiGridView?.let { gone(it) }
            }
            false;
        }
        // When the state equals STATE_FACE_INPUT, this hides the pager, refocuses the edit box and
        // raises the keyboard. Otherwise it hides the keyboard and shows the emoji grid after the
        // same 200 ms delay.
        inputMessagePopup.face_btn?.setOnClickListener {
            if (mCurrentState == STATE_FACE_INPUT) {
                mCurrentState = STATE_SOFT_INPUT
                inputMessagePopup.viewPager?.visibility = View.GONE
                inputMessagePopup.ed_content?.visibility = View.VISIBLE
                inputMessagePopup.ed_content?.requestFocus()
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                if (!isSoftInputShown()) {
                    imm.toggleSoftInput(0, 0);
                }
            } else {
                mCurrentState = STATE_FACE_INPUT
                hideSoftInput(inputMessagePopup.ed_content!!)
                //拉起表情要延迟展示表情
                handler.postDelayed(Runnable {
                    inputMessagePopup.emojiGridView?.let { visible(it) } }, 200)
            }
        }
    }

    /*
     * Shows the chat screen's popups for red packets, custom red packets and a glass-clinking
     * animation, and holds helpers that move input between the system keyboard, an emoji popup and a
     * face-panel fragment. Each call to showRedPacket closes both kinds of red-packet popup before it
     * builds a new one, and each clink call replaces the earlier clink popup. The fields from and
     * raceno are shared state: from decides whether the current user may open a red packet, and raceno
     * is passed on to the send-red-packet screen. The keyboard helpers work through InputMethodManager
     * and window geometry, and the face panel is placed into the more_groups container.
     */

    /**
     * 显示红包
     * */
    fun showRedPacket(redno: String, imageurl: String,to: String,name: String, photo: String) {
        // Both red-packet popups are dismissed first, so a new packet always replaces whatever
        // packet popup was on screen.
        if(dzredpopup!=null)  dzredpopup!!.dismiss()
        if(redpopup!=null)  redpopup!!.dismiss()
        redpopup = RedPacketPopup(mContext)
        redpopup!!.setPopupGravity(Gravity.CENTER)
        redpopup?.showPopupWindow()
        GlideUtils.loadCircle(mContext!!, photo.emptyString, redpopup?.image_head)
        redpopup?.tv_name?.text = name.emptyString
        var isShow = false
        // An empty recipient list lets anyone open the packet. Otherwise the open button appears
        // only if from equals one of the ids: with to = "a,b", from = "b" shows the button, and
        // from = "c" shows tv_no instead.
        if(!TextUtils.isEmpty(to)){
            val s1 = to.split(",")
            s1.forEach {
                if(from==it){
                    isShow = true
                }
            }
            Log.i("test33","isShow="+isShow)
            if(isShow){
                redpopup?.image_but?.visible()
                redpopup?.tv_no?.gone()
                redpopup?.setButton()
            }else{
                redpopup?.image_but?.gone()
                redpopup?.tv_no.visible()
            }
        }else{
            redpopup?.image_but?.visible()
            redpopup?.tv_no?.gone()
            redpopup?.setButton()
        }

        redpopup?.setImage(imageurl )
        // The popup is closed before grabRedPacket is called with the packet id and the sender's
        // name and photo.
        redpopup?.image_but?.setOnClickListener {
            redpopup?.dismiss()
            grabRedPacket(redno,name,photo)
        }
    }

    fun showClinkGlassesPopup(from1: String,photo: String?, name: String) {
        // The sound starts before the popup is built, and any earlier clink popup is dismissed and
        // replaced.
        PlayUtil.play(mContext!!,R.raw.yx_gb)
        if(clinkGlassesPopup!=null) clinkGlassesPopup!!.dismiss()
        clinkGlassesPopup = ClinkGlassesPopup(mContext)
        clinkGlassesPopup!!.setPopupGravity(Gravity.CENTER)
        clinkGlassesPopup?.showPopupWindow()
        // The sender row is shown only when from1 is non-empty; otherwise the popup shows just the
        // animation.
        if (!TextUtils.isEmpty(from1)) {
            clinkGlassesPopup?.lin_info.visible()
            GlideUtils.loadCircle(mContext!!, photo.emptyString, clinkGlassesPopup?.image_head)
            clinkGlassesPopup?.tv_name?.text = name.emptyString
        } else {
            clinkGlassesPopup?.lin_info.gone()
        }
        Glide.with(this) 
            .asGif() 
            .load("file:///android_asset/gb.gif") 
            .into(object : CustomTarget<GifDrawable>() {
                override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
                    resource.setLoopCount(1)
                    resource.registerAnimationCallback(
                        ClinkGlassesAnimationCallback(this@WineChatAct) 
                    )
                    clinkGlassesPopup!!.image1.setImageDrawable(resource)
                    resource.start() 
                }

                override fun onLoadCleared(placeholder: Drawable?) { 
                }
            })


    }

    /**
     * 定制红包*/
    fun showRedPacketZd(price: Double, name: String, photo: String,msg: String) {
        dzredpopup = RedPacketZdPopup(mContext!!)
        dzredpopup!!.setPopupGravity(Gravity.CENTER)
        dzredpopup?.showPopupWindow()
        GlideUtils.loadCircle(mContext!!, photo.emptyString, dzredpopup?.image_head)
        dzredpopup?.tv_name?.text = name.emptyString
        dzredpopup?.setButton()
        dzredpopup?.tv_price?.text = price.toString()
        dzredpopup?.setImage("")
        // A non-empty msg switches to message mode: the price set above is cleared, the golden
        // icon is hidden but keeps its space, the message is shown and the open button is removed.
        if(!TextUtils.isEmpty(msg)){
            dzredpopup?.tv_price?.text = ""
            dzredpopup?.iv_golden?.invisible()
            dzredpopup?.tv_msg?.text = msg
            dzredpopup?.tv_msg?.visible()
            dzredpopup?.image_but?.gone()
        }
        dzredpopup?.tv_send?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("raceno",raceno)
            startActivity(SendRedPacketAct::class.java,bundle)
        }
    }

    /**设置emojiPopup*/
    private fun setupEmojiPopup(etMessage: EditText, rootView: LinearLayout) {
        // rootView positions the emoji popup and etMessage receives the chosen emoji; both
        // listeners do nothing.
        emojiPopup = EmojiPopup.Builder.fromRootView(rootView)
            .setOnEmojiPopupDismissListener {
            }
            .setOnEmojiPopupShownListener {
            }
            .build(etMessage)

    }

    /**切换emojiKeyboard*/
    private fun toggleEmojiKeyboard(etMessage: EditText) {
        // Focus is requested first, and the keyboard is asked for 100 ms later so that the request
        // happens once the view has focus.
        etMessage.requestFocus()
        Handler().postDelayed({
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(etMessage, InputMethodManager.SHOW_IMPLICIT)
        }, 100)
    }

    /**切换系统和emoji输入法*/
    private fun switchToEmojiInputMethod() {
        try {
            // Opens the system input-method chooser; any exception is printed and swallowed.
            val inputMethodManager = getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
            inputMethodManager.showInputMethodPicker()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**键盘状态*/
    private fun isSoftInputShown(): Boolean {
        // The decor view height minus the bottom of the visible frame is the space covered at the
        // bottom, less the navigation bar. Example: a height of 2000, rect.bottom of 1200 and a
        // bar of 100 give 700.
        val decorView = window.decorView
        val screenHeight = decorView.height
        val rect = Rect()
        decorView.getWindowVisibleDisplayFrame(rect)
        return screenHeight - rect.bottom - getNavigateBarHeight() > 0
    }

    /**底部导航栏*/
    private fun getNavigateBarHeight(): Int {
        // Real display height minus usable height: 2400 real and 2280 usable give 120, and without
        // a bar both are equal and the result is 0.
        val metrics = DisplayMetrics()
        val wm = getSystemService(WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metrics)
        val usableHeight = metrics.heightPixels
        wm.defaultDisplay.getRealMetrics(metrics)
        val realHeight = metrics.heightPixels
        return if (realHeight > usableHeight) realHeight - usableHeight
        else 0
    }

    /**
     * 显示表情界面
     */
    private fun showFaceViewGroup(mTextInput: IMMentionEditText?) {
        // API初始化表情键盘界面
        if (mFragmentManager == null) {
            mFragmentManager = supportFragmentManager
        }
        // The fragment is created once and reused, but its listener is set again on every call so
        // that emoji go into the latest mTextInput, which must be non-null.
        if (mFaceFragment == null) mFaceFragment = FaceFragment()
        mTextInput!!.requestFocus()
        mFaceFragment!!.setListener(FaceGroupListener(mTextInput))


        // commitAllowingStateLoss lets the replacement go through even after state has been saved,
        // although it may then be lost on restore.
        mFragmentManager!!.beginTransaction()
            .replace(R.id.more_groups, mFaceFragment as androidx.fragment.app.Fragment)
            .commitAllowingStateLoss()
    }

    fun hideSoftInput(mTextInput: IMMentionEditText) {
        /**隐藏系统键盘*/
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // The window token comes from the edit text, and focus is cleared afterwards so that the
        // field no longer holds the cursor.
        imm.hideSoftInputFromWindow(mTextInput.windowToken, 0)
        mTextInput.clearFocus()
    }

    private fun popupInputMethodWindow() {
        // Runs on the main thread in the view model's scope, so it is cancelled when that view
        // model is cleared. toggleSoftInput shows the keyboard if it is hidden and hides it if it
        // is shown.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            //触发弹出输入键盘
            this@WineChatAct.getSystemService(Context.INPUT_METHOD_SERVICE).apply {
                val mInputManager: InputMethodManager = this as InputMethodManager
                mInputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)

            }
        }
    }

    /*
     * Drives a chat screen's gift popup, red-packet grabbing and chat-input state from server
     * responses. Each network action launches a coroutine in the view model's scope and wraps the
     * suspend call between showProgress and dismissProgress before it acts on the result. onResume
     * re-checks a pending bill code and reloads the user type when mouType is set. setStatus then
     * turns ouType and the string status flags into visibility and enabled states. findGiftList
     * rebuilds the gift popup from scratch each time, so findgiftpopup refers to the latest one.
     */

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
                            val bundle = Bundle()
                            bundle.putString("price", rbPirce)
                            bundle.putString("bcCode", rbBcCode)
                            startActivity(
                                PaySuccessAct::class.java,
                                bundle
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

    /*
     * Drives a fullscreen chat screen tied to an order. Coroutines in the view model's scope fetch
     * data and write the results straight into the binding's views and the gift popup. person() starts
     * the socket path: it loads the current user, stores the user code in from, opens the WebSocket
     * with that code appended when no connection exists, starts the five-second reconnect loop and
     * then calls findWineOrderDetail. getSysKeyValue() must finish before isVip() for the VIP message
     * to appear, because isVip() copies vip_msg only when it is non-empty.
     */
    /**
     * Fields such as from, photo, name and hjSwcode are filled by the loaders below and read later by
     * click handlers and the reconnect loop.
     */

    fun scWineOrderUserlist() {
        viewModel.viewModelScope.launch {
            val ret = viewModel.scWineOrderUserlist(1, 1, "", orderCode)
            if (ret.code == 0 && ret.data != null) {
                // One or more listed users makes flMessage visible, and an empty or null list
                // hides it. A failed response leaves the view unchanged.
                if(ret.data!!.list != null && ret.data!!.list.size > 0){
                    visible(viewBinding.flMessage)
                    // The listener reads raceno, orderno, orderCode, cname, hjSwcode and ouType
                    // when it is clicked, not when it is set. It always passes edit as true and
                    // pos as 2.
                    viewBinding.flMessage.setOnClickListener {
                        val bundle = Bundle()
                        bundle.putString("raceno", raceno)
                        bundle.putString("orderno", orderno)
                        bundle.putString("orderCode", orderCode)
                        bundle.putString("cname", cname)
                        bundle.putInt("hjSwcode", hjSwcode)
                        bundle.putBoolean("edit", true)
                        bundle.putInt("pos", 2)
                        bundle.putString("ouType", ouType)
                        startActivity(MemberManagementAct::class.java, bundle)
                    }
                }else{
                    gone(viewBinding.flMessage)
                }
            }
        }
    }

    fun getRaceUserNums() {
        viewModel.viewModelScope.launch {
            // Suspends the coroutine for 400 ms before the request, without blocking the main
            // thread.
            delay(400)
            val ret = viewModel.getRaceUserNums(raceno)
            if (checkHttpCode(ret.code, ret.msg)) {
                ret.data?.run {
                    // The label shows the sum of both counts: 3 racing plus 7 watching gives "在线人数
                    // 10 >".
                    val num = onRace + onLook
                    viewBinding.top.tvTotalNum.text = "在线人数 ${num} >"
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onBackPressedSupport() {
        super.onBackPressedSupport()
    }

    /**
     * parse() yields an empty Danmakus collection, so nothing is preloaded and items must be added
     * later.
     */
    fun getDefaultDanmakuParser(): BaseDanmakuParser{
        return object : BaseDanmakuParser() {
            override fun parse(): IDanmakus {
                return Danmakus()
            }
        };
    }

    /**
     * vip_msg changes only when code is 0 and data is non-null. Otherwise it keeps its previous
     * value.
     */
    fun getSysKeyValue() {
        viewModel!!.viewModelScope.launch {
            val ret = viewModel!!.getSysKeyValue("frame_vip_zhekou")
            if (ret.code == 0) {
                ret.data?.run {
                    vip_msg = this
                }
            }
        }
    }

    fun isVip() {
        viewModel!!.viewModelScope.launch{
            val ret = viewModel?.personalInfo()
            if (ret!!.code == 0) {
                // A userLevel that parses above 1 counts as VIP: "2" hides lin_vip, while "1" or
                // an empty string shows it. A non-numeric level makes parseInt throw
                // NumberFormatException.
                if (!TextUtils.isEmpty(ret.data!!.userLevel) && Integer.parseInt(ret.data!!.userLevel) > 1) {
                    isvip = true
                    gone(findgiftpopup?.lin_vip)
                }else{
                    isvip = false
                    visible(findgiftpopup?.lin_vip)
                }
                if(!TextUtils.isEmpty(vip_msg)){
                    findgiftpopup?.tv_vip_msg?.text = vip_msg
                }
                val bean = ret.data
                if (bean != null) {
                    // Any exception from setting the listener or formatting userIntegral is caught
                    // and ignored, so the balance text stays as it was.
                    try {
                        findgiftpopup?.tv_open?.setOnClickListener {
                            _startActivity(VipAct::class.java)
                        }

                        findgiftpopup?.tv_yue?.text = "¥" + Utils.Decimal(bean.userIntegral)
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    fun person() {
        viewModel!!.viewModelScope.launch {
            showProgress()
            val ret = viewModel?.personalInfo()
            if (ret!!.code == 0) {
                val userCode = ret.data!!.userCode
                this@WineChatAct.from = ret.data!!.userCode
                photo = getEmptyString(ret.data!!.userHeader)
                name = getEmptyString(ret.data!!.userName)
                // Uses the same level rule as isVip(), but this path only sets isvip to true and
                // never back to false.
                if (!TextUtils.isEmpty(ret.data!!.userLevel) && Integer.parseInt(ret.data!!.userLevel) > 1) {
                    isvip = true
                }
                // ismy is true only when the fetched user code equals userCode2.
                if (userCode.equals(userCode2)) {
                    ismy = true
                } else {
                    ismy = false
                }

                val bean = ret.data
                WebSocketManager.From = bean?.userCode

                Log.i("mysocket1", "Constant.Socket_HOST1=${Constant.Socket_HOST1}");

                // A connect is attempted only when the manager reports no open connection, so
                // calling person() again opens no second socket here.
                if (!WebSocketManager.getInstance().isConnect()) {
                    Log.i("mysocket1", "Constant.Socket_HOST1=${Constant.Socket_HOST1}");
                    WebSocketManager.getInstance().connectWebSocket(Constant.Socket_HOST1 + bean?.userCode)
                }
                // handle must be assigned before this call, because isconnect() posts on it at
                // once.
                isconnect()

                findWineOrderDetail()

            } else {
                // The progress shown at the start is dismissed here only on failure. The success
                // path continues into findWineOrderDetail.
                dismissProgress()
                toasterr(ret.msg)
            }
        }
    }

    // Checks the socket every 5 s and reconnects it when it has dropped.
    fun isconnect() {
        handle.postDelayed(object : Runnable {
            override fun run() {
                Log.i("mysocket", "isconnect");
                // Until person() has set from, the reconnect is skipped and only the rescheduling
                // happens.
                if (!TextUtils.isEmpty(from)&& !WebSocketManager.getInstance().isConnect()) {
                    WebSocketManager.getInstance().connectWebSocket(Constant.Socket_HOST1 + from)
                }
                // The runnable reposts itself, so the check repeats every 5000 ms. Each call to
                // isconnect() starts one more such loop.
                handle.postDelayed(this, 5000)
            }
        }, 5000)
    }

    /*
     * Drives a fullscreen chat-room screen that loads an order, its channel and the current user's
     * room settings, then joins an Agora RTC channel. All of the work happens in findWineOrderDetail,
     * inside one coroutine where each server call waits for the one before it. The order detail
     * supplies raceno and orderno, orderno yields the channel info with cname and token, and cname
     * yields the user's status flags and swCode. Results are copied into the activity's mutable
     * fields, which view helpers such as setStatus and setGame4 then read. The RTC engine
     * is created only at the end, and the join happens only if creation succeeds.
     */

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
                        // when rgCode is set. ivGameGhwj stays only for gaCode "4", and gameSz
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
                                    gameSz = false
                                } else {
                                    gameSz = true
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
                        val engineCreated = createRtcEngine("YOUR_AGORA_APP_ID")
                        // joinChannel runs only when createRtcEngine returns true; the audio and
                        // video status go in as strings, so a null status becomes the text "null".
                        if (engineCreated) {
                            joinChannel(cname.toString(), owcToken, mswCode, swUserInfo.data?.audioStatus.toString(), swUserInfo.data?.videoStatus.toString())
                        }


                    }

                }
            }


        }
    }

    /*
     * Runs the live drinking-party chat screen: it loads the user's role and mute flags, shapes the UI
     * around that role, and drives an Agora RtcEngine channel. swinfo fetches the user record, stores
     * ouType and the text/audio status fields, then calls setInfo, which wires the buttons and ends by
     * calling AudioStatus to set microphone and camera publishing. intoWine finds the user's rank and
     * announces entry through SendSocketUtil. ouType must be set before setInfo or AudioStatus runs,
     * because both branch on it.
     */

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
                        override fun sure() {
                            WineChatActSetInfo4(this@WineChatAct).sure()
                        }
                    })
                }
                viewBinding.layoutMore.setOnClickListener {
                    viewModel.viewModelScope.launch {
                        showMemberMenu()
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
                    popup.setSel(MoreType2Listener(popup, this@WineChatAct))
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
                        WineChatActSetInfo11(this@WineChatAct).run()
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

    /*
     * Runs the screen for a drinking-race chat room. It holds race and order identifiers in fields,
     * which it copies into Bundles when opening other activities and into request bodies for the view
     * model. Network calls run in the view model's scope between showProgress and dismissProgress, and
     * each stops unless the response passes its check. Camera toggling goes in this order: a VIP gate,
     * then a count request, then a confirmation popup, then videoStatus. Microphone control works on
     * the RtcEngine field.
     */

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
                    sendShareBill(body)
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
                    // The two picked players start a game-4 round; the popup closes once it is added.
                    popup.setOnVoteClick(WineChat1ActSelectCqOnVoteClick(this@WineChatAct, popup))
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
                    PublishVideoSure(this@WineChatAct, swCode, videoStatus).sure()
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
                //开启语音
                AudioStatus(true,videoStatus)
            }else{
                //关闭语音
                AudioStatus(false,videoStatus)
            }
            // The refresh message and swinfo run only after the audio request succeeds.
            SendSocketUtil.sendRefresh(from, name, photo, raceno)
            swinfo()
        }

    }

    /*
     * Runs a drinking-party chat screen: it places a party order, joins the RTC engine as a
     * broadcaster, and shares the party by QR code, poster or WeChat link. orderUseraddScWineOrder
     * sends the order through the view model. A result code of 0 moves on to intojoin. A code of 1
     * opens a bean-payment popup. Each share method first fetches the user's personal info and then
     * hands a QR bitmap, poster or avatar to a popup selection handler or to shareWx. The engine and
     * api fields are dereferenced with !!, so they must be non-null when intojoin or shareWx runs.
     */

    fun orderUseraddScWineOrder(body: OrderUseraddScWineOrderBody,
                                 isPay:Boolean) {
        viewModel.viewModelScope.launch {
            // Clears mouType and morderno before the request is sent.
            mouType = ""
            morderno= ""
            showProgress()
            val result = viewModel.orderUseraddScWineOrder(body)
            dismissProgress()
            when (result.code) {
                // Order placed: take the seat and join the channel
                0 -> {
                    // On code 0 the data is asserted non-null, so a code 0 reply without data
                    // throws inside the coroutine.
                    ouType = getEmptyString(result.data!!.ouType)
                    setStatus(false)
                    swinfo()
                    intojoin()
                }

                // Payment required: offer paying with the user's beans
                1 -> {
                    // A code 1 reply without data ends the coroutine silently, with no popup and
                    // no toast.
                    if (result.data == null)
                        return@launch
                    // Waits 200 ms after the progress dialog closes, then makes the second request
                    // for the user's balance.
                    delay(200)
                    val result1 = viewModel.personalInfo()
                    // The popup appears only when checkHttpCode accepts the personal-info reply.
                    if (checkHttpCode(result1.code, result1.msg) ) {
                        val popup = PayBeansPopup(getMContext())
                        popup.setPopupGravity(Gravity.BOTTOM)
                        popup.showPopupWindow()
                        // Passes the order's payMoney as the price and the user's userIntegral as
                        // the bean balance, both through Utils.Decimal.
                        popup.setPrice(
                            Utils.Decimal(result.data!!.payMoney),
                            Utils.Decimal(result1.data!!.userIntegral)
                        )
                        // The selection handler gets the activity, order result, original body and
                        // popup, so it can act on this exact order.
                        popup.setSel(OrderPaySel(this@WineChatAct,result,body,popup))
                    }
                }
                // Code 2 is deliberately ignored, with no toast.
                2 -> {
                }
                else -> {
                    toasterr(result.msg)
                }
            }
        }
    }

    fun intojoin() {
        // The broadcaster role is set before either join branch runs.
        engine!!.setClientRole(CLIENT_ROLE_BROADCASTER)
        if (hjSwcode > 0) {
            onUserOfflineZd()
            return
        }
        setJoinAndUserData()
    }

    fun scZdShare(str: String) {
        viewModel.viewModelScope.launch {
            showProgress()
            val result = viewModel.personalInfo()
            dismissProgress()
            when (result.code) {
                0 -> {
                    Glide.with(getMContext()!!)
                        .asBitmap()
                        .load(getEmptyString(result.data!!.userHeader))
                        .placeholder(com.pk.im.R.drawable.default_avatar)
                        .error(com.pk.im.R.drawable.default_avatar)
                        .apply(RequestOptions().transform(RoundedCorners(dpToPx(getMContext()!!, 15))))
                        .into(ScZdShareTarget(this@WineChatAct,str,result))
                }
            }
        }
    }

    private fun dpToPx(context: Context, dp: Int): Int {
        // Truncates toward zero, so 15 dp at a density of 2.75 gives 41.25 and returns 41.
        return (dp * context.resources.displayMetrics.density).toInt()
    }

    fun shareWx(bitmap: Bitmap, str: String, userName: String) {
        val wxWebpageObject = WXWebpageObject()
        wxWebpageObject.webpageUrl = str

        val msg = WXMediaMessage(wxWebpageObject)
        msg.title = "$userName" + "向您分享了聚会账单，快来帮帮他~"
        msg.description = ""
        // If scaling or sending throws, the exception is swallowed and no share request is sent.
        try {
            val thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true)
            msg.thumbData = ShareUtil.bmpToByteArray(thumbBmp, true)

            val req = SendMessageToWX.Req()
            req.transaction = ShareUtil.buildTransaction("webpage")
            req.message = msg
            // WXSceneSession delivers the link to a chat session that the user picks.
            req.scene = SendMessageToWX.Req.WXSceneSession
            api!!.sendReq(req)
            Log.i("test20", "shareWx")
        } catch (e: Exception) {
        }
    }

    fun scWineOrderShare() {
        viewModel.viewModelScope.launch {
            showProgress()
            val result = viewModel.personalInfo()
            dismissProgress()
            when (result.code) {
                0 -> {
                    // Reads userCode null-safely, yet the lines below assert data with !!.
                    code = getEmptyString(result.data?.userCode)
                    val popup = SharePopup1(getMContext())
                    popup.setPopupGravity(Gravity.BOTTOM)
                    popup.showPopupWindow()
                    // The same user code fills both parentId and parentCode, and orderCode
                    // identifies the party.
                    val shareUrl = "https://wx.partyshare.example/wx/#/drinkingPartyDetail?orderCode=${orderCode}&parentId=${code}&parentCode=${code}"
                    // Encodes shareUrl as a 200x200 black-on-white QR bitmap for the popup.
                    val qrCodeBitmap = Utils.createQRCodeBitmap(shareUrl, 200,200, "UTF-8",
                        "H", "1",
                        Color.BLACK, Color.WHITE)
                    popup.img_code.setImageBitmap(qrCodeBitmap)
                    popup.tv_name.setText("${getEmptyString(result.data!!.userName)}")
                    GlideUtils.loadCircle(getMContext()!!, result.data!!.userHeader, popup.image_head)
                    popup.setSel(ScWineOrderShareSel(this@WineChatAct, Ref.ObjectRef<String>().apply { element = shareUrl }, popup))
                }
                else->{
                    // dismissProgress has already run once before this branch.
                    dismissProgress()
                    toasterr(result.msg)
                }
            }
        }
    }

    // Requests a poster for the QR code URL and poster type, then shows it in a share popup
    fun createPoster(qrCodeUrl: String,type: String) {
        viewModel!!.viewModelScope.launch {
            showProgress()
            val result = viewModel!!.createPoster(qrCodeUrl,type)
            // Personal info is fetched even when poster creation fails, and both requests finish
            // before the progress dialog closes.
            val result1 = viewModel!!.personalInfo()
            dismissProgress()
            when (result.code) {
                0 -> {
                    val popup = SharePopup(getMContext())
                    popup.setPopupGravity(Gravity.BOTTOM)
                    popup.showPopupWindow()
                    popup.setImage(result.data.toString())
                    // The handler gets the popup and the profile result for its share actions.
                    popup.setSel(PosterSelListener(this@WineChatAct,popup,result1))
                }
                else -> {
                    toasterr(result.msg)
                }
            }
        }
    }

    fun shareWx(){
        val wxWebpageObject = WXWebpageObject()
        // Appends code, which is empty if scWineOrderShare has not yet filled it.
        wxWebpageObject.webpageUrl = "https://wx.partyshare.example/h5/#/pages/index/register?parentId="+code
        val msg = WXMediaMessage(wxWebpageObject)
        msg.title = "您的好友"+Nickname + "正在使用" + resources.getString(R.string.app_name) + "APP，快来一起使用吧"
        msg.description = ""
        // The bundled default avatar is decoded as the thumbnail source.
        val thumb = BitmapFactory.decodeResource(resources, com.pk.im.R.drawable.default_avatar)

        try {
            val thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true)
            // The original bitmap is recycled once the scaled copy exists, and only the scaled
            // copy is encoded.
            thumb.recycle()
            msg.thumbData = ShareUtil.bmpToByteArray(thumbBmp, true)

            val req = SendMessageToWX.Req()
            req.transaction = ShareUtil. buildTransaction("webpage")
            req.message = msg
            req.scene = SendMessageToWX.Req.WXSceneSession
            api!!.sendReq(req)
            Log.i("test20","shareWx")
        } catch (e: Exception) {
        }

    }

    /*
     * Runs an Agora RTC video session for a drinking-event chat screen. It creates the engine, joins a
     * live-broadcast channel with a role chosen from ouType, applies beauty settings and renders the
     * local camera and remote users into VideoReportLayout containers. The event handler must be
     * assigned before createRtcEngine runs, and createRtcEngine must succeed before joinChannel or
     * setupLocalVideo, which dereference engine with !!. RefreshUserStatus and onUserOffline4 reset
     * the adapters' entries, then rebuild them: the first merges the server's user list into adapter4,
     * and the second hands off to setJoinAndUserData and bPerson.
     */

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
            showRemoteVideo(container, uid)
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
                val result = viewModel.listWineRaceUser(
                    pageNum, 100, raceno, "4","")
                // Only a successful response supplies the user list
                var expendList =
                    if (result.code == 0) result.data?.list else null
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

    /*
     * Rebuilds the chat video layout when a participant goes offline. It first blanks every tile in
     * adapterPerson, then fetches up to 1000 participants for raceno. The user whose code equals
     * hjSwcode goes into the top frame, using the local camera when that is myUid and a remote view
     * otherwise. The top nickname, avatar, voice icon and VIP badge come from that user's list entry.
     * The remaining tiles are built from the keys of ids and filled in by matching swCode against the
     * fetched list. A separate coroutine calls bPerson one second after the rebuild starts.
     */

    fun onUserOfflineZd() {
        // The lock is held only while the coroutine is launched; its body runs later on the main
        // thread, outside the lock.
        synchronized(WineSuccessAct::class.java) {
            Log.i(TAG, "onUserOfflineZd")
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                adapterPerson!!.apply {
                    // Every row is reset to id -1 and type 1 before the 200 ms wait and the
                    // network call, so no tile is left showing an old participant during the
                    // rebuild.
                    for (i in 0 until datas.size) {
                        datas[i].id = -1
                        datas[i].type = 1
                    }
                    notifyDataSetChanged()
                }
                delay(200)
                val result = viewModel!!.listWineRaceUser(pageNum, 1000, raceno, "4", "")
                // A non-zero code gives an empty list, so every lookup below falls back to its
                // default values.
                val list = if (result.code == 0) {
                    result.data?.list ?: arrayListOf()
                } else {
                    mutableListOf<ListWineRaceUserEntity.DataDTO.ListDTO>()
                }
//                小窗口设置
                viewBinding.flRemotetop.reportUid
                // The top frame's report uid is cleared and its old views are removed before a new
                // video view is attached.
                viewBinding.flRemotetop.reportUid = -1
                viewBinding.flRemotetop.removeAllViews()

                var imgHead: String
                var userName: String
                var videoStuts: Int
                // For example, if myUid is 9 and hjSwcode is 9, the local camera fills the top
                // frame; if hjSwcode is 7, user 7's remote stream fills it.
                if (hjSwcode == myUid) {
                    Log.i("test55", "JoinChannelSuccessZd=setupLocalVideo")
                    videoStuts = 0
                    imgHead = ""
                    userName = ""
                    for (p in list) {
                        if (hjSwcode == p.swCode) {
                            videoStuts = p.videoStatus
                            imgHead = getEmptyString(p.userHeader)
                            userName = getEmptyString(p.userName)
                            break
                        }
                    }

                    setupLocalVideo(hjSwcode, viewBinding.flRemotetop)
                    GlideUtils.loadCircle(mContext!!, imgHead, viewBinding.imageDef)
                    // A videoStatus of 1 shows the flHead avatar layer. A value of 0 hides it,
                    // which is also the case when hjSwcode is missing from the list.
                    if (videoStuts == 1) {
                        viewBinding.flHead.visible()
                    } else {
                        viewBinding.flHead.gone()
                    }
                } else {
                    Log.i("test55", "JoinChannelSuccessZd=setupRemoteVideo")
                    videoStuts = 0
                    imgHead = ""
                    userName = ""
                    for (p in list) {
                        if (hjSwcode == p.swCode) {
                            videoStuts = p.videoStatus
                            imgHead = getEmptyString(p.userHeader)
                            userName = getEmptyString(p.userName)
                            break
                        }
                    }
                    GlideUtils.loadCircle(mContext!!, imgHead, viewBinding.imageDef)
                    if (videoStuts == 1) {
                        viewBinding.flHead.visible()
                    } else {
                        viewBinding.flHead.gone()
                    }
                    setupRemoteVideo(hjSwcode, viewBinding.flRemotetop)
                }

                viewBinding.videoContainer.visible()
                viewBinding.videoContainerRow1.visible()
                viewBinding.recyclerview4.gone()

                var avatar = ""
                // These defaults stay in place when hjSwcode is not in the list: the voice icon
                // shows as open and the VIP badge is hidden.
                var videoStatus1 = 1
                var audioStatus: Int = 0
                var vipLev =0
                var textStatus:Int=0
//                大窗口设置
                for (p in list) {
                    if (hjSwcode != p.swCode) continue
                    videoStatus1 = p.videoStatus
                    audioStatus = p.audioStatus
                    vipLev = p.userLevel
                    avatar = getEmptyString(p.userHeader)
                    userName = p.userName
                    textStatus=p.textStatus
                    break
                }
                // The imageChange control appears only when the top user's code equals mswCode.
                if (hjSwcode == mswCode) {
                    viewBinding.imageChange.visible()
                } else {
                    viewBinding.imageChange.gone()
                }
                GlideUtils.loadCircle(mContext!!, avatar, viewBinding.image)
                if (audioStatus == 0) {
                    viewBinding.imageVoiceTop.setImageResource(R.drawable.ic_room_yy_open)
                } else {
                    viewBinding.imageVoiceTop.setImageResource(R.drawable.ic_room_yy_close)
                }
                // Only a userLevel above 1 shows the badge, so level 2 shows it and level 1 hides
                // it.
                if (vipLev > 1) {
                    viewBinding.isVipTop.visible()
                } else {
                    viewBinding.isVipTop.gone()
                }

                if (!TextUtils.isEmpty(userName)) {
                    viewBinding.tvNicknameTop.visible()
                    viewBinding.tvNicknameTop.text = userName
                } else {
                    viewBinding.tvNicknameTop.gone()
                }
                val listPerson = ArrayList<SelectEntity>()
                // When someone else fills the top frame, the user's own tile is placed first in
                // the grid.
                if (hjSwcode != myUid) {
                    val video = SelectEntity()
                    audioStatus = 1
                    var isadd:Boolean =false
                    avatar = ""
                    videoStatus1 = 1
                    userName = ""
                    var userCode1 = ""
                    var textStatus1 = 0
                    for (p in list) {
                        if (myUid != p.swCode) continue
                        userName = p.userName
                        videoStatus1 = p.videoStatus
                        audioStatus = p.audioStatus
                        vipLev = p.userLevel
                        isadd=true
                        userCode1 = p.userCode
                        textStatus1 = p.textStatus
                        avatar = getEmptyString(p.userHeader)
                        break
                    }
                    Log.i("test44","isadd=$isadd")
               // The own tile is added only when myUid appears in the fetched list; otherwise the
               // grid holds only entries from ids.
               if(isadd){//在用户列表里才添加
                   video.type = 2
                   video.name = userName
                   video.videoStatus = videoStatus1
                   video.audioStatus = audioStatus
                   video.userLevel = vipLev
                   video.update = true
                   video.id = myUid
                   video.userCode = userCode1
                   video.userHeader = getEmptyString(avatar)
                   video.textStatus = textStatus1
                   listPerson.add(video)
               }
                    Log.i("test44", "hjSwcode=" + hjSwcode)
                    Log.i("test44", "myUid=" + myUid)
                    for (entry in ids.entries) {
                        val key = entry.key
                        val value = entry.value
                        Log.i("test44", "key=$key")
                        Log.i(TAG, "Key: $key, Value: $value---")
                        // Skips the top user and the user's own code, which was already added
                        // above. For example, with ids {5, 7, 9}, hjSwcode 7 and myUid 9, the grid
                        // becomes 9 followed by 5.
                        if (hjSwcode != key && myUid != key) {
                            val item = SelectEntity()
                            item.id = key
                            item.type = 2
                            item.update = true
                            listPerson.add(item)
                        }
                    }
                } else {
                    // When the user is in the top frame, every other key in ids gets a tile.
                    for (entry in ids.entries) {
                        val key = entry.key
                        val value = entry.value
                        Log.i(TAG, "Key: $key, Value: $value---")
                        if (hjSwcode != key) {
                            val video = SelectEntity()
                            video.id = key
                            video.type = 2
                            video.update = true
                            listPerson.add(video)
                        }
                    }
                }
                // Copies status, level, name, code and avatar from the list entry with the same
                // swCode. Tiles with no match keep the defaults of a new SelectEntity.
                for (p in listPerson) {
                    for (k in list) {
                        if (p.id == k.swCode) {
                            p.videoStatus = k.videoStatus
                            p.audioStatus = k.audioStatus
                            p.userLevel = k.userLevel
                            p.name = k.userName
                            p.userCode = k.userCode
                            p.userHeader = getEmptyString(k.userHeader)
                            p.textStatus=textStatus
                        }
                    }
                }
                // Replaces the adapter's data outright, so the blanked rows from the start are
                // discarded.
                adapterPerson!!.datas = listPerson
                adapterPerson!!.notifyDataSetChanged()

                // Runs a second pass over the adapter's data with the same swCode matching, then
                // refreshes the adapter again.
                for (p in adapterPerson!!.datas) {
                    for (k in list) {
                        if (p.id == k.swCode) {
                            p.videoStatus = k.videoStatus
                            p.audioStatus = k.audioStatus
                            p.userLevel = k.userLevel
                            p.name = k.userName
                            p.userHeader = getEmptyString(k.userHeader)
                            p.userCode=k.userCode
                        }
                    }
                }
                adapterPerson!!.notifyDataSetChanged()

            }
        }
        // This coroutine is separate from the rebuild and runs outside the lock. It calls bPerson
        // after one second without waiting for the participant fetch to finish.
        viewModel.viewModelScope.launch {
            delay(1000)
            bPerson()
        }
    }

    /*
     * Keeps the uid tiles of a fullscreen drinking-race video chat screen in step with who is in the
     * channel. Remote uids gather in ids. setUserJoined either sends a uid to the top remote view or
     * copies the ids keys into adapterPerson slots. JoinChannelSuccess4 and setJoinAndUserData
     * collapse that view, then fill adapter4 with user details that listWineRaceUser returns, matched
     * by swCode. Both adapters must be set before these methods run, since every access forces them
     * with !!.
     */

    /**
     * For uid 5 with zcrSwCode 5 this only sets up the top video. Otherwise, with ids {5, 9}, slot
     * 0 gets id 5 and slot 1 gets id 9, both type 2. adapterPerson must have at least ids.size
     * entries, and no notify happens here.
     */
    fun setUserJoined(uid: Int) {
        // Locks on WineSuccessAct's class object, so this work is serialized with the other blocks
        // here that take the same lock.
        synchronized(WineSuccessAct::class.java) {
            if (uid==zcrSwCode) {
                setupRemoteVideo(uid,  viewBinding.flRemotetop)
            } else {
                var i=0
                for ((key, value) in ids) {
                    Log.i("test55","Key: $key, Value: $value---$i")
                    adapterPerson!!.datas.get(i).id=key
                    adapterPerson!!.datas.get(i).type=2

                    i++
                }
            }
        }
    }

    /**
     * Runs when a uid joins the channel. It shows the list view and writes that uid's details into
     * the first adapter4 slot.
     */
    fun JoinChannelSuccess4(uid: Int) {
        synchronized(WineSuccessAct::class.java) {

            Log.i("test55","JoinChannelSuccess4="+uid)
            // The lock is held only while the coroutine is launched; the body runs later on the
            // main thread.
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                viewBinding.flRemotetop.getReportUid()
                // Clearing the reported uid to -1 and removing the child views detaches the top
                // remote video before the list view is shown.
                viewBinding.flRemotetop.setReportUid(-1)
                viewBinding.flRemotetop.removeAllViews()

                for (i in 0 until adapterPerson!!.datas.size) {
                    adapterPerson!!.datas.get(i).type=1
                }
                adapterPerson!!.notifyDataSetChanged()

                gone(viewBinding.videoContainer)
                visible(viewBinding.recyclerview4)

                // The user listing is requested only after this pause.
                delay(200)
                // Only ouType "1" or "2" fetches details; other types just refresh adapter4
                // unchanged.
                if("1"==ouType||"2"==ouType){
                    val listWine:ResponseResult<ListWineRaceUserEntity.DataDTO> =
                        viewModel!!.listWineRaceUser(
                            pageNum,
                            100,
                            raceno,
                            "4",
                            ""
                        )
                    // Any code other than 0, or a null data or list, leaves allData empty, so
                    // every field keeps its default below.
                    var allData = arrayListOf<ListWineRaceUserEntity.DataDTO.ListDTO>()
                    if (listWine.code== 0){
                        var data = listWine.data
                        if(null!=data){
                            data.list?.let {
                                allData=it as java.util.ArrayList<ListWineRaceUserEntity.DataDTO.ListDTO>
                            }
                        }
                    }
                    //按uid查找该用户的名称、状态、等级等信息，找不到时使用默认值
                    var uName = ""
                    var uHeader=""
                    var videoStatus =0
                    var audioStatus =0
                    var userLevel =0
                    var userCode =""
                    var update: Boolean = true
                    // A null swCode gives null, which never equals uid, so that row is skipped.
                    for (item:ListWineRaceUserEntity.DataDTO.ListDTO in allData){
                        if(uid==item.swCode?.toInt())
                        {
                            uName =  item.userName
                            videoStatus= item.videoStatus ?: 0
                            audioStatus= item.audioStatus ?: 0
                            userLevel= item.userLevel ?: 0
                            userCode= item.userCode
                            uHeader=getEmptyString(item.userHeader)
                            break
                        }
                    }
                    // Needs adapter4 to hold at least one entry, because slot 0 is overwritten in
                    // place rather than added.
                    val d=adapter4!!.datas.get(0)
                    d.type=2
                    d.name=uName
                    d.videoStatus=videoStatus
                    d.audioStatus=audioStatus
                    d.userLevel=userLevel
                    d.update=update

                    d.id=uid
                    d.userCode=userCode
                    d.userHeader=uHeader


                }

                adapter4!!.notifyDataSetChanged()

                var gson = Gson()
                // Logs the whole adapter4 data set as JSON.
                Log.i("test44",gson.toJson(adapter4!!.datas))


            }
        }

        // Called as soon as launch returns, so it runs before the delay and the fetch finish.
        bPerson()
    }

    /**
     * Rebuilds adapter4 from scratch. With ouType "1", myUid 3 and ids {7, 8}, the result is [3,
     * 7, 8], all type 2. Unknown uids keep an empty name and zero statuses.
     */
    fun setJoinAndUserData() {
        synchronized(WineSuccessAct::class.java) {
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                viewBinding.flRemotetop.getReportUid()
                viewBinding.flRemotetop.setReportUid(-1)
                viewBinding.flRemotetop.removeAllViews()
                for (i in 0 until adapterPerson!!.datas.size) {
                    adapterPerson!!.datas.get(i).type=1
                }
                adapterPerson!!.notifyDataSetChanged()

                gone(viewBinding.videoContainer)
                visible(viewBinding.recyclerview4)

                // Before the list is cleared, each tile is marked type 1 and the adapter is
                // notified.
                for (i in 0 until adapter4!!.datas.size) {
                    adapter4!!.datas.get(i).type=1
                }
                adapter4!!.notifyDataSetChanged()

                delay(200)
                // Cleared before the fetch, so the list shows empty until setDatas runs.
                adapter4!!.clearDatas()


                //获取用户列表
                var listWine:ResponseResult<ListWineRaceUserEntity.DataDTO> =viewModel!!.listWineRaceUser(
                    pageNum,
                    500,
                    raceno,
                    "4",
                    ""
                )
                var allData = arrayListOf<ListWineRaceUserEntity.DataDTO.ListDTO>()
                if (listWine.code== 0){
                    var data = listWine.data
                    if(null!=data){
                        data.list?.let {
                            allData=it as java.util.ArrayList<ListWineRaceUserEntity.DataDTO.ListDTO>
                        }
                    }
                }

                var uName = ""
                var uHeader=""

                var videoStatus =0
                var audioStatus =0
                var userLevel =0
                var userCode =""
                var update: Boolean = true
                // The local user's entry, when added, always comes first in this list.
                var mDatas = mutableListOf<SelectEntity>()
                //本机用户，找不到时使用默认值
                if("1"==ouType||"2"==ouType){
                    for (item:ListWineRaceUserEntity.DataDTO.ListDTO in allData){
                        if(myUid==item.swCode?.toInt())
                        {
                            uName =  item.userName
                            videoStatus= item.videoStatus ?: 0
                            audioStatus= item.audioStatus ?: 0
                            userLevel= item.userLevel ?: 0
                            userCode= item.userCode
                            uHeader=getEmptyString(item.userHeader)
                            break
                        }
                    }
                    val mine = SelectEntity()
                    mine.type=2
                    mine.name=uName
                    mine.videoStatus=videoStatus
                    mine.audioStatus=audioStatus
                    mine.userLevel=userLevel
                    mine.update=update
                    mine.id=myUid
                    mine.userCode=userCode
                    mine.userHeader=uHeader
                    mDatas.add(mine)

                }

                //频道内记录的其余uid
                for ((key, value) in ids) {
                    Log.i("test55","Key: $key, Value: $value---")
                    // Defaults are reset for each key so that a match found for an earlier uid
                    // does not carry over.
                    uName = ""
                    uHeader=""
                    videoStatus =0
                    audioStatus =0
                    userLevel =0
                    userCode =""
                    for (item:ListWineRaceUserEntity.DataDTO.ListDTO in allData){
                        if(key==item.swCode?.toInt())
                        {
                            uName =  item.userName
                            videoStatus= item.videoStatus ?: 0
                            audioStatus= item.audioStatus ?: 0
                            userLevel= item.userLevel ?: 0
                            userCode= item.userCode
                            uHeader=getEmptyString(item.userHeader)
                            break
                        }
                    }
                    val other = SelectEntity()
                    other.name=uName
                    other.videoStatus=videoStatus
                    other.audioStatus=audioStatus
                    other.userLevel=userLevel
                    other.id=key
                    other.type=2
                    other.update=true
                    other.userCode=userCode
                    other.userHeader=uHeader
                    mDatas.add(other)
                }
                // Replaces the data set as a whole; the following notify redraws every row.
                adapter4!!.setDatas(mDatas)
                adapter4!!.notifyDataSetChanged()



            }

        }
    }

    /**
     * Installs empty lists into both adapters on the main thread.
     */
    fun setVideoReportLayout() {
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            var mutableList = mutableListOf<SelectEntity>()
            var mutableListLeft = mutableListOf<SelectEntity>()
            val playSize=orderPlayerNum
            val maxSize=playSize+10
            for (i in 0 until maxSize) {
                mutableList.add(SelectEntity("1", false, -1))
                mutableListLeft.add(SelectEntity("1", false, -1))
            }

            Log.i("test55","size="+mutableList.size)

            setAdapter4(arrayListOf<SelectEntity>())
            setAdapter(arrayListOf<SelectEntity>())

        }

    }

    /*
     * Screen for a live video room that fills two seat lists from SelectEntity data: a two-column grid
     * of personal seats and a horizontal strip of user seats. Taps, rewards and invitations go through
     * WineChatViewModel coroutines that all follow the same steps: show progress, await the request,
     * dismiss progress, then act on the result code. Switching the camera first saves the direction on
     * the server and then toggles the RtcEngine camera, keeping mCurrentCameraDirection in step. The
     * beauty popup applies the intensity live while dragging and again on confirm.
     */

//个人麦位列表------------------------------------------------------------------------------------------------------
    @JvmName("assignAdapter4")
    fun setAdapter4(adapter: CommonAdapter<SelectEntity>?) {
        adapter4 = adapter
    }

    /**
     * Builds the personal seat adapter and binds it to recyclerview4 as a two-column grid.
     */
    fun setAdapter4(list: ArrayList<SelectEntity>) {
        val height = getViewBinding().recyclerview4.height
        // Each seat renders its user's video and reacts to taps: one tap opens the member menu,
        // a double tap clinks glasses (WineChatVideoAdapter).
        adapter4 = WineChatVideoAdapter(list, height, this, mContext!!, R.layout.item_person4)

        // Each call adds another GridSpacingItemDecoration, so calling this more than once stacks
        // the spacing.
        getViewBinding().recyclerview4.layoutManager = GridLayoutManager(mContext,2)
        //设置间隔
        getViewBinding().recyclerview4.addItemDecoration(GridSpacingItemDecoration(2,Utils.dpToPx(12f),false))
        getViewBinding().recyclerview4.adapter = adapter4
    }

//     用户列表 ------------------------------------------------------------------------------------------------------
    fun setAdapter(list: ArrayList<SelectEntity>) {
        // Each seat shows its user's video; taps go through PersonTouchListener (SeatAdapter).
        adapterPerson = SeatAdapter(list, this, mContext!!, R.layout.item_person_video)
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
            body.orderno = orderno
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
                    ouType.toInt()
                } catch (e: Exception) {
                    3
                }
                // The overrides run in order and the later one wins. For example, type "1" with
                // isZd true and matching seat codes first becomes 4. If userCode also equals
                // from and hjSwcode is 0, it becomes 5.
                type = if (isZd && mswCode == hjSwcode) {
                    4
                } else {
                    type
                }
                type = if (("1" == ouType) && (userCode == from) && hjSwcode == 0) {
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
                PopupUtil.showRechargePopup(mContext!!,WineChat1ActSaveRewardOnSure(this@WineChatAct))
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

    /*
     * Drives part of the wine-race chat screen: a compact horizontal row of race users, opening a
     * private chat, reacting to EventBus events, and pacing game messages. Network calls run as
     * coroutines in the view model's scope, and their results go into adapters, popups or a new
     * activity. Game messages wait in a first-in-first-out queue that is drained on the main looper,
     * one every five seconds, and isProcessing marks an active drain. Popup references stay in fields
     * so that dismissGame4 can close whichever ones are open.
     */
    // This part of WineChatAct deals with the wine-race user list, starting a chat,
    // the gift and game popups, and the queue that processes game messages.

    /**
     * Loads one page of race users with the fixed arguments "4" and "" and shows it in the
     * horizontal strip; progress is dismissed and the user count refreshed whether or not the call
     * succeeded.
     */
    fun bPerson() {
        viewModel!!.viewModelScope.launch {
            val resultBody = viewModel!!.listWineRaceUser(
                pageNum,
                pageSize,
                raceno,
                "4",
                ""
            )
            if (resultBody.code == 0) {
                resultBody.data?.let {
                    it.list?.let { list ->
                        var list_a = arrayListOf<ListWineRaceUserEntity.DataDTO.ListDTO>()
                        // Show at most four users, followed by a "more" entry
                        if (list.size > 4) {
                            // With seven users, the strip holds users 0 to 3 plus one placeholder,
                            // five items in all.
                            for (i in 0..3) {
                                list_a.add(list[i])
                            }
                            var bean = ListWineRaceUserEntity.DataDTO.ListDTO()
                            // The placeholder carries no user data, only the more flag.
                            bean.more = true
                            list_a.add(bean)
                        } else {
                            list_a = list as ArrayList<ListWineRaceUserEntity.DataDTO.ListDTO>
                        }
                        // The adapter is built once, on the first successful load; later loads
                        // only swap its data.
                        if (adapterb == null) {
                            setAdapterb(list_a)
                        } else {
                            adapterb?.setDatas(list_a)
                        }
                    }
                }
            }
            dismissProgress()
            getRaceUserNums()
        }
    }

    /**
     * Builds the strip adapter and attaches it with a horizontal LinearLayoutManager, so items
     * scroll sideways.
     */
    fun setAdapterb(list: ArrayList<ListWineRaceUserEntity.DataDTO.ListDTO>) {
        adapterb =
            BPersonAdapter(
                list, this@WineChatAct,
                mContext!!, R.layout.item_b_person
            )
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        viewBinding.recyclerviewBPerson.layoutManager = linearLayoutManager
        viewBinding.recyclerviewBPerson.adapter = adapterb
    }

    /**
     * Each popup is closed only if its field has been set; the references stay, so calling it
     * again just dismisses again.
     */
    fun dismissGame4() {
        if (popupGame4 != null) popupGame4?.dismiss()
        if (gameWinePopup != null) gameWinePopup?.dismiss()
        if (gameWineGzPopup != null) gameWineGzPopup?.dismiss()
    }

    /**
     * Handles one message, then schedules itself again after 5000 ms, so three queued messages are
     * handled at 0, 5 and 10 seconds, and at 15 seconds the empty queue resets isProcessing and
     * the chain ends.
     */
    private fun processNextMessage() {
        if (messageQueue.isEmpty()) {
            isProcessing = false
            return
        }
        isProcessing = true
        // The isEmpty check above means poll never returns null here.
        val message: GameMessage = messageQueue.poll()
        handleMessage(message)
        handlerGame.postDelayed({ processNextMessage() }, 5000)
    }

    private fun handleMessage(message: GameMessage) {
        Log.i("test55", "gameStep=" + message.gameStep)
        println(
            "处理游戏消息: " + message.gameId + ", 用户: " + message.playUserName
        )
        // Hands every field of the message to szyx1 in this order.
        szyx1(
            message.gameId,
            message.gameType,
            message.gameStep,
            message.diceNum,
            message.playUserCode,
            message.playUserName,
            message.playUserHeader,
            message.gameResult
        )
    }

    /**
     * Fetches the current user's profile and, if the code is 0, opens ChatAct with a ChatInfoBean
     * from the current user to userCode; on any other code, nothing happens after the progress is
     * dismissed.
     */
    fun intoChat(userCode: String, tophoto: String, toname: String) {
        viewModel!!.viewModelScope.launch {
            showProgress()
            val resultBody = viewModel!!.personalInfo()
            dismissProgress()
            if (resultBody.code == 0) {
                val bean =
                    ChatInfoBean()
                bean.from = resultBody.data!!.userCode
                bean.to = userCode
                bean.fromname = getEmptyString(resultBody.data!!.userName)
                bean.fromphoto = getEmptyString(resultBody.data!!.userHeader)
                bean.tophoto = tophoto
                bean.toname = toname
                val bundle = Bundle()
                // ChatAct receives the bean under the key "info".
                bundle.putSerializable("info", bean)
                startActivity(ChatAct::class.java, bundle)
            }
        }
    }

    /**
     * Receives every object posted to the subscriber and dispatches by runtime type; unmatched
     * types are ignored.
     */
    @Subscribe
    fun event(o: Any) {
        if (o is SendGiftEvent) {
            // When gtype is 1, the user must pick a recipient from a bottom popup; otherwise the
            // gift goes straight to "0".
            if (NetworkUtil.gtype == 1) {
                val dialog = PersonPopup(mContext)
                dialog.popupGravity = Gravity.BOTTOM
                dialog.showPopupWindow()
                dialog.tv_sure.setOnClickListener {
                    if (adapter == null) {
                        toasterr("请选择指定对象")
                        return@setOnClickListener
                    }
                    var zcruserCode = ""
                    adapter?.let {
                        // If several entries are selected, the last one in list order wins.
                        for (bean in adapter?.datas!!) {
                            if (bean.select) {
                                zcruserCode = bean.userCode
                            }
                        }
                    }
                    // With nothing selected, the popup stays open so the user can choose.
                    if (TextUtils.isEmpty(zcruserCode)) {
                        toasterr("请选择指定对象")
                        return@setOnClickListener
                    }
                    dialog.dismiss()
                    buyGift(zcruserCode, getEmptyString(o.imageurl))
                }
                dialog.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                    override fun onRefresh(refreshLayout: RefreshLayout) {
                        // A refresh reloads the first page into the popup's own list views (true),
                        // while loadMore (false) appends the next page.
                        listWineRaceUser(
                            true,
                            dialog.smartRefresh,
                            dialog.recyclerview,
                            dialog.multiStateView,
                            dialog.tv_sure
                        )
                    }

                    override fun onLoadMore(refreshLayout: RefreshLayout) {
                        listWineRaceUser(
                            false,
                            dialog.smartRefresh,
                            dialog.recyclerview,
                            dialog.multiStateView,
                            dialog.tv_sure
                        )
                    }
                })
                // Triggers onRefresh at once, so the popup's list starts loading as soon as it
                // opens.
                dialog.smartRefresh.autoRefresh()
            } else {
                buyGift("0", getEmptyString(o.imageurl))
            }
        } else if (o is TextStatusEvent) {
            // updateAdapter runs only when `from` equals the zcruserCode field.
            if (from.equals(zcruserCode))
                updateAdapter(o.userCode, o.textStatus)
        } else if (o is SocketEvent) {
            Log.i("getSocket", o.message)
            // The handling is relaunched on the main dispatcher inside the view model's scope, so
            // it runs on the UI thread and is cancelled with the view model.
            viewModel!!.viewModelScope.launch(Dispatchers.Main) {
                handleSocketEvent(this@WineChatAct, o)
            }
        }
    }

    /*
     * Turns game notifications into on-screen popups and banners for dice, hand-game and card games,
     * plus final rankings for game types 4 and 5. szyx1 is the single entry point: it branches on the
     * string codes gameType and gameStep, closes the popup left from the previous step and builds the
     * one for the current step. The popup fields carry state from one call to the next. lastClickTime1
     * is one shared tap throttle, and gameMessage4, when set, is fed back into szyx1 whenever an
     * in-progress popup closes. clearQueue drops all pending handler work and queued notifications.
     */
    /**
     * Popups are held in fields so that a later szyx1 call can dismiss the window an earlier call
     * opened.
     */

    /**
     * Step "1" opens a game, "2" hands the turn to playUserCode, "3" shows the turn in progress,
     * "4" shows gameResult and "5" shows the ranking. For example, gameType "1" with gameStep "2"
     * and playUserCode equal to from opens an interactive DiceRollerPopup. The same input with
     * another user's code opens the observer popup instead. Unknown codes fall through every
     * branch, and only the ivGameGhwj hide runs.
     */
    fun szyx1(
        gameId: String,
        gameType: String,
        gameStep: String,
        diceNum: String,
        playUserCode: String,
        playUserName: String,
        playUserHeader: String,
        gameResult: String
    ) {
        // Hidden both on entry and on exit, so it is gone whichever branch runs.
        viewBinding.ivGameGhwj.gone()
        Log.i("test66","${from}--${ playUserCode}")
        //在线查看排行榜
        if ("4"==gameType){
            // Game type "4" has no per-step branch below, so its ranking lookup happens here.
            lookRank(gameId)
        }
        //最终结果
        if ("5"==gameStep){
            // Only types "4" and "5" finish in this block. Types "1" to "3" finish in their own
            // step "5" branches further down.
            if ("4"==gameType || "5"==gameType){
                viewBinding.linGame.gone()
                if ("4"==gameType){
                    // Every game-4 popup is closed before the ranking appears, so none of them
                    // stays on top of it.
                    popupGame4?.dismiss()
                    game4Step3Popup?.dismiss()
                    game4SelectPopup?.dismiss()
                    gameWinePopup?.dismiss()
                    gameWineGzPopup?.dismiss()
                }
                rank(gameId)
            }
        }
        //新游戏
        if ("1"==gameStep){
            rgCode = gameId
            // The channel lookup runs in a coroutine, so gaCode changes only after this method has
            // returned. Code that reads gaCode right after a new game may still see the previous
            // value.
            if ("1"!=ouType){
                //获取频道的gaCode
                viewModel.viewModelScope.launch {
                    viewModel.getChannelInfo(orderno).let {
                        // gaCode is assigned only when checkHttpCode accepts the response and data
                        // is present.
                        if (checkHttpCode(it.code, it.msg)) {
                            if (it.data != null) {
                                gaCode = it.data!!.gaCode
                            }
                        }
                    }
                }
            }
            viewBinding.linGame.visible()
            if ("1"==ouType){
                gameSz = true
                viewBinding.ivGameFinish.visible()
            }else{
                viewBinding.ivGameFinish.gone()
            }
            Log.i("test66","gameId="+gameId)
            // Types other than "1" to "3" leave gmName empty, so the banner then shows empty
            // brackets.
            var gmName = ""
            if ("1"==gameType){
                gmName = "掷骰子"
            }else if ("2"==gameType){
                gmName = "石头剪刀布"
            }else if ("3"==gameType){
                gmName = "比大小"
            }
            // The banner is built with type 1 and the current user's name, and lanH is passed with
            // it.
            viewBinding.laneviewGame.show(
                LaneBean(1, name, "主持人发起了【$gmName】游戏，一起参与吧~", "", ""),lanH
            )
        }
        if ("2"==gameStep){
            rgCode = gameId
        }

        //掷骰子
        if ("1"==gameType){
            // Types "1" to "3" each call lookRank at the start of their branch, for every step.
            lookRank(gameId)
            //掷骰子
            if ("2"==gameStep){
                // Only the assigned player gets the popup with the start button. Everyone else
                // gets a display-only popup.
                if (from==playUserCode){
                    // The earlier dice popup is closed before the field is replaced. Otherwise the
                    // old window would stay on screen with no reference left to close it.
                    diceRollerPopup?.dismiss()
                    diceRollerPopup = DiceRollerPopup(getMContext())
                    diceRollerPopup?.setPopupGravity(Gravity.CENTER)
                    diceRollerPopup?.showPopupWindow()
                    diceRollerPopup?.setDiceNum(diceNum)
                    diceRollerPopup?.setHead(playUserHeader)
                    diceRollerPopup?.setName(playUserName)
                    diceRollerPopup?.start()
                    if ("2" == gameStep){
                        // If the countdown runs out before the player taps, step "3" is still sent
                        // for them with the same diceNum, so the game moves on without the player.
                        diceRollerPopup?.setmOncountDownTimer(object :
                            DiceRollerPopup.OncountDownTimer {
                            override fun cancel() {
                                //发消息到服务器
                                SendSocketUtil.sendDiceRoller(
                                    from, name, photo,raceno, gameId,"3", diceNum.toString(),
                                    playUserCode, playUserName,playUserHeader,""
                                )
                            }
                        })
                    }
                    diceRollerPopup?.setSel(object : DiceRollerPopup.Sel {
                        override fun start() {
                            // Throttle on tap time. With taps at 5000 ms and 5600 ms, the gap is
                            // 600, so the second tap is dropped. A tap at 6100 ms passes, because
                            // lastClickTime1 still holds 5000.
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            if (elapsedRealtime - lastClickTime1 < 1000) {
                                return
                            }
                            lastClickTime1 = elapsedRealtime
                            // Hiding the start button after an accepted tap keeps the player from
                            // starting again.
                            diceRollerPopup?.iv_start.invisible()
                            try {
                                // DiceRollerStart runs in viewModelScope, so it ends if the view
                                // model is cleared.
                                viewModel.viewModelScope.launch {
                                    DiceRollerStart(
                                        this@WineChatAct, gameId, diceNum,
                                        playUserCode, playUserName,playUserHeader,
                                    ).run()
                                }
                            } catch (e: Exception) {
                            }
                        }
                    })
                }else{
                    diceRollerOtherPopup = DiceRollerOtherPopup(getMContext())
                    diceRollerOtherPopup?.setPopupGravity(Gravity.CENTER)
                    diceRollerOtherPopup?.showPopupWindow()
                    diceRollerOtherPopup?.setDiceNum(diceNum)
                    diceRollerOtherPopup?.setHead(playUserHeader)
                    diceRollerOtherPopup?.setDes("被指定摇骰子")
                    diceRollerOtherPopup?.tvName?.text = getEmptyString(playUserName)
                    diceRollerOtherPopup?.start()
                    // The animated asset goes into the observer popup's first image while the turn
                    // is pending.
                    Glide.with(this@WineChatAct)
                        .load("file:///android_asset/sz.gif")
                        .into(diceRollerOtherPopup!!.image1)
                }

            }
            else if ("3" == gameStep){
                // Both earlier dice popups are closed, and a fresh DiceRollerPopup shows the turn
                // in progress to everyone.
                diceRollerOtherPopup?.dismiss()
                diceRollerPopup?.dismiss()
                diceRollerPopup = DiceRollerPopup(getMContext())
                diceRollerPopup?.setPopupGravity(Gravity.CENTER)
                diceRollerPopup?.showPopupWindow()
                diceRollerPopup?.setDiceNum(diceNum)
                diceRollerPopup?.setHead(playUserHeader)
                diceRollerPopup?.setName(playUserName)
                diceRollerPopup?.start()
                // Closing the popup and letting its countdown end lead to the same result: the
                // popup is dismissed and gameMessage4, if present, is replayed.
                diceRollerPopup?.onmyClose = object : DiceRollerPopup.OnmyClose{
                    override fun close() {
                        diceRollerPopup?.dismiss()
                        gameMessage4?.let { szyx1(it.gameId,it.gameType,it.gameStep,it.diceNum,it.playUserCode,it.playUserName,it.playUserHeader,it.gameResult) }
                    }
                }
                diceRollerPopup?.setmOncountDownTimer(object : DiceRollerPopup.OncountDownTimer {
                    override fun cancel() {

                        diceRollerPopup?.dismiss()
                        gameMessage4?.let { szyx1(it.gameId,it.gameType,it.gameStep,it.diceNum,it.playUserCode,it.playUserName,it.playUserHeader,it.gameResult) }
                    }
                })
                // Chosen by gameType. Inside this type "1" branch it always takes the dice text.
                var msg = ""
                if ("1" == gameType){
                    msg = "摇骰子"
                }else if ("2"==gameType){
                    msg = "石头剪刀布"
                }else if ("3"==gameType){
                    msg = "抽牌"
                }
                diceRollerPopup?.setDes("正在${msg}")
                diceRollerPopup?.iv_start.invisible()
                // Each of the three dice images gets the same animation until the result arrives.
                Glide.with(this@WineChatAct)
                    .load("file:///android_asset/sz.gif")
                    .into(diceRollerPopup!!.image1)
                Glide.with(this@WineChatAct)
                    .load("file:///android_asset/sz.gif")
                    .into(diceRollerPopup!!.image2)
                Glide.with(this@WineChatAct)
                    .load("file:///android_asset/sz.gif")
                    .into(diceRollerPopup!!.image3)
            }
            //结果亮掉
            else if ("4" == gameStep){
                // Step "4" builds a new popup whose close and countdown only dismiss it and replay
                // nothing.
                diceRollerPopup?.dismiss()
                diceRollerPopup = DiceRollerPopup(getMContext())
                diceRollerPopup?.setPopupGravity(Gravity.CENTER)
                diceRollerPopup?.showPopupWindow()
                diceRollerPopup?.setDiceNum(diceNum)
                diceRollerPopup?.setHead(playUserHeader)
                diceRollerPopup?.setName(playUserName)
                diceRollerPopup?.start()
                diceRollerPopup?.onmyClose = object : DiceRollerPopup.OnmyClose{
                    override fun close() {
                        diceRollerPopup?.dismiss()
                    }
                }
                diceRollerPopup?.setmOncountDownTimer(object : DiceRollerPopup.OncountDownTimer {
                    override fun cancel() {

                        diceRollerPopup?.dismiss()
                    }
                })
                diceRollerPopup?.tv_des?.text = "摇到了"
                startLearnAnim1?.stop()
                startLearnAnim2?.stop()
                startLearnAnim3?.stop()
                diceRollerPopup?.iv_start?.invisible()
                // Showing the close control lets the user dismiss the result before the countdown
                // ends.
                diceRollerPopup?.tv_close.visible()
                // gameResult is split on commas, and only the first three values are used. For
                // "3,5,1", image1 to image3 get getResId(3), getResId(5) and getResId(1). For "4",
                // only image1 changes. A value that is not an integer makes toInt throw
                // NumberFormatException.
                if (!TextUtils.isEmpty(gameResult)){
                    val result: List<String> = gameResult.split(",")
                    if (result.isNotEmpty() && result.size > 0) {
                        diceRollerPopup?.image1?.visible()
                        diceRollerPopup?.image1?.setImageResource(SendSocketUtil.getResId(result[0].toInt()))
                    }
                    if (result.isNotEmpty() && result.size > 1) {
                        diceRollerPopup?.image2?.visible()
                        diceRollerPopup?.image2?.setImageResource(SendSocketUtil.getResId(result[1].toInt()))
                    }
                    if (result.isNotEmpty() && result.size > 2) {
                        diceRollerPopup?.image3?.visible()
                        diceRollerPopup?.image3?.setImageResource(SendSocketUtil.getResId(result[2].toInt()))
                    }
                }
            }
            //显示排行榜
            else if ("5" == gameStep){
                // Ends a dice game: the game bar is hidden and the ranking is shown.
                viewBinding.linGame.gone()
                rank(gameId)
            }
        }else if ("2"==gameType){
            lookRank(gameId)
            if ("2"==gameStep){
                if (from==playUserCode){
                    // The hand-game popup is closed before it is replaced, as with the dice popup.
                    guessFistPopup?.dismiss()

                    guessFistPopup = GuessFistPopup(getMContext())
                    guessFistPopup?.setPopupGravity(Gravity.CENTER)
                    guessFistPopup?.showPopupWindow()
                    guessFistPopup?.setDiceNum(diceNum)
                    guessFistPopup?.setHead(playUserHeader)
                    guessFistPopup?.setName(playUserName)
                    guessFistPopup?.start()
                    // Unlike the dice countdown, this one dismisses the popup itself and then
                    // sends step "3" on the player's behalf.
                    guessFistPopup?.setmOncountDownTimer(object : GuessFistPopup.OncountDownTimer {
                        override fun cancel() {
                            guessFistPopup?.dismiss()
                            //发消息到服务器
                            SendSocketUtil.sendGuessFist(
                                from, name, photo,
                                raceno, gameId,"3", diceNum.toString(),
                                playUserCode, playUserName,playUserHeader,""
                            )

                        }
                    })
                    // The fixed starting hand image is shown until the player taps.
                    guessFistPopup!!.image1.setImageResource(R.drawable.ic_game_st)
                    // A tap sends step "3" straight away through sendGuessFist. No view-model task
                    // runs in between.
                    guessFistPopup?.setSel(object : GuessFistPopup.Sel {
                        override fun start() {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            if (elapsedRealtime - lastClickTime1 < 1000) {
                                return
                            }
                            lastClickTime1 = elapsedRealtime
                            guessFistPopup?.iv_start.invisible()
                            //发消息到服务器
                            SendSocketUtil.sendGuessFist(
                                from, name,photo, raceno, gameId,"3", diceNum.toString(),
                                playUserCode, playUserName,playUserHeader, ""
                            )
                        }
                    })

                }else{
                    // Any earlier observer popup is closed before this one replaces it.
                    diceRollerOtherPopup?.dismiss()
                    diceRollerOtherPopup = DiceRollerOtherPopup(getMContext())
                    diceRollerOtherPopup?.setPopupGravity(Gravity.CENTER)
                    diceRollerOtherPopup?.showPopupWindow()
                    diceRollerOtherPopup?.setDiceNum(diceNum)
                    diceRollerOtherPopup?.setHead(playUserHeader)
                    diceRollerOtherPopup?.setDes("被指定出石头剪刀布")
                    diceRollerOtherPopup?.tvName?.text = getEmptyString(playUserName)
                    diceRollerOtherPopup?.start()

                    val cqGif = "file:///android_asset/cq.gif"
                    Glide.with(this@WineChatAct)
                        .load(cqGif)
                        .into(diceRollerOtherPopup!!.image1)

                }
            }else if ("3" == gameStep){
                // Step "3" closes the hand-game, observer and dice popups. The in-progress view
                // reuses DiceRollerPopup.
                guessFistPopup?.dismiss()
                diceRollerOtherPopup?.dismiss()
                diceRollerPopup?.dismiss()
                diceRollerPopup = DiceRollerPopup(getMContext())
                diceRollerPopup?.setPopupGravity(Gravity.CENTER)
                diceRollerPopup?.showPopupWindow()
                diceRollerPopup?.setDiceNum(diceNum)
                diceRollerPopup?.setHead(playUserHeader)
                diceRollerPopup?.setName(playUserName)
                diceRollerPopup?.start()
                diceRollerPopup?.onmyClose = object : DiceRollerPopup.OnmyClose{
                    override fun close() {
                        diceRollerPopup?.dismiss()
                        gameMessage4?.let { szyx1(it.gameId,it.gameType,it.gameStep,it.diceNum,it.playUserCode,it.playUserName,it.playUserHeader,it.gameResult) }
                    }
                }
                diceRollerPopup?.setmOncountDownTimer(object : DiceRollerPopup.OncountDownTimer {
                    override fun cancel() {

                        diceRollerPopup?.dismiss()
                        gameMessage4?.let { szyx1(it.gameId,it.gameType,it.gameStep,it.diceNum,it.playUserCode,it.playUserName,it.playUserHeader,it.gameResult) }
                    }
                })
                var msg = ""
                if ("1" == gameType){
                    msg = "摇骰子"
                }else if ("2"==gameType){
                    msg = "石头剪刀布"
                }else if ("3"==gameType){
                    msg = "抽牌"
                }
                diceRollerPopup?.setDes("正在${msg}")
                diceRollerPopup?.iv_start.invisible()

                // Only image1 is animated here, because the hand game has a single shown value.
                val cqGif = "file:///android_asset/cq.gif"
                Glide.with(this@WineChatAct)
                    .load(cqGif)
                    .into(diceRollerPopup!!.image1)

            }else if ("4" == gameStep){
                diceRollerPopup?.dismiss()
                diceRollerPopup = DiceRollerPopup(getMContext())
                diceRollerPopup?.setPopupGravity(Gravity.CENTER)
                diceRollerPopup?.showPopupWindow()
                diceRollerPopup?.setDiceNum(diceNum)
                diceRollerPopup?.setHead(playUserHeader)
                diceRollerPopup?.setName(playUserName)
                diceRollerPopup?.start()
                diceRollerPopup?.onmyClose = object : DiceRollerPopup.OnmyClose{
                    override fun close() {
                        diceRollerPopup?.dismiss()
                    }
                }
                diceRollerPopup?.setmOncountDownTimer(object : DiceRollerPopup.OncountDownTimer {
                    override fun cancel() {

                        diceRollerPopup?.dismiss()
                    }
                })
                // The hand-game result uses the same result popup as the dice, with its own label.
                diceRollerPopup?.tv_des?.text = "出了"
                startLearnAnim1?.stop()
                startLearnAnim2?.stop()
                startLearnAnim3?.stop()
                diceRollerPopup?.iv_start?.invisible()
                diceRollerPopup?.tv_close.visible()
                // Only the first comma-separated value is used, mapped through getResId2. For
                // "2,7", only 2 is shown.
                if (!TextUtils.isEmpty(gameResult)){
                    val result: List<String> = gameResult.split(",")
                    if (result.isNotEmpty() && result.size > 0) {
                        diceRollerPopup?.image1?.visible()
                        diceRollerPopup?.image1?.setImageResource(SendSocketUtil.getResId2(result[0].toInt()))
                    }
                }
            }else if ("5" == gameStep){
                viewBinding.linGame.gone()
                rank(gameId)
            }

        }else if ("3"==gameType){
            // The card game follows the same step pattern, with PokerPopup for the assigned
            // player.
            lookRank(gameId)
            if ("2"==gameStep){
                if (from==playUserCode){
                    pokerPopup = PokerPopup(getMContext())
                    pokerPopup?.setPopupGravity(Gravity.CENTER)
                    pokerPopup?.showPopupWindow()
                    pokerPopup?.setDiceNum(diceNum)
                    pokerPopup?.setHead(playUserHeader)
                    pokerPopup?.setName(playUserName)
                    pokerPopup?.start()
                    // When the countdown ends, the draw is sent on the player's behalf without
                    // dismissing the popup here. Step "3" closes it later.
                    pokerPopup?.setmOncountDownTimer(object : PokerPopup.OncountDownTimer {
                        override fun cancel() {
                            //发消息到服务器
                            SendSocketUtil.sendPoker(
                                from, name,photo, raceno, gameId,"3", diceNum.toString(),
                                playUserCode, playUserName,playUserHeader, ""
                            )
                        }
                    })
                    // Fixed card image shown before the player taps.
                    pokerPopup!!.image1.setImageResource(R.drawable.ic_pk1)
                    pokerPopup?.setSel(object : PokerPopup.Sel {
                        override fun start() {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            if (elapsedRealtime - lastClickTime1 < 1000) {
                                return
                            }
                            lastClickTime1 = elapsedRealtime
                            // A tap hides the start button, and the draw is then sent through
                            // sendPoker as step "3".
                            pokerPopup?.iv_start.invisible()
                            //发消息到服务器
                            SendSocketUtil.sendPoker(
                                from, name,photo, raceno, gameId,"3", diceNum.toString(),
                                playUserCode, playUserName,playUserHeader, ""
                            )
                        }
                    })
                }else{
                    diceRollerOtherPopup = DiceRollerOtherPopup(getMContext())
                    diceRollerOtherPopup?.setPopupGravity(Gravity.CENTER)
                    diceRollerOtherPopup?.showPopupWindow()
                    // The static card image is loaded first. The gif request below targets the
                    // same view, so Glide replaces it with the animation.
                    Glide.with(this)
                        .load(R.drawable.ic_pk1)
                        .into(diceRollerOtherPopup!!.image1)
                    diceRollerOtherPopup?.setDiceNum(diceNum)
                    diceRollerOtherPopup?.setHead(playUserHeader)
                    diceRollerOtherPopup?.setDes("被指定抽牌")
                    diceRollerOtherPopup?.tvName?.text = getEmptyString(playUserName)
                    diceRollerOtherPopup?.start()
                    // Memory and disk caching are turned off for this gif, so every load reads it
                    // from the asset again.
                    Glide.with(this@WineChatAct)
                        .load("file:///android_asset/pkp.gif")
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(diceRollerOtherPopup!!.image1)
                }

            }else if ("3" == gameStep){
                // The card, observer and dice popups are all closed before the in-progress view
                // opens.
                diceRollerOtherPopup?.dismiss()
                pokerPopup?.dismiss()
                diceRollerPopup?.dismiss()
                diceRollerPopup = DiceRollerPopup(getMContext())
                diceRollerPopup?.setPopupGravity(Gravity.CENTER)
                diceRollerPopup?.showPopupWindow()
                diceRollerPopup?.setDiceNum(diceNum)
                diceRollerPopup?.setHead(playUserHeader)
                diceRollerPopup?.setName(playUserName)
                diceRollerPopup?.start()
                diceRollerPopup?.onmyClose = object : DiceRollerPopup.OnmyClose{
                    override fun close() {
                        diceRollerPopup?.dismiss()
                        gameMessage4?.let { szyx1(it.gameId,it.gameType,it.gameStep,it.diceNum,it.playUserCode,it.playUserName,it.playUserHeader,it.gameResult) }
                    }
                }
                diceRollerPopup?.setmOncountDownTimer(object : DiceRollerPopup.OncountDownTimer {
                    override fun cancel() {

                        diceRollerPopup?.dismiss()
                        gameMessage4?.let { szyx1(it.gameId,it.gameType,it.gameStep,it.diceNum,it.playUserCode,it.playUserName,it.playUserHeader,it.gameResult) }
                    }
                })
                var msg = ""
                if ("1" == gameType){
                    msg = "摇骰子"
                }else if ("2"==gameType){
                    msg = "石头剪刀布"
                }else if ("3"==gameType){
                    msg = "抽牌"
                }
                diceRollerPopup?.setDes("正在${msg}")
                diceRollerPopup?.iv_start.invisible()
                // The card gif is loaded again with caching off for the in-progress view.
                Glide.with(this@WineChatAct)
                    .load("file:///android_asset/pkp.gif")
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(diceRollerPopup!!.image1)
            }else if ("4" == gameStep){
                // The result popup is built fresh and closes without replaying gameMessage4.
                diceRollerPopup?.dismiss()
                diceRollerPopup = DiceRollerPopup(getMContext())
                diceRollerPopup?.setPopupGravity(Gravity.CENTER)
                diceRollerPopup?.showPopupWindow()
                diceRollerPopup?.setDiceNum(diceNum)
                diceRollerPopup?.setHead(playUserHeader)
                diceRollerPopup?.setName(playUserName)
                diceRollerPopup?.start()
                diceRollerPopup?.onmyClose = object : DiceRollerPopup.OnmyClose{
                    override fun close() {
                        diceRollerPopup?.dismiss()
                    }
                }
                diceRollerPopup?.setmOncountDownTimer(object : DiceRollerPopup.OncountDownTimer {
                    override fun cancel() {

                        diceRollerPopup?.dismiss()
                    }
                })
                diceRollerPopup?.tv_des?.text = "抽到了"
                startLearnAnim1?.stop()
                startLearnAnim2?.stop()
                startLearnAnim3?.stop()
                diceRollerPopup?.iv_start?.invisible()
                diceRollerPopup?.tv_close.visible()
                // Unlike the dice and hand results, card values go to getResId3 as strings with no
                // toInt, so they are not parsed as numbers here. Up to three values are used.
                if (!TextUtils.isEmpty(gameResult)){
                    val result: List<String> =
                        gameResult.split(",")
                    if (result.isNotEmpty() && result.size > 0) {
                        diceRollerPopup?.image1?.visible()
                        diceRollerPopup?.image1?.setImageResource(SendSocketUtil.getResId3(result[0]))
                    }
                    if (result.isNotEmpty() && result.size > 1) {
                        diceRollerPopup?.image2?.visible()
                        diceRollerPopup?.image2?.setImageResource(SendSocketUtil.getResId3(result[1]))
                    }
                    if (result.isNotEmpty() && result.size > 2) {
                        diceRollerPopup?.image3?.visible()
                        diceRollerPopup?.image3?.setImageResource(SendSocketUtil.getResId3(result[2]))
                    }
                }
            }else if ("5" == gameStep){
                // Ends a card game: the game bar is hidden and the ranking is shown.
                viewBinding.linGame.gone()
                rank(gameId)
            }
        }
        // Repeats the entry hide, so the view stays hidden after any branch.
        viewBinding.ivGameGhwj.gone()
    }

    // 清空队列
    fun clearQueue() {
        // A null token removes every pending callback and message on handlerGame, so no delayed
        // game work runs after the clear.
        handlerGame.removeCallbacksAndMessages(null)
        messageQueue.clear()
        // The flag is reset after the queue is emptied, so the next message finds nothing left
        // marked as in progress.
        isProcessing = false
    }

    /*
     * Drives the screen side of a two-player game in the wine chat screen, turning each incoming step
     * code ("1" to "5") into popups. setGame4 is the single entry point: it first clears stale popups,
     * then branches on the step to show the ready popup, hand off to selection, show both players'
     * pick status, reveal the outcome, or hide the game bar. The popup fields and the isgame4 flag
     * persist between calls, so each call depends on what earlier steps left open. Comparing from with
     * the two user codes decides whether the viewer is a player or a spectator, and ouType "1" unlocks
     * control buttons that post events through setEventBus.
     */
    /**
     * Popups are held in nullable fields and are often replaced rather than reused, so a field may
     * point at a popup that is no longer on screen; the code checks isShowing before relying on it.
     */

    // Shows the popups of the given game-4 step and fills in the players' names, headers and result images
    fun setGame4(gameStep:String,userCode:String,userHeader:String,userName:String,userCode2:String,
                 userHeader2:String,userName2:String,selectType:String,selectType2:String,gameId:String){

        // This reset runs before any branch, and lookRank is called with the new game id on every
        // step.
        dismissGame4()
        gaCode="4"
        rgCode=gameId
        visible(viewBinding.linGame)
        lookRank(rgCode)
        // The pick-status popup belongs only to step 3, so it is closed for every other step; the
        // selection popup stays open during steps 2 and 3 so a choice in progress is not cut off.
        if (gameStep != "3") {
            game4Step3Popup?.dismiss()
        }

        if (gameStep=="1"||gameStep=="4"||gameStep=="5"){
            game4SelectPopup?.dismiss()
        }

        Log.i("test66","gameStep="+gameStep)
        // The extra button appears only on the result step for ouType "1" and posts event "2";
        // every other step hides it.
        if (gameStep=="4"&&ouType=="1"){
            visible(viewBinding?.ivGameGhwj)
            viewBinding?.ivGameGhwj?.setOnClickListener {
                setEventBus("2","","")
            }
        } else {
            gone(viewBinding?.ivGameGhwj)
        }

        // Step 1 starts a fresh round, so both flags are cleared before the ready popup appears.
        if (gameStep=="1") { //准备阶段
            isgame4=false
            isgame_select=false
            // A new ready popup is built on every step-1 call; the previous instance is not closed
            // here.
            popupGame4 = Game4Popup(mContext!!).apply {
                setPopupGravity(Gravity.CENTER)
            }
            popupGame4?.showPopupWindow()

            // Players see themselves first: for example with from equal to userCode2, userName2
            // and userHeader2 fill the first name and image and the other player fills the second.
            // Spectators get the order as received.
            if (from==userCode||from==userCode2) {
                if (from==userCode) {
                    popupGame4?.tv_userName?.text=getEmptyString(userName)
                    popupGame4?.tv_userName2?.text=getEmptyString(userName2)
                    GlideUtils.load(mContext!!,userHeader,popupGame4?.image)
                    GlideUtils.load(mContext!!,userHeader2,popupGame4?.image2)
                }
                if (from==userCode2) {
                    popupGame4?.tv_userName?.text=getEmptyString(userName2)
                    popupGame4?.tv_userName2?.text=getEmptyString(userName)
                    GlideUtils.load(mContext!!,userHeader2,popupGame4?.image)
                    GlideUtils.load(mContext!!,userHeader,popupGame4?.image2)
                }
            } else {
                popupGame4?.tv_userName?.text=getEmptyString(userName)
                popupGame4?.tv_userName2?.text=getEmptyString(userName2)
                GlideUtils.load(mContext!!,userHeader,popupGame4?.image)
                GlideUtils.load(mContext!!,userHeader2,popupGame4?.image2)
            }

            if (ouType=="1") {//欧皇显示
                visible(popupGame4?.iv_start)
            } else {
                gone(popupGame4?.iv_start)
            }
            // The start button posts event "1"; the listener is attached in every case, but the
            // button can only be tapped when visible for ouType "1".
            popupGame4?.let {
                it.iv_start?.setOnClickListener {
                    setEventBus("1","","")
                }
            }



        } else if (gameStep=="2") {//选择阶段
            // Spectators do not choose, so they get the pick-status popup with both slots showing
            // the waiting icon instead of the selection flow.
            if (from!=userCode&&from!=userCode2) {
                game4Step3Popup?.dismiss()
                game4Step3Popup = Game4Step3Popup(mContext!!).apply {
                    setPopupGravity(Gravity.CENTER)
                }
                game4Step3Popup?.showPopupWindow()

                game4Step3Popup?.tv_userName?.text=getEmptyString(userName)
                game4Step3Popup?.tv_userName2?.text=getEmptyString(userName2)
                GlideUtils.load(mContext!!,userHeader,game4Step3Popup?.image)
                GlideUtils.load(mContext!!,userHeader2,game4Step3Popup?.image2)

                //显示等待表情

                game4Step3Popup?.iv1_b?.setImageResource(R.drawable.icon_wait)
                game4Step3Popup?.iv2_b?.setImageResource(R.drawable.icon_wait)
            }

            // Clearing isgame4 here lets the following step-3 updates through again.
            isgame4=false

            // A repeated step-2 message must not rebuild an already open selection popup;
            // otherwise selectGame receives every argument unchanged.
            if (game4SelectPopup?.isShowing==true){
                return
            }
            selectGame(gameStep, userCode, userHeader, userName, userCode2, userHeader2, userName2, selectType, selectType2, gameId)


        } else if (gameStep=="3") {

            if (isgame4){ //当游戏结束了 不进行下面的操作
                return
            }


            // A player whose selection popup is still open gets no status popup at all, so the
            // status view never covers their choice.
            if (from==userCode||from==userCode2) {
                Log.i("test66","from="+from)
                Log.i("test66","userCode="+userCode)
                Log.i("test66","userCode2="+userCode2)
                if (game4SelectPopup?.isShowing == true){
                    return
                }

                if (from==userCode) {
                    // Guarantees a showing pick-status popup: one is created when the field is
                    // null, and a fresh one replaces it whenever the stored instance is no longer
                    // showing, for example after an earlier step dismissed it.
                    if (game4Step3Popup==null){
                        game4Step3Popup = Game4Step3Popup(mContext!!).apply {
                            setPopupGravity(Gravity.CENTER)
                        }
                        game4Step3Popup?.showPopupWindow()
                    }

                    if (!game4Step3Popup!!.isShowing) {
                        game4Step3Popup = Game4Step3Popup(mContext!!).apply {
                            setPopupGravity(Gravity.CENTER)
                        }
                        game4Step3Popup?.showPopupWindow()
                    }
                    game4Step3Popup?.tv_userName?.text=getEmptyString(userName)
                    game4Step3Popup?.tv_userName2?.text=getEmptyString(userName2)
                    GlideUtils.load(mContext!!,userHeader,game4Step3Popup?.image)
                    GlideUtils.load(mContext!!,userHeader2,game4Step3Popup?.image2)

                    // Slot 1 always describes the viewing player, so its pick comes from
                    // selectType here and from selectType2 in the userCode2 and spectator
                    // branches; a non-empty value shows the selected icons, an empty one the
                    // waiting icons.
                    if (!TextUtils.isEmpty(selectType)) { //玩家1选中
                        isgame_select=false
                        game4Step3Popup?.iv1?.setImageResource(R.drawable.icon_wj_yxz)
                        game4Step3Popup?.iv1_b?.setImageResource(R.drawable.icon_select)

                    } else {
                        game4Step3Popup?.iv1?.setImageResource(R.drawable.icon_wj_xzz)
                        game4Step3Popup?.iv1_b?.setImageResource(R.drawable.icon_wait)
                        // While this player still has the selection popup open, the method stops
                        // here, leaving the second slot and tv_sure untouched.
                        if (game4SelectPopup?.isShowing == true){
                            return
                        }
                    }

                    if (!TextUtils.isEmpty(selectType2)) { //玩家2选中
                        game4Step3Popup?.iv2?.setImageResource(R.drawable.icon_wj_yxz)
                        game4Step3Popup?.iv2_b?.setImageResource(R.drawable.icon_select)
                    } else {
                        game4Step3Popup?.iv2?.setImageResource(R.drawable.icon_wj_xzz)
                        game4Step3Popup?.iv2_b?.setImageResource(R.drawable.icon_wait)
                        if (game4SelectPopup?.isShowing == true){
                            return
                        }
                    }

                }

                if (from==userCode2) {
                    if (game4Step3Popup==null){
                        game4Step3Popup = Game4Step3Popup(mContext!!).apply {
                            setPopupGravity(Gravity.CENTER)
                        }
                        game4Step3Popup?.showPopupWindow()
                    }

                    if (!game4Step3Popup!!.isShowing) {
                        game4Step3Popup = Game4Step3Popup(mContext!!).apply {
                            setPopupGravity(Gravity.CENTER)
                        }
                        game4Step3Popup?.showPopupWindow()
                    }
                    // Mirror of the userCode branch with the two players swapped: for example
                    // selectType2 "3" and an empty selectType mark slot 1 as selected and slot 2
                    // as waiting.
                    game4Step3Popup?.tv_userName?.text=getEmptyString(userName2)
                    game4Step3Popup?.tv_userName2?.text=getEmptyString(userName)
                    GlideUtils.load(mContext!!,userHeader2,game4Step3Popup?.image)
                    GlideUtils.load(mContext!!,userHeader,game4Step3Popup?.image2)

                    if (!TextUtils.isEmpty(selectType2)) { //玩家1选中
                        isgame_select=false
                        game4Step3Popup?.iv1?.setImageResource(R.drawable.icon_wj_yxz)
                        game4Step3Popup?.iv1_b?.setImageResource(R.drawable.icon_select)
                    } else {
                        game4Step3Popup?.iv1?.setImageResource(R.drawable.icon_wj_xzz)
                        game4Step3Popup?.iv1_b?.setImageResource(R.drawable.icon_wait)
                        if (game4SelectPopup?.isShowing == true){
                            return
                        }
                    }

                    if (!TextUtils.isEmpty(selectType)) { //玩家2选中
                        game4Step3Popup?.iv2?.setImageResource(R.drawable.icon_wj_yxz)
                        game4Step3Popup?.iv2_b?.setImageResource(R.drawable.icon_select)
                    } else {
                        game4Step3Popup?.iv2?.setImageResource(R.drawable.icon_wj_xzz)
                        game4Step3Popup?.iv2_b?.setImageResource(R.drawable.icon_wait)
                    }

                }

            } else {
                // Spectators use the same order as the userCode2 branch, with the second player in
                // slot 1, and the same show-or-replace rule for the popup.
                if (game4Step3Popup==null){
                    game4Step3Popup = Game4Step3Popup(mContext!!).apply {
                        setPopupGravity(Gravity.CENTER)
                    }
                    game4Step3Popup?.showPopupWindow()
                }

                if (!game4Step3Popup!!.isShowing) {
                    game4Step3Popup = Game4Step3Popup(mContext!!).apply {
                        setPopupGravity(Gravity.CENTER)
                    }
                    game4Step3Popup?.showPopupWindow()
                }
                game4Step3Popup?.tv_userName?.text=getEmptyString(userName2)
                game4Step3Popup?.tv_userName2?.text=getEmptyString(userName)
                GlideUtils.load(mContext!!,userHeader2,game4Step3Popup?.image)
                GlideUtils.load(mContext!!,userHeader,game4Step3Popup?.image2)

                if (!TextUtils.isEmpty(selectType2)) { //玩家1选中
                    isgame_select=false
                    game4Step3Popup?.iv1?.setImageResource(R.drawable.icon_wj_yxz)
                    game4Step3Popup?.iv1_b?.setImageResource(R.drawable.icon_select)
                } else {
                    game4Step3Popup?.iv1?.setImageResource(R.drawable.icon_wj_xzz)
                    game4Step3Popup?.iv1_b?.setImageResource(R.drawable.icon_wait)
                    if (game4SelectPopup?.isShowing == true){
                        return
                    }
                }

                if (!TextUtils.isEmpty(selectType)) { //玩家2选中
                    game4Step3Popup?.iv2?.setImageResource(R.drawable.icon_wj_yxz)
                    game4Step3Popup?.iv2_b?.setImageResource(R.drawable.icon_select)
                } else {
                    game4Step3Popup?.iv2?.setImageResource(R.drawable.icon_wj_xzz)
                    game4Step3Popup?.iv2_b?.setImageResource(R.drawable.icon_wait)
                }

            }

            // tv_sure is hidden only on pick-status updates that run to the end without an early
            // return.
            game4Step3Popup?.let {
                it.tv_sure?.let { gone(it) }
            }
        } else if (gameStep=="4") {
            // Marks the result as shown so later step-3 messages are ignored, then refreshes
            // lookRank and closes the selection popup.
            isgame4=true
            lookRank(gameId)
            game4SelectPopup?.dismiss()

            if (from==userCode||from==userCode2) {
                // An open result popup makes a repeated step-4 message a no-op; otherwise a new
                // popup is always built, even when one already exists but is hidden.
                if (gameWinePopup==null) {
                    gameWinePopup = GameWinePopup(mContext!!).apply {
                        setPopupGravity(Gravity.CENTER)
                    }
                }
                if (gameWinePopup!!.isShowing) { //正在显示 不弹窗
                    return
                }

                gameWinePopup = GameWinePopup(mContext!!).apply {
                    setPopupGravity(Gravity.CENTER)
                }
                gameWinePopup?.showPopupWindow()


                if (from==userCode) { //自己的用户在上面
                    // judgeGameResult receives the viewing player's pick first, and its value
                    // picks the third image: 0 gives icon_wine_pj, 1 icon_wine, 2 icon_no_wine.
                    // With from equal to userCode2 both the images and the arguments are swapped,
                    // so image1 still shows the viewer's own pick.
                    gameWinePopup?.image1?.setImageResource(getGameRes(getEmptyString(selectType)))
                    gameWinePopup?.image2?.setImageResource(getGameRes(getEmptyString(selectType2)))
                    when(judgeGameResult(selectType.toInt(),selectType2.toInt())) {
                        0-> {
                            gameWinePopup?.image3?.setImageResource(R.drawable.icon_wine_pj)
                        }
                        1-> {
                            gameWinePopup?.image3?.setImageResource(R.drawable.icon_wine)
                        }
                        2-> {
                            gameWinePopup?.image3?.setImageResource(R.drawable.icon_no_wine)
                        }
                    }
                }

                if (from==userCode2) {
                    gameWinePopup?.image1?.setImageResource(getGameRes(getEmptyString(selectType2)))
                    gameWinePopup?.image2?.setImageResource(getGameRes(getEmptyString(selectType)))
                    when(judgeGameResult(selectType2.toInt(),selectType.toInt())) {
                        0-> {
                            gameWinePopup?.image3?.setImageResource(R.drawable.icon_wine_pj)
                        }
                        1-> {
                            gameWinePopup?.image3?.setImageResource(R.drawable.icon_wine)
                        }
                        2-> {
                            gameWinePopup?.image3?.setImageResource(R.drawable.icon_no_wine)
                        }
                    }
                }

                //显示动画
                gameWinePopup?.start()
            } else {
                // The spectator view follows the same show-once rule with its own popup field.
                if (gameWineGzPopup==null) {
                    gameWineGzPopup = GameWineGzPopup(mContext!!).apply {
                        setPopupGravity(Gravity.CENTER)
                    }
                }
                if (gameWineGzPopup!!.isShowing) { //正在显示 不弹窗
                    return
                }

                gameWineGzPopup = GameWineGzPopup(mContext!!).apply {
                    setPopupGravity(Gravity.CENTER)
                }
                gameWineGzPopup?.showPopupWindow()
                //1是玩家1胜利 2是玩家2胜利
                val result=judgeGameResult(selectType.toInt(),selectType2.toInt())

                // Spectators always see the picks in received order, userCode's pick first.
                gameWineGzPopup?.image1?.setImageResource(getGameRes(getEmptyString(selectType)))
                gameWineGzPopup?.image2?.setImageResource(getGameRes(getEmptyString(selectType2)))
                // icon_wine1 is the default third image and is replaced only when the result is 0.
                gameWineGzPopup?.image3?.setImageResource(R.drawable.icon_wine1)

                // The result decides whose name and round head appear: 1 shows userName and
                // userHeader, 2 shows userName2 and userHeader2, and 0 clears the name, hides the
                // head and switches to icon_wine1_pj. Any other value leaves the name and head as
                // they were.
                when(result) {
                    0-> {
                        gameWineGzPopup?.image3?.setImageResource(R.drawable.icon_wine1_pj)
                        gameWineGzPopup?.tv_userName?.text=""
                        gone(gameWineGzPopup?.image_head)
                    }
                    1-> {
                        gameWineGzPopup?.tv_userName?.text=getEmptyString(userName)
                        visible(gameWineGzPopup?.image_head)
                        GlideUtils.loadCircle(mContext!!,getEmptyString(userHeader),gameWineGzPopup?.image_head)
                    }
                    2-> {
                        gameWineGzPopup?.tv_userName?.text=getEmptyString(userName2)
                        visible(gameWineGzPopup?.image_head)
                        GlideUtils.loadCircle(mContext!!,getEmptyString(userHeader2),gameWineGzPopup?.image_head)
                    }
                }

                gameWineGzPopup?.start()

                // The confirm button is shown only for ouType "1" and posts event "0" when tapped.
                if(ouType == "1") {//欧皇才有
                    visible(gameWineGzPopup?.iv_sure)
                    gameWineGzPopup?.iv_sure?.setOnClickListener {
                        setEventBus("0","","")
                    }
                }else{
                    gone(gameWineGzPopup?.iv_sure)
                }

            }
        } else if (gameStep=="5") { //游戏结束
            // Ending hides the game bar; the step-3 and selection popups were already closed at
            // the top of this call.
            gone(viewBinding.linGame)
        }
    }

    /*
     * Drives the game picker, dice-roll and notice popups of a chat screen, and sends each user choice
     * to the view model or the socket sender. selectGame acts only when `from` matches one of the two
     * player codes. It opens a bottom picker with a random game already selected and keeps the current
     * pick in a local variable. The close, countdown-finish and confirm handlers all read that
     * variable when they call the view model. startDiceRollerOther shows a centered dice popup and
     * sends a dice-roll socket message once the popup signals start. Each popup field holds at most
     * one live instance, so the old one is dismissed before a new one is made.
     */

    /**
     * Returns the icon for a game type code: "1" and "2" each have their own drawable, and any
     * other value, including an empty string, gets icon_game_b.
     */
    fun getGameRes(selectType: String):Int{
        return if (selectType == "1") {
            R.drawable.icon_game_st
        } else if (selectType == "2") {
            R.drawable.icon_game_jd
        } else {
            R.drawable.icon_game_b
        }
    }

    fun selectGame(
        gameStep: String,
        userCode: String,
        userHeader: String,
        userName: String,
        userCode2: String,
        userHeader2: String,
        userName2: String,
        selectType: String,
        selectType2: String,
        gameId: String
    ) {
        Log.i("test88", "开始游戏")
        // Only the two players named in the request see the picker, and every other user gets
        // nothing. The header, name and select-type parameters are not read here.
        if (from == userCode||from == userCode2) {
            // Runs on the main dispatcher because it touches popup views, and delay suspends
            // without blocking the UI thread.
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                if(isgame_select){
                    return@launch
                }
                var selected = "1"
                // Start with a random game preselected
                val randomValue = Random().nextInt(3) + 1
                selected = randomValue.toString()
                Log.i("test88", "selectGame")
                if (game4SelectPopup == null) {
                    game4SelectPopup = Game4SelectPopup(mContext!!)
                    game4SelectPopup?.setPopupGravity(Gravity.BOTTOM)
                }
                // Returns early if a picker is already showing, so repeated requests do not stack
                // pickers.
                if (game4SelectPopup!!.isShowing) {
                    return@launch
                }
                game4SelectPopup?.dismiss()
                game4SelectPopup = Game4SelectPopup(mContext!!)
                game4SelectPopup?.setPopupGravity(Gravity.BOTTOM)
                delay(100)
                Log.i("test88", "selectGame1111")
                game4SelectPopup?.showPopupWindow()
                // Exactly one of the three check images is left visible, marking the preselected
                // game.
                when (selected) {
                    "1" -> {
                        visible(game4SelectPopup?.image1)
                        gone(game4SelectPopup?.image2)
                        gone(game4SelectPopup?.image3)
                    }

                    "2" -> {
                        gone(game4SelectPopup?.image1)
                        visible(game4SelectPopup?.image2)
                        gone(game4SelectPopup?.image3)
                    }

                    "3" -> {
                        gone(game4SelectPopup?.image1)
                        gone(game4SelectPopup?.image2)
                        visible(game4SelectPopup?.image3)
                    }
                }
                // Each layout click overwrites the captured `selected`, so whichever of close,
                // countdown end or confirm fires later reports the latest pick.
                game4SelectPopup?.layout1?.setOnClickListener {
                    selected = "1"
                    visible(game4SelectPopup?.image1)
                    gone(game4SelectPopup?.image2)
                    gone(game4SelectPopup?.image3)
                }
                game4SelectPopup?.layout2?.setOnClickListener {
                    selected = "2"
                    gone(game4SelectPopup?.image1)
                    visible(game4SelectPopup?.image2)
                    gone(game4SelectPopup?.image3)
                }
                game4SelectPopup?.layout3?.setOnClickListener {
                    selected = "3"
                    gone(game4SelectPopup?.image1)
                    gone(game4SelectPopup?.image2)
                    visible(game4SelectPopup?.image3)
                }
                // Closing still reports the current pick, but through saveSelectedGame instead of
                // saveSelectedGameAndMark.
                game4SelectPopup?.image_close?.setOnClickListener {
                    viewModel.viewModelScope.launch {
                        saveSelectedGame(
                            gameId,
                            selected
                        )
                    }
                }
                // If the countdown ends without a confirm, the current pick is submitted exactly
                // as a confirm would submit it.
                game4SelectPopup?.setOncountDownTimer(object : Game4SelectPopup.OncountDownTimer {
                    override fun cancel() {
                        viewModel.viewModelScope.launch {
                            saveSelectedGameAndMark(
                                gameId,
                                selected
                            )
                        }
                    }
                })
                game4SelectPopup?.iv_sure?.setOnClickListener {
                    // Cancels the popup first, then submits through the same saveSelectedGameAndMark call
                    // that the countdown uses.
                    game4SelectPopup?.cancel()
                    viewModel.viewModelScope.launch {
                        saveSelectedGameAndMark(
                            gameId,
                            selected
                        )
                    }
                }
                // Called only after every listener, including the countdown callback, is attached.
                game4SelectPopup?.start()
            }
        }
    }

    /**
     * Replaces any open notice with a new centered Tips7Popup whose single button only dismisses
     * it.
     */
    fun showMessage(message: String) {
        popupMessage?.dismiss()
        popupMessage = Tips7Popup(mContext)
        popupMessage!!.setPopupGravity(Gravity.CENTER)

        popupMessage!!.showPopupWindow()
        popupMessage!!.settitle("提示")
        popupMessage!!.setcount(message)
        popupMessage!!.setRightTitle("知道了")
        popupMessage!!.setOnSure(object : Tips7Popup.OnSure {
            override fun sure() {
                popupMessage?.dismiss()

            }
        })
    }

    fun setAudioAllStatus() {
        // Does nothing when from equals zcruserCode. Otherwise it runs one of the two branches and
        // then always calls swinfo.
        if (from != zcruserCode) {
            if(hjSwcode>0){
                onUserOfflineZd()
            }else{
                setJoinAndUserData()
            }
            swinfo()
        }
    }

    /**
     * Replaces any existing dice popup and fills the new one with the given number, header and
     * name. It then starts the popup and loads the bundled gif asset into image1.
     */
    fun startDiceRollerOther(diceNum:String,playUserName:String,playUserHeader:String

    ) {
        diceRollerOtherPopup?.dismiss()
        diceRollerOtherPopup = DiceRollerOtherPopup(mContext)
        diceRollerOtherPopup!!.setPopupGravity(Gravity.CENTER)
        diceRollerOtherPopup?.showPopupWindow()
        diceRollerOtherPopup?.setDiceNum(diceNum)
        diceRollerOtherPopup?.setHead(playUserHeader)
        diceRollerOtherPopup?.setDes("被指定摇骰子")
        diceRollerOtherPopup?.tvName?.text = getEmptyString(playUserName)
        diceRollerOtherPopup?.start()
        // Glide.with(this) ties the load to the activity lifecycle, so the request stops when the
        // activity is destroyed.
        Glide.with(this).load("file:///android_asset/sz.gif").into(diceRollerOtherPopup!!.image1)
        diceRollerOtherPopup?.setSel(object : DiceRollerOtherPopup.Sel {
            override fun start() {
                // The type is always "3". The played user's code comes from playUserCode, not
                // from this method's parameters, and the last field is always empty.
                SendSocketUtil.sendDiceRoller(
                    from,
                    name,
                    photo,
                    raceno,
                    rgCode,
                    "3",
                    diceNum.toString(),
                    playUserCode,
                    playUserName,
                    playUserHeader,
                    ""
                )
            }
        })

    }

    /**
     * These helpers act on the activity passed in as mContext, not on the receiver, and ignore the
     * view argument.
     */
    private fun onGame4SelectCq(
        mContext: WineChatAct,
        view: View?
    ) {
        mContext.selectCq()
    }

    private fun onGame4Confirm(
        mContext: WineChatAct,
        view: View?
    ) {
        // Launched in the view model scope, which is cancelled only when the view model is
        // cleared, not when the activity view is destroyed.
        mContext.viewModel.viewModelScope.launch {
            mContext.setGame4Confirm(mContext)
        }
    }

    /**
     * Dismisses the rules popup before calling selectCq.
     */
    private fun onGame4RulesClose(mContext: WineChatAct, view: View?) {
        mContext.gameWineGzPopup?.dismiss()
        mContext.selectCq()
    }

    /*
     * Shows the drinking-game popups in this chat activity (dice, rock-paper-scissors, cards, and a
     * notice that a game was assigned) and reports player actions through SendSocketUtil. Each start
     * method dismisses the previous popup of its kind, builds a new centred one, shows it, fills in
     * the number, avatar and name, and calls start. It then attaches two callbacks: a countdown-cancel
     * callback, only when gameStep is "2", and a start-button handler. All start-button handlers share
     * one debounce timestamp. playGif and stopGif act on whatever drawable the poker popup's first
     * image holds.
     */

    /**
     * 开始掷骰子
     */
    fun startDiceRoller(
        diceNum: String,
        playUserCode: String,
        playUserName: String,
        playUserHeader: String,
        gameId: String,
        gameStep: String
    ) {
        // 销毁弹窗
        if (null != diceRollerPopup) {
            if (null != diceRollerPopup) {
                // The old popup is dismissed before the field is reassigned, so it does not stay
                // on screen after the activity loses its only reference to it.
                diceRollerPopup!!.dismiss()
            }
        }
        // Gravity is set inside apply, before showPopupWindow, so the window opens centred.
        this.diceRollerPopup = DiceRollerPopup(mContext).apply { setPopupGravity(Gravity.CENTER) }
        if (null != diceRollerPopup) {
            diceRollerPopup!!.showPopupWindow()
        }
        if (null != diceRollerPopup) {
            diceRollerPopup!!.setDiceNum(diceNum)
        }
        if (null != diceRollerPopup) {
            diceRollerPopup!!.setHead(playUserHeader)
        }
        if (null != diceRollerPopup) {
            diceRollerPopup!!.setName(playUserName)
        }
        if (null != diceRollerPopup) {
            // start runs only after the number, avatar and name have been set on the popup.
            diceRollerPopup!!.start()
        }

        // Only step "2" gets a countdown callback. When that countdown's cancel fires, the same
        // game id, number and player details are sent again with step "3". For any other step the
        // countdown reports nothing.
        if ("2".equals(gameStep)) {
            if (null != diceRollerPopup) {
                diceRollerPopup!!.setmOncountDownTimer(object : DiceRollerPopup.OncountDownTimer {
                    override fun cancel() {
                        // The activity's from, name, photo and raceno are reached through
                        // this@WineChatAct because the code runs inside an anonymous object.
                        SendSocketUtil.sendDiceRoller(
                            this@WineChatAct.from,
                            this@WineChatAct.name,
                            this@WineChatAct.photo,
                            this@WineChatAct.raceno,
                            gameId,
                            "3",
                            diceNum.toString(),
                            playUserCode,
                            playUserName,
                            playUserHeader,
                            ""
                        )
                    }
                })
            }
        }

        if (null != diceRollerPopup) {
            diceRollerPopup!!.setSel(object : DiceRollerPopup.Sel {
                override fun start() {
                    val currentClickTime = SystemClock.elapsedRealtime();
                    // Debounce example: a tap at 5000 ms is accepted. A tap at 5600 ms gives 600 <
                    // 1000 and returns with nothing sent. A tap at 6200 ms gives 1200, so it is
                    // accepted and stored.
                    if (currentClickTime - lastClickTime1 < 1000) {
                        return
                    }
                    lastClickTime1 = currentClickTime
                    // Hiding the start button after an accepted tap keeps the same player from
                    // sending the action twice.
                    invisible(diceRollerPopup?.iv_start)
                    try {
                        // The send runs in a coroutine on the view model's scope, so the tap
                        // handler returns at once and the work follows the view model's lifetime.
                        viewModel.viewModelScope.launch {
                            // A dice tap sends step "2", while the countdown end above sends step
                            // "3".
                            SendSocketUtil.sendDiceRoller(
                                from,
                                name,
                                photo,
                                raceno,
                                gameId,
                                "2",
                                diceNum.toString(),
                                playUserCode,
                                playUserName,
                                playUserHeader,
                                ""
                            )
                        }
                    } catch (e: Exception) {
                    }
                }
            })
        }
    }

    /**
     * 开始猜拳
     */
    fun startGuessFist(
        diceNum: String,
        playUserCode: String,
        playUserName: String,
        playUserHeader: String,
        gameId: String,
        gameStep: String
    ) {
        // 销毁弹窗
        if (null != guessFistPopup) {
            if (null != guessFistPopup) {
                guessFistPopup!!.dismiss()
            }
        }
        this.guessFistPopup = GuessFistPopup(mContext).apply { setPopupGravity(Gravity.CENTER) }
        if (null != guessFistPopup) {
            guessFistPopup!!.showPopupWindow()
        }
        if (null != guessFistPopup) {
            guessFistPopup!!.setDiceNum(diceNum)
        }
        if (null != guessFistPopup) {
            guessFistPopup!!.setHead(playUserHeader)
        }
        if (null != guessFistPopup) {
            guessFistPopup!!.setName(playUserName)
        }
        if (null != guessFistPopup) {
            guessFistPopup!!.start()
        }

        // This works like the dice countdown: only step "2" registers the callback, and when it
        // fires it sends step "3" through sendGuessFist.
        if ("2".equals(gameStep)) {
            if (null != guessFistPopup) {
                guessFistPopup!!.setmOncountDownTimer(object : GuessFistPopup.OncountDownTimer {
                    override fun cancel() {
                        SendSocketUtil.sendGuessFist(
                            this@WineChatAct.from,
                            this@WineChatAct.name,
                            this@WineChatAct.photo,
                            this@WineChatAct.raceno,
                            gameId,
                            "3",
                            diceNum.toString(),
                            playUserCode,
                            playUserName,
                            playUserHeader,
                            ""
                        )
                    }
                })
            }
        }

        // The static hand image is shown until the player taps start, and the tap handler then
        // swaps in the animated one.
        guessFistPopup!!.image1.setImageResource(R.drawable.ic_game_st)

        if (null != guessFistPopup) {
            guessFistPopup!!.setSel(object : GuessFistPopup.Sel {
                override fun start() {
                    val currentClickTime = SystemClock.elapsedRealtime();
                    if (currentClickTime - lastClickTime1 < 1000) {
                        return
                    }
                    lastClickTime1 = currentClickTime
                    invisible(guessFistPopup?.iv_start)
                    // Glide loads the GIF from the app's assets into the same image view,
                    // replacing the static image set above.
                    Glide.with(this@WineChatAct).load("file:///android_asset/cq.gif")
                        .into(guessFistPopup!!.image1);
                    // Unlike the dice tap, a rock-paper-scissors tap sends step "3" straight away,
                    // which is the same step the countdown end sends.
                    SendSocketUtil.sendGuessFist(
                        from,
                        name,
                        photo,
                        raceno,
                        gameId,
                        "3",
                        diceNum.toString(),
                        playUserCode,
                        playUserName,
                        playUserHeader,
                        ""
                    )
                }
            })
        }
    }

    /**
     * 开始扑克
     */
    fun startPoker(
        diceNum: String,
        playUserCode: String,
        playUserName: String,
        playUserHeader: String,
        gameId: String,
        gameStep: String
    ) {
        // 销毁弹窗
        if (null != pokerPopup) {
            if (null != pokerPopup) {
                pokerPopup!!.dismiss()
            }
        }
        this.pokerPopup = PokerPopup(mContext).apply { setPopupGravity(Gravity.CENTER) }
        if (null != pokerPopup) {
            pokerPopup!!.showPopupWindow()
        }
        if (null != pokerPopup) {
            pokerPopup!!.setDiceNum(diceNum)
        }
        if (null != pokerPopup) {
            pokerPopup!!.setHead(playUserHeader)
        }
        if (null != pokerPopup) {
            pokerPopup!!.setName(playUserName)
        }
        if (null != pokerPopup) {
            pokerPopup!!.start()
        }

        if ("2".equals(gameStep)) {
            if (null != pokerPopup) {
                pokerPopup!!.setmOncountDownTimer(object : PokerPopup.OncountDownTimer {
                    override fun cancel() {
                        SendSocketUtil.sendPoker(
                            this@WineChatAct.from,
                            this@WineChatAct.name,
                            this@WineChatAct.photo,
                            this@WineChatAct.raceno,
                            gameId,
                            "3",
                            diceNum.toString(),
                            playUserCode,
                            playUserName,
                            playUserHeader,
                            ""
                        )
                    }
                })
            }
        }


        // The poker popup starts with the static card image. getGifDrawable, playGif and stopGif
        // therefore find no GifDrawable until something else puts one there.
        pokerPopup!!.image1.setImageResource(R.drawable.ic_pk1)

        if (null != pokerPopup) {
            pokerPopup!!.setSel(object : PokerPopup.Sel {
                override fun start() {
                    val currentClickTime = SystemClock.elapsedRealtime();
                    if (currentClickTime - lastClickTime1 < 1000) {
                        return
                    }
                    lastClickTime1 = currentClickTime
                    invisible(pokerPopup?.iv_start)
                    // A card tap sends step "3" at once, just as the guess tap does.
                    SendSocketUtil.sendPoker(
                        from,
                        name,
                        photo,
                        raceno,
                        gameId,
                        "3",
                        diceNum.toString(),
                        playUserCode,
                        playUserName,
                        playUserHeader,
                        ""
                    )
                    // PokerStarter runs 2000 ms after the tap. Because delay suspends the
                    // coroutine, the main thread is not blocked during the wait.
                    viewModel.viewModelScope.launch {
                        // 延迟后显示结果
                        delay(2000)
                        PokerStarter(diceNum, this@WineChatAct).run()
                    }
                }
            })
        }
    }

    //获取GIF图
    private fun getGifDrawable(): GifDrawable? {
        // Returns null whenever image1 holds anything other than a GifDrawable, such as the ic_pk1
        // image set in startPoker.
        val drawable = pokerPopup!!.image1.getDrawable()
        return drawable as? GifDrawable
    }

    //播放动画
    fun playGif() {
        // Starts playback only if image1 currently holds a GifDrawable, and otherwise does
        // nothing. pokerPopup must have been set by startPoker before this is called.
        val drawable = pokerPopup!!.image1.getDrawable()
        val gif = drawable as? GifDrawable
        gif?.start()
    }

    //停止动画
    fun stopGif() {
        // Stops playback under the same rules as playGif: it does nothing for a non-GIF drawable
        // and needs pokerPopup to be set.
        val drawable = pokerPopup!!.image1.getDrawable()
        val gif = drawable as? GifDrawable
        gif?.stop()
    }

    /**
     * 显示被指定游戏的弹窗
     */
    fun startPokerOther(
        diceNum: String,
        playUserName: String,
        playUserHeader: String,
        gameType: String
    ) {
        // 销毁弹窗
        if (null != diceRollerOtherPopup) {
            if (null != diceRollerOtherPopup) {
                diceRollerOtherPopup!!.dismiss()
            }
        }
        this.diceRollerOtherPopup = DiceRollerOtherPopup(mContext).apply { setPopupGravity(Gravity.CENTER) }
        if (null != diceRollerOtherPopup) {
            diceRollerOtherPopup!!.showPopupWindow()
        }
        if (null != diceRollerOtherPopup) {
            diceRollerOtherPopup!!.setDiceNum(diceNum)
        }
        if (null != diceRollerOtherPopup) {
            diceRollerOtherPopup!!.setHead(playUserHeader)
        }
        if (null != diceRollerOtherPopup) {
            // The name is written straight to tvName after passing through getEmptyString, rather
            // than through a setName call like the other popups use.
            diceRollerOtherPopup!!.tvName?.setText(getEmptyString(playUserName))
        }

        var game_typeName = ""
        // gameType "1" is dice, "2" is rock-paper-scissors and "3" is card drawing. Any other
        // value leaves the name empty, so the description becomes just the "被指定" prefix.
        when (gameType) {
            "1" -> game_typeName = "掷骰子"
            "2" -> game_typeName = "石头剪刀布"
            "3" -> game_typeName = "抽牌"
        }

        if (null != diceRollerOtherPopup) {
            // For example, gameType "3" produces the description "被指定抽牌".
            diceRollerOtherPopup!!.setDes("被指定" + game_typeName)
        }
        if (null != diceRollerOtherPopup) {
            diceRollerOtherPopup!!.setTime()
        }

        if (null != diceRollerOtherPopup) {
            // All three images get the static card first, so they show something before any
            // animation loads.
            diceRollerOtherPopup!!.image1?.setImageResource(R.drawable.ic_pk1)
        }
        if (null != diceRollerOtherPopup) {
            diceRollerOtherPopup!!.image2?.setImageResource(R.drawable.ic_pk1)
        }
        if (null != diceRollerOtherPopup) {
            diceRollerOtherPopup!!.image3?.setImageResource(R.drawable.ic_pk1)
        }

        // Only image1 then switches to the card-dealing GIF. Because both the disk cache and the
        // memory cache are bypassed, the asset is decoded again every time. Until Glide finishes
        // the load, image1 keeps showing the static card.
        Glide.with(this@WineChatAct)
            .load("file:///android_asset/pkp.gif")
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(diceRollerOtherPopup!!.image1);
        if ( null != diceRollerOtherPopup) {
            diceRollerOtherPopup!!.setSel(object : DiceRollerOtherPopup.Sel{
                override fun start() {
                }
            })
        }
    }

    /*
     * Drives the room's popups for another user's game, host invitations and removal from the mic, and
     * gift sending. Each popup holder field keeps at most one instance: the old popup is dismissed
     * before a new one is built. Mic changes all follow one sequence: set the user type and status,
     * switch the RTC client role, then call onUserOfflineZd when hjSwcode is positive or
     * setJoinAndUserData otherwise, and finish with swinfo. Gift sending runs in order: buyGift stores
     * the server's rrno, and sendGiftSocket later sends that rrno over the socket.
     */
    // Covers the guessing-game popup, the invitation and drinking-status popups,
    // gift purchase and sending, and their state.

    // 其他用户正在进行的游戏
    fun startGuessFistOther(diceNum: String, playUserName: String, playUserHeader: String, gameType: String) {
        // Dismissing the previous popup first keeps a second game notice from stacking on top of
        // the first.
        diceRollerOtherPopup?.dismiss()
        diceRollerOtherPopup = DiceRollerOtherPopup(mContext).apply {
            setPopupGravity(Gravity.CENTER)
        }
        diceRollerOtherPopup?.showPopupWindow()
        diceRollerOtherPopup?.setDiceNum(diceNum)
        diceRollerOtherPopup?.setHead(playUserHeader)
        diceRollerOtherPopup?.tvName?.text = getEmptyString(playUserName)
        // Only the codes "1", "2" and "3" have a game name. Any other code gives an empty name, so
        // the description becomes the prefix alone.
        val gameName = when (gameType) {
            "1" -> "掷骰子"
            "2" -> "石头剪刀布"
            "3" -> "比大小"
            else -> ""
        }
        diceRollerOtherPopup?.setDes("正在$gameName")
        diceRollerOtherPopup?.image1?.setImageResource(R.drawable.ic_game_st)
        diceRollerOtherPopup?.setTime()
        diceRollerOtherPopup?.setSel(object : DiceRollerOtherPopup.Sel {
            override fun start() {
            }
        })
    }

    fun closePopup() {
        // runnable must be assigned before this runs, or the lateinit access throws. The delay is
        // time in milliseconds, and a time of 0 runs it on the next looper pass.
        handler.postDelayed(runnable, time)
    }

    //拉入聊天室
    fun showPullIn() {
        pullInPopup?.dismiss()
        pullInPopup = Tips1Popup(mContext).apply {
            setPopupGravity(Gravity.CENTER)
        }
        pullInPopup!!.showPopupWindow()
        pullInPopup!!.settitle("聚会邀请\n主持人邀请您进入聚会")
        pullInPopup!!.setcount("")
        pullInPopup!!.setRightTitle("接受")
        pullInPopup!!.setOnSure(object : Tips1Popup.OnSure {
            override fun sure() {
                // Accepting moves the user onto the mic as type "2" and switches the RTC role to
                // broadcaster before the seat or join logic runs.
                ouType = "2"
                setStatus()
                engine!!.setClientRole(io.agora.rtc2.Constants.CLIENT_ROLE_BROADCASTER)

                //上麦
                if (hjSwcode > 0) {
                    onUserOfflineZd()
                } else {
                    setJoinAndUserData()
                }
                swinfo()
                pullInPopup?.dismiss()
            }
        })
    }

    //酒局主持人拉自己下麦，取消麦位，
    fun offDrinkingWineChat() {
        // The popup is local and only informs the user: setouType3 is called straight after it is
        // shown, whether or not the user taps confirm.
        val pop = Tips7Popup(mContext)
        pop.setPopupGravity(Gravity.CENTER)
        pop.showPopupWindow()
        pop.settitle("提示")
        pop.setcount("您已被主持人抱到围观席")
        pop.setRightTitle("确定")
        pop.setOnSure(object : Tips7Popup.OnSure {
            override fun sure() {
                pop.dismiss()
            }
        })
        //进入观众
        setouType3()
    }

    //进入观众
    fun setouType3() {
        // hjSwcode is refreshed from the server before the role switch, so the branch below uses
        // the current seat state.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            // 获取状态
            val resultGetStatus = viewModel.getDrinkingUser(raceno)
            // 上麦
            if (checkHttpCode(resultGetStatus.code, resultGetStatus.msg)) {
                // On success the value resets to 0 and takes data only when it is positive. Data
                // of 3 gives hjSwcode 3 and the onUserOfflineZd path, while data of 0 leads to
                // setJoinAndUserData. If the request fails, the old hjSwcode is kept.
                hjSwcode = 0
                if (resultGetStatus.data!! > 0) {
                    hjSwcode = resultGetStatus.data!!
                }
            }
            // Type "3" with the audience role puts the user in the spectator seats.
            ouType = "3"
            setStatus()
            engine!!.setClientRole(io.agora.rtc2.Constants.CLIENT_ROLE_AUDIENCE)

            if (hjSwcode > 0) {
                onUserOfflineZd()
            }else{
                setJoinAndUserData()
            }
            swinfo()
        }
    }

    fun userOffDrinking() {
        val pop = Tips1Popup(mContext!!)
        pop.setPopupGravity(Gravity.CENTER)
        pop.showPopupWindow()
        pop.settitle("确认要下麦围观吗？")
        pop.setcount("")
        pop.setRightTitle("确定下麦")
        pop.setOnSure(object : Tips1Popup.OnSure {
            override fun sure() {
                viewModel.viewModelScope.launch {
                    showProgress() // 显示动画
                    // The progress indicator covers the request. The user becomes an audience
                    // member only when checkHttpCode accepts the response.
                    val res = viewModel.userOffDrinking(RacenoBody().also { it.raceno = raceno })
                    dismissProgress() // 关闭动画
                    if (checkHttpCode(res.code, res.msg)) {
                        setouType3()
                    }
                }

            }
        })
    }

    /**
     * The rrno parameter shadows the rrno field; the member link lists that gift's receivers.
     */
    fun showGift(imageurl: String, isAll: Boolean, rrno: String) {
        giftpopup?.dismiss()
        giftpopup = ShowGiftPopup(mContext!!).apply {
            setPopupGravity(Gravity.CENTER)

        }
        giftpopup!!.showPopupWindow()
        giftpopup!!.setImage(imageurl)
        // A gift sent to everyone hides the link for choosing a specific member.
        if (isAll) {
            gone(giftpopup?.tv_gift_member)
        } else {
            visible(giftpopup?.tv_gift_member)
        }
        giftpopup?.tv_gift_member?.text = "该礼物送给指定用户 >"
        giftpopup?.tv_gift_member?.setOnClickListener {
            giftpopup?.dismiss()
            viewModel.viewModelScope.launch {
                showGiftList(rrno)
            }
        }
    }

    // 赠送礼物
    fun buyGift(userCode2: String, imageurl: String) {
        // 赠送礼物
        viewModel.viewModelScope.launch {

            showProgress()
            var body = BuyGiftBody()
            body.gcode = NetworkUtil.gcode
            body.raceno = raceno
            body.payFrom = "2"
            body.userCode2 = userCode2
            val res = viewModel.buyGift(body)
            dismissProgress()
            // Code 601 is handled before checkHttpCode: it opens the recharge popup and ends the
            // coroutine, so rrno is left unchanged.
            if (res.code == 601) {
                // 充值弹框
                PopupUtil.showRechargePopup(mContext!!, object : Tips1Popup.OnSure {
                    override fun sure() {
                        BuyGiftSureListener(this@WineChatAct).sure()
                    }
                })
                return@launch
            }
            if (checkHttpCode(res.code, res.msg)) {
                // The order number is kept as text for sendGiftSocket, which shows the gift to the room.
                rrno = res.data.toString()
                sendGiftSocket(userCode2, imageurl)
                isVip()
            }
        }
    }

    //赠送礼物，socket
    fun sendGiftSocket(userCode2: String, imageurl: String) {
        // Sends the rrno from the most recent successful buyGift along with the sender's from,
        // name and photo and the current raceno.
        SendSocketUtil.sendGiftSocket(from, name, photo, userCode2, imageurl, raceno, rrno)
    }

    /*
     * Activity for a drinking-game room with chat. It loads the race's participants into a four-column
     * grid, page by page, and shows a content or empty state based on what the adapter holds. A bill
     * invitation opens a confirm popup; only after the user confirms does it save the bill log and
     * request a pay signature. Rounds are judged with a three-way cyclic rule. onDestroy cancels the
     * coroutine scope, unregisters from EventBus, clears both handlers, empties the remote video
     * containers and destroys the RTC engine, in that order.
     */

    private fun setInfoLambda45(view: View) {
    }

    private fun setupEmojiPopupLambda31() {
    }

    private fun setupEmojiPopupLambda32() {
    }

    fun showVote(rgCode: String) {
    }

    /**
     * Equal choices give 0. Otherwise the first player wins when the pair follows the cycle 1 over
     * 2, 2 over 3, 3 over 1. For example, (2,3) gives 1 and (3,2) gives 2. Any other unequal pair,
     * including values outside 1..3, gives 2.
     */
    fun judgeGameResult(selectType1: Int, selectType2: Int): Int {
        if (selectType1 == selectType2) {
            // 平局
            return 0
        } else if (selectType1 == 1 && selectType2 == 2 ||
            selectType1 == 2 && selectType2 == 3 ||
            selectType1 == 3 && selectType2 == 1
        ) {
            // 玩家1胜利
            return 1
        } else {
            // 玩家2胜利
            return 2
        }
    }

    fun setAdapter(
        list: List<ListWineRaceUserEntity.DataDTO.ListDTO>,
        recyclerview: RecyclerView,
        tv_sure: TextView
    ) {
        // Every reset replaces the adapter, discarding all previously loaded pages.
        adapter = RaceUserAdapter(list, this, tv_sure, mContext!!, R.layout.item_member1)
        recyclerview.layoutManager = GridLayoutManager(mContext, 4)
        recyclerview.adapter = adapter
    }

    fun listWineRaceUser(
        isReset: Boolean,
        smartRefresh: SmartRefreshLayout,
        recyclerview: RecyclerView,
        multiStateView: MultiStateView,
        tv_sure: TextView
    ) {
        // A reset goes back to page 1; any other call moves to the next page.
        if (isReset) {
            pageNum = 1
        } else {
            pageNum++
        }
        viewModel!!.viewModelScope.launch {
            val result =
                viewModel!!.listWineRaceUser(pageNum, 100, raceno, "4", "")
            // The progress dialog and both refresh indicators are stopped before the result code
            // is checked, so they end on success and on failure alike.
            dismissProgress()
            smartRefresh.finishRefresh()
            smartRefresh.finishLoadMore()
            if (result.code == 0) {
                val list2 = mutableListOf<ListWineRaceUserEntity.DataDTO.ListDTO>()
                result.data!!.list.forEach {
                    // Drops the entry whose userCode equals from, so it is never listed.
                    if (it.userCode!=from){
                        list2.add(it)
                    }
                }

                if (isReset) {
                    setAdapter(list2, recyclerview, tv_sure)
                } else {
                    // 已加载完全部数据时直接结束，不再更新视图状态
                    if (adapter!!.datas.size >= result.data!!.total - 1) {
                        return@launch
                    }
                    adapter?.addDatas(list2)
                }
            } else {
                if (isReset) {
                    // A failed reset empties the list, so the check below shows the empty state.
                    adapter?.clearDatas()
                } else {
                    pageNum--
                }
                toast(result.msg)
            }

            // The state depends on everything the adapter holds, not only on the page just loaded.
            if (adapter != null && adapter!!.datas.size > 0) {
                multiStateView.viewState = MultiStateView.ViewState.CONTENT
            } else {
                multiStateView.viewState = MultiStateView.ViewState.EMPTY
            }
        }
    }

    fun saveBillLog(rbno: String, pirce: String, name: String) {
        rbPirce = pirce
        // Nothing is sent to the server unless the user taps sure in the popup.
        PopupUtil.showTipsMdPopup(mContext!!, "您已被" + name + "邀请买单", "赶快去买单吧",
            object : TipsMdPopup.OnSure {
                override fun sure() {
                    viewModel!!.viewModelScope.launch {
                        val result1 =
                            viewModel!!.saveBillGoodsLog(pirce, rbno, "")
                        if (result1.code == 0) {
                            // The order number returned by the save call becomes the orderno of
                            // the pay parameters.
                            val payParams = GoodsStore.buildPayParams(
                                goodsId = WxPayModel.WEi_ORDER, orderno = result1.data!!,
                                cash = WxPayModel.WEI_PAY
                            )
                            // onResume checks this bill payment and opens PaySuccessAct once it is paid.
                            rblCode = result1.data!!
                            GoodsStore.getPaySign(payParams, 1)
                        } else {
                            // For code 1011 it opens WalletAct, and the message is shown as a
                            // toast as well.
                            if (result1.code == 1011) {
                                _startActivity(MyWalletAct::class.java)
                            }
                            toast(result1.msg)
                        }
                    }
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        /**
         * The cancel is wrapped so that a failure here cannot skip the cleanup below.
         */
        try {
            scope.cancel()
        } catch (e: Exception) {
        }
        EventBus.getDefault().unregister(this)

        /**
         * Removes every pending callback on both handlers so none runs after destroy.
         */
        handle.removeCallbacksAndMessages(null)
        handler.removeCallbacksAndMessages(null)

        // 清理远程视频视图
        remoteViews.values.forEach { viewContainer ->
            viewContainer.removeAllViews()
        }
        /**
         * The containers are emptied first, then the map itself is cleared.
         */
        remoteViews.clear()

        destroyRtcEngine()
        if (roomMediaLazy.isInitialized()) roomMedia.media.values.forEach { it.rightMediaPlayer.release() }

    }

    private fun regToWx(APP_ID: String) {
        // Registers the app id once now, and again each time the refresh broadcast arrives.
        api = WXAPIFactory.createWXAPI(this, APP_ID, true)
        // 将应用的appId注册到微信
        api?.registerApp(APP_ID)
        // 动态监听微信启动广播进行注册到微信
        registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { // 将该app注册到微信
                api!!.registerApp(APP_ID)
            }
        }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    }

    private fun destroyRtcEngine() {
        // Leaves the channel before destroying. Setting engine to null makes a repeat call do
        // nothing.
        engine?.let {
            it.leaveChannel()
            RtcEngine.destroy()
            engine = null
        }
    }

    override fun initParms(parms: Bundle?) {
        // A missing key leaves that field as an empty string.
        parms?.let {
            orderno = it.getString("orderno", "")
            userCode2 = it.getString("userCode2", "")
            orderCode = it.getString("orderCode", "")
        }
    }

    /*
     * Members the screen's handlers call under these names: the input bar and its emoji panel, the
     * lantern, the drinker tile, the guide, the game-4 buttons and the reward confirm.
     */

    // 表情面板是否正在显示（faceBtn 在表情和键盘之间切换）
    var isFaceShow = false

    // 灯笼：弹幕通道是否显示；灯笼翻转动画的时长（毫秒）
    var isShowSlidMessage = true
    private val length = 500

    // 围观者（ouType 3）是否在收听聚会的声音；聚会的声音就是 RTC 频道 cname
    var isPartySoundOn = false
    val chatId: String get() = cname

    /** 围观者收听时的本地播放器，每个频道一个，key 是当前频道 */
    class RoomMedia(val key: String) {
        class Players(val rightMediaPlayer: MediaPlayer)
        val media = HashMap<String, Players>().apply { put(key, Players(MediaPlayer())) }
    }
    private val roomMediaLazy = lazy { RoomMedia(chatId) }
    private val roomMedia by roomMediaLazy

    /** 围观者打开聚会声音：订阅频道里的远端音频 */
    private fun WineChatViewModel.startPartySound(channel: String) {
        if (channel == cname) engine?.updateChannelMediaOptions(ChannelMediaOptions().apply { autoSubscribeAudio = true })
    }

    /** 围观者关闭聚会声音：恢复围观者不收听远端音频的默认状态 */
    private fun WineChatViewModel.stopPartySound(channel: String) {
        if (channel == cname) engine?.updateChannelMediaOptions(ChannelMediaOptions().apply { autoSubscribeAudio = false })
    }

    // 答题游戏的信息和游戏列表；有答题信息时点主画面进入 WineGameSelectAct
    var answerInfo: String? = null
    var items: ArrayList<FindWineOrderListEntity.DataDTO.ListDTO> = arrayListOf()

    // 打赏的面值档位（"0" 为无），以及由它得出的猜拳、比大小奖励档
    var mzRedCode = "0"
    var DGFscore = ""
    var DGFwcode = ""
    var TZwcode = ""

    // 打赏确认后成为当前玩家的用户
    var userCode: String? = ""
    var userName: String? = ""

    /** 本人的昵称和头像（person() 加载后才有） */
    data class UiInfo(val nickName: String, val userPhoto: String)
    val uiinfo: UiInfo?
        get() = if (TextUtils.isEmpty(from)) null else UiInfo(name, photo)

    // BPersonAdapter 的取消关注确认
    val activity: Activity get() = this

    fun string(id: Int, vararg args: Any): String = getString(id, *args)

    fun quitCustomize(context: Activity, cancelable: Boolean, title: Int, listener: CustomizeQuitListener) {
        val popup = Tips1Popup(context)
        popup.setPopupGravity(Gravity.CENTER)
        popup.setOutSideDismiss(cancelable)
        popup.showPopupWindow()
        popup.settitle(getString(title))
        popup.setcount("")
        popup.setRightTitle("确定")
        popup.setOnSure(object : Tips1Popup.OnSure {
            override fun sure() {
                popup.dismiss()
                listener.select()
            }
        })
    }

    private val String?.emptyString: String
        @JvmName("emptyStringValue") get() = getEmptyString(this)

    fun hideSoftInput() = hideKeyboard()

    /** 打开(true)底部的表情输入，或让下一次输入从键盘开始(false) */
    fun hideBottomLayout(show: Boolean) {
        mCurrentState = if (show) STATE_FACE_INPUT else STATE_SOFT_INPUT
        if (show) showInput()
    }

    fun showSoftInput(view: EditText) {
        view.requestFocus()
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun showKeyBoard(view: EditText, show: Boolean) {
        if (show) showSoftInput(view) else hideSoftInput()
    }

    fun isVisible(view: View?): Boolean = view?.visibility == View.VISIBLE

    /** 麦位列表滚到最后一位 */
    fun scrollToBottom() {
        val count = viewBinding.recyclerview4.adapter?.itemCount ?: 0
        if (count > 0) viewBinding.recyclerview4.scrollToPosition(count - 1)
    }

    /** 灯笼关掉弹幕时游戏通道一起隐藏，打开时一起显示 */
    private fun syncGameLaneVisibility() {
        if (isShowSlidMessage) visible(viewBinding.laneviewGame) else gone(viewBinding.laneviewGame)
    }

    /** 翻转动画结束后灯笼转回正面 */
    private fun rotateAfter(view: View) {
        view.rotationY = 0f
    }

    /** 引导：关掉当前一步，显示下一步和它的关闭按钮 */
    fun stepGo(current: View, next: View, nextClose: View) {
        gone(current)
        visible(next)
        visible(nextClose)
    }

    /** 引导的最后一步：关掉它并记录引导已看过 */
    fun stepLast(last: View) {
        gone(last)
        close()
    }

    /** 游戏4的按钮：0 看完结果后重新选玩家，1 开始本局，2 更换玩家 */
    fun setEventBus(type: String, userCode: String, userCode2: String) {
        when (type) {
            "0" -> onGame4RulesClose(this, null)
            "1" -> onGame4Confirm(this, null)
            "2" -> onGame4SelectCq(this, null)
        }
    }

    /** 主持人开始游戏4：记录游戏开始 */
    suspend fun setGame4Confirm(act: WineChatAct) = saveGameBegin(act)

    /** 打赏后本人成为当前玩家，按当前游戏发出自己的回合 */
    fun getAnswer(play: Boolean) {
        if (!play) return
        playUserCode = from
        playUserName = name
        playUserHeader = photo
        sendGameAction(this)
    }

    /** 和喝酒麦位 swCode 上的用户开一局游戏4，userCode 是另一位玩家 */
    fun game4swgame(swCode: Int, userCode: String) {
        viewModel.viewModelScope.launch {
            val users = viewModel.listWineRaceUser(pageNum, 200, raceno, "4", "")
            val drinker = users.data?.list?.firstOrNull { it.swCode == swCode }?.userCode
            if (TextUtils.isEmpty(drinker) || drinker == userCode) {
                dismissProgress()
                toasterr("userCode为空")
                return@launch
            }
            val body = ScWineRaceGameaddBody()
            body.raceno = raceno
            body.gaCode = "4"
            body.userCode = drinker
            body.userCode2 = userCode
            val result = viewModel.scWineRaceGameadd(body)
            dismissProgress()
            if (checkHttpCode(result.code, result.msg)) {
                gaCode = "4"
            }
        }
    }

    /** 主持人菜单的各个处理 */
    fun gamePopupSel() = GameSel(this)

    fun endGatheringOnSure() = WineChatActSetInfo4(this)

    fun muteAllOnSure() = Sure9Handler(this)

    fun micAllOnSure() = WineChatActSetInfo5Click10(this)

    /**
     * Every field is a String, including the dice number and the result.
     */
    data class GameMessage(
        val gameId: String,
        val gameType: String,
        val gameStep: String,
        val diceNum: String,
        val playUserCode: String,
        val playUserName: String,
        val playUserHeader: String,
        val gameResult: String
    )

    /**
     * Fires onDoubleClick when two clicks fall less than 300 ms apart. lastClickTime is updated on
     * every click, so clicks at 0, 200 and 350 ms fire at both 200 and 350.
     */
    abstract class DoubleClickListener : View.OnClickListener {
        private var lastClickTime: Long = 0
        private val DOUBLE_CLICK_TIME_DELTA: Long = 300 // 双击间隔时间阈值

        override fun onClick(v: View) {
            val clickTime = System.currentTimeMillis()
            if (clickTime - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
                onDoubleClick(v)
            }
            lastClickTime = clickTime
        }

        abstract fun onDoubleClick(v: View)
    }

}
