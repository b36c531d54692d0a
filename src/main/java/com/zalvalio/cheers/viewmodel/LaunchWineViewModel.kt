/*
 * Wraps the app's network client and local repository in suspend functions for the wine-order
 * screens, and runs each call on the IO dispatcher. Each remote method calls HttpUtils.tocApi. All
 * but findWineOrderDetail catch any Throwable and turn it into a ResponseResult with code -1 and a
 * user-facing message, so callers get failures as data rather than exceptions. Identity storage
 * goes through the shared DataRepository, which is obtained lazily from the application instance.
 * No state is kept between calls beyond that repository reference.
 */
package com.zalvalio.cheers.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.google.gson.JsonParseException
import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.entity.DictListEntity
import com.zalvalio.cheers.entity.FindWineOrderDetailEntity
import com.zalvalio.cheers.entity.IdentityEntity
import com.zalvalio.cheers.entity.OrderUseraddScWineOrderBody
import com.zalvalio.cheers.entity.OrderUseraddScWineOrderEntity
import com.zalvalio.cheers.entity.PayWineUserOrderBody
import com.zalvalio.cheers.entity.PersonalInfoEntity
import com.zalvalio.cheers.entity.ScWineOrderBackgroundlistEntity
import com.zalvalio.cheers.entity.UploadFileEntity
import com.zalvalio.cheers.http.HttpUtils
import com.zalvalio.cheers.repositories.DataRepository

import java.io.File
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

import retrofit2.HttpException

/**
 * Holds no mutable state of its own, so every method can be called on its own and in any order.
 */
class LaunchWineViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Resolved on first access from MyApplication.instance, so the application instance must exist
     * before any identity method runs; later calls reuse the same repository.
     */
    val repository: DataRepository by lazy { MyApplication.instance.dataRepository }

    /**
     * Runs on the caller's thread, because unlike insertIdentity it is not wrapped in withContext;
     * the result may be null.
     */
    fun loadIdentity(): IdentityEntity? = repository.loadIdentity()

    /**
     * On success the server's result is returned unchanged; on any thrown error the result has
     * code -1 and a message chosen by the exception type below.
     */
    suspend fun payWineUserOrder(body: PayWineUserOrderBody): ResponseResult<Any> =
        withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.payWineUserOrder(body)
            } catch (e: Throwable) {
                // Branches are tested top to bottom, and ConnectException is a subclass of
                // SocketException, so it must stay above the SocketException branch to get the
                // network message rather than the service one; anything unmatched falls back to
                // the exception's own message, or to a generic unknown-error text when that
                // message is null.
                when (e) {
                    is CancellationException -> throw e


                    is HttpException -> {
                        // HttpException carries the non-2xx status, and only 401, 404, 414 and 500
                        // get fixed texts; a 503, for example, yields code -1 with a message
                        // ending in ": 503".
                        when (e.code()) {
                            401 -> ResponseResult(-1, "未授权访问")
                            404 -> ResponseResult(-1, "资源不存在")
                            // 414 is the HTTP URI-too-long status, so its message asks the user to
                            // simplify the query conditions.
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

    /**
     * Uses the same error mapping as payWineUserOrder, typed to the order data the server returns
     * on creation.
     */
    suspend fun orderUseraddScWineOrder(body: OrderUseraddScWineOrderBody): ResponseResult<OrderUseraddScWineOrderEntity.DataDTO> =
        withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.orderUseraddScWineOrder(body)
            } catch (e: Throwable) {
                when (e) {
                    is CancellationException -> throw e


                    is HttpException -> {
                        when (e.code()) {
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

    /**
     * Uses the same error mapping as payWineUserOrder; a failed fetch gives callers code -1
     * instead of an exception.
     */
    suspend fun personalInfo(): ResponseResult<PersonalInfoEntity.DataBean> =
        withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.personalInfo()
            } catch (e: Throwable) {
                when (e) {
                    is CancellationException -> throw e


                    is HttpException -> {
                        when (e.code()) {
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

    /**
     * Moves the repository write onto the IO dispatcher so the caller's thread is not blocked;
     * exceptions from the repository are not caught here and reach the caller.
     */
    suspend fun insertIdentity(identityEntity: IdentityEntity): Unit = withContext(Dispatchers.IO) {
        repository.insertIdentity(identityEntity)
    }

    /**
     * dictType is passed through unchanged; a failed lookup yields code -1 with one of the shared
     * messages rather than an empty list.
     */
    suspend fun getDictList(dictType: String): ResponseResult<List<DictListEntity.DataBean>> =
        withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.getDictList(dictType)
            } catch (e: Throwable) {
                when (e) {
                    is CancellationException -> throw e

                    is HttpException -> {
                        when (e.code()) {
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

    suspend fun scWineOrderBackgroundlist(): ResponseResult<ScWineOrderBackgroundlistEntity.DataDTO> =
        withContext(Dispatchers.IO) {
            try {
                // The arguments 1 and 100 are fixed, so every call sends the same request and
                // callers cannot ask for other values.
                HttpUtils.tocApi.scWineOrderBackgroundlist(1, 100)
            } catch (e: Throwable) {
                when (e) {
                    is CancellationException -> throw e

                    is HttpException -> {
                        when (e.code()) {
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

    /**
     * Unlike the other remote calls this one has no try/catch, so HTTP, network and parsing
     * exceptions propagate to the caller, which must handle them itself.
     */
    suspend fun findWineOrderDetail(orderCode: String): ResponseResult<FindWineOrderDetailEntity.DataDTO> =
        withContext(Dispatchers.IO) {
            HttpUtils.tocApi.findWineOrderDetail(orderCode)
        }

    /**
     * Uploads the file at path as a multipart part named "file", with the file's own name and a
     * generic binary media type; the remote method it calls is filetoAliyunOSS2.
     */
    suspend fun filetoAliyunOSS3(path: String): ResponseResult<UploadFileEntity.DataBean> {
        // Building the File and the request body runs on the caller's thread but touches no file
        // data; OkHttp reads the bytes only when the body is written inside the IO block, so a
        // missing file surfaces there as an exception and the else branch maps it to its message.
        val file = File(path)
        val requestFile: RequestBody =
            file.asRequestBody("application/octet-stream".toMediaType())
        val body: MultipartBody.Part =
            MultipartBody.Part.createFormData("file", file.name, requestFile)
        // Uses the same error mapping as the other calls; on success the result carries the
        // upload's response data.
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.filetoAliyunOSS2(body)
            } catch (e: Throwable) {
                when (e) {
                    is CancellationException -> throw e

                    is HttpException -> {
                        when (e.code()) {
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
