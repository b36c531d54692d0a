/*
 * Tells single taps on a seat from double taps by comparing ACTION_UP times with
 * act.lastClickTime. That time is shared through the activity, which also remembers the user
 * tapped last, so only two taps on the same seat count as a double tap. A first tap starts a
 * delayed coroutine stored in act.clickJob.
 * A second tap within act.doubleClickDelay cancels that coroutine and sends the clink-glasses
 * messages instead.
 */
package com.zalvalio.cheers.activity

import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.viewModelScope
import com.zalvalio.cheers.entity.SelectEntity
import com.zalvalio.cheers.utils.SendSocketUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ClickTouchListener(private val act: WineChatAct,private val t: SelectEntity) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Only ACTION_UP is acted on. Returning true for every event consumes the whole gesture.
        if (event.action == MotionEvent.ACTION_UP) {
            val currentTime = System.currentTimeMillis()

            // For example, with a 300 ms delay, taps at 1000 and 1200 differ by 200, which counts
            // as a double tap. Because lastClickTime is updated even then, a third tap at 1400
            // also counts as a double tap.
            if (currentTime - act.lastClickTime < act.doubleClickDelay && t.userCode == act.lastTapUserCode) {
                // 双击事件触发
                Log.i("test88", "handleDoubleClick")
                Log.i("test88", "userCode2=" + act.userCode2)
                Log.i("test88", "userCode=" + t.userCode)
                // 取消已经存在的单击事件
                act.clickJob?.cancel()
                // A double tap on the user's own seat, or any double tap while ouType is "3", ends
                // here. The single tap is already cancelled, so nothing is sent.
                if (t.userCode.equals(act.from)) {
                    return true
                }
                if ("3" == act.ouType) {
                    return true
                }
                SendSocketUtil.sendClinkGlasses(act.from, act.name, act.photo, act.raceno,
                    act.getEmptyString(t.userCode))
                SendSocketUtil.sendSystem(act.from, act.name, act.photo, act.raceno,
                    act.getEmptyString(act.hjuserCode), t.name)
                act.showClinkGlassesPopup("", "", "")
            } else {
                // 单击事件触发：等待双击间隔，期间未再次点击才处理
                act.clickJob = act.scope.launch {
                    Log.i("test88", "handleClick")
                    Log.i("test88", "userCode2=" + act.userCode2)
                    Log.i("test88", "userCode=" + t.userCode)
                    delay(act.doubleClickDelay)
                    // After the wait, the tap is dropped only when ouType is not "1", the seat is
                    // the user's own and hjSwcode is 0.
                    if ("1" != act.ouType && t.userCode.equals(act.from) && act.hjSwcode == 0) {
                        return@launch
                    }
                    // The progress dialog wraps the status request. result.data is asserted
                    // non-null only after checkHttpCode accepts the response.
                    act.viewModel.viewModelScope.launch {
                        act.showProgress()
                        val result = act.viewModel.getSwUserStatus(act.cname, t.userCode)
                        act.dismissProgress()
                        if (act.checkHttpCode(result.code, result.msg)) {
                            act.onClickPerson(
                                act.getEmptyString(t.userCode),
                                t.id,
                                act.getEmptyString(t.name),
                                result.data!!.textStatus,
                                result.data!!.audioStatus
                            )
                        }
                    }
                }
            }

            // This is recorded after both branches, so each release starts the timing window
            // again.
            act.lastClickTime = currentTime
            act.lastTapUserCode = t.userCode
        }
        return true
    }
}
