/*
 * Ends the vote for the rgCode that loadVoteInfo stored. On success it waits 200 ms and then calls
 * viewVote; otherwise it toasts the error.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.entity.GameFinishBody

import kotlinx.coroutines.delay

//结束投票
suspend fun MyVoteInfoAct.sureGameFinish() {
    showProgress()
    val sgFinish = GameFinishBody()
    sgFinish.rgCode = rgCode
    val response = viewModel.gameFinish(sgFinish)
    dismissProgress()
    if(response.code != 0){
        toasterr(response.msg)
    }else{
        delay(200)
        viewVote(vCode,false)
    }

}
