/*
 * Calls the listWineRaceUser endpoint on HttpUtils.tocApi with the paging and filter arguments and
 * returns its ResponseResult unchanged. Any throwable raised by the call is caught and turned into
 * a ResponseResult with code -1 and a message chosen by exception type, so callers check the
 * result instead of catching errors.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.ListWineRaceUserEntity
import com.zalvalio.cheers.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

suspend fun listWineRaceUserApi(
    pageNum: Int,
    pageSize: Int,
    raceno: String,
    ruType: String,
    userName: String
): ResponseResult<ListWineRaceUserEntity.DataDTO> {
    return try {
        HttpUtils.tocApi.listWineRaceUser(
            pageNum = pageNum,
            pageSize = pageSize,
            raceno = raceno,
            ruType = ruType,
            userName = userName
        )
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        // ConnectException is a subclass of SocketException, so it must be matched before the
        // SocketException branch, or a refused connection would get the service message instead of
        // the network one.
        val msg = when (e) {
            is HttpException -> {
                when (e.code()) {
                    404 -> "资源不存在"
                    401 -> "未授权访问"
                    500 -> "服务器内部错误"
                    414 -> "请求数据过大，请简化查询条件"
                    else -> "网络错误: ${e.code()}"
                }
            }

            is UnknownHostException, is ConnectException -> "网络异常"
            is SocketException -> "服务异常"
            is SocketTimeoutException -> "响应超时"
            is JsonParseException -> "数据解析错误"
            else -> e.message ?: "未知错误"
        }
        ResponseResult(code = -1, msg = msg)
    }

}
