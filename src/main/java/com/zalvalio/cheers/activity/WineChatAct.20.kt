/*
 * Drives the game picker, dice-roll and notice popups of a chat screen, and sends each user choice
 * to the view model or the socket sender. selectGame acts only when `from` matches one of the two
 * player codes. It opens a bottom picker with a random game already selected and keeps the current
 * pick in a local variable. The close, countdown-finish and confirm handlers all read that
 * variable when they call the view model. startDiceRollerOther shows a centered dice popup and
 * sends a dice-roll socket message once the popup signals start. Each popup field holds at most
 * one live instance, so the old one is dismissed before a new one is made.
 */
package com.zalvalio.cheers.activity

import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import com.bumptech.glide.Glide
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActWineChatBinding
import com.zalvalio.cheers.popup.DiceRollerOtherPopup
import com.zalvalio.cheers.popup.Game4SelectPopup
import com.zalvalio.cheers.popup.GameWineGzPopup
import com.zalvalio.cheers.popup.Tips7Popup
import com.zalvalio.cheers.utils.SendSocketUtil
import com.zalvalio.cheers.viewmodel.WineChatViewModel
import java.util.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WineChatAct :
    BaseFullscreenVMActivity<WineChatViewModel, ActWineChatBinding>() {

    /**
     * Must be assigned before it is first read, because reading an uninitialized lateinit property
     * throws UninitializedPropertyAccessException.
     */
    lateinit var scope: CoroutineScope

    var diceRollerOtherPopup: DiceRollerOtherPopup? = null

    var gameWineGzPopup: GameWineGzPopup?=null

    var game4SelectPopup: Game4SelectPopup? = null

    val INTERVAL: Long = 100
    var popupMessage: Tips7Popup? = null
    /**
     * setAudioAllStatus calls onUserOfflineZd when this value is above zero, and
     * setJoinAndUserData for zero or any negative value.
     */
    var hjSwcode:Int = 0
    /**
     * When true, the coroutine in selectGame returns before it builds or shows any popup.
     */
    var isgame_select: Boolean = false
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
                    game4SelectPopup = Game4SelectPopup(mContext)
                    game4SelectPopup?.setPopupGravity(Gravity.BOTTOM)
                }
                // Returns early if a picker is already showing, so repeated requests do not stack
                // pickers.
                if (game4SelectPopup!!.isShowing) {
                    return@launch
                }
                game4SelectPopup?.dismiss()
                game4SelectPopup = Game4SelectPopup(mContext)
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
                // Closing still reports the current pick, but through selectGameClose instead of
                // selectGameSure.
                game4SelectPopup?.image_close?.setOnClickListener {
                    viewModel.viewModelScope.launch {
                        viewModel.selectGameClose(
                            gameId,
                            selected,
                            this@WineChatAct
                        )
                    }
                }
                // If the countdown ends without a confirm, the current pick is submitted exactly
                // as a confirm would submit it.
                game4SelectPopup?.setOncountDownTimer(object : Game4SelectPopup.OncountDownTimer {
                    override fun onFinish() {
                        viewModel.viewModelScope.launch {
                            viewModel.selectGameSure(
                                gameId,
                                selected,
                                this@WineChatAct
                            )
                        }
                    }
                })
                game4SelectPopup?.iv_sure?.setOnClickListener {
                    // Cancels the popup first, then submits through the same selectGameSure call
                    // that the countdown uses.
                    game4SelectPopup?.cancel()
                    viewModel.viewModelScope.launch {
                        viewModel.selectGameSure(
                            gameId,
                            selected,
                            this@WineChatAct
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
    /**
     * Compared with the player codes in selectGame and with zcruserCode in setAudioAllStatus, and
     * sent as the first field of dice messages.
     */
    var from: String = ""
    private var zcruserCode: String = ""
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
                // The type is always "3". The played user's code comes from getPlayUserCode, not
                // from this method's parameters, and the last field is always empty.
                SendSocketUtil.sendDiceRoller(
                    from,
                    name,
                    photo,
                    getRaceno(),
                    getRgCode(),
                    "3",
                    diceNum.toString(),
                    getPlayUserCode(),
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

}
