/*
 * Fetches race users and stores in the activity's hjuserCode the user on the drinking slot
 * hjSwcode. It then sends a clink message and a system message over the socket, and shows the
 * clink popup.
 */
package com.zalvalio.cheers.activity

import android.text.TextUtils

import com.zalvalio.cheers.utils.SendSocketUtil

/**
 * 查询酒局用户，找到当前喝酒麦位的用户后发送碰杯消息和系统消息，并显示碰杯弹窗
 */

suspend fun WineChatAct.clinkGlassesFromRaceUsers() {
    showProgress()
    // Only one page of up to 200 users is searched, so a drinker beyond it is never found.
    val result =
        viewModel.listWineRaceUser(pageNum, 200, raceno, "4", "")
    dismissProgress()
    if (result.code == 0) {
        // A failed response or a null list ends without any toast or message.
        result.data?.list?.let {
            hjuserCode = ""
            for (mp in it) {
                if (mp.swCode == hjSwcode) {
                    hjuserCode = getEmptyString(mp.userCode)
                    break
                }
            }
            // An empty userCode on the matched slot stops here before any socket message is sent.
            if (TextUtils.isEmpty(hjuserCode)) {
                toasterr("userCode为空")
                return
            }
            SendSocketUtil.sendClinkGlasses(
                from, "", photo, raceno,
                getEmptyString(hjuserCode)
            )

            SendSocketUtil.sendSystem(
                from,
                "",
                photo,
                raceno,
                getEmptyString(hjuserCode),
                viewBinding.tvNicknameTop.text.toString()
            )
            showClinkGlassesPopup("", "", "")
        }
    }
}
