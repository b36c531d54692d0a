/*
 * Fetches view text and a wine race ranking list from a remote API on the IO dispatcher, and turns
 * any thrown error into a ResponseResult with code -1 and a message instead of letting it
 * propagate. Both suspend functions share the same error mapping: HTTP status codes first, then
 * network and parsing exception types, then the exception's own message. Callers must run them
 * from a coroutine and check the result code rather than catch exceptions.
 */
package com.zalvalio.cheers.viewmodel

import android.app.Application
import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.entity.ScWineRaceRanklistEntity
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

class RankingViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Resolved from MyApplication.instance on first read, so the application instance must already
     * be set by then.
     */
    val repository: DataRepository by lazy { MyApplication.instance.dataRepository }

    suspend fun viewText(tCode: String): ResponseResult<ViewTextEntity.DataBean> = withContext(Dispatchers.IO) {
        try {
            // On success the API's own ResponseResult is returned unchanged; only failures are
            // rewritten.
            HttpUtils.tocApi.viewText(tCode)
        } catch (e: Throwable) {
            when (e) {
                is CancellationException -> throw e
                is HttpException -> {
                    // Only 401, 404, 414 and 500 get fixed messages; any other status, such as
                    // 403, falls to the else branch, whose message ends in the number 403.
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

    suspend fun scWineRaceRanklist(pageNum: Int, pageSize: Int, raceno: String): ResponseResult<ScWineRaceRanklistEntity.DataDTO> = withContext(Dispatchers.IO) {
        try {
            HttpUtils.tocApi.scWineRaceRanklist(pageNum, pageSize, raceno)
        } catch (e: Throwable) {
            // Branch order matters: ConnectException is a subtype of SocketException, so it must
            // be tested first or connection failures would get the SocketException message.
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
