/*
 * Announces a dice roll over the socket, then loads the same asset GIF into all three image views
 * of the activity's dice popup.
 */
package com.zalvalio.cheers.activity

import com.bumptech.glide.Glide
import com.zalvalio.cheers.utils.SendSocketUtil

suspend fun startDiceRollerAnimation(act: WineChatAct, diceNum: String, gameId: String, playUserCode: String, playUserName: String, playUserHead: String) {
    SendSocketUtil.sendDiceRoller(act.from, act.name, act.photo, act.raceno, gameId, "3"
        , diceNum, playUserCode, playUserName, playUserHead, "")

    // The popup must already exist, because each load dereferences it with !!.
    Glide.with(act).load("file:///android_asset/sz.gif").into(act.diceRollerPopup!!.image1)
    Glide.with(act).load("file:///android_asset/sz.gif").into(act.diceRollerPopup!!.image2)
    Glide.with(act).load("file:///android_asset/sz.gif").into(act.diceRollerPopup!!.image3)
}
