/*
 * Starts game type 4 between two chosen users. If hjSwcode is positive, an end-drinking message
 * carrying hjuserCode and hjSwcode is sent first, and both fields are reset. The game is then
 * registered through the view model; on success gaCode is set to match and the selection popup is
 * closed.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.entity.ScWineRaceGameaddBody
import com.zalvalio.cheers.popup.GameSelectPersonPopup
import com.zalvalio.cheers.utils.SendSocketUtil
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

suspend fun selectCqClick(
    act: WineChatAct,
    userCode: Ref.ObjectRef<String>,
    userCode2: Ref.ObjectRef<String>,
    popup: GameSelectPersonPopup
) {
    if (act.hjSwcode > 0) {
        SendSocketUtil.sendEndDrinking(
            act.from,
            act.name,
            act.photo,
            act.raceno,
            act.hjuserCode,
            act.hjSwcode.toString()
        )
        act.hjSwcode = 0
        act.hjuserCode = ""
        delay(200)
    }
    // diceNum is reset to 1 before the request, whether or not the request later succeeds.
    act.diceNum = 1
    act.showProgress()
    val body = ScWineRaceGameaddBody()
    body.raceno = act.raceno
    body.gaCode = "4"
    body.userCode = userCode.element
    body.userCode2 = userCode2.element
    val result = act.viewModel.scWineRaceGameadd(body)
    act.dismissProgress()
    if (act.checkHttpCode(result.code, result.msg)) {
        act.gaCode = "4"
        popup.dismiss()
    }
}
