package com.zalvalio.cheers.http

import com.zalvalio.cheers.AppTest
import com.zalvalio.cheers.entity.LoginByPhoneBody
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class HttpUtilsTest : AppTest() {
    @Test
    fun tokenIsSentOnEveryCallAndMissingTokenAsksToLogInAgain() = runBlocking {
        HttpUtils.TOKEN = ""
        assertEquals(501, HttpUtils.tocApi.personalInfo().code)
        HttpUtils.tocApi.smsSendByAli("13800000001")
        val login = HttpUtils.tocApi.loginByPhone(LoginByPhoneBody().apply {
            phoneNumber = "13800000001"
            verifyCode = server.smsCode("13800000001")
        })
        HttpUtils.TOKEN = login.data!!.token
        val me = HttpUtils.tocApi.personalInfo()
        assertEquals(0, me.code)
        assertEquals("13800000001", me.data!!.userMobile)
    }
}
