/*
 * Wraps each remote call on HttpUtils.tocApi in a suspend function that switches to
 * Dispatchers.IO, so callers can start these calls from the main thread without blocking it. Every
 * method follows the same path. On success the API result is returned unchanged. On failure any
 * Throwable is caught and turned into a ResponseResult with code -1 and a user-facing message, so
 * failures come back as results rather than as exceptions. The message is picked first by HTTP
 * status for an HttpException, then by exception type, and last from the exception's own message
 * or a generic fallback. The methods share no mutable state, so they can be called in any order or
 * at the same time.
 */
package com.zalvalio.cheers.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.google.gson.JsonParseException
import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.entity.BaseEntity
import com.zalvalio.cheers.entity.ListData2Entity
import com.zalvalio.cheers.entity.PersonalInfoEntity
import com.zalvalio.cheers.entity.SignSaveBody
import com.zalvalio.cheers.entity.UserAccountEntity
import com.zalvalio.cheers.entity.ViewTextEntity
import com.zalvalio.cheers.http.HttpUtils
import com.zalvalio.cheers.repositories.DataRepository

import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException

/**
 * Each suspend method below stands alone, and its result type matches the tocApi method it wraps.
 */
class SignInViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Read from MyApplication.instance on first access and cached after that, so
     * MyApplication.instance must already be set when this is first read. The network methods
     * below call HttpUtils.tocApi directly and do not go through this property.
     */
    val repository: DataRepository by lazy { MyApplication.instance.dataRepository }

    /**
     * Passes tCode unchanged to tocApi.viewText, and on success returns
     * ViewTextEntity.DataBean data.
     */
    suspend fun viewText(tCode: String): ResponseResult<ViewTextEntity.DataBean> {
        // The value of the try/catch expression becomes the function's return value, and the error
        // mapping also runs on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            try {
                // When this call succeeds, its value is the try block's value and is returned as
                // it is, with whatever code and data the server sent.
                HttpUtils.tocApi.viewText(tCode)
            }catch (e: Throwable) {
                // Because Throwable is caught, every failure ends up as a result, not only I/O
                // errors. The branches are tested from top to bottom, and the first match wins.
                when (e) {
                    is CancellationException -> throw e
                    is HttpException -> {
                        // Retrofit raises HttpException for a non-2xx response, and code() is the
                        // HTTP status. For example, a 403 matches none of the listed cases and
                        // falls to else, which gives a message ending in 403.
                        when (e.code()) {
                            // Each branch builds a new ResponseResult with code -1, so callers can
                            // tell these failures apart only by the message text.
                            401 -> ResponseResult<ViewTextEntity.DataBean>(-1, "未授权访问")
                            404 -> ResponseResult<ViewTextEntity.DataBean>(-1, "资源不存在")
                            // 414 is the HTTP status for a request URI that is too long. Its
                            // message asks the user to simplify the query.
                            414 -> ResponseResult<ViewTextEntity.DataBean>(-1, "请求数据过大，请简化查询条件")
                            500 -> ResponseResult<ViewTextEntity.DataBean>(-1, "服务器内部错误")
                            else -> ResponseResult<ViewTextEntity.DataBean>(-1, "网络错误: ${e.code()}")
                        }
                    }
                    is UnknownHostException -> ResponseResult<ViewTextEntity.DataBean>(-1, "网络异常")
                    is java.net.ConnectException  -> ResponseResult<ViewTextEntity.DataBean>(-1, "网络异常")
                    is SocketException -> ResponseResult<ViewTextEntity.DataBean>(-1, "服务异常")
                    is SocketTimeoutException -> ResponseResult<ViewTextEntity.DataBean>(-1, "响应超时")
                    is JsonParseException -> ResponseResult<ViewTextEntity.DataBean>(-1, "数据解析错误")
                    else -> ResponseResult<ViewTextEntity.DataBean>(-1, e.message?: "未知错误")
                }
            }
        }
    }

    /**
     * 用户签到保存
     */
    suspend fun userSignSave(body: SignSaveBody): ResponseResult<BaseEntity> {
        // Uses the same wrapper as viewText, here to save a sign-in.
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.userSignSave(body)
            }catch (e: Throwable) {
                // java.net.ConnectException is a subclass of SocketException, so its branch must
                // stay above the SocketException branch. If the two were swapped, a refused
                // connection would get the service-error text instead of the network-error text.
                // SocketTimeoutException is not a SocketException, so its place relative to that
                // branch does not change which branch matches.
                when (e) {
                    is CancellationException -> throw e
                    is HttpException -> {
                        // The status codes are mapped the same way in every method. A change to
                        // one mapping must be repeated in all seven functions to keep the messages
                        // consistent.
                        when (e.code()) {
                            401 -> ResponseResult<BaseEntity>(-1, "未授权访问")
                            404 -> ResponseResult<BaseEntity>(-1, "资源不存在")
                            414 -> ResponseResult<BaseEntity>(-1, "请求数据过大，请简化查询条件")
                            500 -> ResponseResult<BaseEntity>(-1, "服务器内部错误")
                            else -> ResponseResult<BaseEntity>(-1, "网络错误: ${e.code()}")
                        }
                    }
                    is UnknownHostException -> ResponseResult<BaseEntity>(-1, "网络异常")
                    is java.net.ConnectException  -> ResponseResult<BaseEntity>(-1, "网络异常")
                    is SocketException -> ResponseResult<BaseEntity>(-1, "服务异常")
                    is SocketTimeoutException -> ResponseResult<BaseEntity>(-1, "响应超时")
                    is JsonParseException -> ResponseResult<BaseEntity>(-1, "数据解析错误")
                    else -> ResponseResult<BaseEntity>(-1, e.message?: "未知错误")
                }
            }
        }
    }

    /**
     * 签到日历
     */
    suspend fun viewMonthSignInfo(monthDate: String): ResponseResult<List<Int>> {
        // Fetches the sign-in calendar for monthDate, and its data is a list of Ints. The string
        // is forwarded as given, so its format is whatever tocApi.viewMonthSignInfo expects.
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.viewMonthSignInfo(monthDate)
            }catch (e: Throwable) {
                when (e) {
                    is CancellationException -> throw e
                    is HttpException -> {
                        when (e.code()) {
                            401 -> ResponseResult<List<Int>>(-1, "未授权访问")
                            404 -> ResponseResult<List<Int>>(-1, "资源不存在")
                            414 -> ResponseResult<List<Int>>(-1, "请求数据过大，请简化查询条件")
                            500 -> ResponseResult<List<Int>>(-1, "服务器内部错误")
                            else -> ResponseResult<List<Int>>(-1, "网络错误: ${e.code()}")
                        }
                    }
                    is UnknownHostException -> ResponseResult<List<Int>>(-1, "网络异常")
                    is java.net.ConnectException  -> ResponseResult<List<Int>>(-1, "网络异常")
                    is SocketException -> ResponseResult<List<Int>>(-1, "服务异常")
                    is SocketTimeoutException -> ResponseResult<List<Int>>(-1, "响应超时")
                    is JsonParseException -> ResponseResult<List<Int>>(-1, "数据解析错误")
                    else -> ResponseResult<List<Int>>(-1, e.message?: "未知错误")
                }
            }
        }
    }


    /**
     * 用户详情
     */
    suspend fun personalInfo(): ResponseResult<PersonalInfoEntity.DataBean> {
        // Takes no arguments. Which user's details come back is decided by tocApi.personalInfo,
        // not by this method.
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.personalInfo()
            }catch (e: Throwable) {
                // e.message can be null, which is why the last branch falls back to a fixed
                // unknown-error text instead of putting null into the result.
                when (e) {
                    is CancellationException -> throw e
                    is HttpException -> {
                        when (e.code()) {
                            401 -> ResponseResult<PersonalInfoEntity.DataBean>(-1, "未授权访问")
                            404 -> ResponseResult<PersonalInfoEntity.DataBean>(-1, "资源不存在")
                            414 -> ResponseResult<PersonalInfoEntity.DataBean>(-1, "请求数据过大，请简化查询条件")
                            500 -> ResponseResult<PersonalInfoEntity.DataBean>(-1, "服务器内部错误")
                            else -> ResponseResult<PersonalInfoEntity.DataBean>(-1, "网络错误: ${e.code()}")
                        }
                    }
                    is UnknownHostException -> ResponseResult<PersonalInfoEntity.DataBean>(-1, "网络异常")
                    is java.net.ConnectException  -> ResponseResult<PersonalInfoEntity.DataBean>(-1, "网络异常")
                    is SocketException -> ResponseResult<PersonalInfoEntity.DataBean>(-1, "服务异常")
                    is SocketTimeoutException -> ResponseResult<PersonalInfoEntity.DataBean>(-1, "响应超时")
                    is JsonParseException -> ResponseResult<PersonalInfoEntity.DataBean>(-1, "数据解析错误")
                    else -> ResponseResult<PersonalInfoEntity.DataBean>(-1, e.message?: "未知错误")
                }
            }
        }
    }

    /**
     * 生成海报
     */
    suspend fun createPoster(qrCodeUrl: String?, type: String?): ResponseResult<Any> {
        // Requests a poster for qrCodeUrl and type. The result is typed Any, so callers must cast
        // or inspect the data themselves.
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.createPoster(qrCodeUrl, type)
            }catch (e: Throwable) {
                when (e) {
                    is CancellationException -> throw e
                    is HttpException -> {
                        when (e.code()) {
                            401 -> ResponseResult<Any>(-1, "未授权访问")
                            404 -> ResponseResult<Any>(-1, "资源不存在")
                            414 -> ResponseResult<Any>(-1, "请求数据过大，请简化查询条件")
                            500 -> ResponseResult<Any>(-1, "服务器内部错误")
                            else -> ResponseResult<Any>(-1, "网络错误: ${e.code()}")
                        }
                    }
                    is UnknownHostException -> ResponseResult<Any>(-1, "网络异常")
                    is java.net.ConnectException  -> ResponseResult<Any>(-1, "网络异常")
                    is SocketException -> ResponseResult<Any>(-1, "服务异常")
                    is SocketTimeoutException -> ResponseResult<Any>(-1, "响应超时")
                    is JsonParseException -> ResponseResult<Any>(-1, "数据解析错误")
                    else -> ResponseResult<Any>(-1, e.message?: "未知错误")
                }
            }
        }
    }

    /**
     * The arguments are forwarded to tocApi.pagelist in the same order. Nothing here checks their
     * range, so values such as a pageNum or pageSize of 0, or negative values, reach the API as
     * given.
     */
    suspend fun pagelist(pageNum: Int, pageSize: Int, ptCode: String, cCode: String?, cardTimeType: String?): ResponseResult<UserAccountEntity.DataDTO> {
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.pagelist(pageNum, pageSize, ptCode, cCode, cardTimeType)
            }catch (e: Throwable) {
                when (e) {
                    is CancellationException -> throw e
                    is HttpException -> {
                        when (e.code()) {
                            401 -> ResponseResult<UserAccountEntity.DataDTO>(-1, "未授权访问")
                            404 -> ResponseResult<UserAccountEntity.DataDTO>(-1, "资源不存在")
                            414 -> ResponseResult<UserAccountEntity.DataDTO>(-1, "请求数据过大，请简化查询条件")
                            500 -> ResponseResult<UserAccountEntity.DataDTO>(-1, "服务器内部错误")
                            else -> ResponseResult<UserAccountEntity.DataDTO>(-1, "网络错误: ${e.code()}")
                        }
                    }
                    is UnknownHostException -> ResponseResult<UserAccountEntity.DataDTO>(-1, "网络异常")
                    is java.net.ConnectException  -> ResponseResult<UserAccountEntity.DataDTO>(-1, "网络异常")
                    is SocketException -> ResponseResult<UserAccountEntity.DataDTO>(-1, "服务异常")
                    is SocketTimeoutException -> ResponseResult<UserAccountEntity.DataDTO>(-1, "响应超时")
                    is JsonParseException -> ResponseResult<UserAccountEntity.DataDTO>(-1, "数据解析错误")
                    else -> ResponseResult<UserAccountEntity.DataDTO>(-1, e.message?: "未知错误")
                }
            }
        }
    }

    /**
     * Forwards ptCode and the page to tocApi.listData2, and on success returns
     * ListData2Entity.DataBean data.
     */
    suspend fun listData2(ptCode: String, pageNum: Int, pageSize: Int): ResponseResult<ListData2Entity.DataBean> {
        return withContext(Dispatchers.IO) {
            try {
                // Like every other wrapper here, this never throws network, HTTP or parse failures
                // to the caller. Callers must check the result code instead of relying on
                // try/catch.
                HttpUtils.tocApi.listData2(ptCode, pageNum, pageSize)
            }catch (e: Throwable) {
                when (e) {
                    is CancellationException -> throw e
                    is HttpException -> {
                        when (e.code()) {
                            401 -> ResponseResult<ListData2Entity.DataBean>(-1, "未授权访问")
                            404 -> ResponseResult<ListData2Entity.DataBean>(-1, "资源不存在")
                            414 -> ResponseResult<ListData2Entity.DataBean>(-1, "请求数据过大，请简化查询条件")
                            500 -> ResponseResult<ListData2Entity.DataBean>(-1, "服务器内部错误")
                            else -> ResponseResult<ListData2Entity.DataBean>(-1, "网络错误: ${e.code()}")
                        }
                    }
                    is UnknownHostException -> ResponseResult<ListData2Entity.DataBean>(-1, "网络异常")
                    is java.net.ConnectException  -> ResponseResult<ListData2Entity.DataBean>(-1, "网络异常")
                    is SocketException -> ResponseResult<ListData2Entity.DataBean>(-1, "服务异常")
                    is SocketTimeoutException -> ResponseResult<ListData2Entity.DataBean>(-1, "响应超时")
                    is JsonParseException -> ResponseResult<ListData2Entity.DataBean>(-1, "数据解析错误")
                    else -> ResponseResult<ListData2Entity.DataBean>(-1, e.message?: "未知错误")
                }
            }
        }
    }
}
