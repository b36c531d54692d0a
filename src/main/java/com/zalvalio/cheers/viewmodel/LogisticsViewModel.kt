/*
 * Fetches logistics tracking for an order number on the IO dispatcher. Every thrown error becomes
 * a ResponseResult with code -1 and a user-facing message, so callers get a result instead of an
 * exception.
 */
package com.zalvalio.cheers.viewmodel

import android.app.Application
import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.entity.KdsearchByOrderCodeEntity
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

class LogisticsViewModel (application: Application) : BaseViewModel(application) {

    /**
     * Resolved from the application singleton on first access, so MyApplication.instance must be
     * set before then; kdsearchByOrderCode does not use it.
     */
    val repository: DataRepository by lazy {
        MyApplication.instance.dataRepository
    }

    suspend fun kdsearchByOrderCode(
        orderno: String): ResponseResult<KdsearchByOrderCodeEntity.DataDTO> = withContext(Dispatchers.IO) {
        withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.kdsearchByOrderCode(orderno)
            } catch (e: Throwable) {
                // Branches are checked top to bottom. ConnectException is a SocketException, so it
                // is matched earlier and gets the network message rather than the service one.
                when (e) {
                    is CancellationException -> throw e
                    is UnknownHostException -> ResponseResult(-1, "网络异常")
                    is ConnectException -> ResponseResult(-1, "网络异常")
                    is HttpException -> when (e.code()) {
                        // Status codes without a branch fall to else, so 503 gives a message
                        // ending in 503.
                        500 -> { ResponseResult(-1, "服务器内部错误") }
                        404 -> { ResponseResult(-1, "资源不存在") }
                        401 -> { ResponseResult(-1, "未授权访问") }
                        414 -> { ResponseResult(-1, "请求数据过大，请简化查询条件") }
                        else -> { ResponseResult(-1, "网络错误: ${e.code()}") }
                    }
                    is SocketException -> { ResponseResult(-1, "服务异常") }
                    is SocketTimeoutException -> { ResponseResult(-1, "响应超时") }
                    is JsonParseException -> { ResponseResult(-1, "数据解析错误") }
                    else -> { ResponseResult(-1, e.message ?: "未知错误") }
                }
            }
        }
    }

}
