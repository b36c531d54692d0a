/*
 * After the double-click interval, and only when ouType is "1" or the own slot mswCode is the
 * drinking slot, fetches race users. It finds the user on hjSwcode and opens their profile with
 * name, text status and audio status.
 */
package com.zalvalio.cheers.activity

import android.text.TextUtils

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 屏幕点击  等待双击间隔后，查询当前喝酒麦位的用户并打开其资料
 */

suspend fun WineChatAct.onTouchAfterDelay() {
    // This suspends for doubleClickDelay; cancelling the calling coroutine during the wait skips
    // the lookup.
    delay(doubleClickDelay)
    if ("1" == ouType || mswCode == hjSwcode) {
        viewModel.viewModelScope.launch {
            showProgress()
            val result = viewModel.listWineRaceUser(pageNum, 200, raceno, "4", "")
            dismissProgress()
            if (result.code == 0) {
                result.data?.list?.let {
                    // These locals shadow the activity's hjuserCode, so this lookup leaves the
                    // shared field unchanged.
                    var hjuserCode = ""
                    var hjuserName = ""
                    var textStatus = 0
                    var audioStatus = 0
                    for (mp in it) {
                        if (mp.swCode == hjSwcode) {
                            hjuserCode = getEmptyString(mp.userCode)
                            hjuserName = getEmptyString(mp.userName)
                            textStatus = mp.textStatus
                            audioStatus = mp.audioStatus
                            break
                        }
                    }
                    if (TextUtils.isEmpty(hjuserCode)) {
                        toasterr("userCode为空")
                        return@launch
                    }
                    onClickPerson(getEmptyString(hjuserCode), hjSwcode, getEmptyString(hjuserName),textStatus,audioStatus)
                }
            }
        }
    }
}
