/*
 * Handles a user joining: it records the uid in ids, refreshes room data, then calls bPerson.
 */
package com.zalvalio.cheers.activity

import android.util.Log

suspend fun WineChatAct.onUserJoinedUi(uid: Int) {
    Log.i(TAG, "onUserJoined->" + uid)
    mContext
    //保存用户加入房间成功广播携带的UID
    if (!ids.containsKey(uid)) {
        ids[uid] = uid.toString()
    }
    // A positive hjSwcode takes the onUserOfflineZd path, even on a join.
    if (hjSwcode>0){
        onUserOfflineZd()
    }else{
        setJoinAndUserData()
    }
    bPerson()
    if (!remoteViews.containsKey(uid)) {
        Log.i(TAG,"containsKey=$uid")
    }
}
