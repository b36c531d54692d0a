/*
 * Holds the login-screen calls: it stamps device and referral data onto login request bodies, then
 * runs each API call on the IO dispatcher. Every method follows the same path: prepare the body
 * where there is one, call HttpUtils.tocApi inside withContext(Dispatchers.IO), and turn any
 * thrown error into a ResponseResult built from -1 and a Chinese message. Callers therefore get a
 * ResponseResult back instead of handling exceptions. The device and referral values come from
 * shared state in NetworkUtil, so they must be set before a login call for the body to carry them.
 */
package com.zalvalio.cheers.viewmodel

import android.app.Application
import android.text.TextUtils

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.google.gson.JsonParseException
import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.entity.LoginEntity
import com.zalvalio.cheers.entity.LoginUserBody
import com.zalvalio.cheers.entity.TiktokloginBody
import com.zalvalio.cheers.entity.ViewTextEntity
import com.zalvalio.cheers.entity.WechatloginBody
import com.zalvalio.cheers.entity.WechatloginEntity
import com.zalvalio.cheers.http.HttpUtils
import com.zalvalio.cheers.repositories.DataRepository
import com.zalvalio.cheers.utils.NetworkUtil

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException

class LoginViewModel (application: Application) : BaseViewModel(application) {

    /**
     * Resolved once, on first access, from the application singleton's dataRepository. The login
     * calls in this class go through HttpUtils.tocApi instead.
     */
    val repository: DataRepository by lazy {
        MyApplication.getInstance().dataRepository
    }



    /**
     * 用户通过 APP 登录
     */
    suspend fun userlogin(body: LoginUserBody): ResponseResult<LoginEntity.DataBean> {
        // Overwrites any deviceNo the caller set with the global registration ID, so the server
        // always receives the current value held in NetworkUtil.
        body.deviceNo = NetworkUtil.registrationID
        // TextUtils.isEmpty treats both null and "" as empty. When no parentId is stored globally,
        // any parentId the caller already put on the body is left as it was.
        if(!TextUtils.isEmpty(NetworkUtil.parentId)){
            body.parentId = NetworkUtil.parentId
        }
        // Switches to the IO dispatcher for the blocking network call. The suspended caller
        // resumes with the result on its own context.
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.userlogin(body)
            } catch (e: Throwable) {
                // The branch order matters because the first matching type wins. ConnectException
                // is a subclass of SocketException, so it must be tested before the
                // SocketException branch to get the "network error" message.
                when (e) {
                    is CancellationException -> throw e
                    is HttpException -> {
                        // HTTP异常（非2xx响应）
                        when (e.code()) {
                            // Only 401, 404, 414 and 500 get their own messages. Any other non-2xx
                            // status falls to the else branch; for example, 403 yields "网络错误:
                            // 403".
                            401 -> ResponseResult(-1, "未授权访问")
                            404 -> ResponseResult(-1, "资源不存在")
                            414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                            500 -> ResponseResult(-1, "服务器内部错误")
                            else -> ResponseResult(-1, "网络错误: ${e.code()}")
                        }
                    }

                    is java.net.UnknownHostException,
                    is java.net.ConnectException -> {
                        // Unresolvable host or refused connection, which usually means no usable
                        // network on the device. Both cases share the "network exception" message.
                        ResponseResult(-1, "网络异常")
                    }

                    is java.net.SocketException -> {
                        // Reached by SocketException subtypes that matched no earlier branch, such
                        // as a connection reset. These are reported as a service exception.
                        ResponseResult(-1, "服务异常")
                    }

                    is java.net.SocketTimeoutException -> {
                        // SocketTimeoutException derives from InterruptedIOException, not from
                        // SocketException, so the branch above does not take it and it arrives
                        // here as "response timed out".
                        ResponseResult(-1, "响应超时")
                    }

                    is JsonParseException -> {
                        // Gson raises this when the response body cannot be converted into the
                        // declared result type.
                        ResponseResult(-1, "数据解析错误")
                    }

                    else -> {
                        // Catch-all for any other Throwable. It uses the exception's own message
                        // and falls back to "unknown error" when that message is null.
                        ResponseResult(-1, e.message ?: "未知错误")
                    }
                }

            }
        }
    }

    /**
     * 按编码获取展示文本
     */
    suspend fun viewText(tCode: String): ResponseResult<ViewTextEntity.DataBean> {
        // Fetches display text for the given code. There is no body to prepare, so the call goes
        // straight to the IO dispatcher and uses the same error mapping as the login calls.
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.viewText(tCode)
            } catch (e: Throwable) {
                when (e) {
                    is CancellationException -> throw e
                    is HttpException -> {
                        // HTTP异常（非2xx响应）
                        when (e.code()) {
                            401 -> ResponseResult(-1, "未授权访问")
                            404 -> ResponseResult(-1, "资源不存在")
                            414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                            500 -> ResponseResult(-1, "服务器内部错误")
                            else -> ResponseResult(-1, "网络错误: ${e.code()}")
                        }
                    }

                    is java.net.UnknownHostException,
                    is java.net.ConnectException -> {
                        ResponseResult(-1, "网络异常")
                    }

                    is java.net.SocketException -> {
                        ResponseResult(-1, "服务异常")
                    }

                    is java.net.SocketTimeoutException -> {
                        ResponseResult(-1, "响应超时")
                    }

                    is JsonParseException -> {
                        ResponseResult(-1, "数据解析错误")
                    }

                    else -> {
                        ResponseResult(-1, e.message ?: "未知错误")
                    }
                }

            }
        }
    }

    /**
     * 用户微信登录
     */
    suspend fun wechatlogin(body: WechatloginBody): ResponseResult<WechatloginEntity.DataDTO> {
        // Uses the same deviceNo and parentId stamping as userlogin before the WeChat login
        // request is sent.
        body.deviceNo = NetworkUtil.registrationID
        if(!TextUtils.isEmpty(NetworkUtil.parentId)){
            body.parentId = NetworkUtil.parentId
        }
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.wechatlogin(body)
            } catch (e: Throwable) {
                when (e) {
                    is CancellationException -> throw e
                    is HttpException -> {
                        // HTTP异常（非2xx响应）
                        when (e.code()) {
                            401 -> ResponseResult(-1, "未授权访问")
                            404 -> ResponseResult(-1, "资源不存在")
                            414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                            500 -> ResponseResult(-1, "服务器内部错误")
                            else -> ResponseResult(-1, "网络错误: ${e.code()}")
                        }
                    }

                    is java.net.UnknownHostException,
                    is java.net.ConnectException -> {
                        ResponseResult(-1, "网络异常")
                    }

                    is java.net.SocketException -> {
                        ResponseResult(-1, "服务异常")
                    }

                    is java.net.SocketTimeoutException -> {
                        ResponseResult(-1, "响应超时")
                    }

                    is JsonParseException -> {
                        ResponseResult(-1, "数据解析错误")
                    }

                    else -> {
                        ResponseResult(-1, e.message ?: "未知错误")
                    }
                }

            }
        }
    }
    /**
     * 用户抖音登录
     */
    suspend fun tiktoklogin(body: TiktokloginBody): ResponseResult<WechatloginEntity.DataDTO> {
        // The TikTok login fills in its own body type the same way. It returns the same
        // WechatloginEntity.DataDTO result type as the WeChat login.
        body.deviceNo = NetworkUtil.registrationID
        if(!TextUtils.isEmpty(NetworkUtil.parentId)){
            body.parentId = NetworkUtil.parentId
        }
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.tiktoklogin(body)
            } catch (e: Throwable) {
                when (e) {
                    is CancellationException -> throw e
                    is HttpException -> {
                        // HTTP异常（非2xx响应）
                        when (e.code()) {
                            401 -> ResponseResult(-1, "未授权访问")
                            404 -> ResponseResult(-1, "资源不存在")
                            414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                            500 -> ResponseResult(-1, "服务器内部错误")
                            else -> ResponseResult(-1, "网络错误: ${e.code()}")
                        }
                    }

                    is java.net.UnknownHostException,
                    is java.net.ConnectException -> {
                        ResponseResult(-1, "网络异常")
                    }

                    is java.net.SocketException -> {
                        ResponseResult(-1, "服务异常")
                    }

                    is java.net.SocketTimeoutException -> {
                        ResponseResult(-1, "响应超时")
                    }

                    is JsonParseException -> {
                        ResponseResult(-1, "数据解析错误")
                    }

                    else -> {
                        ResponseResult(-1, e.message ?: "未知错误")
                    }
                }

            }
        }
    }

    /**
     * 用户QQ登录
     */
    suspend fun qqlogin(body: WechatloginBody): ResponseResult<WechatloginEntity.DataDTO> {
        // The QQ login reuses the WechatloginBody request type and the WechatloginEntity.DataDTO
        // result. Only the endpoint called on tocApi differs.
        body.deviceNo = NetworkUtil.registrationID
        if(!TextUtils.isEmpty(NetworkUtil.parentId)){
            body.parentId = NetworkUtil.parentId
        }
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.qqlogin(body)
            } catch (e: Throwable) {
                when (e) {
                    is CancellationException -> throw e
                    is HttpException -> {
                        // HTTP异常（非2xx响应）
                        when (e.code()) {
                            401 -> ResponseResult(-1, "未授权访问")
                            404 -> ResponseResult(-1, "资源不存在")
                            414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                            500 -> ResponseResult(-1, "服务器内部错误")
                            else -> ResponseResult(-1, "网络错误: ${e.code()}")
                        }
                    }

                    is java.net.UnknownHostException,
                    is java.net.ConnectException -> {
                        ResponseResult(-1, "网络异常")
                    }

                    is java.net.SocketException -> {
                        ResponseResult(-1, "服务异常")
                    }

                    is java.net.SocketTimeoutException -> {
                        ResponseResult(-1, "响应超时")
                    }

                    is JsonParseException -> {
                        ResponseResult(-1, "数据解析错误")
                    }

                    else -> {
                        ResponseResult(-1, e.message ?: "未知错误")
                    }
                }

            }
        }
    }

    /**
     * 字典
     */
    suspend fun getSysKeyValue(word: String): ResponseResult<String> {
        // Looks up a dictionary value by key word through tocApi.getSysKeyValue1. The result data
        // is a plain String, and errors map exactly as in the other calls.
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.getSysKeyValue1(word)
            } catch (e: Throwable) {
                when (e) {
                    is CancellationException -> throw e
                    is HttpException -> {
                        // HTTP异常（非2xx响应）
                        when (e.code()) {
                            401 -> ResponseResult(-1, "未授权访问")
                            404 -> ResponseResult(-1, "资源不存在")
                            414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                            500 -> ResponseResult(-1, "服务器内部错误")
                            else -> ResponseResult(-1, "网络错误: ${e.code()}")
                        }
                    }

                    is java.net.UnknownHostException,
                    is java.net.ConnectException -> {
                        ResponseResult(-1, "网络异常")
                    }

                    is java.net.SocketException -> {
                        ResponseResult(-1, "服务异常")
                    }

                    is java.net.SocketTimeoutException -> {
                        ResponseResult(-1, "响应超时")
                    }

                    is JsonParseException -> {
                        ResponseResult(-1, "数据解析错误")
                    }

                    else -> {
                        // As elsewhere, an exception with no message becomes "unknown error", so
                        // the returned result always carries a message string.
                        ResponseResult(-1, e.message ?: "未知错误")
                    }
                }

            }
        }
    }

}
