/*
 * Uploads one multipart file part and returns the upload data on success. Every thrown failure
 * becomes a code -1 ResponseResult carrying a message instead of propagating to the caller.
 */
package com.zalvalio.cheers.viewmodel

import cn.pk.mylibrary.entity.ResponseResult

import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.UploadFileEntity
import com.zalvalio.cheers.http.HttpUtils

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

import okhttp3.MultipartBody

import retrofit2.HttpException

/**
 * 上传文件
 */
suspend fun filetoAliyunOss3ApiCall(
    filePart: MultipartBody.Part
): ResponseResult<UploadFileEntity.DataBean> = try {
    // The whole call sits inside the try, so a failure at any point, such as a dropped connection
    // during the upload, still returns a result rather than throwing.
    HttpUtils.tocApi.filetoAliyunOSS2(filePart)
} catch (e: Throwable) {
    when (e) {
        is CancellationException -> throw e
        // 网络层错误
        is HttpException -> when (e.code()) {
            // A 401 response gives the caller 未授权访问 with code -1, the same failure code used for
            // every other error.
            401 -> ResponseResult(-1, "未授权访问")
            404 -> ResponseResult(-1, "资源不存在")
            414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
            500 -> ResponseResult(-1, "服务器内部错误")
            else -> ResponseResult(-1, "网络错误: ${e.code()}")
        }
        // 网络无法连接
        is UnknownHostException -> ResponseResult(-1, "网络异常")
        // 网络无法连接
        is ConnectException -> ResponseResult(-1, "网络异常")
        // 服务器无响应
        is SocketException -> ResponseResult(-1, "服务异常")
        // 网络超时
        is SocketTimeoutException -> ResponseResult(-1, "响应超时")
        // 数据解析错误
        is JsonParseException -> ResponseResult(-1, "数据解析错误")
        // 其他错误
        else -> ResponseResult(-1, e.message ?: "未知错误")
    }
}
