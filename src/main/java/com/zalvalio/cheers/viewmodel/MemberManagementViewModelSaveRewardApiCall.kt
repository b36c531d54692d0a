/*
 * Saves a reward and, unlike the untyped calls beside it, returns a result typed to
 * SaveRewardEntity.DataDTO, so a caller can read the saved reward's data on success. Failures are
 * caught and mapped into results of that same type, which keeps one signature for both outcomes.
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
import retrofit2.HttpException

/**
 * 保存奖励 接口调用（suspend fun）
 * 出现异常时返回 code 为 -1 的结果，message 为对应的错误提示
 */
internal suspend fun saveRewardApiCall(body: SaveRewardBody): ResponseResult<SaveRewardEntity.DataDTO> {
    return try {
        // Retrofit throws HttpException here for non-2xx replies, and those go to the status-code
        // branch below.
        HttpUtils.getTocApi().saveReward(body)
    } catch (e: Throwable) {
        // Exceptions that match no listed type use their own message, or 未知错误 when that message is
        // null.
        when (e) {
            is HttpException -> when (e.code()) {
                // Only 401, 404, 414 and 500 get fixed texts; any other status, such as 403,
                // yields "网络错误: 403".
                401 -> ResponseResult<SaveRewardEntity.DataDTO>(-1, "未授权访问")
                404 -> ResponseResult<SaveRewardEntity.DataDTO>(-1, "资源不存在")
                414 -> ResponseResult<SaveRewardEntity.DataDTO>(-1, "请求数据过大，请简化查询条件")
                500 -> ResponseResult<SaveRewardEntity.DataDTO>(-1, "服务器内部错误")
                else -> ResponseResult<SaveRewardEntity.DataDTO>(-1, "网络错误: ${e.code()}")
            }
            is UnknownHostException -> ResponseResult<SaveRewardEntity.DataDTO>(-1, "网络异常")
            is ConnectException -> ResponseResult<SaveRewardEntity.DataDTO>(-1, "网络异常")
            is SocketException -> ResponseResult<SaveRewardEntity.DataDTO>(-1, "服务异常")
            is SocketTimeoutException -> ResponseResult<SaveRewardEntity.DataDTO>(-1, "响应超时")
            is JsonParseException -> ResponseResult<SaveRewardEntity.DataDTO>(-1, "数据解析错误")
            else -> ResponseResult<SaveRewardEntity.DataDTO>(-1, e.message ?: "未知错误")
        }
    }
}
