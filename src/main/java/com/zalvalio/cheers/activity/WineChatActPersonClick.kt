/*
 * Carries out the actions offered for a tapped user in the chat screen, using that user's code,
 * nickname and uid, which are fixed when the object is built. Each action builds a request body
 * from these values plus the activity's raceno or cname. It then hands the body to a WineChatAct
 * method, sends a socket message, or starts a coroutine in the view model's scope. Those
 * coroutines call the view model, stop if checkHttpCode rejects the result, and then update the
 * activity. The actions read and write act.hjSwcode, which the activity also reads.
 */
package com.zalvalio.cheers.activity

import androidx.lifecycle.viewModelScope

import com.zalvalio.cheers.entity.OffDrinkingBody
import com.zalvalio.cheers.entity.PublishAudioBody
import com.zalvalio.cheers.entity.SaveBillBody
import com.zalvalio.cheers.entity.SaveRewardBody
import com.zalvalio.cheers.entity.SaveTextStatusBody
import com.zalvalio.cheers.interfaces.MoreClick
import com.zalvalio.cheers.utils.SendSocketUtil

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 用户头像点击
 */
class WineChatActPersonClick(
    val act: WineChatAct,
    private val userCode2: String, //用户code
    private val nickname: String,//用户昵称
    private val uid: Int,//用户swcode
    ) : MoreClick {

    //保存账单
    override fun save(saveBillBody: SaveBillBody) {
        act.saveBill(saveBillBody)
    }

    //发赏
    override fun saveReward(rrMoney: String, payType: String) {
        val body = SaveRewardBody()
        body.raceno=act.raceno
        body.userCode2=userCode2
        body.rrMoney=rrMoney
        // payFrom is always "2" here.
        body.payFrom = "2"
        act.saveReward(body,userCode2,nickname)
    }

    //是否主持抱下麦
    override fun sendDrinking(isZd: Boolean) {
        // isZd false records this uid in act.hjSwcode before sending the drinking message. True
        // clears hjSwcode to 0 and hjuserCode to empty before sending the end message, so later
        // hjSwcode > 0 checks see no one.
        if (!isZd){
            act.hjSwcode=uid
            SendSocketUtil.sendDrinking(act.from,act.name,act.photo
                ,act.raceno,userCode2,uid.toString())
        }else{
            act.hjSwcode=0
            act.hjuserCode=""
            SendSocketUtil.sendEndDrinking(act.from,act.name,act.photo
                ,act.raceno,userCode2,uid.toString())
        }
    }

    //强制下麦
    override fun kickOut() {
        val body=PublishAudioBody()
        body.cname=act.cname
        body.uid=uid
        // kickOutUser is a suspend function, so it runs inside the view model's scope.
        act.viewModel.viewModelScope.launch { act.kickOutUser(body,nickname) }
    }

    //抱下麦
    override fun offDrinking() {
        act.viewModel.viewModelScope.launch {
            act.showProgress()
            val body = OffDrinkingBody()
            body.raceno=act.raceno
            body.userCode=userCode2
            // A failed result stops the coroutine here, leaving hjSwcode unchanged and skipping
            // bPerson.
            val result=act.viewModel.offDrinking(body)
            act.dismissProgress()
            if (!act.checkHttpCode(result.code, result.msg)){
                return@launch
            }
            // hjSwcode is cleared only if the removed user is the one recorded there. A different
            // recorded uid stays.
            if (uid == act.hjSwcode) {
                act.hjSwcode = 0
            }
            //显示消息
            act.toast("${nickname}已被您抱下麦")
            delay(500)
            act.bPerson()
        }
    }

    //禁言操作
    override fun saveTextStatus(status: Int) {
        act.viewModel.viewModelScope.launch {
            act.showProgress()
            val body=SaveTextStatusBody()
            // orderno is filled from act.cname, not raceno.
            body.orderno=act.cname
            body.userCode=userCode2
            val result=act.viewModel.saveTextStatus(body)
            act.dismissProgress()
            if (!act.checkHttpCode(result.code, result.msg)){
                return@launch
            }
            // The adapter gets the new status only after the server accepts it.
            act.updateAdapter(userCode2,status)
            delay(200)
            act.toast(result.msg)
        }
    }

    //Mic操作
    override fun saveAudioStatus(status: Int) {
        val body=PublishAudioBody()
        body.cname=act.cname
        body.uid=uid
        body.opUser="1"
        // opType inverts status: 0 gives 1, and any other value gives 0.
        body.opType=if (status==0) 1 else 0
        act.viewModel.viewModelScope.launch {
            act.showProgress()
            val result = act.viewModel.publishAudio(body)
            act.dismissProgress()
            if (!act.checkHttpCode(result.code, result.msg)){
                return@launch
            }
            delay(200)
            act.toast(result.msg)
            // hjSwcode is 0 after sendDrinking(true) or a matching offDrinking, which selects
            // setJoinAndUserData. Any positive value selects onUserOfflineZd.
            if (act.hjSwcode>0)act.onUserOfflineZd() else act.setJoinAndUserData() //根据是否主持抱下麦分别处理
            act.swinfo() //刷新麦位状态
        }
    }

}
