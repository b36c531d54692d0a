/*
 * Sends an OffDrinkingBody for the given user code and raceno, and toasts the name when the reply
 * is accepted.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.entity.OffDrinkingBody

internal suspend fun WineChatAct.offDrinking(code: String, swCode: Int, name: String) {
    showProgress()
    val b = OffDrinkingBody()
    b.raceno = raceno
    b.userCode = code
    val res = viewModel.offDrinking(b)
    dismissProgress()
    if (!checkHttpCode(res.code, res.msg)) {
        return
    }
    // Only a matching swCode resets hjSwcode; for example, swCode 3 with hjSwcode 3 sets it to 0.
    if (swCode == hjSwcode) {
        hjSwcode = 0
    }
    toast(name + "已被您抱下麦")
}
