/*
 * Exposes withdrawal-related server calls to the UI in two styles. Account, vipTixian and
 * vipTixian3 are fire-and-forget: they hand an RxJava Observer to the inherited execute and
 * publish the result, or a locally built failure entity, into a LiveData that the screen observes.
 * The suspend functions instead return a ResponseResult directly. They switch to Dispatchers.IO
 * and turn every thrown exception into a code -1 result through the same type-ordered when block.
 * Callers therefore check the returned code rather than catching exceptions.
 */
package com.zalvalio.cheers.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.entity.AccountEntity
import com.zalvalio.cheers.entity.AlipayextractBody
import com.zalvalio.cheers.entity.BaseEntity
import com.zalvalio.cheers.entity.ExtractStatusEntity
import com.zalvalio.cheers.entity.PersonalInfoEntity
import com.zalvalio.cheers.entity.VipTixian2Body
import com.zalvalio.cheers.entity.VipTixianBody
import com.zalvalio.cheers.entity.VipTixianEntity
import com.zalvalio.cheers.entity.WxAppextractEntity
import com.zalvalio.cheers.http.HttpUtils
import com.zalvalio.cheers.repositories.DataRepository
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Holds no request state of its own; each call is independent, and only the last value posted to
 * each LiveData is kept.
 */
class WithdrawalViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Resolved lazily from the application singleton, so MyApplication.instance must already be
     * set before loadIdentity first runs.
     */
    val repository: DataRepository by lazy { MyApplication.instance.dataRepository }
    /**
     * Shared by vipTixian and vipTixian3, so an observer cannot tell which of the two requests
     * produced a given value.
     */
    val VipTixianLiveData: MutableLiveData<VipTixianEntity> by lazy { MutableLiveData<VipTixianEntity>() }
    /**
     * Receives either the server's AccountEntity or, on any failure, a local one with code 1 and a
     * network-error message.
     */
    val AccountEntityLiveData: MutableLiveData<AccountEntity> by lazy { MutableLiveData<AccountEntity>() }

    /**
     * Observers must branch on code: a failure never reaches them as an exception, only as an
     * entity with code 1.
     */
    fun Account() {
        execute(HttpUtils.tocApi.Account1(), object : Observer<AccountEntity> {
            override fun onSubscribe(d: Disposable) {
            }
            override fun onNext(homeEntity: AccountEntity) {
                AccountEntityLiveData.setValue(homeEntity)

            }
            // The Throwable is dropped, so every failure kind posts the same code 1 entity and the
            // message shows no cause.
            override fun onError(e: Throwable) {
                val localEntity = AccountEntity()
                localEntity.code=1
                localEntity.msg= "网络错误,请稍后再试"
                AccountEntityLiveData.value=localEntity
            }
            override fun onComplete() {
            }
        })
    }
    /**
     * Same flow as vipTixian but through the vipTixian3 endpoint; both post into
     * VipTixianLiveData, where the later arrival overwrites the earlier.
     */
    fun vipTixian3(param: VipTixianBody) {
        execute(HttpUtils.tocApi.vipTixian3(param), object : Observer<VipTixianEntity> {
            override fun onSubscribe(d: Disposable) {
            }
            override fun onNext(homeEntity: VipTixianEntity) {
                VipTixianLiveData.setValue(homeEntity)
            }
            override fun onError(e: Throwable) {
                val localEntity = VipTixianEntity()
                localEntity.code=1
                localEntity.msg= "网络错误,请稍后再试"
                VipTixianLiveData.value=localEntity
            }
            override fun onComplete() {
            }
        })
    }
    /**
     * On failure a local VipTixianEntity with code 1 is posted, so the observer sees one value per
     * call either way.
     */
    fun vipTixian(param: VipTixianBody) {
        execute(HttpUtils.tocApi.vipTixian(param), object : Observer<VipTixianEntity> {
            override fun onSubscribe(d: Disposable) {
            }
            override fun onNext(homeEntity: VipTixianEntity) {
                VipTixianLiveData.value=homeEntity
            }
            override fun onError(e: Throwable) {
                val localEntity = VipTixianEntity()
                localEntity.code=1
                localEntity.msg= "网络错误,请稍后再试"
                VipTixianLiveData.value=localEntity
            }
            override fun onComplete() {
            }
        })
    }
    // Failures are mapped to an error result with code -1 instead of being thrown
    suspend fun extractStatus(acCode:String): ResponseResult<ExtractStatusEntity.DataDTO> = withContext(Dispatchers.IO) {
        // try is an expression here, so on success the server's ResponseResult is returned
        // unchanged, including any non-success code it carries.
        return@withContext try {
            HttpUtils.tocApi.extractStatus(acCode)
        } catch (e: Throwable) {
            // when takes the first matching branch, and ConnectException is a subclass of
            // SocketException. A refused connection therefore gets the ConnectException message
            // only because its branch comes before the SocketException one. HttpException means
            // the server answered with a non-2xx status.
            when (e) {
                is CancellationException -> throw e
                is HttpException -> {

                    // Only 401, 404, 414 and 500 get their own text. Any other status, say 403,
                    // falls to else, and the message ends with "403".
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
    /**
     * Same shape as extractStatus: IO dispatcher, the server's result on success, and a code -1
     * ResponseResult for any thrown error. Here the body is an AlipayextractBody.
     */
    suspend fun alipayextract(param: AlipayextractBody): ResponseResult<BaseEntity> = withContext(Dispatchers.IO) {
        return@withContext try {
            HttpUtils.tocApi.alipayextract(param)
        } catch (e: Throwable) {
            // A thrown exception with a null message falls through to else and gets the fixed
            // unknown-error text instead of null.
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
    /**
     * Takes no parameters; any failure yields a code -1 ResponseResult.
     */
    suspend fun personalInfo(): ResponseResult<PersonalInfoEntity.DataBean> = withContext(Dispatchers.IO) {
        return@withContext try {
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
    /**
     * Sends the VipTixian2Body and returns ResponseResult<WxAppextractEntity.DataDTO>. Errors are
     * handled exactly as in the other suspend calls.
     */
    suspend fun vipTixian4(param: VipTixian2Body): ResponseResult<WxAppextractEntity.DataDTO> = withContext(Dispatchers.IO) {
        return@withContext try {
            HttpUtils.tocApi.vipTixian4(param)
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
    /**
     * Takes the same VipTixian2Body as vipTixian4 but returns ResponseResult<BaseEntity>. Failures
     * become code -1 results.
     */
    suspend fun vipTixian2(param: VipTixian2Body): ResponseResult<BaseEntity> = withContext(Dispatchers.IO) {
        return@withContext try {
            HttpUtils.tocApi.vipTixian2(param)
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
    /**
     * Unlike the calls above, this has no try/catch, so anything repository.loadIdentity throws
     * reaches the caller. Its return type is whatever the repository returns.
     */
    suspend fun loadIdentity() = withContext(Dispatchers.IO) {
        repository.loadIdentity()
    }
}
