/*
 * Runs wallet-related network requests on the IO dispatcher and hands each result back as a
 * ResponseResult instead of throwing. Account, listData2, personalInfo, exList and extractStatus
 * each call the API from HttpUtils.getTocApi(). On any Throwable they return a result built with
 * -1 and a fixed message chosen by exception type or HTTP status. loadIdentity differs: it reads
 * from the application's DataRepository with no catch, so its failures reach the caller. All
 * methods are suspend functions, must be called from a coroutine, and share no mutable state.
 */
package com.zalvalio.cheers.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.google.gson.JsonParseException
import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.entity.AccountEntity
import com.zalvalio.cheers.entity.ExtractStatusEntity
import com.zalvalio.cheers.entity.IdentityEntity
import com.zalvalio.cheers.entity.ListData2Entity
import com.zalvalio.cheers.entity.PersonalInfoEntity
import com.zalvalio.cheers.entity.UserAccountEntity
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
 * Holds no state of its own beyond the lazily resolved repository.
 */
class MyWalletViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Resolved on first access from MyApplication.instance, so that instance must already be set
     * before loadIdentity first runs. Only loadIdentity reads this property.
     */
    val repository: DataRepository by lazy {
        MyApplication.instance.dataRepository
    }
    suspend fun Account(): ResponseResult<List<AccountEntity.DataBean>> {
        // withContext moves the blocking call off the caller's thread and returns the value of the
        // try expression. That value is either the API's own result or the mapped error.
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.getTocApi().Account()
            } catch (e: Throwable) {
                // Branches are tested top to bottom and the first match wins. ConnectException is
                // a subclass of SocketException, so its branch must stay above the SocketException
                // branch to get the connection message. SocketTimeoutException is not a
                // SocketException, so its branch is reached on its own.
                when (e) {
                    is CancellationException -> throw e
                    is HttpException -> {
                        // Only 401, 404, 414 and 500 get specific messages. Any other status, such
                        // as 403, falls to the else branch, which embeds the number in the text.
                        when (e.code()) {
                            401 -> ResponseResult(-1, "未授权访问")
                            404 -> ResponseResult(-1, "资源不存在")
                            414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")

                            500 -> ResponseResult(-1, "服务器内部错误")
                            else -> {
                                ResponseResult(-1, "网络错误: ${e.code()}")
                            }
                        }
                    }

                    is UnknownHostException, is ConnectException -> {
                        ResponseResult(-1, "网络异常")
                    }

                    is SocketException -> {
                        ResponseResult(-1, "服务异常")
                    }

                    is SocketTimeoutException -> {
                        ResponseResult(-1,"响应超时")
                    }

                    is JsonParseException -> {
                        ResponseResult(-1,"数据解析错误")
                    }

                    else -> {
                        // Last resort: uses the exception's own message, falling back to a fixed
                        // text when the message is null.
                        ResponseResult(-1, e.message ?: "未知错误")
                    }
                }
            }
        }
    }
    /**
     * ptCode is passed to the API unchanged. Nothing checks it here, so an empty string is sent as
     * it is.
     */
    suspend fun listData2(ptCode:String): ResponseResult<ListData2Entity.DataBean> {
        return withContext(Dispatchers.IO) {
            try {
                // On success the API's ResponseResult is returned directly with its own code, not
                // wrapped again.
                HttpUtils.getTocApi().listData2(ptCode)
            } catch (e: Throwable) {
                when (e) {
                    is CancellationException -> throw e
                    is HttpException -> {
                        when (e.code()) {
                            401 -> ResponseResult(-1, "未授权访问")
                            404 -> ResponseResult(-1, "资源不存在")
                            414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")

                            500 -> ResponseResult(-1, "服务器内部错误")
                            else -> {
                                // The status code is read from the HttpException, so a 502
                                // produces the generic network-error text ending in 502.
                                ResponseResult(-1, "网络错误: ${e.code()}")
                            }
                        }
                    }

                    is UnknownHostException, is ConnectException -> {
                        ResponseResult(-1, "网络异常")
                    }

                    is SocketException -> {
                        ResponseResult(-1, "服务异常")
                    }

                    is SocketTimeoutException -> {
                        ResponseResult(-1,"响应超时")
                    }

                    is JsonParseException -> {
                        ResponseResult(-1,"数据解析错误")
                    }

                    else -> {
                        ResponseResult(-1, e.message ?: "未知错误")
                    }
                }
            }
        }
    }

    /**
     * Unlike the other methods there is no try/catch. Any exception from the repository propagates
     * to the calling coroutine.
     */
    suspend fun loadIdentity(): IdentityEntity?{
        return withContext(Dispatchers.IO){
            repository.loadIdentity()
        }
    }

    /**
     * Uses the same mapping as Account. A response body that fails JSON parsing yields the
     * parse-error message rather than an exception.
     */
    suspend fun personalInfo(): ResponseResult<PersonalInfoEntity.DataBean> {
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.getTocApi().personalInfo()
            } catch (e: Throwable) {
                when (e) {
                    is CancellationException -> throw e
                    is HttpException -> {
                        when (e.code()) {
                            401 -> ResponseResult(-1, "未授权访问")
                            404 -> ResponseResult(-1, "资源不存在")
                            414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")

                            500 -> ResponseResult(-1, "服务器内部错误")
                            else -> {
                                ResponseResult(-1, "网络错误: ${e.code()}")
                            }
                        }
                    }

                    is UnknownHostException, is ConnectException -> {
                        ResponseResult(-1, "网络异常")
                    }

                    is SocketException -> {
                        ResponseResult(-1, "服务异常")
                    }

                    is SocketTimeoutException -> {
                        ResponseResult(-1,"响应超时")
                    }

                    is JsonParseException -> {
                        ResponseResult(-1,"数据解析错误")
                    }

                    else -> {
                        ResponseResult(-1, e.message ?: "未知错误")
                    }
                }
            }
        }
    }

    /**
     * pageNum and pageSize go straight to the API and are not range-checked here.
     */
    suspend fun exList(pageNum: Int, pageSize: Int): ResponseResult<UserAccountEntity.DataDTO> {
        return withContext(Dispatchers.IO) {
            try {
                // The paged payload comes back unchanged; an empty page is whatever the API
                // returns, not an error.
                HttpUtils.getTocApi().exList(pageNum, pageSize)
            } catch (e: Throwable) {
                when (e) {
                    is CancellationException -> throw e
                    is HttpException -> {
                        when (e.code()) {
                            401 -> ResponseResult(-1, "未授权访问")
                            404 -> ResponseResult(-1, "资源不存在")
                            414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")

                            500 -> ResponseResult(-1, "服务器内部错误")
                            else -> {
                                ResponseResult(-1, "网络错误: ${e.code()}")
                            }
                        }
                    }

                    is UnknownHostException, is ConnectException -> {
                        ResponseResult(-1, "网络异常")
                    }

                    is SocketException -> {
                        ResponseResult(-1, "服务异常")
                    }

                    is SocketTimeoutException -> {
                        ResponseResult(-1,"响应超时")
                    }

                    is JsonParseException -> {
                        ResponseResult(-1,"数据解析错误")
                    }

                    else -> {
                        ResponseResult(-1, e.message ?: "未知错误")
                    }
                }
            }
        }
    }

    /**
     * acCode is forwarded unchanged to the status request. The result differs from the other
     * methods only in its payload type.
     */
    suspend fun extractStatus(acCode:String): ResponseResult<ExtractStatusEntity.DataDTO> {
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.getTocApi().extractStatus(acCode)
            } catch (e: Throwable) {
                when (e) {
                    is CancellationException -> throw e
                    is HttpException -> {
                        when (e.code()) {
                            401 -> ResponseResult(-1, "未授权访问")
                            404 -> ResponseResult(-1, "资源不存在")
                            414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")

                            500 -> ResponseResult(-1, "服务器内部错误")
                            else -> {
                                ResponseResult(-1, "网络错误: ${e.code()}")
                            }
                        }
                    }

                    is UnknownHostException, is ConnectException -> {
                        ResponseResult(-1, "网络异常")
                    }

                    is SocketException -> {
                        ResponseResult(-1, "服务异常")
                    }

                    is SocketTimeoutException -> {
                        ResponseResult(-1,"响应超时")
                    }

                    is JsonParseException -> {
                        ResponseResult(-1,"数据解析错误")
                    }

                    else -> {
                        // For an error that matches no branch, such as an IllegalStateException
                        // with message "x", the result carries "x". With a null message it carries
                        // the fixed unknown-error text.
                        ResponseResult(-1, e.message ?: "未知错误")
                    }
                }
            }
        }
    }
}
