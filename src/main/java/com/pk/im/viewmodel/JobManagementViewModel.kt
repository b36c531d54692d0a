/*
 * Wraps the two order-list endpoints so that any failure comes back as a ResponseResult built with
 * -1, a message and false, instead of as an exception. This leaves callers one result to check.
 * Both helpers use the same exception-to-message mapping. JobManagementViewModel, at the end, is the
 * order picker's view model.
 */
package com.pk.im.viewmodel

import android.app.Application
import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.pk.im.entity.MyOrderlistEntity
import com.pk.im.entity.OrderuserlistEntity
import com.pk.im.http.HttpUtil
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

private suspend fun myOrderlistApiCall(
    pageNum: Int,
    pageSize: Int,
    deviceBrandModel: String,
    orderStatus: String
): ResponseResult<MyOrderlistEntity.DataDTO> {
    return try {
        HttpUtil.getTocApi().myOrderlist(pageNum, pageSize, deviceBrandModel, orderStatus)
    } catch (e: Throwable) {
        // Branch order matters: ConnectException is a subclass of SocketException, so testing
        // SocketException first would report refused connections as a service fault. Anything
        // unmatched uses the throwable's own message, or a fixed fallback when that message is
        // null.
        when (e) {
            is CancellationException -> throw e
            is HttpException -> when (val code = e.code()) {
                401 -> ResponseResult(-1, "未授权访问", false)
                404 -> ResponseResult(-1, "资源不存在", false)
                414 -> ResponseResult(-1, "请求数据过大，请简化查询条件", false)
                500 -> ResponseResult(-1, "服务器内部错误", false)
                else -> ResponseResult(-1, "网络错误: $code", false)
            }
            is UnknownHostException -> ResponseResult(-1, "网络异常", false)
            is ConnectException -> ResponseResult(-1, "网络异常", false)
            is SocketException -> ResponseResult(-1, "服务异常", false)
            is SocketTimeoutException -> ResponseResult(-1, "响应超时", false)
            is JsonParseException -> ResponseResult(-1, "数据解析错误", false)
            else -> ResponseResult(-1, e.message ?: "未知错误", false)
        }
    }
}

/**
 * Takes orderStatus before deviceBrandModel to match orderuserlist, the reverse of
 * myOrderlistApiCall.
 */
private suspend fun orderuserlistApiCall(
    pageNum: Int,
    pageSize: Int,
    orderStatus: String,
    deviceBrandModel: String
): ResponseResult<OrderuserlistEntity.DataDTO> {
    return try {
        HttpUtil.getTocApi().orderuserlist(pageNum, pageSize, orderStatus, deviceBrandModel)
    } catch (e: Throwable) {
        // This is the same mapping as in myOrderlistApiCall, so a change to one should be made to
        // both.
        when (e) {
            is CancellationException -> throw e
            is HttpException -> when (val code = e.code()) {
                401 -> ResponseResult(-1, "未授权访问", false)
                404 -> ResponseResult(-1, "资源不存在", false)
                414 -> ResponseResult(-1, "请求数据过大，请简化查询条件", false)
                500 -> ResponseResult(-1, "服务器内部错误", false)
                else -> ResponseResult(-1, "网络错误: $code", false)
            }
            is UnknownHostException -> ResponseResult(-1, "网络异常", false)
            is ConnectException -> ResponseResult(-1, "网络异常", false)
            is SocketException -> ResponseResult(-1, "服务异常", false)
            is SocketTimeoutException -> ResponseResult(-1, "响应超时", false)
            is JsonParseException -> ResponseResult(-1, "数据解析错误", false)
            else -> ResponseResult(-1, e.message ?: "未知错误", false)
        }
    }
}

/**
 * The order picker's view model (JobManagementAct1): one page of the user's own orders.
 */
class JobManagementViewModel(application: Application) : BaseViewModel(application) {
    suspend fun orderuserlist(pageNum: Int, pageSize: Int, orderStatus: String, deviceBrandModel: String) =
        withContext(Dispatchers.IO) { orderuserlistApiCall(pageNum, pageSize, orderStatus, deviceBrandModel) }
}
