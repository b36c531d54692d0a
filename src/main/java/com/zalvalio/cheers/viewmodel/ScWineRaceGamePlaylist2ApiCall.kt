/*
 * Requests the second form of a race game's play list for the given rgCode through
 * HttpUtils.tocApi; its data is a list of lists of entries. No exception leaves the function: each
 * is classified by type and becomes an error result with a fixed message.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult

import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.ScWineRaceGamePlaylist2Entity
import com.zalvalio.cheers.http.HttpUtils

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.HttpException

/**
 * Any failure of the request is turned into a ResponseResult with code -1.
 */
suspend fun scWineRaceGamePlaylist2ApiCall(
    rgCode: String
): ResponseResult<List<List<ScWineRaceGamePlaylist2Entity.DataDTO>>> {
    return kotlin.runCatching {
        HttpUtils.tocApi.scWineRaceGamePlaylist2(rgCode)
    }.getOrElse { exception ->
        when(exception){
            is HttpException ->{
                // A 500 gets its own text, while an unlisted code such as 502 falls to the generic
                // text with the number appended.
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
                // ConnectException is itself a SocketException but never gets here, because its
                // earlier branch matches first.
                ResponseResult(-1,"服务异常")
            }
            is SocketTimeoutException ->{
                ResponseResult(-1,"响应超时")
            }
            is JsonParseException ->{
                ResponseResult(-1,"数据解析错误")
            }
            else ->{
                ResponseResult(-1,exception.message ?: "未知错误")
            }
        }
    }
}
