/*
 * Routes like loadDrinking: a set hjSwcode leads to onUserOfflineZd, otherwise setJoinAndUserData
 * runs. A passing check here resets only hjSwcode and leaves hjuserCode untouched.
 */
package com.zalvalio.cheers.activity

suspend fun WineChatAct.loadEndDrinking() {
    val result1 = viewModel
        .getDrinkingUser(raceno)
    if (checkHttpCode(result1.code, result1.msg)) {
        hjSwcode = 0
        if (result1.data!!.toInt() > 0) {
            hjSwcode = result1.data!!.toInt() //找到盒盖用户
        }
    }
    if (hjSwcode > 0) {
        onUserOfflineZd()
    } else {
        setJoinAndUserData()
    }
}
