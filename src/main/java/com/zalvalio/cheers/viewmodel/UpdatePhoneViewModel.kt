/*
 * Wraps three network calls (sending an SMS code, changing the phone number from a SignOffBody,
 * and loading personal info) as suspend functions that switch to the IO dispatcher. Each returns
 * the API's ResponseResult on success. Any throwable is caught and turned into a ResponseResult
 * with code -1 and a message, so callers always get a result object and must check its code
 * instead of catching. The methods share no state, can be called in any order, and use the same
 * error mapping, differing only in result type.
 */
package com.zalvalio.cheers.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.google.gson.JsonParseException
import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.entity.BaseEntity
import com.zalvalio.cheers.entity.PersonalInfoEntity
import com.zalvalio.cheers.entity.SignOffBody
import com.zalvalio.cheers.http.HttpUtils
import com.zalvalio.cheers.repositories.DataRepository

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException

/**
 * 修改手机号
 */
class UpdatePhoneViewModel(application: Application) : BaseViewModel(application) {




    // by lazy 是 Kotlin 提供的一个委托函数（属性代理），它实现了 “懒加载” 机制，具体行为如下：
    // 当第一次访问 repository 时，会执行 MyApplication.instance.dataRepository 来初始化 repository，
    // 同时将初始化后的值缓存起来。
    // 后续再访问 repository 时，不会再次执行初始化表达式，而是直接返回第一次初始化的值，避免重复创建对象。
    // 默认情况下（当前代码中使用的是 lazy 底层的 SynchronizedLazyImpl），它是线程安全的 —— 如果多个线程同时第一次访问，
    // 也只会执行一次初始化表达式，保证结果的正确性。
    val repository: DataRepository by lazy { MyApplication.instance.dataRepository }


    /**
     * 发送短信验证码
     * @param phoneNumber String
     * @return ResponseResult<BaseEntity>
     */
    suspend fun smsSendByAli(phoneNumber: String) = withContext(Dispatchers.IO) {
        try {
            // withContext returns the value of this try expression, so the method's return type is
            // inferred from the API call. Every catch branch must therefore build a ResponseResult
            // of the same element type.
            HttpUtils.tocApi.smsSendByAli(phoneNumber)
        } catch (t: Throwable) {
            // The first matching branch wins. ConnectException is a subclass of SocketException,
            // so it must stay above the SocketException branch. For example, a refused connection
            // yields "网络异常"; if the order were swapped, it would yield "服务异常".
            when (t) {
                is CancellationException -> throw t
                //将数据包装
                is HttpException -> when (t.code()) {
                    // Only these four HTTP status codes get fixed messages. Any other status falls
                    // to the else branch, so a 403 becomes "网络错误: 403".
                    401 -> ResponseResult<BaseEntity>(-1, "未授权访问")
                    404 -> ResponseResult<BaseEntity>(-1, "资源不存在")
                    414 -> ResponseResult<BaseEntity>(-1, "请求数据过大，请简化查询条件")
                    500 -> ResponseResult<BaseEntity>(-1, "服务器内部错误")
                    else -> ResponseResult<BaseEntity>(-1, "网络错误: ${t.code()}")
                }
                // 其他异常处理
                is UnknownHostException -> ResponseResult<BaseEntity>(-1, "网络异常")
                is ConnectException -> ResponseResult<BaseEntity>(-1, "网络异常")
                is SocketException -> ResponseResult<BaseEntity>(-1, "服务异常")
                is SocketTimeoutException -> ResponseResult<BaseEntity>(-1, "响应超时")
                is JsonParseException -> ResponseResult<BaseEntity>(-1, "数据解析错误")
                else -> ResponseResult<BaseEntity>(-1, t.message ?: "未知错误")
            }
        }
    }

    /**
     * 更新手机号
     * @param body SignOffBody
     * @return ResponseResult<BaseEntity>
     */
    suspend fun modPhoneNumber(body: SignOffBody) = withContext(Dispatchers.IO) {

        try {
            // The SignOffBody is passed through unchanged; this method does no validation of its
            // fields.
            HttpUtils.tocApi.modPhoneNumber(body)
        } catch (t: Throwable) {
            // The same mapping applies as for the SMS call, so an exception type added or
            // reordered there should be mirrored here and below to keep messages consistent.
            when (t) {
                is CancellationException -> throw t
                //将数据包装
                is HttpException -> when (t.code()) {
                    // Every failure uses -1 as the code, so callers can only tell failure kinds
                    // apart by the message text.
                    401 -> ResponseResult<BaseEntity>(-1, "未授权访问")
                    404 -> ResponseResult<BaseEntity>(-1, "资源不存在")
                    414 -> ResponseResult<BaseEntity>(-1, "请求数据过大，请简化查询条件")
                    500 -> ResponseResult<BaseEntity>(-1, "服务器内部错误")
                    else -> ResponseResult<BaseEntity>(-1, "网络错误: ${t.code()}")
                }
                // 其他异常处理
                is UnknownHostException -> ResponseResult<BaseEntity>(-1, "网络异常")
                is ConnectException -> ResponseResult<BaseEntity>(-1, "网络异常")
                is SocketException -> ResponseResult<BaseEntity>(-1, "服务异常")
                is SocketTimeoutException -> ResponseResult<BaseEntity>(-1, "响应超时")
                is JsonParseException -> ResponseResult<BaseEntity>(-1, "数据解析错误")
                else -> ResponseResult<BaseEntity>(-1, t.message ?: "未知错误")
            }
        }
    }


    /**
     * 个人信息
     * @return ResponseResult<PersonalInfoEntity.DataBean>
     */
    suspend fun personalInfo() = withContext(Dispatchers.IO) {

        try {
            // The success value is typed as PersonalInfoEntity.DataBean, which is why each
            // fallback below is built with that type argument rather than BaseEntity.
            HttpUtils.tocApi.personalInfo()
        } catch (t: Throwable) {
            // The else branch catches anything not matched above and uses the throwable's message,
            // or "未知错误" when that message is null.
            when (t) {
                is CancellationException -> throw t
                //将数据包装
                is HttpException -> when (t.code()) {
                    // A 401 here gives the same "未授权访问" message as the other two calls.
                    401 -> ResponseResult<PersonalInfoEntity.DataBean>(-1, "未授权访问")
                    404 -> ResponseResult<PersonalInfoEntity.DataBean>(-1, "资源不存在")
                    414 -> ResponseResult<PersonalInfoEntity.DataBean>(-1, "请求数据过大，请简化查询条件")
                    500 -> ResponseResult<PersonalInfoEntity.DataBean>(-1, "服务器内部错误")
                    else -> ResponseResult<PersonalInfoEntity.DataBean>(-1, "网络错误: ${t.code()}")
                }
                // 其他异常处理
                is UnknownHostException -> ResponseResult<PersonalInfoEntity.DataBean>(-1, "网络异常")
                is ConnectException -> ResponseResult<PersonalInfoEntity.DataBean>(-1, "网络异常")
                is SocketException -> ResponseResult<PersonalInfoEntity.DataBean>(-1, "服务异常")
                is SocketTimeoutException -> ResponseResult<PersonalInfoEntity.DataBean>(-1, "响应超时")
                is JsonParseException -> ResponseResult<PersonalInfoEntity.DataBean>(-1, "数据解析错误")
                else -> ResponseResult<PersonalInfoEntity.DataBean>(-1, t.message ?: "未知错误")
            }
        }
    }


}
