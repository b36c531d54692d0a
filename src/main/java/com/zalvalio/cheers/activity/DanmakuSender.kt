/*
 * Sends a danmaku (bullet chat) message over the socket, tagged with the sender's rank in the
 * current race. It first suspends while the view model fetches the race ranklist for act.raceno,
 * then looks for the user's code in it. If the user appears, the message carries their rank;
 * otherwise the rank is empty. It must be called from a coroutine.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.entity.ScWineRaceRanklistEntity
import com.zalvalio.cheers.utils.SendSocketUtil

import kotlin.jvm.internal.Ref

/**
 * 发送弹幕消息，附带当前用户在排行榜中的名次
 */
class DanmakuSender(private val act: WineChatAct, private val text: Ref.ObjectRef<String>) {

    suspend fun send() {
        var ranklistResponse =
            act.viewModel.scWineRaceRanklist(1, 3, act.raceno)
        // A non-zero response code, null data or a null list all give an empty list, so the rank
        // stays an empty string.
        val ranklist =
            if (ranklistResponse.code == 0) {
                if (ranklistResponse.data != null) {
                    if (ranklistResponse.data != null && (ranklistResponse.data as ScWineRaceRanklistEntity.DataDTO).list != null) {
                        (ranklistResponse.data as ScWineRaceRanklistEntity.DataDTO).list as ArrayList<ScWineRaceRanklistEntity.DataDTO.ListDTO>
                    } else {
                        ArrayList<ScWineRaceRanklistEntity.DataDTO.ListDTO>()
                    }
                } else {
                    ArrayList<ScWineRaceRanklistEntity.DataDTO.ListDTO>()
                }

            } else {
                ArrayList<ScWineRaceRanklistEntity.DataDTO.ListDTO>()
            }
        var rankStr = ""
        // The rank is one-based: a match at index 0 gives "1". If the same code appears more than
        // once, the last match wins.
        for (i in ranklist.indices) {
            if (ranklist[i].userCode.equals(act.from)) {
                rankStr = (i + 1).toString()
            }
        }
        // An ouType other than "1", including null, is sent as "0", and the VIP flag is sent as
        // "1" or "0".
        SendSocketUtil.sendDanmaku(
            act.from,
            act.name,
            act.photo,
            act.raceno,
            text.element,
            if ("1" == act.ouType) "1" else "0",
            rankStr,
            if (act.isvip) "1" else "0"
        )
    }
}
