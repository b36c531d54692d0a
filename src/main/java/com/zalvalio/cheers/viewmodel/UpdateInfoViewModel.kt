/*
 * Backs a profile-editing screen: it reads a mode setting, uploads a chosen file, and fetches and
 * saves personal info. The suspend functions run their work on the IO dispatcher and return the
 * result directly. The upload instead reports through UploadFileEntityLiveData, so callers should
 * observe it before calling uploadfile. personalInfo and save never rethrow request failures; they
 * turn each one into a result with code -1 and a message, so callers branch on the returned value.
 */
package com.zalvalio.cheers.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.entity.BaseEntity
import com.zalvalio.cheers.entity.ModeEntity
import com.zalvalio.cheers.entity.PersonalInfoEntity
import com.zalvalio.cheers.entity.SaveBody
import com.zalvalio.cheers.entity.UploadFileEntity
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
import okhttp3.RequestBody
import retrofit2.HttpException

class UpdateInfoViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Resolved on first access from the application singleton, so MyApplication.instance must
     * already be set when loadMode first runs.
     */
    val repository: DataRepository by lazy { MyApplication.instance.dataRepository }

    /**
     * Gets one value per upload, whether the server reply or the locally built failure result, so
     * observers tell them apart by code.
     */
    val UploadFileEntityLiveData by lazy { MutableLiveData<UploadFileEntity>() }

    /**
     * Suspends the caller while repository.loadMode runs on the IO dispatcher; unlike personalInfo
     * and save, any exception it throws reaches the caller unchanged.
     */
    suspend fun loadMode(): ModeEntity? {
        return withContext(Dispatchers.IO) {
            repository.loadMode()
        }

    }

    fun uploadfile(path: String) {
        val file = File(path)
        val mediaTye = "application/octet-stream".toMediaType()
        val body = RequestBody.create(mediaTye, file)


        // Sends the raw bytes under the form field "file" with the file's own name, e.g. the path
        // /sdcard/a.jpg goes up as filename a.jpg.
        val part =
            MultipartBody.Part.createFormData("file", file.name, body)
        // Hands the request observable and its observer to the base class's execute; only onNext
        // and onError change state here.
        execute(

            HttpUtils.tocApi.filetoAliyunOSS(part),
            object : Observer<UploadFileEntity> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: UploadFileEntity) {
                    UploadFileEntityLiveData.value = t

                }

                // Any upload failure becomes a result with code 1 and a retry-later message, so
                // the screen gets failures through the same LiveData as successes.
                override fun onError(e: Throwable) {
                    val uploadFileEntity = UploadFileEntity()
                    uploadFileEntity.code = 1
                    uploadFileEntity.msg = "网络错误,请稍后再试"
                    UploadFileEntityLiveData.value = uploadFileEntity

                }

            }
        )

    }

    /**
     * 获取个人信息
     */
    suspend fun personalInfo(): ResponseResult<PersonalInfoEntity.DataBean> =
        withContext(Dispatchers.IO) {
            // The catch takes every Throwable other than cancellation from the request, so this
            // block always yields a result; e.g. HTTP 404 gives code -1 with a not-found message,
            // and an unlisted 403 gives "网络错误: 403".
            withContext(Dispatchers.IO) {
                try {
                    HttpUtils.tocApi.personalInfo()
                } catch (e: Throwable) {
                    // Map request failures to an error result instead of rethrowing
                    when (e) {
                        is CancellationException -> throw e
                        is HttpException -> when (e.code()) {
                            401 -> ResponseResult(-1, "未授权访问")
                            404 -> ResponseResult(-1, "资源不存在")
                            414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                            500 -> ResponseResult(-1, "服务器内部错误")
                            else -> ResponseResult(-1, "网络错误: " + e.code())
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
     * 保存个人信息
     */
    suspend fun save(body: SaveBody): ResponseResult<BaseEntity> = withContext(Dispatchers.IO) {
        // Uses the same failure mapping as personalInfo. ConnectException is a subclass of
        // SocketException, so its branch must stay above SocketException's or refused connections
        // would be reported as a service error.
        withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.save(body)
            } catch (e: Throwable) {
                // Map request failures to an error result instead of rethrowing
                when (e) {
                    is CancellationException -> throw e
                    is HttpException -> when (e.code()) {
                        401 -> ResponseResult(-1, "未授权访问")
                        404 -> ResponseResult(-1, "资源不存在")
                        414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                        500 -> ResponseResult(-1, "服务器内部错误")
                        else -> ResponseResult(-1, "网络错误: " + e.code())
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
