/*
 * Lets after-sales screens fetch dictionary entries, submit a refund and load a refund's details,
 * and also upload a file. The first three calls hand an RxJava request to the inherited execute
 * and put the outcome in a matching LiveData, so screens observe results and never get a return
 * value. The two suspend functions instead return a ResponseResult, switching to the IO dispatcher
 * and turning any thrown error into code -1 with a message. The two styles share no state, so they
 * can be called in any order.
 */
package com.zalvalio.cheers.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.google.gson.JsonParseException
import com.zalvalio.cheers.entity.UploadFileEntity
import com.pk.im.http.HttpUtil
import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.entity.BaseEntity
import com.zalvalio.cheers.entity.DictListEntity
import com.zalvalio.cheers.entity.RefundOrderBody
import com.zalvalio.cheers.entity.RefundViewEntity
import com.zalvalio.cheers.http.HttpUtils
import com.zalvalio.cheers.repositories.DataRepository

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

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

class AfterSalesViewModel(application: Application) : BaseViewModel(application) {
    val repository: DataRepository by lazy { MyApplication.Companion.getInstance().dataRepository }

    /**
     * Created on first access; refundOrder writes to it on both success and failure, so an
     * observer gets one value per completed or failed request.
     */
    val refundOrderLiveData: MutableLiveData<BaseEntity> by lazy {
        MutableLiveData<BaseEntity>()
    }
    val refundViewLiveData: MutableLiveData<RefundViewEntity> by lazy {
        MutableLiveData<RefundViewEntity>()
    }
    /**
     * Holds the latest dictionary list from getDictList, or an error entity with code 1 when the
     * request fails.
     */
    val DictListEntityLiveData: MutableLiveData<DictListEntity> by lazy {
        MutableLiveData<DictListEntity>()
    }

    /**
     * Passes dictType straight to the API, and each call overwrites the previous value, so
     * requests for different types share this one LiveData.
     */
    fun getDictList(dictType: String) {
        execute(HttpUtils.tocApi.getDictList1(dictType), object : Observer<DictListEntity> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: DictListEntity) {
                DictListEntityLiveData.value = t
            }

            // Any failure, of any kind, becomes an entity with code 1 and a fixed "network error,
            // try again later" message, so observers must tell failure apart by code, not by a
            // missing value.
            override fun onError(e: Throwable) {
                var data = DictListEntity()
                data.code = 1
                data.msg = "网络错误,请稍后再试"
                DictListEntityLiveData.value = data
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * Works like getDictList but for a refund submission: onNext publishes the server's
     * BaseEntity, and onError publishes a locally built one with code 1.
     */
    fun refundOrder(body: RefundOrderBody) {
        execute(HttpUtils.tocApi.refundOrder(body), object : Observer<BaseEntity> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: BaseEntity) {
                refundOrderLiveData.value = t
            }

            override fun onError(e: Throwable) {
                val data = BaseEntity()
                data.code = 1
                data.msg = "网络错误,请稍后再试"
                refundOrderLiveData.value = data
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * Loads refund details for orderCode into refundViewLiveData, with the same code 1 fallback on
     * any error.
     */
    fun refundView(orderCode: String) {
        execute(HttpUtils.tocApi.refundView(orderCode), object : Observer<RefundViewEntity> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: RefundViewEntity) {
                refundViewLiveData.value = t
            }

            override fun onError(e: Throwable) {
                val data = RefundViewEntity()
                data.code = 1
                data.msg = "网络错误,请稍后再试"
                refundViewLiveData.value = data
            }

            override fun onComplete() {
            }
        })
    }


    /**
     * Runs the call on Dispatchers.IO, so it may be called from the main thread; a normal response
     * is returned as is, while any throwable becomes a ResponseResult with code -1.
     */
    suspend fun scEcomOrdersrefund(body: RefundOrderBody): ResponseResult<Any> = withContext(Dispatchers.IO) {
        try {
            HttpUtils.tocApi.scEcomOrdersrefund(body)
        } catch (e: Throwable) {
            // ConnectException is a subclass of SocketException, so its branch must stay above
            // SocketException's, or a refused connection would be reported as a service error.
            when (e) {
                is CancellationException -> throw e
                is HttpException -> // HTTP错误
                    when (e.code()) {
                        // Only 401, 404, 414 and 500 get their own text; any other status, for
                        // example 503, becomes "网络错误: 503".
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


    /**
     * Builds the multipart part on the caller's dispatcher, then sends it on IO and maps errors to
     * code -1 exactly as scEcomOrdersrefund does.
     */
    suspend fun uploadfile( path : String) : ResponseResult<UploadFileEntity.DataBean> {
        val file = File(path)
        val requestFile = file.asRequestBody("application/octet-stream".toMediaType())
        // The form field is always "file", and the file name is the last part of path; for
        // example, "/sdcard/a.jpg" is sent as "a.jpg".
        val filePart = MultipartBody.Part.createFormData("file", file.name, requestFile)

        return withContext(Dispatchers.IO) {

            try {
                HttpUtil.tocApi.filetoAliyunOSS(filePart)
            } catch (e: Throwable) {
                // Errors raised while the request body is written, such as a missing file, are
                // caught here and reach the else branch with their own message, or "未知错误" when the
                // message is null.
                when (e) {
                    is CancellationException -> throw e
                    is HttpException -> // HTTP错误
                        when (e.code()) {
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
