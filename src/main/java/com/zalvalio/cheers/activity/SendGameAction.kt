/*
 * Sends one game action over the socket, chosen by act.gaCode. "1" sends dice, "2" sends the
 * guessing game and "3" sends poker. All three get the same arguments from the activity: sender
 * identity, race number, rgCode, the constant "2", act.diceNum as a string, the target player and
 * an empty last field. Any other gaCode value sends nothing.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.utils.SendSocketUtil

fun sendGameAction(act: WineChatAct){
    // gaCode is compared as a string, so a numeric code sends nothing.
    when(act.gaCode){
        "1"->{//骰子 1-骰子 2-竞猜 3-扑克牌
            SendSocketUtil.sendDiceRoller(
                act.from,
                act.name,
                act.photo,
                act.raceno,
                act.rgCode,
                "2",
                act.diceNum.toString() ,   //骰子个数
                act.playUserCode,
                act.playUserName,
                act.playUserHeader,
                ""
            )
        }
        "2"->{
            SendSocketUtil.sendGuessFist(
                act.from,
                act.name,
                act.photo,
                act.raceno,
                act.rgCode,
                "2",
                act.diceNum.toString() ,   //骰子个数
                act.playUserCode,
                act.playUserName,
                act.playUserHeader,
                ""
            )
        }
        "3"->{
            SendSocketUtil.sendPoker(
                act.from,
                act.name,
                act.photo,
                act.raceno,
                act.rgCode,
                "2",
                act.diceNum.toString() ,   //骰子个数
                act.playUserCode,
                act.playUserName,
                act.playUserHeader,
                ""
            )
        }
    }
}
