/*
 * Turns game notifications into on-screen popups and banners for dice, hand-game and card games,
 * plus final rankings for game types 4 and 5. szyx1 is the single entry point: it branches on the
 * string codes gameType and gameStep, closes the popup left from the previous step and builds the
 * one for the current step. The popup fields carry state from one call to the next. lastClickTime1
 * is one shared tap throttle, and gameMessage4, when set, is fed back into szyx1 whenever an
 * in-progress popup closes. clearQueue drops all pending handler work and queued notifications.
 */
package com.zalvalio.cheers.activity

import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActWineChatBinding
import com.zalvalio.cheers.entity.LaneBean
import com.zalvalio.cheers.popup.DiceRollerOtherPopup
import com.zalvalio.cheers.popup.DiceRollerPopup
import com.zalvalio.cheers.popup.Game4Popup
import com.zalvalio.cheers.popup.Game4SelectPopup
import com.zalvalio.cheers.popup.Game4Step3Popup
import com.zalvalio.cheers.popup.GameWineGzPopup
import com.zalvalio.cheers.popup.GameWinePopup
import com.zalvalio.cheers.popup.GuessFistPopup
import com.zalvalio.cheers.popup.PokerPopup
import com.zalvalio.cheers.utils.SendSocketUtil
import com.zalvalio.cheers.viewmodel.WineChatViewModel
import java.util.LinkedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Popups are held in fields so that a later szyx1 call can dismiss the window an earlier call
 * opened.
 */
class WineChatAct: BaseFullscreenVMActivity<WineChatViewModel, ActWineChatBinding>() {


    private lateinit var scope: CoroutineScope
    /**
     * Order number passed to getChannelInfo when a new game starts and this user's ouType is not
     * "1".
     */
    var orderno = ""
    /**
     * Timestamp of the last accepted start tap, shared by the dice, hand-game and card popups, so
     * a tap on any of them blocks taps on the others for 1000 ms.
     */
    private var lastClickTime1 = 0L
    /**
     * When this is "1", a new game shows ivGameFinish, sets GameSz and skips the channel lookup;
     * any other value hides ivGameFinish and fetches gaCode.
     */
    private var ouType = ""
    /**
     * Filled from the getChannelInfo response. It keeps its old value when the response fails the
     * check or has no data.
     */
    var gaCode = ""
    /**
     * Set to true at game start only when ouType is "1".
     */
    private var GameSz = false
    /**
     * Compared with playUserCode to decide whether this device is the assigned player. A null here
     * never equals a non-null code, so such a user always gets the observer popup.
     */
    var from:String? = null
    /**
     * Shown in the new-game lane banner and sent as the sender name in outgoing game messages.
     */
    var name:String? = null
    /**
     * Passed with each LaneBean to laneviewGame.show.
     */
    private var lanH = 0
    /**
     * Records the game id whenever a step "1" or "2" notification arrives.
     */
    private var rgCode:String? = null

    /**
     * 游戏通知队列
     */
    private val messageQueue = LinkedList<GameMessage>()
    /**
     * Cleared by clearQueue together with the queue.
     */
    private var isProcessing = false

    /**
     * Stopped when a result (step "4") is shown. The calls use safe calls, so they do nothing
     * while these are null.
     */
    private var startLearnAnim1: AnimationDrawable? = null
    private var startLearnAnim2: AnimationDrawable? = null
    private var startLearnAnim3: AnimationDrawable? = null

    /**
     * Used for the assigned dice player at step "2", and for the step "3" and "4" displays of all
     * three game types.
     */
    var diceRollerPopup: DiceRollerPopup? = null

    var pokerPopup: PokerPopup? = null

    var guessFistPopup: GuessFistPopup? = null

    /**
     * Observer popup, shown at step "2" to users who are not the assigned player.
     */
    private var diceRollerOtherPopup: DiceRollerOtherPopup? = null

    /**
     * When not null, a step "3" popup that is closed or whose countdown ends passes this message's
     * fields back into szyx1.
     */
    var gameMessage4: GameMessage? = null

    /**
     * The game-4 popups on this and the next few lines are all dismissed when a type "4" game
     * reaches step "5".
     */
    var popupGame4: Game4Popup? = null

    var game4Step3Popup:Game4Step3Popup? = null

    var gameWinePopup:GameWinePopup? = null

    var gameWineGzPopup:GameWineGzPopup? = null

    var game4SelectPopup:Game4SelectPopup? = null

    var isgame4 = false
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity.
     * clearQueue removes everything posted to it.
     */
    private val handlerGame = Handler()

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
                GameSz = true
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
                    diceRollerPopup?.head = playUserHeader
                    diceRollerPopup?.name = playUserName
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
                                // diceStartTask runs in viewModelScope, so it ends if the view
                                // model is cleared.
                                viewModel.viewModelScope.launch {
                                    diceStartTask(
                                        this@WineChatAct, gameId, diceNum,
                                        playUserCode, playUserName,playUserHeader,
                                    )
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
                    diceRollerOtherPopup?.head = playUserHeader
                    diceRollerOtherPopup?.des = "被指定摇骰子"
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
                diceRollerPopup?.head = playUserHeader
                diceRollerPopup?.name = playUserName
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
                diceRollerPopup?.head = playUserHeader
                diceRollerPopup?.name = playUserName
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
                    guessFistPopup?.head = playUserHeader
                    guessFistPopup?.name = playUserName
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
                    diceRollerOtherPopup?.head = playUserHeader
                    diceRollerOtherPopup?.des = "被指定出石头剪刀布"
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
                diceRollerPopup?.head = playUserHeader
                diceRollerPopup?.name = playUserName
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
                diceRollerPopup?.head = playUserHeader
                diceRollerPopup?.name = playUserName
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
                    pokerPopup?.head = playUserHeader
                    pokerPopup?.name = playUserName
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
                    diceRollerOtherPopup?.head = playUserHeader
                    diceRollerOtherPopup?.des = "被指定抽牌"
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
                diceRollerPopup?.head = playUserHeader
                diceRollerPopup?.name = playUserName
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
                diceRollerPopup?.head = playUserHeader
                diceRollerPopup?.name = playUserName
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
}
