/*
 * Like refreshDrinking but keeps hjuserCode: fetches the drinking slot into hjSwcode, then
 * branches to onUserOfflineZd or setJoinAndUserData.
 */
package com.zalvalio.cheers.activity

/**
 * 获取当前喝酒的麦位（不重置 hjuserCode）  麦上有人走 onUserOfflineZd，否则刷新加入和用户数据
 */

suspend fun WineChatAct.refreshEndDrinking(){
    viewModel.getDrinkingUser(raceno).let {
        if (checkHttpCode(it.code, it.msg)) {
            hjSwcode=0
            // Zero or negative data leaves hjSwcode at 0.
            if (it.data!!.toInt() > 0) {
                hjSwcode = it.data!!.toInt()
            }
        }
    }
    if (hjSwcode>0) {
        onUserOfflineZd()
    } else {
        setJoinAndUserData()
    }
}
