/*
 * Fetches the drinking slot into hjSwcode and clears hjuserCode. It then calls onUserOfflineZd or
 * setJoinAndUserData.
 */
package com.zalvalio.cheers.activity

/**
 * 获取当前喝酒的麦位  麦上有人走 onUserOfflineZd，否则刷新加入和用户数据
 */

suspend fun WineChatAct.refreshDrinking(){
    viewModel.getDrinkingUser(raceno).let {
        if (checkHttpCode(it.code, it.msg)) {
            hjSwcode=0
            hjuserCode=""
            if (it.data!!.toInt() > 0) {
                hjSwcode = it.data!!.toInt()
            }
        }
    }
    // On a failed request hjSwcode keeps its old value and still picks the branch.
    if (hjSwcode>0) {
        onUserOfflineZd()
    } else {
        setJoinAndUserData()
    }
}
