/*
 * PersonMoreClick carries out the MoreClick actions for one chat participant, named by userCode,
 * userName and swCode, by handing each action to WineChatAct. Bill and reward saves call the
 * activity directly, and the drinking actions send socket messages. The other actions launch
 * coroutines in the activity's view model scope, and most of them wrap a request in showProgress
 * and dismissProgress. The activity changes only when checkHttpCode passes. sendDrinking writes
 * act.hjSwcode, and saveAudioStatus later reads it to choose its refresh path.
 */
package com.zalvalio.cheers.activity

import androidx.lifecycle.viewModelScope

import com.zalvalio.cheers.entity.PublishAudioBody
import com.zalvalio.cheers.entity.SaveBillBody
import com.zalvalio.cheers.entity.SaveRewardBody
import com.zalvalio.cheers.entity.SaveTextStatusBody
import com.zalvalio.cheers.interfaces.MoreClick
import com.zalvalio.cheers.utils.SendSocketUtil

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PersonMoreClick(private val act: WineChatAct, private val userCode: String, private val userName: String, private val swCode: Int): MoreClick {

    override fun save(saveBillBody: SaveBillBody) {
        act.saveBill(saveBillBody)
    }

    override fun saveReward(rrMoney: String, payType: String) {
        val saveRewardBody = SaveRewardBody().apply {
            raceno = act.raceno
            userCode2 = userCode
            this.rrMoney = rrMoney
            payFrom = "2"
        }
        act.saveReward(saveRewardBody, userCode, userName)
    }

    override fun sendDrinking(isZd: Boolean) {
        // When isZd is false, this participant's swCode is recorded in act.hjSwcode, so a later
        // saveAudioStatus sees a positive value. When isZd is true, hjSwcode is reset to 0 and
        // hjuserCode to an empty string. Both socket messages carry swCode as a string.
        if (!isZd) {
            act.hjSwcode = swCode
            SendSocketUtil.sendDrinking(act.from, act.name, act.photo, act.raceno, userCode, swCode.toString())
        } else {
            act.hjSwcode = 0
            act.hjuserCode = ""
            SendSocketUtil.sendEndDrinking(act.from, act.name, act.photo, act.raceno, userCode, swCode.toString())
        }
    }

    override fun kickOut() {
        val body = PublishAudioBody().apply {
            cname = act.cname
            uid = swCode
        }
        // The request runs in the view model's scope, so its lifetime follows that scope and not
        // this object.
        act.viewModel.viewModelScope.launch {
            act.kickOut(body ,userName)
        }
    }

    override fun offDrinking() {
        act.viewModel.viewModelScope.launch {
            act.offDrinking(userCode, swCode, userName)
        }
    }

    override fun saveTextStatus(status: Int) {
        act.viewModel.viewModelScope.launch {
            act.showProgress()
            val body = SaveTextStatusBody()
            body.orderno = act.cname
            body.userCode = userCode
            val result = act.viewModel.saveTextStatus(body)
            act.dismissProgress()
            // The adapter row for this user is updated only on success, and the toast shows 200 ms
            // later.
            if (act.checkHttpCode(result.code, result.msg)) {
                act.updateAdapter(userCode, status)
                delay(200)
                act.toast(result.msg)
            }
        }
    }

    override fun saveAudioStatus(status: Int) {
        val body = PublishAudioBody()
        body.cname = act.cname
        body.uid = swCode
        body.opUser = "1"
        // opType is the inverse of status: status 0 sends opType 1, and any other status sends 0.
        body.opType = if (status == 0) 1 else 0
        act.viewModel.viewModelScope.launch {
            act.showProgress()
            val result = act.viewModel.publishAudio(body)
            act.dismissProgress()
            if (!act.checkHttpCode(result.code, result.msg)) {
                return@launch
            }
            delay(200)
            act.toast(result.msg)
            // Elvis binds tighter than >, so a null hjSwcode counts as 0. For example, after
            // sendDrinking(false) with swCode 5, the value is 5 and onUserOfflineZd runs. swinfo
            // runs in both branches.
            if (act.hjSwcode ?: 0 > 0){
                act.onUserOfflineZd()
            }else{
                act.setJoinAndUserData()
            }
            act.swinfo()
        }
    }

}
