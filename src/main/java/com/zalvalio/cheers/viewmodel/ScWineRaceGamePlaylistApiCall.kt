/*
 * Requests the play list for one race game, keyed by rgCode, through HttpUtils.tocApi. A
 * successful call returns the service result as is, while any exception is mapped by type to an
 * error result with a fixed message.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult

import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.ScWineRaceGamePlayEntity
import com.zalvalio.cheers.http.HttpUtils

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.HttpException

/**
 * Any failure of the request is turned into a ResponseResult with code -1.
 */
suspend fun scWineRaceGamePlaylistApiCall(
    rgCode: String
): ResponseResult<ScWineRaceGamePlayEntity.DataDTO> {
    return kotlin.runCatching {
        // rgCode is passed through without checks, so an empty code still goes to the server.
        HttpUtils.tocApi.scWineRaceGamePlaylist(rgCode)
    }.getOrElse { exception ->
        when(exception){
            is HttpException ->{
                when(exception.code()){
                    401 -> ResponseResult(-1,"未授权访问")
                    404 -> ResponseResult(-1,"资源不存在")
                    414 -> ResponseResult(-1,"请求数据过大，请简化查询条件")
                    500 -> ResponseResult(-1,"服务器内部错误")
                    else -> ResponseResult(-1,"网络错误: ${exception.code()}")
                }
            }
            is UnknownHostException, is ConnectException ->{
                ResponseResult(-1,"网络异常")
            }
            is SocketException ->{
                // Only socket errors other than ConnectException reach this branch, because the
                // earlier branch matches ConnectException first as a subclass of SocketException.
                ResponseResult(-1,"服务异常")
            }
            is SocketTimeoutException ->{
                ResponseResult(-1,"响应超时")
            }
            is JsonParseException ->{
                ResponseResult(-1,"数据解析错误")
            }
            else ->{
                // As a last resort, uses the exception's message, or a fixed text if the message
                // is null.
                ResponseResult(-1,exception.message ?: "未知错误")
            }
        }
    }
}
