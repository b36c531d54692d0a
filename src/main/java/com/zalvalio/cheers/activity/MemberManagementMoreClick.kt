/*
 * Sends the actions chosen from one member's "more" menu to the owning MemberManagementAct. Each
 * request body is filled from the activity's shared race state (raceno, cname and the sender
 * fields from, name and photo) and from the selected list item. The network actions launch on the
 * activity's view model scope and wrap the call in showProgress and dismissProgress. They stop
 * when checkHttpCode rejects the result; otherwise they wait 200 ms, toast the server message and,
 * for the status changes, start the list's autoRefresh.
 */
package com.zalvalio.cheers.activity

import androidx.lifecycle.viewModelScope

import com.zalvalio.cheers.entity.ListWineRaceUserEntity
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
 * Bound to a single list item, so every action targets that member; each row needs its own
 * instance.
 */
class MemberManagementMoreClick(
    private val act: MemberManagementAct,
    private val item: ListWineRaceUserEntity.DataDTO.ListDTO
) : MoreClick {

    /**
     * Passes the body through unchanged; the activity makes the request.
     */
    override fun save(saveBillBody: SaveBillBody) {
        act.saveBill(saveBillBody)
    }

    //保存赏金
    override fun saveReward(rrMoney: String, payType: String) {
        // Writes this member into the shared activity fields to and toName before saveReward runs,
        // overwriting any earlier target.
        act.to = item.userCode
        act.toName = act.getEmptyString(item.userName)

        val saveRewardBody = SaveRewardBody()
        saveRewardBody.raceno = act.raceno
        saveRewardBody.userCode2 = item.userCode
        // rrMoney is passed on as the caller's string, without parsing or checking here.
        saveRewardBody.rrMoney = rrMoney
        saveRewardBody.payFrom = "2"

        act.saveReward(saveRewardBody)
    }

    //拉入豪饮,结束豪饮
    override fun sendDrinking(isZd: Boolean) {
        // When isZd is false, item.swCode is kept in act.hjSwcode and the drinking message is
        // sent. When it is true, hjSwcode is reset to 0 and the end message is sent. Both branches
        // send the same sender and target fields.
        if (!isZd) {
            act.hjSwcode = item.swCode

            SendSocketUtil.sendDrinking(
                act.from,
                act.name,
                act.photo,
                act.raceno,
                item.userCode,
                item.swCode.toString()
            )
        } else {
            act.hjSwcode = 0

            SendSocketUtil.sendEndDrinking(
                act.from,
                act.name,
                act.photo,
                act.raceno,
                item.userCode,
                item.swCode.toString()
            )
        }
    }

    //踢出
    override fun kickOut() {
        // Only cname and uid are set here; the request and its result handling happen in
        // kickOutAndToast.
        val publishAudioBody = PublishAudioBody()
        publishAudioBody.cname = act.cname
        publishAudioBody.uid = item.swCode

        //踢出
        act.viewModel.viewModelScope.launch {
            act.kickOutAndToast(publishAudioBody, item)
        }
    }

    //结束豪饮
    override fun offDrinking() {
        // All of the work, including any progress and error handling, happens in
        // offDrinkingAndToast.
        act.viewModel.viewModelScope.launch {
            act.offDrinkingAndToast(item)
        }
    }

    //文字聊天权
    override fun saveTextStatus(status: Int) {
        act.viewModel.viewModelScope.launch {
            act.showProgress()

            val body = SaveTextStatusBody()
            body.orderno = act.cname
            body.userCode = item.userCode

            val result = act.viewModel.saveTextStatus(body)

            // The progress dialog is dismissed before the code check, so it also closes when the
            // request fails.
            act.dismissProgress()

            if (!act.checkHttpCode(result.code, result.msg)) return@launch

            // The event carries textStatus as it was read from the list item, before the refresh
            // reloads the list.
            EventBus.getDefault().post(TextStatusEvent(item.userCode, item.textStatus))

            delay(200)

            // Reading act.viewBinding two lines below throws if the lateinit binding was never
            // assigned.
            act.toast(result.msg)
            act.viewBinding.smartRefresh.autoRefresh()//刷新列表
        }
    }

    //语音聊天权
    override fun saveAudioStatus(status: Int) {
        val publishAudioBody = PublishAudioBody()
        publishAudioBody.cname = act.cname
        publishAudioBody.uid = item.swCode
        publishAudioBody.opUser = "1"
        // Example: status 0 gives opType 1, and any other status, such as 1 or 2, gives opType 0.
        publishAudioBody.opType = if (status == 0) 1 else 0

        act.viewModel.viewModelScope.launch {
            act.showProgress()

            val result = act.viewModel.publishAudio(publishAudioBody)

            act.dismissProgress()

            // If the audio request is rejected, the text-status request below never starts.
            if (!act.checkHttpCode(result.code, result.msg)) return@launch

            delay(200)

            act.toast(result.msg)

            // Starts a separate coroutine once the first toast has shown; it sends the text-status
            // request again and is the only step here that refreshes the list.
            act.viewModel.viewModelScope.launch {
                act.showProgress()

                val body = SaveTextStatusBody()
                body.orderno = act.cname
                body.userCode = item.userCode

                val result = act.viewModel.saveTextStatus(body)

                act.dismissProgress()

                if (!act.checkHttpCode(result.code, result.msg)) return@launch

                delay(200)

                act.toast(result.msg)
                act.viewBinding.smartRefresh.autoRefresh()//刷新列表
            }
        }
    }
}
