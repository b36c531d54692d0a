/*
 * Wraps three calls to the platform's TOC API and one file upload for an about-us screen. The
 * suspend methods switch to the IO dispatcher and never throw for call failures: they return
 * either the server's ResponseResult or a local one with code -1 and a readable message. The
 * upload works differently: it goes through BaseViewModel.execute with an RxJava Observer and
 * sends its outcome, success or failure, to uploadFileEntityLiveData.
 */
package com.zalvalio.cheers.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.google.gson.JsonParseException
import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.entity.ApplyUserBody
import com.zalvalio.cheers.entity.ApplydriverEntity
import com.zalvalio.cheers.entity.UploadFileEntity
import com.zalvalio.cheers.entity.ViewTextEntity
import com.zalvalio.cheers.http.HttpUtils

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

class AboutUsViewModel(application: Application) : BaseViewModel(application) {


    /**
     * Resolved from the application singleton on first access, so MyApplication.instance must be
     * set before this property is read.
     */
    val repository by lazy {
        MyApplication.instance.dataRepository
    }
    /**
     * One LiveData is shared by every uploadfile call, so an observer sees only the most recent
     * result, whether it came from onNext or onError.
     */
    val uploadFileEntityLiveData: MutableLiveData<UploadFileEntity> by lazy {
        MutableLiveData<UploadFileEntity>()
    }

    /**
     * 按 tCode 获取文本内容
     * @return ViewTextEntity.DataBean
     */
    suspend fun viewText(tCode: String): ResponseResult<ViewTextEntity.DataBean> {
        // The network call runs on the IO dispatcher, and the result returns to the caller's
        // dispatcher.
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.getTocApi().viewText(tCode)

            } catch (e: Throwable) {
                // Branch order matters: ConnectException is a subclass of SocketException, so it
                // must be tested first to get "网络异常" instead of "服务异常"; anything unmatched falls
                // back to the exception message or "未知错误".
                when (e) {
                    is CancellationException -> throw e
                    is HttpException -> {
                        // Only 401, 404, 414 and 500 get fixed texts; for example a 403 becomes
                        // code -1 with "网络错误: 403".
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
     * Sends the given body to applyuser, using the same IO switch and the same
     * failure-to-ResponseResult mapping as viewText.
     */
    suspend fun applyuser(body: ApplyUserBody): ResponseResult<Any> {
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.getTocApi().applyuser(body)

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
     * 上传文件到阿里云
     */
    fun uploadfile(path: String) {

        // The file is only read when the request body is written, so a bad path shows up later as
        // an error in onError and not here.
        val file = File(path)
        //设置一个通用的传输数据格式
        val body = file.asRequestBody("application/octet-stream".toMediaType())

        // The form field is named "file" and keeps the local file name; the octet-stream type
        // above is used for every file, whatever its content.
        val multipartBodyPart = MultipartBody.Part.createFormData("file", file.name, body)
        val requestObservable = HttpUtils.getTocFileApi().filetoAliyunOSS(multipartBodyPart)
        //采用RxJava2的方式进行上传
        execute(requestObservable, object : Observer<UploadFileEntity> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(t: UploadFileEntity) {

                // A successful response is passed on unchanged, including any error code the
                // server put inside it.
                uploadFileEntityLiveData.value = t
            }

            override fun onError(e: Throwable) {
                // A transport failure is reported as code 1 with a fixed message, unlike the -1
                // used by the suspend methods, so observers must check for code 1.
                uploadFileEntityLiveData.value = UploadFileEntity().apply {
                    this.code = 1
                    this.msg = "网络错误,请稍后再试"
                }

            }

            override fun onComplete() {

            }
        })
    }
    /**
     * 查询用户信息
     */
    suspend fun viewuser(): ResponseResult<ApplydriverEntity> {
        // Takes no arguments and uses the same IO switch and error mapping as viewText, giving
        // ApplydriverEntity data on success.
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.getTocApi().viewuser()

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
