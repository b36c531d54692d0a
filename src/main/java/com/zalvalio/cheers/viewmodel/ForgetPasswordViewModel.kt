/*
 * Runs three password-recovery network calls (sending an SMS for a phone number, updating a
 * password, and modPsw2) on the IO dispatcher. Each call returns a ResponseResult in every case
 * instead of throwing. On success, the tocApi result is passed back unchanged. Any failure becomes
 * a result with code -1 and a user-facing message chosen by the exception type, so callers check
 * the code rather than catching. The methods share no state and can be called in any order from a
 * coroutine.
 */
package com.zalvalio.cheers.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.google.gson.JsonParseException
import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.entity.BaseEntity
import com.zalvalio.cheers.entity.ModPsw2Body
import com.zalvalio.cheers.entity.UpdatePasswordBody
import com.zalvalio.cheers.http.HttpUtils
import com.zalvalio.cheers.repositories.DataRepository

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException

class ForgetPasswordViewModel (application: Application): BaseViewModel(application) {

    /**
     * Resolved lazily on first access through MyApplication.instance, so the application instance
     * must be set up before this property is read.
     */
    val repository: DataRepository by lazy { MyApplication.instance.getDataRepository() }

    /**
     * Sends phoneNumber to the SMS endpoint. withContext moves the blocking request off the
     * caller's thread, and the value of the try/catch expression becomes the function's result.
     */
    suspend fun smsSendByAli(phoneNumber:String): ResponseResult<BaseEntity> = withContext(Dispatchers.IO) {
        try {
            HttpUtils.tocApi.smsSendByAli(phoneNumber)
        } catch (e: Throwable) {
            // Branch order matters: ConnectException is a subclass of SocketException, so it must
            // be tested first to get its own message. For example, a refused connection yields
            // (-1, "网络异常"). For the final branch, a null exception message falls back to "未知错误".
            when (e) {
                is CancellationException -> throw e
                is HttpException -> ResponseResult<BaseEntity>(
                    -1,
                    when (e.code()) {
                        // These are standard HTTP status codes. Any other status falls to else, so
                        // a 503 gives "网络错误: 503".
                        401 -> "未授权访问"
                        404 -> "资源不存在"
                        414 -> "请求数据过大，请简化查询条件"
                        500 -> "服务器内部错误"
                        else -> "网络错误: ${e.code()}"
                    }
                )
                is UnknownHostException -> ResponseResult<BaseEntity>(-1, "网络异常")
                is ConnectException -> ResponseResult<BaseEntity>(-1, "网络异常")
                is SocketException -> ResponseResult<BaseEntity>(-1, "服务异常")
                is SocketTimeoutException -> ResponseResult<BaseEntity>(-1, "响应超时")
                is JsonParseException -> ResponseResult<BaseEntity>(-1, "数据解析错误")
                else -> ResponseResult<BaseEntity>(-1, e.message?:"未知错误")
            }
        }
    }

    /**
     * Uses the same error mapping as smsSendByAli. Any change to a message or branch must be
     * repeated in all three methods to keep them consistent.
     */
    suspend fun updatePassword(body: UpdatePasswordBody): ResponseResult<BaseEntity> = withContext(Dispatchers.IO) {
        try {
            HttpUtils.tocApi.updatePassword(body)
        } catch (e: Throwable) {
            when (e) {
                is CancellationException -> throw e
                is HttpException -> ResponseResult<BaseEntity>(
                    -1,
                    when (e.code()) {
                        401 -> "未授权访问"
                        404 -> "资源不存在"
                        414 -> "请求数据过大，请简化查询条件"
                        500 -> "服务器内部错误"
                        else -> "网络错误: ${e.code()}"
                    }
                )
                is UnknownHostException -> ResponseResult<BaseEntity>(-1, "网络异常")
                is ConnectException -> ResponseResult<BaseEntity>(-1, "网络异常")
                is SocketException -> ResponseResult<BaseEntity>(-1, "服务异常")
                is SocketTimeoutException -> ResponseResult<BaseEntity>(-1, "响应超时")
                is JsonParseException -> ResponseResult<BaseEntity>(-1, "数据解析错误")
                else -> ResponseResult<BaseEntity>(-1, e.message?:"未知错误")
            }
        }
    }

    /**
     * Sends the ModPsw2Body through tocApi.modPsw2 and converts failures with the same
     * exception-to-message mapping as the other two methods.
     */
    suspend fun modPsw2(body: ModPsw2Body): ResponseResult<BaseEntity> = withContext(Dispatchers.IO) {
        try {
            HttpUtils.tocApi.modPsw2(body)
        } catch (e: Throwable) {
            when (e) {
                is CancellationException -> throw e
                is HttpException -> ResponseResult<BaseEntity>(
                    -1,
                    when (e.code()) {
                        401 -> "未授权访问"
                        404 -> "资源不存在"
                        414 -> "请求数据过大，请简化查询条件"
                        500 -> "服务器内部错误"
                        else -> "网络错误: ${e.code()}"
                    }
                )
                is UnknownHostException -> ResponseResult<BaseEntity>(-1, "网络异常")
                is ConnectException -> ResponseResult<BaseEntity>(-1, "网络异常")
                is SocketException -> ResponseResult<BaseEntity>(-1, "服务异常")
                is SocketTimeoutException -> ResponseResult<BaseEntity>(-1, "响应超时")
                is JsonParseException -> ResponseResult<BaseEntity>(-1, "数据解析错误")
                else -> ResponseResult<BaseEntity>(-1, e.message?:"未知错误")
            }
        }
    }
}
