/*
 * Sends a danmaku message over the socket, tagged with the sender's position among the ranking
 * entries fetched for the race.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.entity.ScWineRaceRanklistEntity
import com.zalvalio.cheers.utils.SendSocketUtil

suspend fun sendInputDanmaku(act: WineChatAct, str: String) {

    val result = act.viewModel.scWineRaceRanklist(1, 3, act.raceno)
    var innerList: ArrayList<ScWineRaceRanklistEntity.DataDTO.ListDTO> = arrayListOf()
    if (result.code == 0) {
        result.data?.list?.let {
            innerList = it as ArrayList<ScWineRaceRanklistEntity.DataDTO.ListDTO>
        }
    }

    // The rank stays empty unless the sender's user code appears in the list. For example, a match
    // at index 1 gives "2".
    var rank: String = ""
    for (i in 0..<innerList.size) {
        if (innerList[i].userCode == act.from) {
            rank = "${i + 1}"
        }
    }

    // The flags go out as "1" or "0" strings.
    SendSocketUtil.sendDanmaku(act.from, act.name, act.photo, act.raceno, str, if ("1" == act.ouType) "1" else "0", rank, if (act.isvip) "1" else "0")
}
