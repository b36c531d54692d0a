/*
 * Wraps four network calls and two identity-store operations for a main-tab screen, and each
 * suspend call switches to the IO dispatcher before it touches the API or the repository. Network
 * calls go through HttpUtils.tocApi and never throw to the caller. Any failure becomes a
 * ResponseResult with code -1 and a message, so callers only need to inspect the result. The
 * identity methods delegate to a DataRepository taken from the application singleton.
 */
package com.zalvalio.cheers.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.google.gson.JsonParseException
import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.entity.ApplydriverEntity
import com.zalvalio.cheers.entity.FindWineOrderDetailEntity
import com.zalvalio.cheers.entity.IdentityEntity
import com.zalvalio.cheers.entity.PersonalInfoEntity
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
 * Extends BaseViewModel, so it is created with the Application that the base class receives.
 */
class MainTabViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Resolved on first access rather than at construction, so MyApplication.instance must be set
     * before any identity method runs; later accesses reuse the same repository object.
     */
    val repository: DataRepository by lazy {
        MyApplication.instance.dataRepository
    }

    /**
     * On success the API result is returned unchanged, and the word argument is passed straight
     * through without checks.
     */
    suspend fun getSysKeyValue(word: String): ResponseResult<String> {
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.getSysKeyValue1(word)
            } catch (e: Throwable) {
                // The first matching branch wins. ConnectException is a subclass of
                // SocketException, so its branch must stay above the SocketException branch, or
                // refused connections would get the service message instead of the network one.
                when (e) {
                    is CancellationException -> throw e
                    is HttpException -> {
                        // Only 401, 404, 414 and 500 have fixed messages; any other status, for
                        // example 403, yields "网络错误: 403" with the numeric code appended.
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
     * Not a suspend function and switches no dispatcher, so the repository read runs on whatever
     * thread calls it.
     */
    fun loadIdentity(): IdentityEntity? {
        return repository.loadIdentity()
    }

    /**
     * Runs the insert on the IO dispatcher and returns nothing; exceptions from the repository are
     * not caught here and reach the caller.
     */
    suspend fun insertIdentity(identityEntity: IdentityEntity) {
        withContext(Dispatchers.IO) {
            repository.insertIdentity(identityEntity)
        }
    }

    /**
     * Takes no arguments and maps failures to the same messages and code -1 as getSysKeyValue, so
     * callers can share one error-display path.
     */
    suspend fun personalInfo(): ResponseResult<PersonalInfoEntity.DataBean> {
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.personalInfo()
            } catch (e: Throwable) {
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
     * The order number is forwarded as given, with no check for an empty or blank string before
     * the request is made.
     */
    suspend fun findWineOrderDetail1(orderno : String): ResponseResult<FindWineOrderDetailEntity.DataDTO> {
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.findWineOrderDetail1(orderno)
            } catch (e: Throwable) {
                // Any Throwable not matched above falls to the last branch, which uses its message
                // or, when that message is null, the fixed unknown-error text.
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

    //查询用户申请司机信息
    suspend fun viewuser(): ResponseResult<ApplydriverEntity> {
        // Runs on IO like the other API calls and returns either the applicant record from the API
        // or a code -1 result carrying the mapped message.
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.viewuser()
            } catch (e: Throwable) {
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

}
