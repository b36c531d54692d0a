/*
 * Suspends while the view model records the game start for the activity's rgCode, with the
 * activity's progress indicator shown around the request, so callers must run it in a coroutine.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.entity.SaveGameBeginBody
import cn.pk.mylibrary.entity.ResponseResult

/***
 * 记录游戏开始
 */
suspend fun saveGameBegin(activity:WineChatAct){
    activity.showProgress()
    val body = SaveGameBeginBody()
    body.rgCode = activity.rgCode
    val entity: ResponseResult<Any> = activity.viewModel.saveGameBegin(body)
    activity.dismissProgress()
}
