/*
 * After a passing check, clears hjSwcode and hjuserCode and stores raceno's positive drinking-user
 * result in hjSwcode. A set hjSwcode leads to onUserOfflineZd, otherwise setJoinAndUserData runs.
 */
package com.zalvalio.cheers.activity

suspend fun WineChatAct.loadDrinking() {
    val result = viewModel
        .getDrinkingUser(raceno)
    if (checkHttpCode(result.code, result.msg)) {
        hjSwcode = 0
        hjuserCode = ""
        if (result.data!!.toInt() > 0) {
            hjSwcode = result.data!!.toInt() //找到盒盖用户
        }
    }
    if (hjSwcode > 0) {
        onUserOfflineZd()
    } else {
        setJoinAndUserData()
    }
}
