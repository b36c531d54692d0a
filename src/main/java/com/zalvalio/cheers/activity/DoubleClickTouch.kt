/*
 * Waits doubleClickDelay, then acts only when ouType is "1" or mswCode equals hjSwcode. In that
 * case it looks up the race user matching hjSwcode and opens onClickPerson with that user's code,
 * name, text and audio status.
 */
package com.zalvalio.cheers.activity

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

//双击执行事件
suspend fun WineChatAct.doubleClickTouch() {
    delay(doubleClickDelay)
    if ("1" == ouType || mswCode == hjSwcode) {
        // The lookup runs in its own coroutine, so this function returns before the request
        // completes.
        viewModel.viewModelScope.launch {
            showProgress()
            val result = viewModel.listWineRaceUser(pageNum, 200, raceno, "4", "")
            dismissProgress()
            // These start empty, so an unmatched list leaves userCode blank and triggers the toast
            // below.
            var userCode = ""
            var userName = ""
            var textStatus = 0
            var audioStatus = 0
            if (result.code == 0) {
                result.data?.let {
                    it.list?.let {
                        for (userDto in it) {
                            if (userDto.swCode == hjSwcode) {
                                userCode = getEmptyString(userDto.userCode)
                                userName = getEmptyString(userDto.userName)
                                textStatus = userDto.textStatus
                                audioStatus = userDto.audioStatus
                                break
                            }
                        }
                        if (TextUtils.isEmpty(userCode)) {
                            // return@launch ends only the launched coroutine.
                            toasterr("userCode为空");return@launch
                        }
                        onClickPerson(getEmptyString(userCode), hjSwcode, getEmptyString(userName), textStatus, audioStatus)
                    }
                }
            }
        }
    }
}
