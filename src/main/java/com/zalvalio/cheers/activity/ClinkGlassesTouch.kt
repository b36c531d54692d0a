/*
 * Suspending WineChatAct extension that fetches up to 200 race users for raceno behind a progress
 * indicator. It finds the one whose swCode matches hjSwcode and stores its userCode in hjuserCode.
 * It then sends the clink and system socket messages and shows the clink animation.
 */
package com.zalvalio.cheers.activity

import android.text.TextUtils
import com.zalvalio.cheers.utils.SendSocketUtil

//点击碰杯
suspend fun WineChatAct.clinkGlassesTouch() {
    showProgress()
    val result =
        viewModel.listWineRaceUser(pageNum, 200, raceno, "4", "")
    dismissProgress()
    // A non-zero code, null data or a null list ends silently.
    if (result.code == 0) {
        result.data?. let {
            it.list?.let { d ->
                hjuserCode = ""
                for (userDto in d) {
                    // The first match wins, and hjuserCode stays empty when no user
                    // matches.
                    if (userDto.swCode == hjSwcode) {
                        hjuserCode = getEmptyString(userDto.userCode)
                        break
                    }
                }
                // Stops with an error toast when no code is found, so nothing is sent.
                if (TextUtils.isEmpty(hjuserCode)) {
                    toasterr("userCode为空"); return
                }
                SendSocketUtil.sendClinkGlasses(from, "", photo, raceno, getEmptyString(hjuserCode))
                SendSocketUtil.sendSystem(
                    from, "", photo,
                    raceno, getEmptyString(hjuserCode),
                    viewBinding.tvNicknameTop.text.toString(),
                ) //发送系统消息-提示碰杯
                showClinkGlassesPopup("", "", "") //显示碰杯动画
            }
        }
    }
}
