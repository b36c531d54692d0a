/*
 * Wraps the app's remote message, notice and friend-list endpoints, plus one local repository
 * insert, as suspend functions for a ViewModel. Every network method switches to Dispatchers.IO,
 * calls one method on HttpUtils.tocApi and returns its ResponseResult unchanged on success. Any
 * Throwable thrown by that call becomes a ResponseResult with code -1 and a user-facing message,
 * so callers check the result code instead of catching exceptions. The methods share no state
 * apart from the lazily resolved repository, and they may be called in any order.
 */
package com.zalvalio.cheers.viewmodel

import android.app.Application
import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.entity.FriendlistEntity
import com.zalvalio.cheers.entity.GroupeditBody
import com.zalvalio.cheers.entity.IdentityEntity
import com.zalvalio.cheers.entity.NoticeNumsEntity
import com.zalvalio.cheers.entity.PersonalInfoEntity
import com.zalvalio.cheers.http.HttpUtils
import com.zalvalio.cheers.repositories.DataRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

/**
 * All methods are suspend functions, so they must be called from a coroutine; each picks its own
 * dispatcher, so a caller on the main thread does not block.
 */
class MyMessageViewModel(application: Application) : BaseViewModel(application) {
    /**
     * The repository is read from MyApplication.instance on first access rather than at
     * construction, so that singleton must be set before insertIdentity first runs; later reads
     * reuse the same repository.
     */
    val repository: DataRepository by lazy { MyApplication.instance.dataRepository }
    /**
     * Runs the repository insert on the IO dispatcher and returns whatever it returns; unlike the
     * network methods it catches nothing, so a failing insert reaches the caller as an exception.
     */
    suspend fun insertIdentity(identityEntity: IdentityEntity) = withContext(Dispatchers.IO) {
        repository.insertIdentity(identityEntity)
    }
    /**
     * Fetches one page of friends, passing pageSize, pageNum and key through unchanged; the
     * try/catch mapping below is repeated word for word in all six network methods, so changing
     * one message means changing all six.
     */
    suspend fun friendlist(pageSize: Int, pageNum: Int, key: String): ResponseResult<FriendlistEntity.DataDTO> {
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.friendlist(pageSize, pageNum, key)
            } catch (e: Throwable) {
                // Branch order matters: ConnectException is a subclass of SocketException, so it
                // must be tested first, or a refused connection would get the generic service
                // message. JsonParseException covers a body Gson could not parse, and a Throwable
                // with a null message falls back to a fixed unknown-error text.
                when (e) {
                    is CancellationException -> throw e
                    is HttpException -> {
                        // Only statuses 401, 404, 414 and 500 get their own messages; any other
                        // non-success status, for example 403, falls through to else and yields
                        // code -1 with "403" appended to the network-error text.
                        when(e.code()) {
                            401 -> ResponseResult(-1, "未授权访问")
                            404 -> ResponseResult(-1, "资源不存在")
                            414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                            500 -> ResponseResult(-1, "服务器内部错误")
                            else -> ResponseResult(-1, "网络错误: ${e.code()}")
                        }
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
     * Requests personal info with no arguments and applies the same failure mapping, so a failed
     * request returns a result with code -1 instead of throwing.
     */
    suspend fun personalInfo(): ResponseResult<PersonalInfoEntity.DataBean> {
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.personalInfo()
            } catch (e: Throwable) {
                when (e) {
                    is CancellationException -> throw e
                    is HttpException -> {
                        when(e.code()) {
                            401 -> ResponseResult(-1, "未授权访问")
                            404 -> ResponseResult(-1, "资源不存在")
                            414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                            500 -> ResponseResult(-1, "服务器内部错误")
                            else -> ResponseResult(-1, "网络错误: ${e.code()}")
                        }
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
     * Pages through a list using pagesize and pageindex, passing tos and opType straight through;
     * the call goes to mongolist1, and the result type is FriendlistEntity.DataDTO, the same as
     * friendlist.
     */
    suspend fun mongolist(pagesize: Int, pageindex: Int,  tos: String, opType: String): ResponseResult<FriendlistEntity.DataDTO> {
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.mongolist1(pagesize, pageindex,  tos, opType)
            } catch (e: Throwable) {
                when (e) {
                    is CancellationException -> throw e
                    is HttpException -> {
                        when(e.code()) {
                            401 -> ResponseResult(-1, "未授权访问")
                            404 -> ResponseResult(-1, "资源不存在")
                            414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                            500 -> ResponseResult(-1, "服务器内部错误")
                            else -> ResponseResult(-1, "网络错误: ${e.code()}")
                        }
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
     * Sends the GroupeditBody to updateSystemReadAll; the result's type parameter is Any, so
     * callers can use only the code and message, not typed data.
     */
    suspend fun updateSystemReadAll(body: GroupeditBody): ResponseResult<Any> {
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.updateSystemReadAll(body)
            } catch (e: Throwable) {
                when (e) {
                    is CancellationException -> throw e
                    is HttpException -> {
                        when(e.code()) {
                            401 -> ResponseResult(-1, "未授权访问")
                            404 -> ResponseResult(-1, "资源不存在")
                            414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                            500 -> ResponseResult(-1, "服务器内部错误")
                            else -> ResponseResult(-1, "网络错误: ${e.code()}")
                        }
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
     * Fetches notice counts; on failure the result is built from only a code and a message, so
     * callers should check the code before reading any counts.
     */
    suspend fun getNoticeNums(): ResponseResult<NoticeNumsEntity.DataDTO> {
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.getNoticeNums()
            } catch (e: Throwable) {
                when (e) {
                    is CancellationException -> throw e
                    is HttpException -> {
                        when(e.code()) {
                            401 -> ResponseResult(-1, "未授权访问")
                            404 -> ResponseResult(-1, "资源不存在")
                            414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                            500 -> ResponseResult(-1, "服务器内部错误")
                            else -> ResponseResult(-1, "网络错误: ${e.code()}")
                        }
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
     * Takes the same body type as the read-all and delete calls; the three methods differ only in
     * which tocApi endpoint receives the body.
     */
    suspend fun updateSystemRead(body: GroupeditBody): ResponseResult<Any> {
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.updateSystemRead(body)
            } catch (e: Throwable) {
                when (e) {
                    is CancellationException -> throw e
                    is HttpException -> {
                        when(e.code()) {
                            401 -> ResponseResult(-1, "未授权访问")
                            404 -> ResponseResult(-1, "资源不存在")
                            414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                            500 -> ResponseResult(-1, "服务器内部错误")
                            else -> ResponseResult(-1, "网络错误: ${e.code()}")
                        }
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
     * Last of the body-based calls; like the others, a failing request returns a -1 result with a
     * message instead of throwing to the caller.
     */
    suspend fun deleteSystemRead(body: GroupeditBody): ResponseResult<Any> {
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.deleteSystemRead(body)
            } catch (e: Throwable) {
                when (e) {
                    is CancellationException -> throw e
                    is HttpException -> {
                        when(e.code()) {
                            401 -> ResponseResult(-1, "未授权访问")
                            404 -> ResponseResult(-1, "资源不存在")
                            414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                            500 -> ResponseResult(-1, "服务器内部错误")
                            else -> ResponseResult(-1, "网络错误: ${e.code()}")
                        }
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
