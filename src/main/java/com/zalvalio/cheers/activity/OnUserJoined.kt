/*
 * Records a newly joined uid in ids once, refreshes data by one of two paths, then calls bPerson.
 */
package com.zalvalio.cheers.activity

import android.util.Log

internal fun WineChatAct.onUserJoined(uid: Int) {
    Log.i(TAG, "onUserJoined->$uid")
    mContext

    if (!ids.containsKey(uid)) {
        ids.put(uid, uid.toString())
    }

    // A positive hjSwcode takes the onUserOfflineZd path instead.
    if (hjSwcode > 0) {
        onUserOfflineZd()
    } else {
        setJoinAndUserData()
    }

    bPerson()

    //怎么获取用户个人信息
    if (!remoteViews.containsKey(uid)) {
        Log.i(TAG, "containsKey=" + uid)
    }
}
