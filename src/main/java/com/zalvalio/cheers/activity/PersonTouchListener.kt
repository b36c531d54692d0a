/*
 * Tells single taps from double taps on a player's avatar using the activity's lastClickTime and a
 * delayed job. A first tap starts a job that waits doubleClickDelay and then, for another player,
 * fetches that player's status before opening the person action. A second tap within the delay
 * cancels that job. It then sends a glass-clink message and a system notice over the socket and
 * shows the clink popup.
 */
package com.zalvalio.cheers.activity

import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.viewModelScope
import com.zalvalio.cheers.entity.SelectEntity
import com.zalvalio.cheers.utils.SendSocketUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PersonTouchListener(private val act: WineChatAct,  private val t: SelectEntity) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                val currentTime = System.currentTimeMillis()
                if (currentTime - act.lastClickTime < act.doubleClickDelay && t.userCode == act.lastTapUserCode) { // 判断是否双击
                    // 取消可点击的回调
                    act.clickJob?.cancel()

                    //自己不能与自己干杯，即使是双击
                    if (t.userCode == act.from) return true
                    if ("3" == act.ouType){
                        //不能点击头像选择玩家
                        return true
                    }

                    SendSocketUtil.sendClinkGlasses(act.from, act.name, act.photo,act.raceno,act.getEmptyString(t.userCode))
                    //发送系统公告
                    SendSocketUtil.sendSystem(
                        act.from,
                        act.name,
                        act.photo,
                        act.raceno,
                        act.getEmptyString(act.hjuserCode),
                        t.name
                    )
                    //显示碰杯弹窗
                    act.showClinkGlassesPopup("", "", "")
                    // 双击完成后重置，下一次点击重新计时
                    act.lastClickTime = 0L
                    return true
                } else {
                    // 延迟执行单击回调，双击时会被取消
                    act.clickJob = act.scope.launch {
                        // This job runs only if no second tap cancels it within the same delay.
                        delay(act.doubleClickDelay)
                        //自己不需要发送请求，判断是否能游戏
                        if (t.userCode == act.from) return@launch
                        act.viewModel.viewModelScope.launch {
                            act.showProgress()
                            val result = act.viewModel.getSwUserStatus(act.cname, t.userCode)
                            act.dismissProgress()
                            if (act.checkHttpCode(result.code,result.msg)){
                                act.onClickPerson(act.getEmptyString(t.userCode),t.id,act.getEmptyString(t.name),result.data!!.textStatus,result.data!!.audioStatus)
                            }
                        }
                    }
                }
                // The early returns above skip this update, so after a double tap on oneself, or
                // when ouType is "3", the next tap is timed from an earlier tap.
                act.lastClickTime = currentTime
                act.lastTapUserCode = t.userCode
            }
        }
        // Always returns true, so every event is consumed, including those that are not ACTION_UP.
        return true
    }
}
