/*
 * Ends the current game after a short pause and a spinner around gameFinish for rgCode. Only if
 * checkHttpCode accepts the result does it hide the game panel, set gameSz to false, refresh
 * adapter4 and broadcast a socket message chosen by gaCode.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.entity.GameFinishBody
import com.zalvalio.cheers.utils.SendSocketUtil
import kotlinx.coroutines.delay

// Finishes the running game and tells the room which game ended.
suspend fun WineChatAct.widgetClickSure(){
    delay(200);
    showProgress();
    var body = GameFinishBody();
    body.rgCode=rgCode;
    var result = viewModel.gameFinish(body);
    // Dismissed before the code check, so the spinner closes on failure too.
    dismissProgress();
    if(checkHttpCode(result.code,result.msg)){
        viewBinding.linGame.gone();
        gameSz = false;
        adapter4?.notifyDataSetChanged();
        // Codes 1 to 3 also send diceNum. Any gaCode outside 1 to 5 sends nothing.
        when(gaCode){
            "1"->{
                SendSocketUtil.sendDiceRoller(from,name,photo,raceno,rgCode,"5",diceNum.toString(),"","","","")
            }
            "2"->{
                SendSocketUtil.sendGuessFist(from,name,photo,raceno,rgCode,"5",diceNum.toString(),"","","","")
            }
            "3"->{
                SendSocketUtil.sendPoker(from,name,photo,raceno,rgCode,"5",diceNum.toString(),"","","","")
            }
            "4"->{
                SendSocketUtil.sendcQ(from,name,photo,raceno,rgCode,"5","","","","","")
            }
            "5"->{
                SendSocketUtil.sendVote(from,name,photo,raceno,rgCode,"5","","","","","")
            }
        }
    }
}
