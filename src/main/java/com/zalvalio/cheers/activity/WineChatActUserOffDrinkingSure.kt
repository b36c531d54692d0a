/*
 * Sends the room's raceno to the view model's off-mic call, then confirms and calls setouType3
 * only when the returned code is 0.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.entity.RacenoBody
import kotlinx.coroutines.delay

// Takes the current user off the mic and reports the result.
suspend fun WineChatAct.userOffDrinkingSure(){
    var body = RacenoBody();
    body.raceno=raceno;
    var result = viewModel.userOffDrinking(body);
    // A nonzero code shows the server message and leaves the state unchanged.
    if(result.code!=0){
        toasterr(result.msg);
    }else{
        delay(200);
        toast("下麦成功");
        setouType3();
    }
}
