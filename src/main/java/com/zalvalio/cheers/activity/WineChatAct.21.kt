/*
 * Shows the drinking-game popups in this chat activity (dice, rock-paper-scissors, cards, and a
 * notice that a game was assigned) and reports player actions through SendSocketUtil. Each start
 * method dismisses the previous popup of its kind, builds a new centred one, shows it, fills in
 * the number, avatar and name, and calls start. It then attaches two callbacks: a countdown-cancel
 * callback, only when gameStep is "2", and a start-button handler. All start-button handlers share
 * one debounce timestamp. playGif and stopGif act on whatever drawable the poker popup's first
 * image holds.
 */
package com.zalvalio.cheers.activity

import android.os.SystemClock
import android.view.Gravity
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActWineChatBinding
import com.zalvalio.cheers.popup.DiceRollerOtherPopup
import com.zalvalio.cheers.popup.DiceRollerPopup
import com.zalvalio.cheers.popup.GuessFistPopup
import com.zalvalio.cheers.popup.PokerPopup
import com.zalvalio.cheers.utils.SendSocketUtil
import com.zalvalio.cheers.viewmodel.WineChatViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WineChatAct : BaseFullscreenVMActivity<WineChatViewModel, ActWineChatBinding>() {

    /**
     * Holds the assigned-game notice popup. Each startPokerOther call dismisses it and then
     * replaces it.
     */
    private var diceRollerOtherPopup: DiceRollerOtherPopup? = null
    /**
     * Holds the latest dice popup. Each startDiceRoller call dismisses it before building a new
     * one, and the guess and poker fields below follow the same pattern.
     */
    var diceRollerPopup: DiceRollerPopup? = null
    var guessFistPopup: GuessFistPopup? = null
    var pokerPopup: PokerPopup? = null
    /**
     * Last accepted start-button tap, in elapsedRealtime milliseconds. The dice, guess and poker
     * handlers all read and write this one field, so a tap in any popup blocks taps in every popup
     * for one second.
     */
    private var lastClickTime1 = 0L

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
                diceRollerPopup!!.setmOncountDownTimer(object : DiceRollerPopup.OncountDownTimer() {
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
            diceRollerPopup!!.setSel(object : DiceRollerPopup.Sel() {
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
                guessFistPopup!!.setmOncountDownTimer(object : GuessFistPopup.OncountDownTimer() {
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
            guessFistPopup!!.setSel(object : GuessFistPopup.Sel() {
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
                pokerPopup!!.setmOncountDownTimer(object : PokerPopup.OncountDownTimer() {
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
            pokerPopup!!.setSel(object : PokerPopup.Sel() {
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
                    // success(diceNum) runs 2000 ms after the tap. Because delay suspends the
                    // coroutine, the main thread is not blocked during the wait.
                    viewModel.viewModelScope.launch {
                        // 延迟后显示结果
                        delay(2000)
                        success(diceNum)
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
            diceRollerOtherPopup!!.setSel(object : DiceRollerOtherPopup.Sel(){
                override fun start() {
                }
            })
        }
    }

}
