/*
 * Handles the action menu for one member row by acting on the hosting MemberManagementAct: each
 * callback reads room fields such as raceno, cname and the caller's from/name/photo from the
 * activity and targets t by userCode or swCode. Network actions run in the view model's
 * viewModelScope. They are bracketed by showProgress and dismissProgress and return silently when
 * checkHttpCode rejects the result. Call start and end go over the socket through SendSocketUtil.
 * After a success, the member list is refreshed through the adapter or smartRefresh.
 */
package com.zalvalio.cheers.activity

import androidx.lifecycle.viewModelScope
import com.zalvalio.cheers.entity.ListWineRaceUserEntity
import com.zalvalio.cheers.entity.OffDrinkingBody
import com.zalvalio.cheers.entity.PublishAudioBody
import com.zalvalio.cheers.entity.SaveBillBody
import com.zalvalio.cheers.entity.SaveRewardBody
import com.zalvalio.cheers.entity.SaveTextStatusBody
import com.zalvalio.cheers.event.TextStatusEvent
import com.zalvalio.cheers.interfaces.MoreClick
import com.zalvalio.cheers.utils.SendSocketUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * t is the member the menu was opened on; every action here targets that one member.
 */
class MemberManagementClick(private val act: MemberManagementAct, private val t: ListWineRaceUserEntity.DataDTO.ListDTO) : MoreClick {
    override fun save(saveBillBody: SaveBillBody) {
        act.saveBill(saveBillBody)
    }

    override fun saveReward(rrMoney: String, payType: String) {
        // Records the reward recipient on the activity before saveReward is called.
        act.to = t.userCode
        act.toName = act.getEmptyString(t.userName)
        val body = SaveRewardBody().apply {
            raceno = act.raceno
            userCode2 = t.userCode
            this.rrMoney = rrMoney
            payFrom = "2"
        }
        act.saveReward(body)
    }

    override fun sendDrinking(isZd: Boolean) {
        if (!isZd) {
            // hjSwcode tracks the member currently being called: t.swCode while a call is active,
            // and 0 after it ends.
            act.hjSwcode = t.swCode
            SendSocketUtil.sendDrinking(act.from, act.name, act.photo,
                act.raceno, t.userCode, t.swCode.toString())
        } else {//终止
            act.hjSwcode = 0
            SendSocketUtil.sendEndDrinking(act.from, act.name, act.photo,
                act.raceno, t.userCode, t.swCode.toString())
        }
    }

    override fun kickOut() {
        val body = PublishAudioBody().apply {
            cname = act.cname
            // Kicking uses the room name cname and the member's swCode as uid, not userCode.
            uid = t.swCode
        }
        act.viewModel.viewModelScope.launch {
            act.showProgress()
            val (code, msg) = act.viewModel.kickOut(body).let { it.code to it.msg }
            act.dismissProgress()
            if (!act.checkHttpCode(code, msg)) return@launch
            delay(200)
            act.toast("${t.userName}已被您踢出聚会")
            act.adapter?.notifyDataSetChanged()
        }
    }

    override fun offDrinking() {
        act.viewModel.viewModelScope.launch {
            act.showProgress()
            val body = OffDrinkingBody().apply {
                raceno=act.raceno
                userCode=t.userCode
            }
            val (code, msg) = act.viewModel.offDrinking(body).let { it.code to it.msg }
            act.dismissProgress()
            if (!act.checkHttpCode(code, msg)) return@launch
            act.toast("${t.userName}已被您抱下麦")
        }
    }

    override fun saveTextStatus(status: Int) {
        act.viewModel.viewModelScope.launch {
            act.showProgress()
            val body = SaveTextStatusBody().apply {
                orderno=act.cname
                userCode=t.userCode
            }
            val (code, msg) = act.viewModel.saveTextStatus(body).let { it.code to it.msg }
            act.dismissProgress()
            if (!act.checkHttpCode(code, msg)) return@launch
            // Sends the member's userCode and the textStatus held in t to EventBus subscribers.
            EventBus.getDefault().post(TextStatusEvent(t.userCode,t.textStatus))
            delay(200)
            act.toast(msg)
            // Reloads the member list so rows show the server's updated state.
            act.viewBinding!!.smartRefresh.autoRefresh()
        }
    }

    override fun saveAudioStatus(status: Int) {
        val body = PublishAudioBody().apply {
            cname = act.cname
            uid = t.swCode
            opUser = "1"
            // Inverts the status: a status of 0 sends opType 1, and any other value sends 0.
            opType = if (status == 0) 1 else 0
        }
        // act.publishAudioThenSaveStatus runs in a coroutine bound to the view model's lifetime.
        act.viewModel.viewModelScope.launch {
            act.publishAudioThenSaveStatus(body,t)
        }
    }
}
