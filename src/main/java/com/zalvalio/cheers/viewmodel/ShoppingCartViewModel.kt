/*
 * Wraps the cart list, cart edit, cart delete and personal-info calls of HttpUtils.tocApi in
 * suspend functions that run on the IO dispatcher. Each function returns a request failure as a
 * value instead of throwing it: any Throwable from the API call becomes a ResponseResult with code
 * -1 and a readable message. Identity reads and writes go through to the DataRepository taken from
 * the application singleton. All four network methods repeat the same error mapping, so a change
 * to one should be copied into the others.
 */
package com.zalvalio.cheers.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.entity.IdentityEntity
import com.zalvalio.cheers.entity.PersonalInfoEntity
import com.zalvalio.cheers.entity.ShoppingcarteditCartBody
import com.zalvalio.cheers.entity.ShoppingcartlistEntity
import com.zalvalio.cheers.http.HttpUtils
import com.zalvalio.cheers.repositories.DataRepository

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException

/**
 * Hands the Application to BaseViewModel. Apart from the lazy repository it keeps no state, so
 * each call stands alone.
 */
class ShoppingCartViewModel(application: Application): BaseViewModel(application) {

    /**
     * Looked up from the application singleton on first use and then cached, so loadIdentity and
     * insertIdentity share this one instance.
     */
    val repository: DataRepository by lazy {
        MyApplication.getInstance().dataRepository
    }

    // 获取用户身份信息
    fun loadIdentity(): IdentityEntity? = repository.loadIdentity()

    // 插入用户身份信息
    suspend fun insertIdentity(identityEntity: IdentityEntity){
        // Unlike loadIdentity, which runs on the caller's thread, the insert is moved to the IO
        // dispatcher. The function returns only after the insert has finished.
        withContext(Dispatchers.IO) {
            repository.insertIdentity(identityEntity)
        }
    }

    /**
     * 购物车列表查询
     * @param pageNum 页码
     * @param pageSize 页容量
     */
    suspend fun shoppingcartlist(pageNum:Int,pageSize:Int): ResponseResult<ShoppingcartlistEntity.DataDTO>{
        // The whole call, success or failure, runs on the IO dispatcher. Its value is whichever
        // branch completes: the server's own ResponseResult or a -1 result built in the catch.
        return withContext(Dispatchers.IO){
            try {
                // A successful response is returned unchanged, so an error code that the server
                // puts inside a successful response reaches the caller as it is.
                HttpUtils.tocApi.shoppingcartlist(pageNum,pageSize)
            } catch (e: Throwable) {
                // Branch order matters here. ConnectException is a subclass of SocketException, so
                // it is tested first to get the network message; placed below SocketException it
                // would report the service error instead.
                when (e) {
                    is CancellationException -> throw e
                    is HttpException -> {
                        // 处理 HTTP 错误响应（如4xx/5xx错误）
                        when (e.code()) {
                            // Only these four statuses get fixed messages. Any other status, for
                            // example 403, falls to the else branch and yields code -1 with the
                            // message "网络错误: 403".
                            401 -> ResponseResult(-1, "未授权访问")
                            404 -> ResponseResult(-1, "资源不存在")
                            414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                            500 -> ResponseResult(-1, "服务器内部错误")
                            else -> ResponseResult(-1, "网络错误: ${e.code()}")
                        }
                    }
                    is java.net.UnknownHostException -> ResponseResult(-1, "网络异常")
                    is java.net.ConnectException -> ResponseResult(-1, "网络异常")
                    is java.net.SocketException -> ResponseResult(-1, "服务异常")
                    is java.net.SocketTimeoutException -> ResponseResult(-1, "响应超时")
                    is com.google.gson.JsonParseException -> ResponseResult(-1, "数据解析错误")
                    else -> ResponseResult(-1, e.message ?: "未知错误")
                }
            }
        }
    }

    /**
     * 购物车编辑
     */
    suspend fun shoppingcarteditCart(body: ShoppingcarteditCartBody): ResponseResult<Any> {
        return withContext(Dispatchers.IO) {
            try {
                // The result's data is typed Any, so without a cast only its code and message are
                // usable by callers.
                HttpUtils.tocApi.shoppingcarteditCart(body)
            } catch (e: Throwable) {
                // This is the same mapping as in shoppingcartlist. An exception with a null
                // message that reaches the last branch yields the fixed unknown-error text.
                when (e) {
                    is CancellationException -> throw e
                    is HttpException -> {
                        // 处理 HTTP 错误响应（如4xx/5xx错误）
                        when (e.code()) {
                            401 -> ResponseResult(-1, "未授权访问")
                            404 -> ResponseResult(-1, "资源不存在")
                            414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                            500 -> ResponseResult(-1, "服务器内部错误")
                            else -> ResponseResult(-1, "网络错误: ${e.code()}")
                        }
                    }
                    is java.net.UnknownHostException -> ResponseResult(-1, "网络异常")
                    is java.net.ConnectException -> ResponseResult(-1, "网络异常")
                    is java.net.SocketException -> ResponseResult(-1, "服务异常")
                    is java.net.SocketTimeoutException -> ResponseResult(-1, "响应超时")
                    is com.google.gson.JsonParseException -> ResponseResult(-1, "数据解析错误")
                    else -> ResponseResult(-1, e.message ?: "未知错误")
                }
            }
        }
    }

    /**
     * 购物车删除
     */
    suspend fun shoppingcartdelete(body: ShoppingcarteditCartBody): ResponseResult<Any> {
        return withContext(Dispatchers.IO) {
            try {
                // Delete sends the same ShoppingcarteditCartBody type as edit, so a body built for
                // one call fits the other.
                HttpUtils.tocApi.shoppingcartdelete(body)
            } catch (e: Throwable) {
                when (e) {
                    is CancellationException -> throw e
                    is HttpException -> {
                        // 处理 HTTP 错误响应（如4xx/5xx错误）
                        when (e.code()) {
                            401 -> ResponseResult(-1, "未授权访问")
                            404 -> ResponseResult(-1, "资源不存在")
                            414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                            500 -> ResponseResult(-1, "服务器内部错误")
                            else -> ResponseResult(-1, "网络错误: ${e.code()}")
                        }
                    }
                    is java.net.UnknownHostException -> ResponseResult(-1, "网络异常")
                    is java.net.ConnectException -> ResponseResult(-1, "网络异常")
                    is java.net.SocketException -> ResponseResult(-1, "服务异常")
                    is java.net.SocketTimeoutException -> ResponseResult(-1, "响应超时")
                    is com.google.gson.JsonParseException -> ResponseResult(-1, "数据解析错误")
                    else -> ResponseResult(-1, e.message ?: "未知错误")
                }
            }
        }
    }

    /**
     * 个人信息
     */
    suspend fun personalInfo(): ResponseResult<PersonalInfoEntity.DataBean> {
        return withContext(Dispatchers.IO) {
            try {
                // Takes no arguments, so nothing in this class chooses whose information is
                // returned. A 401 here maps to the same unauthorized message as in the other
                // calls.
                HttpUtils.tocApi.personalInfo()
            } catch (e: Throwable) {
                when (e) {
                    is CancellationException -> throw e
                    is HttpException -> {
                        // 处理 HTTP 错误响应（如4xx/5xx错误）
                        when (e.code()) {
                            401 -> ResponseResult(-1, "未授权访问")
                            404 -> ResponseResult(-1, "资源不存在")
                            414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                            500 -> ResponseResult(-1, "服务器内部错误")
                            else -> ResponseResult(-1, "网络错误: ${e.code()}")
                        }
                    }
                    is java.net.UnknownHostException -> ResponseResult(-1, "网络异常")
                    is java.net.ConnectException -> ResponseResult(-1, "网络异常")
                    is java.net.SocketException -> ResponseResult(-1, "服务异常")
                    is java.net.SocketTimeoutException -> ResponseResult(-1, "响应超时")
                    is com.google.gson.JsonParseException -> ResponseResult(-1, "数据解析错误")
                    else -> ResponseResult(-1, e.message ?: "未知错误")
                }
            }
        }
    }
}
