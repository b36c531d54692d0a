/*
 * Runs the network calls of the account registration flow (SMS send, register and text lookup) and
 * reads stored lead and identity data through the application's DataRepository. Each network call
 * moves to the IO dispatcher and goes through doRequest, which turns any thrown exception into a
 * ResponseResult with code -1 and a message. Callers therefore get a result object rather than an
 * exception. register fills in device data from NetworkUtil before sending.
 */
package com.zalvalio.cheers.viewmodel

import android.app.Application
import android.text.TextUtils

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.google.gson.JsonParseException
import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.entity.BaseEntity
import com.zalvalio.cheers.entity.IdentityEntity
import com.zalvalio.cheers.entity.LeadEntity
import com.zalvalio.cheers.entity.RegisterBody
import com.zalvalio.cheers.entity.RegisterEntity
import com.zalvalio.cheers.entity.ViewTextEntity
import com.zalvalio.cheers.http.HttpUtils
import com.zalvalio.cheers.repositories.DataRepository
import com.zalvalio.cheers.utils.NetworkUtil

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException

class RegisterViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Resolved on first access from MyApplication.instance, so that instance must be set before
     * load or loadIdentity runs.
     */
    val repository: DataRepository by lazy { MyApplication.instance.dataRepository }

    /**
     * 短信发送
     */
    suspend fun smsSendByAli(phoneNumber: String): ResponseResult<BaseEntity> = withContext(Dispatchers.IO) {
        doRequest {
            HttpUtils.tocApi.smsSendByAli(phoneNumber)
        }
    }

    /**
     * Delegates straight to the repository on the caller's thread, with no dispatcher switch.
     */
    fun load(): LeadEntity? = repository.load()

    /**
     * 获取用户身份信息
     */
    fun loadIdentity(): IdentityEntity? = repository.loadIdentity()

    /**
     * 注册账号
     */
    suspend fun register(body: RegisterBody): ResponseResult<RegisterEntity.DataBean> = withContext(Dispatchers.IO) {
        // Writes into the caller's body object, and deviceNo is always overwritten. parentId is
        // set only when NetworkUtil.parentId is neither null nor empty, so otherwise any value
        // already in body is kept.
        body.deviceNo = NetworkUtil.registrationID
        if (!TextUtils.isEmpty(NetworkUtil.parentId)) {
            body.parentId = NetworkUtil.parentId
        }
        doRequest {
            HttpUtils.tocApi.register(body)
        }
    }

    suspend fun viewText(tCode: String): ResponseResult<ViewTextEntity.DataBean> = withContext(Dispatchers.IO) {
        doRequest {
            HttpUtils.tocApi.viewText(tCode)
        }
    }

    /**
     * Runs the request on the IO dispatcher and turns any failure into an error result.
     */
    private suspend inline fun <T> doRequest(
        crossinline request: suspend () -> ResponseResult<T>
    ): ResponseResult<T> = withContext(Dispatchers.IO) {
        try {
            request()
        } catch (e: Throwable) {
            // Every Throwable other than cancellation is caught and the checks run top to bottom.
            // HTTP status errors are mapped first, then network and parsing errors.
            when (e) {
                is CancellationException -> throw e
                is HttpException -> when (e.code()) {
                    401 -> ResponseResult(-1, "\u672a\u6388\u6743\u8bbf\u95ee")
                    404 -> ResponseResult(-1, "\u8d44\u6e90\u4e0d\u5b58\u5728")
                    414 -> ResponseResult(-1, "\u8bf7\u6c42\u6570\u636e\u8fc7\u5927\uff0c\u8bf7\u7b80\u5316\u67e5\u8be2\u6761\u4ef6")
                    500 -> ResponseResult(-1, "\u670d\u52a1\u5668\u5185\u90e8\u9519\u8bef")
                    else -> ResponseResult(-1, "\u7f51\u7edc\u9519\u8bef: " + e.code())
                }
                is UnknownHostException -> ResponseResult(-1, "\u7f51\u7edc\u5f02\u5e38")
                is ConnectException -> ResponseResult(-1, "\u7f51\u7edc\u5f02\u5e38")
                is SocketException -> ResponseResult(-1, "\u670d\u52a1\u5f02\u5e38")
                is SocketTimeoutException -> ResponseResult(-1, "\u54cd\u5e94\u8d85\u65f6")
                is JsonParseException -> ResponseResult(-1, "\u6570\u636e\u89e3\u6790\u9519\u8bef")
                else -> ResponseResult(-1, e.message ?: "\u672a\u77e5\u9519\u8bef")
            }
        }
    }
}
