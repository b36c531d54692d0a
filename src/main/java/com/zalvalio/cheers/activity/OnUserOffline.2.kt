/*
 * Handles a user leaving: it drops the uid from ids, then refreshes the UI by the hjSwcode branch.
 */
package com.zalvalio.cheers.activity

import android.util.Log

suspend fun WineChatAct.onUserOfflineUi(uid: Int, reason: Int) {
    // 掉线移除数据和ui
    Log.i(
        TAG,
        String.format("user %d offline! reason:%d", uid, reason)
    )
    ids.remove(uid)
    if (hjSwcode>0){
        onUserOfflineZd()
    }else{
        onUserOffline4()
    }
}
