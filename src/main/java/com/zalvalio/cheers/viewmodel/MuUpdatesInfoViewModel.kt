/*
 * Wraps six remote calls for content replies, likes, removal, reply paging and content detail, and
 * turns every failure into a result value instead of an exception. Each suspend method switches to
 * the IO dispatcher, calls the matching method on HttpUtils.tocApi and returns the server's
 * ResponseResult unchanged on success. Any throwable is caught and mapped to a ResponseResult with
 * code -1 and a user-facing message chosen by exception type or HTTP status. Callers therefore
 * branch on the result code rather than catching errors, and no state is shared between calls.
 */
package com.zalvalio.cheers.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.google.gson.JsonParseException
import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.entity.ContentCodeBody
import com.zalvalio.cheers.entity.ContentReplyBody
import com.zalvalio.cheers.entity.ReplyListEntity
import com.zalvalio.cheers.entity.ScialTimeContentEntity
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
 * Extends BaseViewModel with the Application, so it lives at view-model scope; the methods are
 * suspend and must be called from a coroutine.
 */
class MuUpdatesInfoViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Resolved on first access from the MyApplication singleton, so that instance must exist
     * before this property is read.
     */
    val repository: DataRepository by lazy {
        MyApplication.instance.dataRepository
    }

    /**
     * Posts a reply body and gives back the raw result typed as Any?, because the caller only
     * needs the code and message.
     */
    suspend fun contentReply(body: ContentReplyBody): ResponseResult<Any?> {
        // Runs the blocking network call on the IO pool, so it is safe to call from the main
        // dispatcher; the result is returned to the caller's context.
        return withContext(Dispatchers.IO) {
            try {
                // On success the server's own ResponseResult is the value of the try expression
                // and is returned as is, including any non-success code it carries.
                HttpUtils.tocApi.contentReply(body )
            } catch (throwable: Throwable) {
                // The order of branches matters: ConnectException is a subclass of
                // SocketException, so it must be tested first to get the network-error message
                // rather than the service-error one.
                when (throwable) {
                    is CancellationException -> throw throwable
                    is HttpException -> {
                        // Retrofit throws HttpException for non-2xx replies, and its code() picks
                        // the message: for example a 404 yields code -1 with the resource-missing
                        // text, and a 503 falls to else, producing the generic text with 503
                        // appended.
                        when (throwable.code()) {
                            401 -> ResponseResult<Any?>(-1, "未授权访问")
                            404 -> ResponseResult<Any?>(-1, "资源不存在")
                            // 414 is the HTTP status for a request URI that is too long, reported
                            // here as asking the user to simplify the query.
                            414 -> ResponseResult<Any?>(-1, "请求数据过大，请简化查询条件")
                            500 -> ResponseResult<Any?>(-1, "服务器内部错误")
                            else -> ResponseResult<Any?>(-1, "网络错误: ${throwable.code()}")
                        }
                    }
                    is UnknownHostException -> ResponseResult<Any?>(-1, "网络异常")
                    is ConnectException -> ResponseResult<Any?>(-1, "网络异常")
                    is SocketException -> ResponseResult<Any?>(-1, "服务异常")
                    is SocketTimeoutException -> ResponseResult<Any?>(-1, "响应超时")
                    is JsonParseException -> ResponseResult<Any?>(-1, "数据解析错误")
                    else -> ResponseResult<Any?>(-1, throwable.message ?: "未知错误")
                }
            }
        }
    }

    /**
     * Sends a like for the content identified in the body, with the same error mapping as
     * contentReply.
     */
    suspend fun socialTimeContentLikeadd(body: ContentCodeBody): ResponseResult<Any?> {
        return withContext(Dispatchers.IO) {
            try {
                // The call's own ResponseResult is returned on success; only thrown errors reach
                // the mapping below.
                HttpUtils.tocApi.socialTimeContentLikeadd(body)
            } catch (throwable: Throwable) {
                when (throwable) {
                    is CancellationException -> throw throwable
                    is HttpException -> {
                        when (throwable.code()) {
                            401 -> ResponseResult<Any?>(-1, "未授权访问")
                            404 -> ResponseResult<Any?>(-1, "资源不存在")
                            414 -> ResponseResult<Any?>(-1, "请求数据过大，请简化查询条件")
                            500 -> ResponseResult<Any?>(-1, "服务器内部错误")
                            else -> ResponseResult<Any?>(-1, "网络错误: ${throwable.code()}")
                        }
                    }
                    is UnknownHostException -> ResponseResult<Any?>(-1, "网络异常")
                    is ConnectException -> ResponseResult<Any?>(-1, "网络异常")
                    is SocketException -> ResponseResult<Any?>(-1, "服务异常")
                    is SocketTimeoutException -> ResponseResult<Any?>(-1, "响应超时")
                    is JsonParseException -> ResponseResult<Any?>(-1, "数据解析错误")
                    else -> ResponseResult<Any?>(-1, throwable.message ?: "未知错误")
                }
            }
        }
    }

    /**
     * Cancels a like for the content in the body; the failure results match the add call, so
     * callers can treat both alike.
     */
    suspend fun socialTimeContentLikecancelLike(body: ContentCodeBody): ResponseResult<Any?> {
        return withContext(Dispatchers.IO) {
            try {
                // As with the other calls, a server-side rejection returned in the body is not
                // turned into -1; only thrown errors are.
                HttpUtils.tocApi.socialTimeContentLikecancelLike(body)
            } catch (throwable: Throwable) {
                when (throwable) {
                    is CancellationException -> throw throwable
                    is HttpException -> {
                        when (throwable.code()) {
                            401 -> ResponseResult<Any?>(-1, "未授权访问")
                            404 -> ResponseResult<Any?>(-1, "资源不存在")
                            414 -> ResponseResult<Any?>(-1, "请求数据过大，请简化查询条件")
                            500 -> ResponseResult<Any?>(-1, "服务器内部错误")
                            else -> ResponseResult<Any?>(-1, "网络错误: ${throwable.code()}")
                        }
                    }
                    is UnknownHostException -> ResponseResult<Any?>(-1, "网络异常")
                    is ConnectException -> ResponseResult<Any?>(-1, "网络异常")
                    is SocketException -> ResponseResult<Any?>(-1, "服务异常")
                    is SocketTimeoutException -> ResponseResult<Any?>(-1, "响应超时")
                    is JsonParseException -> ResponseResult<Any?>(-1, "数据解析错误")
                    else -> ResponseResult<Any?>(-1, throwable.message ?: "未知错误")
                }
            }
        }
    }

    /**
     * Removes the content identified by the body and reports the outcome as a result value.
     */
    suspend fun socialTimeContentremove(body: ContentCodeBody): ResponseResult<Any?> {
        return withContext(Dispatchers.IO) {
            try {
                // Any exception thrown here, including parse failures of the response, ends in the
                // catch below rather than reaching the caller.
                HttpUtils.tocApi.socialTimeContentremove(body)
            } catch (throwable: Throwable) {
                when (throwable) {
                    is CancellationException -> throw throwable
                    is HttpException -> {
                        when (throwable.code()) {
                            401 -> ResponseResult<Any?>(-1, "未授权访问")
                            404 -> ResponseResult<Any?>(-1, "资源不存在")
                            414 -> ResponseResult<Any?>(-1, "请求数据过大，请简化查询条件")
                            500 -> ResponseResult<Any?>(-1, "服务器内部错误")
                            else -> ResponseResult<Any?>(-1, "网络错误: ${throwable.code()}")
                        }
                    }
                    is UnknownHostException -> ResponseResult<Any?>(-1, "网络异常")
                    is ConnectException -> ResponseResult<Any?>(-1, "网络异常")
                    is SocketException -> ResponseResult<Any?>(-1, "服务异常")
                    is SocketTimeoutException -> ResponseResult<Any?>(-1, "响应超时")
                    is JsonParseException -> ResponseResult<Any?>(-1, "数据解析错误")
                    else -> ResponseResult<Any?>(-1, throwable.message ?: "未知错误")
                }
            }
        }
    }


    /**
     * Fetches one page of replies for a content code; pageNum and pageSize are passed straight
     * through, so their base and limits are decided by the server.
     */
    suspend fun replyList(contentCode: String, pageNum: Int ,pageSize: Int):  ResponseResult<ReplyListEntity.DataDTO?> {
        return withContext(Dispatchers.IO) {
            try {
                // The arguments are forwarded in the same order the API method takes them.
                HttpUtils.tocApi.replyList(contentCode,pageNum,pageSize)
            } catch (throwable: Throwable) {
                when (throwable) {
                    is CancellationException -> throw throwable
                    is HttpException -> {
                        // The generic parameter of each error ResponseResult is inferred from the
                        // declared return type, so no explicit type argument is needed as in the
                        // Any? methods.
                        when (throwable.code()) {
                            401 -> ResponseResult(-1, "未授权访问")
                            404 -> ResponseResult(-1, "资源不存在")
                            414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                            500 -> ResponseResult(-1, "服务器内部错误")
                            else -> ResponseResult(-1, "网络错误: ${throwable.code()}")
                        }
                    }
                    is UnknownHostException -> ResponseResult(-1, "网络异常")
                    is ConnectException -> ResponseResult(-1, "网络异常")
                    is SocketException -> ResponseResult(-1, "服务异常")
                    is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                    is JsonParseException -> ResponseResult(-1, "数据解析错误")
                    else -> ResponseResult(-1, throwable.message ?: "未知错误")
                }
            }
        }
    }

    /**
     * Loads the detail of one piece of content by its code; the payload type is the nested
     * DataDTO, nullable because error results carry no data.
     */
    suspend fun socialTimeContent(contentCode: String):  ResponseResult<ScialTimeContentEntity.DataDTO?> {
        return withContext(Dispatchers.IO) {
            try {
                // Success returns the server result unchanged, so a caller must still check its
                // code before reading the data.
                HttpUtils.tocApi.socialTimeContent(contentCode)
            } catch (throwable: Throwable) {
                when (throwable) {
                    is CancellationException -> throw throwable
                    is HttpException -> {
                        // Same status mapping as the other methods; an unrecognised status, such
                        // as 403, is reported with its number in the message.
                        when (throwable.code()) {
                            401 -> ResponseResult(-1, "未授权访问")
                            404 -> ResponseResult(-1, "资源不存在")
                            414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                            500 -> ResponseResult(-1, "服务器内部错误")
                            else -> ResponseResult(-1, "网络错误: ${throwable.code()}")
                        }
                    }
                    is UnknownHostException -> ResponseResult(-1, "网络异常")
                    is ConnectException -> ResponseResult(-1, "网络异常")
                    is SocketException -> ResponseResult(-1, "服务异常")
                    is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                    is JsonParseException -> ResponseResult(-1, "数据解析错误")
                    else -> ResponseResult(-1, throwable.message ?: "未知错误")
                }
            }
        }
    }



}
