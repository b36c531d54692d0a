/*
 * Wraps remote calls made through HttpUtils.tocApi and local mode storage kept in the
 * application's DataRepository. Each network method runs its request on Dispatchers.IO and hands
 * back the API's ResponseResult unchanged on success. On any thrown error it builds a
 * ResponseResult with code -1 and a user-facing Chinese message instead, so callers get a value
 * rather than an exception and must check the code. The repository is resolved on first use, so
 * MyApplication.instance must already be set when insertMode, loadMode or delIdentity is first
 * called.
 */
package com.zalvalio.cheers.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.google.gson.JsonParseException
import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.entity.BaseEntity
import com.zalvalio.cheers.entity.FArameConfigviewEntity
import com.zalvalio.cheers.entity.FrameConfigsaveBody
import com.zalvalio.cheers.entity.ModeEntity
import com.zalvalio.cheers.entity.PersonalInfoEntity
import com.zalvalio.cheers.entity.SignOffBody
import com.zalvalio.cheers.entity.ViewTextEntity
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

/**
 * 设置
 */
class SettingViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Resolved once per ViewModel on first access and then reused by every later repository call.
     */
    val repository: DataRepository by lazy {
        MyApplication.instance.dataRepository
    }


    /** 发送短信 */
    suspend fun smsSendByAli(phoneNumber: String): ResponseResult<BaseEntity> {
        // The request runs on the IO dispatcher, and the caller resumes in its own context with
        // either the API result or the mapped failure.
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.smsSendByAli(phoneNumber)
            } catch (e: Throwable) {
                // The first matching branch wins. ConnectException is a subclass of
                // SocketException, so it must stay listed above the SocketException branch to
                // yield "网络异常" rather than "服务异常".
                when (e) {
                    is CancellationException -> throw e
                    is HttpException -> {
                        // Maps the HTTP status code to a message. Codes not listed fall through to
                        // the generic text, so a 403 becomes "网络错误: 403".
                        val errorMsg = when (e.code()) {
                            401 -> "未授权访问"
                            404 -> "资源不存在"
                            414 -> "请求数据过大，请简化查询条件"
                            500 -> "服务器内部错误"
                            else -> "网络错误: ${e.code()}"
                        }
                        // The code -1 marks a failure. The mapped text is the message, and no data
                        // is attached.
                        ResponseResult(-1, errorMsg)
                    }

                    is UnknownHostException,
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
     * Fetches the frame configuration. Errors are mapped exactly as in smsSendByAli, so a failed
     * result carries code -1 and no DataBean.
     */
    suspend fun frameConfigview2(): ResponseResult<FArameConfigviewEntity.DataBean> {
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.frameConfigview2()
            } catch (e: Throwable) {
                // Same branch order as smsSendByAli: ConnectException must stay above
                // SocketException.
                when (e) {
                    is CancellationException -> throw e
                    is HttpException -> {
                        val errorMsg = when (e.code()) {
                            401 -> "未授权访问"
                            404 -> "资源不存在"
                            414 -> "请求数据过大，请简化查询条件"
                            500 -> "服务器内部错误"
                            else -> "网络错误: ${e.code()}"
                        }
                        ResponseResult(-1, errorMsg)
                    }

                    is UnknownHostException,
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
     * Sends the given body unchanged to the save endpoint. Failures come back as a -1 result
     * rather than an exception, so a caller cannot tell from the return type alone whether the
     * save reached the server.
     */
    suspend fun frameConfigsave(body: FrameConfigsaveBody): ResponseResult<BaseEntity> {
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.frameConfigsave(body)
            } catch (e: Throwable) {
                when (e) {
                    is CancellationException -> throw e
                    is HttpException -> {
                        val errorMsg = when (e.code()) {
                            401 -> "未授权访问"
                            404 -> "资源不存在"
                            414 -> "请求数据过大，请简化查询条件"
                            500 -> "服务器内部错误"
                            else -> "网络错误: ${e.code()}"
                        }
                        ResponseResult(-1, errorMsg)
                    }

                    is UnknownHostException,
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
     * Looks up text by tCode, which is passed through as given. The failure mapping matches the
     * other network calls.
     */
    suspend fun viewText(tCode: String): ResponseResult<ViewTextEntity.DataBean> {
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.viewText(tCode)
            } catch (e: Throwable) {
                when (e) {
                    is CancellationException -> throw e
                    is HttpException -> {
                        val errorMsg = when (e.code()) {
                            401 -> "未授权访问"
                            404 -> "资源不存在"
                            414 -> "请求数据过大，请简化查询条件"
                            500 -> "服务器内部错误"
                            else -> "网络错误: ${e.code()}"
                        }
                        ResponseResult(-1, errorMsg)
                    }

                    is UnknownHostException,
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
     * Submits the sign-off body. Status codes such as 401 become "未授权访问" with code -1 rather than
     * being raised.
     */
    suspend fun signOff(body: SignOffBody): ResponseResult<BaseEntity> {
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.signOff(body)
            } catch (e: Throwable) {
                // Same when order applies: connection failures map to "网络异常", while other socket
                // errors map to "服务异常".
                when (e) {
                    is CancellationException -> throw e
                    is HttpException -> {
                        val errorMsg = when (e.code()) {
                            401 -> "未授权访问"
                            404 -> "资源不存在"
                            414 -> "请求数据过大，请简化查询条件"
                            500 -> "服务器内部错误"
                            else -> "网络错误: ${e.code()}"
                        }
                        ResponseResult(-1, errorMsg)
                    }

                    is UnknownHostException,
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
     * Loads the personal info DataBean. Success returns the API result untouched, and any thrown
     * error yields a -1 result with a message.
     */
    suspend fun personalInfo(): ResponseResult<PersonalInfoEntity.DataBean> {
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.personalInfo()
            } catch (e: Throwable) {
                when (e) {
                    is CancellationException -> throw e
                    is HttpException -> {
                        val errorMsg = when (e.code()) {
                            401 -> "未授权访问"
                            404 -> "资源不存在"
                            414 -> "请求数据过大，请简化查询条件"
                            500 -> "服务器内部错误"
                            else -> "网络错误: ${e.code()}"
                        }
                        ResponseResult(-1, errorMsg)
                    }

                    is UnknownHostException,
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
     * Stores the mode through the repository on the IO dispatcher. Nothing is returned, and any
     * exception from the repository reaches the caller because no catch is applied here.
     */
    suspend fun insertMode(guideMode: ModeEntity) {
        withContext(Dispatchers.IO) {
            repository.insertMode(guideMode)
        }
    }

    /**
     * Returns the ModeEntity exactly as the repository supplies it, read on the IO dispatcher.
     * Unlike the network calls, errors are not turned into a result here.
     */
    suspend fun loadMode(): ModeEntity? {
        return withContext(Dispatchers.IO) {
            repository.loadMode()
        }
    }

    /**
     * Unlike the other methods, this is not a suspend function and does not switch dispatcher, so
     * the repository deletion runs on whichever thread calls it.
     */
    fun delIdentity() {
        repository.delAllIdentity()
    }


}
