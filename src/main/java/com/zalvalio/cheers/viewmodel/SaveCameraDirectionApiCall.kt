/*
 * Posts a camera-direction body via HttpUtils.tocApi.saveCameraDirection and returns its
 * ResponseResult<Any> as is. Failures other than cancellation never escape: each one becomes a ResponseResult with code -1
 * and a message chosen by exception class or HTTP status.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.SaveCameraDirectionBody
import com.zalvalio.cheers.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

suspend fun saveCameraDirectionApiCall(body: SaveCameraDirectionBody): ResponseResult<Any> {
    return try {
        HttpUtils.tocApi.saveCameraDirection(body)
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (throwable: Throwable) {
        // Branches are tried top to bottom and the first matching type wins; ConnectException is a
        // subclass of SocketException, so its branch must stay above the SocketException one or
        // refused connections would get the service message.
        when (throwable) {
            is HttpException -> when (throwable.code()) {
                401 -> ResponseResult(-1, "未授权访问")
                404 -> ResponseResult(-1, "资源不存在")
                414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                500 -> ResponseResult(-1, "服务器内部错误")
                else -> ResponseResult(-1, "网络错误: ${throwable.code()}")
            }

            is UnknownHostException,
            is ConnectException -> ResponseResult(-1, "网络异常")

            is SocketException -> ResponseResult(-1, "服务异常")
            is SocketTimeoutException -> ResponseResult(-1, "响应超时")
            is JsonParseException -> ResponseResult(-1, "数据解析错误")
            else -> ResponseResult(-1, throwable.message ?: "未知错误")
        }
    }
}
