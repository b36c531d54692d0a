/*
 * Backs the order-submission screen. It reads and stores identity records through the lazily
 * obtained DataRepository, and calls the remote API for personal info, a points transfer, order
 * saving, the payment result, the order money breakdown and the address list. Each suspend call
 * switches to Dispatchers.IO and never throws to its caller: any failure becomes a ResponseResult
 * with code -1 and a Chinese message, so callers only need to check the code. The address list
 * works differently: it uses an RxJava Observer handed to the inherited execute, and it publishes
 * both success and failure through AddrlistEntityLiveData.
 */
package com.zalvalio.cheers.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.entity.AddrlistEntity
import com.zalvalio.cheers.entity.IdentityEntity
import com.zalvalio.cheers.entity.OrderMoneyDetailBody
import com.zalvalio.cheers.entity.OrderMoneyDetailEntity
import com.zalvalio.cheers.entity.PersonalInfoEntity
import com.zalvalio.cheers.entity.ScEcomOrderssaveBody
import com.zalvalio.cheers.entity.ScEcomOrderssaveEntity
import com.zalvalio.cheers.http.HttpUtils
import com.zalvalio.cheers.repositories.DataRepository
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class OrderSubmitViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Resolved from the application singleton on first access, so MyApplication.instance must
     * already be set before any repository-backed method here runs.
     */
    val repository: DataRepository by lazy { MyApplication.instance.getDataRepository() }

    /**
     * Not a suspend function and has no dispatcher switch, so the repository read runs on whatever
     * thread calls it.
     */
    fun loadIdentity(): IdentityEntity? {
        return repository.loadIdentity()
    }

    suspend fun insertIdentity(identityEntity: IdentityEntity){
        // Moves the write off the caller's thread. The repository's return value is discarded, so
        // this function only ever yields Unit.
        return withContext(Dispatchers.IO){
            repository.insertIdentity(identityEntity)
        }
    }

    suspend fun personalInfo(): ResponseResult<PersonalInfoEntity.DataBean?> {
        return withContext(Dispatchers.IO) {
            try {
                // On success the server's ResponseResult is returned unchanged, including any
                // error code the server put in it; only thrown exceptions are rewritten below.
                HttpUtils.tocApi.personalInfo()
            } catch (e: Throwable) {
                // Branches are tested top to bottom, and the first match wins. ConnectException is
                // a subclass of SocketException, so its branch must stay above the SocketException
                // one, or refused connections would be reported as a service error. Example: HTTP
                // 401 gives ResponseResult(-1, the unauthorized message). HTTP 403 is not listed,
                // so it falls to the inner else and gives a message ending in 403. An exception
                // with a null message falls back to the unknown-error text.
                when (e) {
                    is CancellationException -> throw e
                    is HttpException -> when (e.code()) {
                        401 -> ResponseResult(-1, "未授权访问")
                        404 -> ResponseResult(-1, "资源不存在")
                        414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                        500 -> ResponseResult(-1, "服务器内部错误")
                        else -> ResponseResult(-1, "网络错误: ${e.code()}")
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
    suspend fun getJifenTransfer(): ResponseResult<Any?> {
        return withContext(Dispatchers.IO) {
            try {
                // Same mapping as personalInfo: a normal response is passed through, and a thrown
                // exception becomes code -1 with a message.
                HttpUtils.tocApi.getJifenTransfer()
            } catch (e: Throwable) {
                when (e) {
                    is CancellationException -> throw e
                    is HttpException -> when (e.code()) {
                        401 -> ResponseResult(-1, "未授权访问")
                        404 -> ResponseResult(-1, "资源不存在")
                        414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                        500 -> ResponseResult(-1, "服务器内部错误")
                        else -> ResponseResult(-1, "网络错误: ${e.code()}")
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
    suspend fun scEcomOrderssave(body: ScEcomOrderssaveBody): ResponseResult<ScEcomOrderssaveEntity.DataDTO?> {
        return withContext(Dispatchers.IO) {
            try {
                // Submits the order body once. A failure is reported as code -1 with no retry, so
                // whether to resubmit is left to the caller.
                HttpUtils.tocApi.scEcomOrderssave(body)
            } catch (e: Throwable) {
                when (e) {
                    is CancellationException -> throw e
                    is HttpException -> when (e.code()) {
                        401 -> ResponseResult(-1, "未授权访问")
                        404 -> ResponseResult(-1, "资源不存在")
                        414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                        500 -> ResponseResult(-1, "服务器内部错误")
                        else -> ResponseResult(-1, "网络错误: ${e.code()}")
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
    suspend fun getOrderPayResult(orderCode: String): ResponseResult<Any?> {
        return withContext(Dispatchers.IO) {
            try {
                // orderCode is passed to the API unchanged. Transport errors here are mapped to
                // code -1 like the other calls, so a -1 does not by itself say anything about the
                // order's payment state.
                HttpUtils.tocApi.getOrderPayResult(orderCode)
            } catch (e: Throwable) {
                when (e) {
                    is CancellationException -> throw e
                    is HttpException -> when (e.code()) {
                        401 -> ResponseResult(-1, "未授权访问")
                        404 -> ResponseResult(-1, "资源不存在")
                        414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                        500 -> ResponseResult(-1, "服务器内部错误")
                        else -> ResponseResult(-1, "网络错误: ${e.code()}")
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
     *  地址列表
     */
    val AddrlistEntityLiveData by lazy { MutableLiveData<AddrlistEntity>() }
    /**
     * Returns immediately. Results arrive later only through AddrlistEntityLiveData, so a screen
     * must observe that LiveData to see them.
     */
    fun Addrlist() {
        val observable = HttpUtils.tocApi.Addrlist()
        // Subscription and disposal are left to the inherited execute. onSubscribe below ignores
        // the Disposable it receives.
        execute(observable,
            object : Observer<AddrlistEntity> {
                override fun onNext(t: AddrlistEntity) {
                        // Each emitted entity replaces the previous LiveData value, so observers
                        // see only the latest list.
                        AddrlistEntityLiveData.value = t
                }

                override fun onError(e: Throwable) {
                    // Builds a placeholder entity so observers get a value on failure too. Unlike
                    // the suspend calls, this failure path sets code 1 rather than -1, so
                    // address-list observers must recognise failure by code 1 and this fixed
                    // message.
                    val t = AddrlistEntity()
                    t.code = 1
                    t.msg = "网络错误,请稍后再试"
                    AddrlistEntityLiveData.value = t
                }

                // Nothing is published on completion. The value set in onNext or onError is the
                // only signal observers get.
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
    }

    /**
     * 获取订单相关钱的计算
     */
    suspend fun getOrderMoneyDetail(body: OrderMoneyDetailBody): ResponseResult<OrderMoneyDetailEntity.DataDTO?> {
        // Asks the server to compute the order's amounts from body. Errors are mapped as in
        // personalInfo, so the screen always receives a result object rather than an exception.
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.getOrderMoneyDetail(body)
            } catch (e: Throwable) {
                when (e) {
                    is CancellationException -> throw e
                    is HttpException -> when (e.code()) {
                        401 -> ResponseResult(-1, "未授权访问")
                        404 -> ResponseResult(-1, "资源不存在")
                        414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                        500 -> ResponseResult(-1, "服务器内部错误")
                        else -> ResponseResult(-1, "网络错误: ${e.code()}")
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
