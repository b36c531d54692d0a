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

import android.graphics.drawable.AnimationDrawable
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import com.google.gson.Gson
import com.pk.im.fragment.FaceFragment
import com.zalvalio.cheers.databinding.ActWineChatBinding
import com.zalvalio.cheers.entity.ListWineRaceUserEntity
import com.zalvalio.cheers.entity.SelectEntity
import com.zalvalio.cheers.popup.ClinkGlassesPopup
import com.zalvalio.cheers.popup.DiceRollerOtherPopup
import com.zalvalio.cheers.popup.DiceRollerPopup
import com.zalvalio.cheers.popup.Game4Popup
import com.zalvalio.cheers.popup.Game4RankPopup
import com.zalvalio.cheers.popup.Game4SelectPopup
import com.zalvalio.cheers.popup.Game4Step3Popup
import com.zalvalio.cheers.popup.GameRankPopup
import com.zalvalio.cheers.popup.GameWineGzPopup
import com.zalvalio.cheers.popup.GameWinePopup
import com.zalvalio.cheers.popup.GiftPopup
import com.zalvalio.cheers.popup.GuessFistPopup
import com.zalvalio.cheers.popup.PokerPopup
import com.zalvalio.cheers.popup.RedPacketPopup
import com.zalvalio.cheers.popup.RedPacketZdPopup
import com.zalvalio.cheers.popup.ShowGiftPopup
import com.zalvalio.cheers.popup.Tips1Popup
import com.zalvalio.cheers.popup.Tips7Popup
import com.zalvalio.cheers.popup.TipsGetDsPopup
import com.zalvalio.cheers.popup.VotePopup
import com.zalvalio.cheers.popup.VoteResultPopup
import com.zalvalio.cheers.utils.TextViewUtils
import com.zalvalio.cheers.viewmodel.WineChatViewModel
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.vanniktech.emoji.EmojiPopup
import io.agora.api.example.common.model.GlobalSettings
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.CameraCapturerConfiguration
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import master.flame.danmaku.danmaku.model.android.DanmakuContext

/**
 * The view model and binding types go to the base class, which supplies the `viewModel` and
 * `viewBinding` properties the engine callbacks use without declaring them.
 */
class WineChatAct : BaseFullscreenVMActivity<WineChatViewModel, ActWineChatBinding>() {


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
    var orderPlayerNum = 0
    var hjSwcode = 0
    var zcrSwCode = 0

    var mCurrentCameraDirection =
        CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT // default is front camera

    /**
     * Set to true only in `onJoinChannelSuccess`. Nothing in the event handler sets it back to
     * false, including `onLeaveChannel`.
     */
    private var joined = false

    private var engine: RtcEngine? = null

    private var globalSettings: GlobalSettings? = null

    /**
     * Holds the uid the engine assigned on join. Until then it is 0, and the leave log prints that
     * value if the join never succeeded.
     */
    private var myUid: Int = 0

    private lateinit var mFaceFragment: FaceFragment

    /**
     * Starts at 0, which equals the starting value of `STATE_SOFT_INPUT`. The other input states
     * are the fixed values -1, 1, 2 and 3, so every state has its own number.
     */
    private var mCurrentState = 0
    private val STATE_NONE_INPUT = -1
    private val STATE_VOICE_INPUT = 1
    private val STATE_FACE_INPUT = 2
    private val STATE_ACTION_INPUT = 3
    private var STATE_SOFT_INPUT = 0
    private var isProcessing = false
    private var handler = Handler()

    private var DmContext: DanmakuContext? = null
    private var GameSz = false
    private var adapter: CommonAdapter<ListWineRaceUserEntity.DataDTO.ListDTO>? = null
    private var adapterPerson: CommonAdapter<SelectEntity>? = null
    private var adapterb: CommonAdapter<ListWineRaceUserEntity.DataDTO.ListDTO>? = null
    private var api: IWXAPI? = null
    private var emojiPopup: EmojiPopup? = null
    private var gamePopup: GameRankPopup? = null
    private var gameWineGzPopup: GameWineGzPopup? = null
    private var gameWinePopup: GameWinePopup? = null
    private var item_h = 0
    private var lanH = 0
    private var lastClickTime1: Long = 0

    private var diceNum = 1
    private var gaCode = ""
    private var hjuserCode = ""
    private var textAllStatus = "0"
    private var textStatus = "0"
    private var audioAllStatus = "0"
    private var userHeader = ""
    private var vip_msg = ""
    private var from = ""
    private var photo = ""
    var name = ""
    private var handle = Handler()
    private var zcruserCode = ""
    private var orderIsLook = ""
    private var code = ""

    var mouType = ""
    var morderno = ""

    private var Nickname = ""

    private var startLearnAnim1: AnimationDrawable? = null
    private var startLearnAnim2: AnimationDrawable? = null
    private var startLearnAnim3: AnimationDrawable? = null
    private var startLearnAnimOther1: AnimationDrawable? = null
    private var startLearnAnimOther2: AnimationDrawable? = null
    private var startLearnAnimOther3: AnimationDrawable? = null
    private var game4SelectPopup: Game4SelectPopup? = null
    private var clinkGlassesPopup: ClinkGlassesPopup? = null
    private var diceRollerPopup: DiceRollerPopup? = null
    var diceRollerOtherPopup: DiceRollerOtherPopup? = null
    var guessFistPopup: GuessFistPopup? = null
    var pokerPopup: PokerPopup? = null


    lateinit var clickJob: Job

    private var redpopup: RedPacketPopup? = null
    private var dzredpopup: RedPacketZdPopup? = null


    private var joinApply = ""

    private var pullInPopup: Tips1Popup? = null
    private var tipspopup: TipsGetDsPopup? = null
    private var popupMessage: Tips7Popup? = null
    var giftpopup: ShowGiftPopup? = null//礼物弹窗
    private var findgiftpopup: GiftPopup? = null//礼物窗
    private var popupVote: VotePopup? = null//发起投票
    private var popupVoteResult: VoteResultPopup? = null//投票结果
    private var gmcountDownTimer: CountDownTimer? = null


    private val THUMB_SIZE = 150

    /**
     * A concurrent map, so it can be read and written from engine callback threads as well as the
     * UI thread without outside locking.
     */
    private val remoteViews: ConcurrentHashMap<Int, ViewGroup> =
        ConcurrentHashMap()

    private var mystyleIntensity: Int = 50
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
                // `handleUserJoined` runs on the main thread. It is cancelled if the view model is
                // cleared before it starts.
                viewModel.viewModelScope.launch(Dispatchers.Main) {

                    viewModel.handleUserJoined(this@WineChatAct, uid)
                }
            }

            override fun onUserOffline(uid: Int, reason: Int) {

                // Handled the same way as joins; the engine's reason code is passed through
                // unchanged to `handleUserOffline`.
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    viewModel.handleUserOffline(this@WineChatAct, uid, reason)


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
     * A separate scope on the main thread. It is not `viewModelScope`, so clearing the view model
     * does not cancel work launched here.
     */
    internal val scope = CoroutineScope(Dispatchers.Main) // 使用 Main dispatcher



    private var playUserCode = ""
    private var playUserName = ""
    private var playUserHeader = ""

    private var rgCode = ""

    private var isgame4 = false

    private var popupGame4: Game4Popup? = null

    private var game4Step3Popup: Game4Step3Popup? = null

    private var game4RankPopup: Game4RankPopup? = null

    private var isgame_select = false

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
    private val INTERVAL = 1000L

    private var gameMessage3: GameMessage? = null
    private var gameMessage4: GameMessage? = null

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

    private var time = 3000L

    // Closes the gift popup
    private var runnable: Runnable = object : Runnable {
        // Only closes the popup and never clears the reference, so the same `giftpopup` instance
        // stays in place for the next time it is shown.
        override fun run() {
            if (giftpopup != null) {
                giftpopup?.dismiss()
            }
        }
    }

    private var rrno = ""
    /**
     * One Gson instance is created with the activity and reused for every conversion instead of
     * being built for each call.
     */
    private var gson = Gson()
    private var system = "system"
    /**
     * Page numbering starts at 1 here, not 0, with 12 items per page.
     */
    private var pageSize = 12
    private var pageNum = 1
    private var rblCode = ""
    private var rbPirce = ""
    private var rbBcCode = ""

}
