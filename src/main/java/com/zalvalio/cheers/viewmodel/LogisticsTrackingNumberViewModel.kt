/*
 * Supplies a logistics tracking-number screen with data through three paths. A repository insert
 * and two HTTP calls run as suspend functions on the IO dispatcher. An Rx dictionary lookup
 * publishes its result into LiveData. The suspend HTTP calls never throw: every failure becomes a
 * ResponseResult with code -1 and a readable message, so callers branch on the code. Observers of
 * the dictionary LiveData receive either the server entity or a locally built failure entity.
 */
package com.zalvalio.cheers.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.entity.DictListEntity
import com.zalvalio.cheers.entity.IdentityEntity
import com.zalvalio.cheers.entity.PersonalInfoEntity
import com.zalvalio.cheers.entity.SaveTrackNumberBody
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

class LogisticsTrackingNumberViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Resolved on first access from the application singleton, so MyApplication.instance must
     * already be set by then.
     */
    val repository: DataRepository by lazy { MyApplication.instance.dataRepository }
    suspend fun insertIdentity(identityEntity: IdentityEntity) {
        return withContext(Dispatchers.IO) {
            repository.insertIdentity(identityEntity)
        }
    }

    suspend fun personalInfo(): ResponseResult<PersonalInfoEntity.DataBean> = withContext(Dispatchers.IO) {
        return@withContext try {
            HttpUtils.tocApi.personalInfo()
        } catch (e: Throwable) {
            // ConnectException extends SocketException, so its branch must stay above the
            // SocketException one or refused connections would report 服务异常. Unlisted HTTP codes
            // keep the number, e.g. a 403 becomes "网络错误: 403".
            when (e) {
                is CancellationException -> throw e
                is HttpException -> {
                    // 处理特定HTTP状态码
                    when (e.code()) {
                        404 -> ResponseResult(-1, "资源不存在")
                        500 -> ResponseResult(-1, "服务器内部错误")
                        414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                        401 -> ResponseResult(-1, "未授权访问")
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
     * Uses the same error mapping as personalInfo. On success the server's ResponseResult is
     * returned unchanged.
     */
    suspend fun saveTrackNumber(body: SaveTrackNumberBody): ResponseResult<Any> = withContext(Dispatchers.IO) {
        return@withContext try {
            HttpUtils.tocApi.saveTrackNumber(body)
        } catch (e: Throwable) {
            when (e) {
                is CancellationException -> throw e
                is HttpException -> {
                    when (e.code()) {
                        404 -> ResponseResult(-1, "资源不存在")
                        500 -> ResponseResult(-1, "服务器内部错误")
                        414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                        401 -> ResponseResult(-1, "未授权访问")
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
     * Written through value, which LiveData only permits on the main thread, so the observer
     * callbacks below must be delivered there.
     */
    val DictListEntityLiveData: MutableLiveData<DictListEntity> by lazy {
        MutableLiveData<DictListEntity>()
    }
    fun getDictList(dictType: String) {
        execute(HttpUtils.tocApi.getDictList1(dictType), object : Observer<DictListEntity> {
            override fun onSubscribe(d: Disposable) {}

            // A success from the server is passed through as is, including any error code the
            // server put in it.
            override fun onNext(warehouseListEntity: DictListEntity) {
                DictListEntityLiveData.value = warehouseListEntity
            }

            override fun onError(e: Throwable) {
                // The throwable is dropped and replaced by an entity with code 1 and a fixed
                // message, so observers detect failure by code alone.
                val entit = DictListEntity()
                entit.code = 1
                entit.msg = "网络错误,请稍后再试"
                DictListEntityLiveData.value = entit
            }

            override fun onComplete() {}
        })
    }
}
