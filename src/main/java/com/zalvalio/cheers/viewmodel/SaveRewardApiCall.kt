/*
 * Sends a reward body through HttpUtils.tocApi.saveReward and returns a ResponseResult typed with
 * SaveRewardEntity.DataDTO, so a success carries that type rather than Any. Failures go through
 * the same code -1 mapping as the other save calls, built with the two-argument constructor.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.SaveRewardBody
import com.zalvalio.cheers.entity.SaveRewardEntity
import com.zalvalio.cheers.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

suspend fun saveRewardApiCall(body: SaveRewardBody): ResponseResult<SaveRewardEntity.DataDTO> {
    return try {
        HttpUtils.tocApi.saveReward(body)
    } catch (throwable: Throwable) {
        when (throwable) {
            is CancellationException -> throw throwable
            is HttpException -> when (throwable.code()) {
                // Any status other than 401, 404, 414 and 500, such as 502, yields a message that
                // ends with that status number.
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
