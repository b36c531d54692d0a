/*
 * Wraps calls to the HttpUtils.tocApi service in suspend functions that run on the IO dispatcher,
 * for view text, the charge list, personal info and card orders. Each wrapped call returns the
 * server's ResponseResult on success. When the call throws, it instead builds a ResponseResult
 * with code -1 and a Chinese message chosen by exception type and, for HTTP errors, by status
 * code. getUserCardResult is the one exception: it returns the raw result and lets failures reach
 * the caller. Callers must invoke these functions from a coroutine.
 */
package com.zalvalio.cheers.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.google.gson.JsonParseException
import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.entity.ChargeListEntity
import com.zalvalio.cheers.entity.GetcardOrdersaveBody
import com.zalvalio.cheers.entity.GetcardOrdersaveEntity
import com.zalvalio.cheers.entity.PersonalInfoEntity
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
 * Takes the Application and hands it to BaseViewModel; the repository is fetched from the
 * MyApplication singleton on first read, not when the view model is built.
 */
class GoldenBeanViewModel(application: Application) : BaseViewModel(application) {

    // 懒加载仓库
    val repository: DataRepository by lazy { MyApplication.getInstance().getDataRepository() }

    /**
     * Fetches view text for tCode on Dispatchers.IO so the caller's thread is not blocked; the
     * value of the try expression becomes the function's result.
     */
    suspend fun viewText(
        tCode: String,
    ): ResponseResult<ViewTextEntity.DataBean> = withContext(Dispatchers.IO) {
        // On success the API result is returned unchanged. Every throwable other than cancellation
        // is caught and turned into a failure result, so callers check the code instead of
        // catching.
        try {
            HttpUtils.tocApi.viewText(tCode)
        } catch (e: Throwable) {
            // 使用when表达式处理不同类型的异常
            when (e) {
                is CancellationException -> throw e
                is HttpException -> {
                    // Retrofit throws HttpException for non-2xx statuses; only the four listed
                    // codes get specific messages, so a 403 falls to the else branch and yields
                    // "网络错误: 403".
                    when (e.code()) {
                        401 -> ResponseResult(-1, "未授权访问")
                        404 -> ResponseResult(-1, "资源不存在")
                        500 -> ResponseResult(-1, "服务器内部错误")
                        414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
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
     * Uses the same pattern as viewText with no parameters. Branch order matters: ConnectException
     * is a subtype of SocketException, so listing it first keeps refused connections as "网络异常"
     * rather than "服务异常".
     */
    suspend fun getChargeList(
    ): ResponseResult<List<ChargeListEntity.DataDTO>> = withContext(Dispatchers.IO) {
        try {
            HttpUtils.tocApi.getChargeList()
        } catch (e: Throwable) {
            // 使用when表达式处理不同类型的异常
            when (e) {
                is CancellationException -> throw e
                is HttpException -> {
                    // The status is compared by exact value, so the position of 414 after 500
                    // changes nothing.
                    when (e.code()) {
                        401 -> ResponseResult(-1, "未授权访问")
                        404 -> ResponseResult(-1, "资源不存在")
                        500 -> ResponseResult(-1, "服务器内部错误")
                        414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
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
     * Loads personal info with the identical failure mapping; for example, a read timeout returns
     * code -1 with "响应超时".
     */
    suspend fun personalInfo(
    ): ResponseResult<PersonalInfoEntity.DataBean> = withContext(Dispatchers.IO) {
        try {
            HttpUtils.tocApi.personalInfo()
        } catch (e: Throwable) {
            // 使用when表达式处理不同类型的异常
            when (e) {
                is CancellationException -> throw e
                is HttpException -> {
                    when (e.code()) {
                        401 -> ResponseResult(-1, "未授权访问")
                        404 -> ResponseResult(-1, "资源不存在")
                        500 -> ResponseResult(-1, "服务器内部错误")
                        414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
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
     * This function has no try/catch, so HTTP errors, timeouts and parse errors propagate out of
     * withContext to the caller, which must handle them itself.
     */
    suspend fun getUserCardResult(orderId: String):
            ResponseResult<Any> = withContext(Dispatchers.IO) {

        HttpUtils.tocApi.getUserCardResult(orderId)

    }

    /**
     * Submits the card order body and returns the saved order result. Any thrown failure becomes
     * code -1 with the mapped message, so callers should check the code before reading the order
     * data.
     */
    suspend fun GetcardOrdersave(
        body: GetcardOrdersaveBody
    ): ResponseResult<GetcardOrdersaveEntity.DataDTO> = withContext(Dispatchers.IO) {
        try {
            HttpUtils.tocApi.GetcardOrdersave(body)
        } catch (e: Throwable) {
            // 使用when表达式处理不同类型的异常
            when (e) {
                is CancellationException -> throw e
                is HttpException -> {
                    when (e.code()) {
                        401 -> ResponseResult(-1, "未授权访问")
                        404 -> ResponseResult(-1, "资源不存在")
                        500 -> ResponseResult(-1, "服务器内部错误")
                        414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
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
