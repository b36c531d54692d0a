/*
 * The main screen's answer to a token the server no longer accepts (code 501).
 */
package com.zalvalio.cheers.activity

import cn.pk.mylibrary.util.SharePrefUtil
import com.zalvalio.cheers.AppTest
import com.zalvalio.cheers.R
import com.zalvalio.cheers.entity.LogoffBody
import com.zalvalio.cheers.followTo
import com.zalvalio.cheers.http.HttpUtils
import com.zalvalio.cheers.popupSays
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class MainActLoginAgainTest : AppTest() {

    // 501: the saved token was logged off elsewhere → 登录信息已失效 → 去登录 opens the phone login; the token is dropped
    @Test
    fun aTokenTheServerNoLongerKnowsAsksToLogInAgain() {
        loginAs("13800010111")
        runBlocking { HttpUtils.tocApi.logoff(LogoffBody().apply { phoneNumber = "13800010111" }) }
        launch(MainAct::class.java)
        popupSays("登录信息已失效，请重新登录")
        assertEquals("", HttpUtils.TOKEN)
        assertEquals("", SharePrefUtil.getString(app, SharePrefUtil.TOKEN, ""))
        click(latestPopup(), R.id.tv_save)
        followTo(LoginPhoneAct::class.java)
    }
}
