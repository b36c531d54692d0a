/*
 * Wraps phone binding, SMS sending and two third-party login requests so each runs on the IO
 * dispatcher and returns a ResponseResult instead of throwing. Each network method calls the API
 * and, on any Throwable, maps the error type to code -1 with a fixed Chinese message for the
 * caller. Only loadIdentity reads local data, through the lazily built repository.
 */
package com.zalvalio.cheers.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.google.gson.JsonParseException
import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.entity.BaseEntity
import com.zalvalio.cheers.entity.BindPhoneNumberBody
import com.zalvalio.cheers.entity.BindPhoneNumberEntity
import com.zalvalio.cheers.entity.IdentityEntity
import com.zalvalio.cheers.entity.TiktokloginBody
import com.zalvalio.cheers.entity.WechatloginBody
import com.zalvalio.cheers.entity.WechatloginEntity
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

class CheckPhoneViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Built on first access, so MyApplication.instance must already be set when loadIdentity is
     * first called.
     */
    val repository : DataRepository by lazy { MyApplication.instance.getDataRepository() }

    /**
     * Returns the API's result on success; on failure returns a ResponseResult with code -1, so
     * callers must check the code rather than catch exceptions.
     */
    suspend fun bindPhoneNumber(body: BindPhoneNumberBody): ResponseResult<BindPhoneNumberEntity.DataDTO>    {
        // withContext runs the request off the caller's thread and suspends until either the
        // result or the mapped error is ready.
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.getTocApi().bindPhoneNumber(body)
            } catch (e: Throwable) {
                // Branches are tested top to bottom, and ConnectException is a subclass of
                // SocketException, so it must stay above the SocketException branch or a refused
                // connection would be reported as a service error. SocketTimeoutException is not a
                // SocketException, so its position does not matter.
                when (e) {
                    is CancellationException -> throw e
                    is HttpException -> when (e.code()) {
                        // Statuses 401, 404, 500 and 414 get specific messages; any other status,
                        // such as 503, falls to the generic branch with the code appended, giving
                        // "网络错误: 503".
                        401 -> ResponseResult(-1, "未授权访问")
                        404 -> ResponseResult(-1, "资源不存在")
                        500 -> ResponseResult(-1, "服务器内部错误")
                        414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                        else -> ResponseResult(-1, "网络错误: ${e.code()}")
                    }
                    is UnknownHostException -> ResponseResult(-1, "网络异常")
                    is ConnectException -> ResponseResult(-1, "网络异常")
                    is SocketException -> ResponseResult(-1, "服务异常")
                    is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                    is JsonParseException -> ResponseResult(-1, "数据解析错误")
                    else -> ResponseResult(-1, e.message ?: "未知错误")
                }
            }
        }
    }
    /**
     * Passes the phone number as given to request a verification SMS; the error mapping is the
     * same as in bindPhoneNumber.
     */
    suspend fun smsSendByAli(phoneNumber: String): ResponseResult<BaseEntity>    {
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.getTocApi().smsSendByAli(phoneNumber)
            } catch (e: Throwable) {
                // e.message can be null, which is why the last branch falls back to a fixed
                // unknown-error text.
                when (e) {
                    is CancellationException -> throw e
                    is HttpException -> when (e.code()) {
                        401 -> ResponseResult(-1, "未授权访问")
                        404 -> ResponseResult(-1, "资源不存在")
                        500 -> ResponseResult(-1, "服务器内部错误")
                        414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                        else -> ResponseResult(-1, "网络错误: ${e.code()}")
                    }
                    is UnknownHostException -> ResponseResult(-1, "网络异常")
                    is ConnectException -> ResponseResult(-1, "网络异常")
                    is SocketException -> ResponseResult(-1, "服务异常")
                    is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                    is JsonParseException -> ResponseResult(-1, "数据解析错误")
                    else -> ResponseResult(-1, e.message ?: "未知错误")
                }
            }
        }
    }

    /**
     * Same wrapping as bindPhoneNumber; its result type is shared with tiktoklogin.
     */
    suspend fun wechatlogin(body: WechatloginBody): ResponseResult<WechatloginEntity.DataDTO>    {
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.getTocApi().wechatlogin(body)
            } catch (e: Throwable) {
                when (e) {
                    is CancellationException -> throw e
                    is HttpException -> when (e.code()) {
                        401 -> ResponseResult(-1, "未授权访问")
                        404 -> ResponseResult(-1, "资源不存在")
                        500 -> ResponseResult(-1, "服务器内部错误")
                        414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                        else -> ResponseResult(-1, "网络错误: ${e.code()}")
                    }
                    is UnknownHostException -> ResponseResult(-1, "网络异常")
                    is ConnectException -> ResponseResult(-1, "网络异常")
                    is SocketException -> ResponseResult(-1, "服务异常")
                    is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                    is JsonParseException -> ResponseResult(-1, "数据解析错误")
                    else -> ResponseResult(-1, e.message ?: "未知错误")
                }
            }
        }
    }

    /**
     * Returns whatever the repository returns, including null, on the caller's thread without
     * switching dispatcher.
     */
    fun  loadIdentity(): IdentityEntity?{
        return repository.loadIdentity()
    }


    /**
     * Uses the same error mapping and returns the same DataDTO type as wechatlogin, so callers can
     * handle both login results with one code path.
     */
    suspend fun tiktoklogin(body: TiktokloginBody): ResponseResult<WechatloginEntity.DataDTO>    {
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.getTocApi().tiktoklogin(body)
            } catch (e: Throwable) {
                when (e) {
                    is CancellationException -> throw e
                    is HttpException -> when (e.code()) {
                        401 -> ResponseResult(-1, "未授权访问")
                        404 -> ResponseResult(-1, "资源不存在")
                        500 -> ResponseResult(-1, "服务器内部错误")
                        414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                        else -> ResponseResult(-1, "网络错误: ${e.code()}")
                    }
                    is UnknownHostException -> ResponseResult(-1, "网络异常")
                    is ConnectException -> ResponseResult(-1, "网络异常")
                    is SocketException -> ResponseResult(-1, "服务异常")
                    is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                    is JsonParseException -> ResponseResult(-1, "数据解析错误")
                    else -> ResponseResult(-1, e.message ?: "未知错误")
                }
            }
        }
    }
}
