/*
 * Drives the screen side of a two-player game in the wine chat screen, turning each incoming step
 * code ("1" to "5") into popups. setGame4 is the single entry point: it first clears stale popups,
 * then branches on the step to show the ready popup, hand off to selection, show both players'
 * pick status, reveal the outcome, or hide the game bar. The popup fields and the isgame4 flag
 * persist between calls, so each call depends on what earlier steps left open. Comparing from with
 * the two user codes decides whether the viewer is a player or a spectator, and ouType "1" unlocks
 * control buttons that post events through setEventBus.
 */
package com.zalvalio.cheers.activity

import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActWineChatBinding
import com.zalvalio.cheers.popup.Game4Popup
import com.zalvalio.cheers.popup.Game4SelectPopup
import com.zalvalio.cheers.popup.Game4Step3Popup
import com.zalvalio.cheers.popup.GameWineGzPopup
import com.zalvalio.cheers.popup.GameWinePopup
import com.zalvalio.cheers.viewmodel.WineChatViewModel

/**
 * Popups are held in nullable fields and are often replaced rather than reused, so a field may
 * point at a popup that is no longer on screen; the code checks isShowing before relying on it.
 */
class WineChatAct : BaseFullscreenVMActivity<WineChatViewModel, ActWineChatBinding>() {
    /**
     * Shown to the two players on the result step; gameWineGzPopup is the spectator counterpart.
     */
    private var gameWinePopup: GameWinePopup? = null
    private var gameWineGzPopup: GameWineGzPopup? = null
    /**
     * Open while a player is choosing; several branches return early while it is showing so
     * nothing is drawn over it.
     */
    private var game4SelectPopup: Game4SelectPopup? = null
    private var game4Step3Popup: Game4Step3Popup? = null
    private var popupGame4: Game4Popup? = null
    /**
     * Set to "4" on every setGame4 call.
     */
    private var gaCode= ""
    private var ouType= ""
    /**
     * Compared with userCode and userCode2: a match means the viewer is one of the two players,
     * whose own data goes into the first slot of each popup; no match means a spectator.
     */
    private var from: String? = null
    /**
     * Assigned from gameId at the start of every setGame4 call, before it is passed to lookRank,
     * so it is initialised before any use in this method.
     */
    private lateinit var rgCode: String
    /**
     * Reset to false at step 1 and whenever the first slot's player has made a pick.
     */
    private var isgame_select= false
    /**
     * Set true on the result step and back to false at steps 1 and 2; while true, step-3 messages
     * are dropped so a late status update cannot reopen the pick-status popup over the result.
     */
    private var isgame4= false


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
                game4Step3Popup = Game4Step3Popup(mContext).apply {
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
                        game4Step3Popup = Game4Step3Popup(mContext).apply {
                            setPopupGravity(Gravity.CENTER)
                        }
                        game4Step3Popup?.showPopupWindow()
                    }

                    if (!game4Step3Popup!!.isShowing) {
                        game4Step3Popup = Game4Step3Popup(mContext).apply {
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
                        game4Step3Popup = Game4Step3Popup(mContext).apply {
                            setPopupGravity(Gravity.CENTER)
                        }
                        game4Step3Popup?.showPopupWindow()
                    }

                    if (!game4Step3Popup!!.isShowing) {
                        game4Step3Popup = Game4Step3Popup(mContext).apply {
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
                    game4Step3Popup = Game4Step3Popup(mContext).apply {
                        setPopupGravity(Gravity.CENTER)
                    }
                    game4Step3Popup?.showPopupWindow()
                }

                if (!game4Step3Popup!!.isShowing) {
                    game4Step3Popup = Game4Step3Popup(mContext).apply {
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
                    gameWinePopup = GameWinePopup(mContext).apply {
                        setPopupGravity(Gravity.CENTER)
                    }
                }
                if (gameWinePopup!!.isShowing) { //正在显示 不弹窗
                    return
                }

                gameWinePopup = GameWinePopup(mContext).apply {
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
                    gameWineGzPopup = GameWineGzPopup(mContext).apply {
                        setPopupGravity(Gravity.CENTER)
                    }
                }
                if (gameWineGzPopup!!.isShowing) { //正在显示 不弹窗
                    return
                }

                gameWineGzPopup = GameWineGzPopup(mContext).apply {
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
}
