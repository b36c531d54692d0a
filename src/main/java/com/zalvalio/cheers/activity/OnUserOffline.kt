/*
 * Drops the departed uid from ids, then uses onUserOfflineZd when hjSwcode is positive, otherwise
 * onUserOffline4.
 */
package com.zalvalio.cheers.activity

import android.util.Log

internal fun WineChatAct.onUserOffline(uid: Int, reason: Int) {
    Log.i(TAG, String.format("user %d offline! reason:%d", uid, reason))

    ids.remove(uid)

    if (hjSwcode > 0) {
        onUserOfflineZd()
    } else {
        onUserOffline4()
    }
}
