/*
 * Drives an account sign-off screen over the network: it sends an SMS code, submits the sign-off,
 * files a complaint and loads dictionary entries. The two RxJava calls go through the base class's
 * execute and publish every outcome, success or failure, to their own LiveData, so an observer
 * gets one value per request. The two suspend calls return a ResponseResult instead and turn any
 * exception into a result with code -1, so callers need no try block.
 */
package com.zalvalio.cheers.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult
import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.entity.BaseEntity
import com.zalvalio.cheers.entity.ComplainaddBody
import com.zalvalio.cheers.entity.DictListEntity
import com.zalvalio.cheers.entity.SignOffBody
import com.zalvalio.cheers.http.HttpUtils
import com.zalvalio.cheers.repositories.DataRepository
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class LogoutViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Taken lazily from the application singleton on first access, so that instance must be
     * initialized by then.
     */
    val repository: DataRepository by lazy {
        MyApplication.instance.dataRepository
    }

    /**
     * Holds both real server replies and failures built in onError; observers tell them apart by
     * code.
     */
    val smsSendLiveData by lazy { MutableLiveData<BaseEntity>() }

    val signOffLiveData by lazy { MutableLiveData<BaseEntity>() }

    /**
     * The callbacks assign value rather than postValue, which LiveData only allows on the main
     * thread.
     */
    fun smsSend(phoneNumber:String) {
        execute(HttpUtils.tocApi.smsSend(phoneNumber), object : Observer<BaseEntity> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(t: BaseEntity) {
                smsSendLiveData.value = t
            }

            // A failure becomes a BaseEntity with code 1 and the exception message, which may be
            // null, so observers always get a value instead of an error.
            override fun onError(e: Throwable) {
                val res = BaseEntity()
                res.code = 1
                res.msg = e.message
                smsSendLiveData.value = res
            }
        })
    }
    /**
     * Follows the same pattern as smsSend, but reports to signOffLiveData and passes the body
     * unchanged to signOff1.
     */
    fun signOff(body: SignOffBody) {
        execute(HttpUtils.tocApi.signOff1(body), object : Observer<BaseEntity> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(t: BaseEntity) {
                signOffLiveData.value = t
            }

            override fun onError(e: Throwable) {
                val res = BaseEntity()
                res.code = 1
                res.msg = e.message
                signOffLiveData.value = res
            }
        })
    }

    /**
     * The request runs on the IO dispatcher, and the caller suspends until a result comes back,
     * whether a success or a mapped failure.
     */
    suspend fun complainadd(body:ComplainaddBody): ResponseResult<Any> {
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                // Request failures are turned into an error result instead of being thrown
                try {
                    HttpUtils.tocApi.complainadd(body)
                } catch (e: Throwable) {
                    // Branch order matters because ConnectException is itself a SocketException,
                    // so it is tested first and gets its own message. A refused connection hits
                    // that arm, while a reset socket falls through to the SocketException arm.
                    when (e) {
                        is CancellationException -> throw e
                        is HttpException -> when (e.code()) {
                            // Statuses 401, 404, 414 and 500 get fixed messages. Any other status,
                            // such as 503, yields a message ending in that number.
                            401 -> ResponseResult(-1, "未授权访问")
                            404 -> ResponseResult(-1, "资源不存在")
                            414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                            500 -> ResponseResult(-1, "服务器内部错误")
                            else -> ResponseResult(-1, "网络错误: ${e.code()}")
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

    /**
     * Uses the same failure mapping as complainadd, so a failed call returns code -1 with only a
     * message.
     */
    suspend fun getDictList(dictType: String): ResponseResult<List<DictListEntity.DataBean>> {
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                // Request failures are turned into an error result instead of being thrown
                try {
                    HttpUtils.tocApi.getDictList(dictType)
                } catch (e: Throwable) {
                    // Any exception not matched below falls back to its own message, or to a fixed
                    // text when that message is null.
                    when (e) {
                        is CancellationException -> throw e
                        is HttpException -> when (e.code()) {
                            401 -> ResponseResult(-1, "未授权访问")
                            404 -> ResponseResult(-1, "资源不存在")
                            414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                            500 -> ResponseResult(-1, "服务器内部错误")
                            else -> ResponseResult(-1, "网络错误: ${e.code()}")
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


}
