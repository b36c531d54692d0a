/*
 * Starts a dice roll for the current user. It sends the roll message over the socket with the
 * given game, dice count and player details. It then loads the same asset GIF into the three dice
 * images of act.diceRollerPopup.
 */
package com.zalvalio.cheers.activity

import com.bumptech.glide.Glide
import com.zalvalio.cheers.utils.SendSocketUtil

class DiceRollerStart(
    private val act: WineChatAct,
    private val gameId: String,
    private val diceNum: String,
    private val playUserCode: String,
    private val playUserName: String,
    private val playUserHeader: String
) {
    fun run() {
        SendSocketUtil.sendDiceRoller(
            act.from,
            act.name,
            act.photo,
            act.raceno,
            gameId,
            "3",
            diceNum,
            playUserCode, playUserName, playUserHeader, ""
        )
        // The three image loads below need diceRollerPopup to be set already; otherwise `!!`
        // throws.
        Glide.with(act)
            .load("file:///android_asset/sz.gif")
            .into(act.diceRollerPopup!!.image1)
        Glide.with(act)
            .load("file:///android_asset/sz.gif")
            .into(act.diceRollerPopup!!.image2)
        Glide.with(act)
            .load("file:///android_asset/sz.gif")
            .into(act.diceRollerPopup!!.image3)
    }
}
