/*
 * Wraps several account and text endpoints as suspend functions that never throw on a failed call.
 * Each one runs a single tocApi request on the IO dispatcher and turns any thrown failure into a
 * ResponseResult with code -1 and a readable message. The phone login and the three social logins
 * first stamp the request body with the registration ID and, when present, the parent ID held in
 * NetworkUtil, so those values must be set there before calling. Callers tell success from failure
 * only by the code in the returned result.
 */
package com.zalvalio.cheers.viewmodel

import android.app.Application
import android.text.TextUtils
import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.entity.BaseEntity
import com.zalvalio.cheers.entity.LoginByPhoneBody
import com.zalvalio.cheers.entity.LoginEntity
import com.zalvalio.cheers.entity.TiktokloginBody
import com.zalvalio.cheers.entity.ViewTextEntity
import com.zalvalio.cheers.entity.WechatloginBody
import com.zalvalio.cheers.entity.WechatloginEntity
import com.zalvalio.cheers.http.HttpUtils
import com.zalvalio.cheers.repositories.DataRepository
import com.zalvalio.cheers.utils.NetworkUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

class LoginPhoneViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Resolved from the application singleton on first access rather than at construction, so
     * creating the view model does not touch it.
     */
    val repository: DataRepository by lazy {
        MyApplication.getInstance().getDataRepository()
    }

    /**
     * Returns the server's result on success, or a code -1 result whose message names the kind of
     * failure; the body is changed in place before the request is sent.
     */
    suspend fun loginByPhone(body: LoginByPhoneBody): ResponseResult<LoginEntity.DataBean> {
        // Always overwritten, so any deviceNo the caller put in the body is replaced by the
        // current registration ID.
        body.deviceNo = NetworkUtil.registrationID
        // TextUtils.isEmpty treats both null and "" as empty, so in either case the body keeps
        // whatever parentId the caller gave it.
        if (!TextUtils.isEmpty(NetworkUtil.parentId)) {
            body.parentId = NetworkUtil.parentId
        }
        // The body changes above run on the calling dispatcher; only the network call and the
        // error mapping move to IO.
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                try {
                    // With a Retrofit suspend method returning the body type, a non-2xx status
                    // arrives here as an HttpException rather than as a result.
                    HttpUtils.tocApi.loginByPhone(body)
                } catch (e: Throwable) {
                    // Branches are tested top to bottom and the first type match wins;
                    // ConnectException is a subclass of SocketException, so it must stay above the
                    // SocketException branch or refused connections would get the service-error
                    // text.
                    when (e) {
                        is CancellationException -> throw e
                        is HttpException -> when (e.code()) {
                            // Only 401, 404, 414 and 500 get their own text; any other status
                            // falls to the else branch, so a 403 yields "网络错误: 403".
                            401 -> ResponseResult(-1, "未授权访问")
                            404 -> ResponseResult(-1, "资源不存在")
                            414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                            500 -> ResponseResult(-1, "服务器内部错误")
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

    /**
     * Sends the phone number as the only argument and maps failures as loginByPhone does; no
     * NetworkUtil values are added.
     */
    suspend fun smsSendByAli(phoneNumber: String): ResponseResult<BaseEntity> {
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                try {
                    // Whatever the server returns, success or business error, passes through
                    // unchanged; only thrown exceptions are rewritten.
                    HttpUtils.tocApi.smsSendByAli(phoneNumber)
                } catch (e: Throwable) {
                    // A Throwable whose message is null falls to the last branch and gets the
                    // generic unknown-error text, so a mapped message is never null.
                    when (e) {
                        is CancellationException -> throw e
                        is HttpException -> when (e.code()) {
                            401 -> ResponseResult(-1, "未授权访问")
                            404 -> ResponseResult(-1, "资源不存在")
                            414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                            500 -> ResponseResult(-1, "服务器内部错误")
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

    /**
     * Fetches a text entry keyed by tCode and returns its DataBean, or a -1 result on failure;
     * nothing is read from NetworkUtil.
     */
    suspend fun viewText(tCode: String): ResponseResult<ViewTextEntity.DataBean> {
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                try {
                    HttpUtils.tocApi.viewText(tCode)
                } catch (e: Throwable) {
                    // SocketTimeoutException is not a SocketException subclass, so its timeout
                    // text is still reachable although it sits below the SocketException branch.
                    when (e) {
                        is CancellationException -> throw e
                        is HttpException -> when (e.code()) {
                            401 -> ResponseResult(-1, "未授权访问")
                            404 -> ResponseResult(-1, "资源不存在")
                            414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                            500 -> ResponseResult(-1, "服务器内部错误")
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

    /**
     * Same stamping and error mapping as loginByPhone, for a WechatloginBody; its DataDTO result
     * type is shared with tiktoklogin and qqlogin.
     */
    suspend fun wechatlogin(body: WechatloginBody): ResponseResult<WechatloginEntity.DataDTO> {
        body.deviceNo = NetworkUtil.registrationID
        if (!TextUtils.isEmpty(NetworkUtil.parentId)) {
            body.parentId = NetworkUtil.parentId
        }
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                try {
                    HttpUtils.tocApi.wechatlogin(body)
                } catch (e: Throwable) {
                    when (e) {
                        is CancellationException -> throw e
                        is HttpException -> when (e.code()) {
                            401 -> ResponseResult(-1, "未授权访问")
                            404 -> ResponseResult(-1, "资源不存在")
                            414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                            500 -> ResponseResult(-1, "服务器内部错误")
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

    /**
     * Takes a TiktokloginBody but yields the same DataDTO as wechatlogin, so callers can handle
     * all three social logins with one result path.
     */
    suspend fun tiktoklogin(body: TiktokloginBody): ResponseResult<WechatloginEntity.DataDTO> {
        body.deviceNo = NetworkUtil.registrationID
        // Same null-or-empty rule as in loginByPhone: an absent parent ID leaves the body's own
        // value in place.
        if (!TextUtils.isEmpty(NetworkUtil.parentId)) {
            body.parentId = NetworkUtil.parentId
        }
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                try {
                    HttpUtils.tocApi.tiktoklogin(body)
                } catch (e: Throwable) {
                    when (e) {
                        is CancellationException -> throw e
                        is HttpException -> when (e.code()) {
                            401 -> ResponseResult(-1, "未授权访问")
                            404 -> ResponseResult(-1, "资源不存在")
                            414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                            500 -> ResponseResult(-1, "服务器内部错误")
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

    /**
     * Reuses WechatloginBody as its request type and goes to tocApi.qqlogin; the device and parent
     * fields are filled exactly as in wechatlogin.
     */
    suspend fun qqlogin(body: WechatloginBody): ResponseResult<WechatloginEntity.DataDTO> {
        body.deviceNo = NetworkUtil.registrationID
        if (!TextUtils.isEmpty(NetworkUtil.parentId)) {
            body.parentId = NetworkUtil.parentId
        }
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                try {
                    // A failure here returns code -1 instead of rethrowing, so a caller that must
                    // react to a particular exception type sees only its mapped message.
                    HttpUtils.tocApi.qqlogin(body)
                } catch (e: Throwable) {
                    when (e) {
                        is CancellationException -> throw e
                        is HttpException -> when (e.code()) {
                            401 -> ResponseResult(-1, "未授权访问")
                            404 -> ResponseResult(-1, "资源不存在")
                            414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                            500 -> ResponseResult(-1, "服务器内部错误")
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

    /**
     * Looks up a value by word and returns it as a plain String result, or a -1 result with a
     * mapped message.
     */
    suspend fun getSysKeyValue(word: String): ResponseResult<String> {
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                try {
                    // The API method is getSysKeyValue1, not the wrapper's own name, so searches
                    // for the endpoint must use that name.
                    HttpUtils.tocApi.getSysKeyValue1(word)
                } catch (e: Throwable) {
                    when (e) {
                        is CancellationException -> throw e
                        is HttpException -> when (e.code()) {
                            401 -> ResponseResult(-1, "未授权访问")
                            404 -> ResponseResult(-1, "资源不存在")
                            414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                            500 -> ResponseResult(-1, "服务器内部错误")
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
}
