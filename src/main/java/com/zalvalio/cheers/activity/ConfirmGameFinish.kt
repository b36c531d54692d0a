/*
 * Ends the current game on the server while a progress dialog shows. Only on success does it clear
 * the game UI state and send a socket message chosen by gaCode. It reads rgCode, gaCode, diceNum
 * and the sender fields from the activity at the moment it runs.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.entity.GameFinishBody
import com.zalvalio.cheers.utils.SendSocketUtil
import kotlinx.coroutines.delay

// 调用结束游戏接口，隐藏游戏栏，并通过 socket 通知结束游戏
suspend fun WineChatAct.confirmGameFinish() {
    delay(200)
    showProgress()
    val body = GameFinishBody()
    body.rgCode = rgCode
    val baseEntity = viewModel.gameFinish(body)
    // The dialog is dismissed before the code check, so it also closes on failure.
    dismissProgress()

    // A failed check returns before any UI change or socket message.
    if (!checkHttpCode(baseEntity.code, baseEntity.msg)) return

    gone(viewBinding.linGame)
    gameSz = false
    // adapter4 is refreshed after gameSz turns false, so its rows rebind with the new flag.
    adapter4?.notifyDataSetChanged()
    // Every branch passes "5" in the same slot; games 1 to 3 also send diceNum as text, 4 and 5
    // send empty strings, and any other gaCode sends nothing.
    when (gaCode) {
        "1" -> { // 摇骰子
            SendSocketUtil.sendDiceRoller(
                from,
                name,
                photo,
                raceno,
                rgCode,
                "5",
                diceNum.toString(),
                "",
                "",
                "",
                ""
            )
        }
        "2" -> { // 猜拳
            SendSocketUtil.sendGuessFist(
                from,
                name,
                photo,
                raceno,
                rgCode,
                "5",
                diceNum.toString(),
                "",
                "",
                "",
                ""
            )
        }
        "3" -> { // 斗扑克
            SendSocketUtil.sendPoker(
                from,
                name,
                photo,
                raceno,
                rgCode,
                "5",
                diceNum.toString(),
                "",
                "",
                "",
                ""
            )
        }
        "4" -> { // 你问我答
            SendSocketUtil.sendcQ(
                from,
                name,
                photo,
                raceno,
                rgCode,
                "5",
                "",
                "",
                "",
                "",
                ""
            )
        }
        "5" -> { // 我投你喝
            SendSocketUtil.sendVote(
                from,
                name,
                photo,
                raceno,
                rgCode,
                "5",
                "",
                "",
                "",
                "",
                ""
            )
        }
    }
}
