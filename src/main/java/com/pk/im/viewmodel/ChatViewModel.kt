/*
 * Wraps four calls on HttpUtil.tocApi as suspend functions: a multipart file upload, an order
 * send, a red-packet receive and a personal-info fetch. Each method moves to Dispatchers.IO, makes
 * one request and returns the server's ResponseResult unchanged. Any Throwable from the call is
 * caught and turned into a ResponseResult with code -1 and a message chosen by exception type.
 * Callers therefore never see an exception and must check the code instead. All four methods share
 * the same mapping, so a change to one message belongs in all four.
 */
package com.pk.im.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.PersonalInfoEntity
import com.pk.im.entity.RedOrderCodeBody
import com.zalvalio.cheers.entity.UploadFileEntity
import com.pk.im.http.HttpUtil

import java.io.File
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import retrofit2.HttpException

class ChatViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 上传文件
     * @param path 文件路径
     * @return 响应结果
     */
    suspend fun uploadfile(path: String): ResponseResult<UploadFileEntity.DataBean> {
        // The file is not read here: asRequestBody streams it only when OkHttp writes the body. A
        // missing or unreadable path therefore fails inside the try below and reaches the else
        // branch with the exception's own message.
        val file = File(path)

        // 创建请求体
        val requestBody = file.asRequestBody("application/octet-stream".toMediaType())

        // 创建 MultipartBody.Part
        val part = MultipartBody.Part.createFormData("file", file.name, requestBody)

        // The caller is suspended, not blocked, while the upload runs on an IO thread; whichever
        // of try or catch finishes becomes the return value.
        return withContext(Dispatchers.IO) {
            try {
                HttpUtil.tocApi.filetoAliyunOSS(part)
            } catch (e: Throwable) {
                // Order matters here. ConnectException is a subclass of SocketException, so moving
                // the SocketException branch above it would report refused connections as "服务异常"
                // instead of "网络异常". SocketTimeoutException is not a SocketException, so it still
                // reaches its own branch.
                when (e) {
                    is CancellationException -> throw e
                    is HttpException -> {
                        // Retrofit throws HttpException for a non-2xx status. Only 401, 404, 414
                        // and 500 get fixed texts; any other status, for example 403, becomes
                        // "网络错误: 403".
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

    /**
     * 发送订单信息
     * @param orderCode String
     * @param userCode String
     * @return 响应结果
     */
    suspend fun ordersend(orderCode: String, userCode: String): ResponseResult<Any> {
        // orderCode and userCode go to tocApi.ordersend unchanged, and failures come back as code
        // -1 rather than being thrown.
        return withContext(Dispatchers.IO) {
            try {
                HttpUtil.tocApi.ordersend(orderCode, userCode)
            } catch (e: Throwable) {
                when (e) {
                    is CancellationException -> throw e
                    is HttpException -> {
                        // This uses the same status mapping as uploadfile; a 502, for instance,
                        // yields "网络错误: 502".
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


    /**
     * 打开红包
     * @param body RedOrderCodeBody
     * @return 响应结果
     */
    suspend fun receiveRedPacket(body: RedOrderCodeBody): ResponseResult<Any> {
        // The body object is passed straight to tocApi.receiveRedPacket without checks.
        return withContext(Dispatchers.IO) {
            try {
                HttpUtil.tocApi.receiveRedPacket(body)
            } catch (e: Throwable) {
                // A response that cannot be parsed yields "数据解析错误" with code -1 instead of an
                // exception reaching the caller.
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

    /**
     * 获取个人信息
     * @return 响应结果
     */
    suspend fun personalInfo(): ResponseResult<PersonalInfoEntity.DataBean> {
        // This method takes no arguments. On failure it applies the same -1 mapping as the other
        // three methods.
        return withContext(Dispatchers.IO) {
            try {
                HttpUtil.tocApi.personalInfo()
            } catch (e: Throwable) {
                when (e) {
                    is CancellationException -> throw e
                    is HttpException -> {
                        // The texts match the other calls, so a caller cannot tell from the
                        // message alone which request failed.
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

}
