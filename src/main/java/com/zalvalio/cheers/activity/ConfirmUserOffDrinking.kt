/*
 * Sends raceno to viewModel.userOffDrinking and, on code 0, waits 200 ms, shows a toast and calls
 * setouType3.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.entity.RacenoBody
import kotlinx.coroutines.delay

suspend fun WineChatAct.confirmUserOffDrinking() {
    val body = RacenoBody()
    body.raceno = raceno
    val baseEntity = viewModel.userOffDrinking(body)
    // A nonzero code shows msg and skips setouType3.
    if (baseEntity.code != 0) {
        this@confirmUserOffDrinking.toasterr(baseEntity.msg)
        return
    }
    delay(200)
    this@confirmUserOffDrinking.toast("下麦成功")
    setouType3()
}
