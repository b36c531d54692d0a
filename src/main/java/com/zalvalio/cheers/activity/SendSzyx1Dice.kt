/*
 * Sends a dice result through SendSocketUtil.sendDiceRoller, joining the activity's from, name,
 * photo and raceno with the game and player arguments.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.utils.SendSocketUtil

fun sendSzyx1Dice(act: WineChatAct, gameId: String, diceNum: String, playUserCode: String, playUserName: String, playUserHeader: String) {
    SendSocketUtil.sendDiceRoller(act.from, act.name, act.photo, act.raceno, gameId, "3", diceNum.toString(), playUserCode, playUserName, playUserHeader, "")
}
