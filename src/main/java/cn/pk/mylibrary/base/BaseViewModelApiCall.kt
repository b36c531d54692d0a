/*
 * Wraps a suspending request and turns any thrown error into a ResponseResult with code -1 and a
 * user-facing message. Successful results are returned unchanged.
 */
package cn.pk.mylibrary.base

import cn.pk.mylibrary.entity.ResponseResult

import com.google.gson.JsonParseException

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

import retrofit2.HttpException

//协程的请求扩展
suspend fun CoroutineScope.apiCall(call: suspend CoroutineScope.() -> ResponseResult<*>): ResponseResult<Any?> {
    return try {
        call.invoke(this)
    } catch (t: Throwable) {
        if (t is CancellationException) throw t
        // Branches are checked in order. ConnectException is a SocketException, so it must come
        // before SocketException to get its own message.
        when (t) {
            is HttpException -> when (t.code()) {
                401 -> ResponseResult(-1, "未授权访问")
                404 -> ResponseResult(-1, "资源不存在")
                414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                500 -> ResponseResult(-1, "服务器内部错误")
                else -> ResponseResult(-1, "网络错误: ${t.code()}")
            }
            is UnknownHostException -> ResponseResult(-1, "网络异常")
            is ConnectException -> ResponseResult(-1, "网络异常")
            is SocketException -> ResponseResult(-1, "服务异常")
            is SocketTimeoutException -> ResponseResult(-1, "响应超时")
            is JsonParseException -> ResponseResult(-1, "数据解析错误")
            else -> ResponseResult(-1, t.message ?: "未知错误")
        }
    }
}
