/*
 * Sends the same dice-roll socket message as DiceRollerStart, using the current user's identity
 * from act along with the game id, dice count and player details, but starts no animation.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.utils.SendSocketUtil

//开始roll点，发送掷骰消息
class DiceRollerSender(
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
    }
}
