/*
 * Confirms switching audio for everyone in the channel, then rebuilds user state and refreshes the
 * room info.
 */
package com.zalvalio.cheers.activity

import androidx.lifecycle.viewModelScope

import com.zalvalio.cheers.entity.PublishAudioAllBody
import com.zalvalio.cheers.popup.Tips1Popup

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WineChat1ActSetInfo5Tips(private val act: WineChatAct): Tips1Popup.OnSure {
    override fun sure() {
        act.apply {
            val body = PublishAudioAllBody()
            body.cname= cname
            // The operation flips the current state: audioAllStatus "1" sends opType "0", and any
            // other value, null included, sends "1".
            body.opType= if("1"==audioAllStatus) "0" else "1"
            this.viewModel.viewModelScope.launch {
                showProgress()
                val result = viewModel.publishAudioAll(body)
                dismissProgress()
                //如果是true  表示可以处理业务
                if(!checkHttpCode(result.code, result.msg)){return@launch}
                delay(100)
                toast(result.msg)
                // A positive hjSwcode sends the refresh through onUserOfflineZd; zero or below
                // rebuilds join and user data instead.
                if(hjSwcode>0){
                    onUserOfflineZd()
                }else{
                    setJoinAndUserData()
                }
                // swinfo runs on both paths, after the local state has been rebuilt.
                swinfo()
            }
        }
    }
}
