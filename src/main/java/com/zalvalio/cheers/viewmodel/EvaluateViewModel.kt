/*
 * Submits a goods comment through the shared HTTP API and reads the stored identity from the
 * app-wide repository. The request runs on the IO dispatcher, and every failure becomes a
 * ResponseResult with code -1, false and null data, so callers branch on the result rather than
 * catch exceptions.
 */
package com.zalvalio.cheers.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.google.gson.JsonParseException
import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.entity.GoodsCommentaddBody
import com.zalvalio.cheers.entity.IdentityEntity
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

class EvaluateViewModel(application: Application) : BaseViewModel(application) {


    /**
     * Resolved on first access, so MyApplication.instance must be set by then; later reads reuse
     * the same repository.
     */
    val repository: DataRepository by lazy { (MyApplication.instance).dataRepository }

    /**
     * Returns the repository's value unchanged, including null.
     */
    fun loadIdentity(): IdentityEntity? {
        return repository.loadIdentity()
    }

    /**
     * Switches to IO itself, so callers may invoke it from the main dispatcher.
     */
    suspend fun goodsCommentadd(body: GoodsCommentaddBody): ResponseResult<Any> =
        withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                // Any failure of the request is turned into an error result instead of being rethrown
                try {
                    HttpUtils.tocApi.goodsCommentadd(body)
                } catch (e: Throwable) {
                    // ConnectException is a SocketException subclass, so its branch must stay
                    // above SocketException or connection failures would get the service message.
                    when (e) {
                        is CancellationException -> throw e
                        is HttpException -> when (e.code()) {
                            // Unlisted status codes, such as 403, fall to else and carry the code
                            // in their message.
                            401 -> ResponseResult(-1, "未授权访问", false, null)
                            404 -> ResponseResult(-1, "资源不存在", false, null)
                            414 -> ResponseResult(-1, "请求数据过大，请简化查询条件", false, null)
                            500 -> ResponseResult(-1, "服务器内部错误", false, null)
                            else -> ResponseResult(-1, "网络错误: ${e.code()}", false, null)
                        }

                        is UnknownHostException -> ResponseResult(-1, "网络异常", false, null)
                        is ConnectException -> ResponseResult(-1, "网络异常", false, null)
                        is SocketException -> ResponseResult(-1, "服务异常", false, null)
                        is SocketTimeoutException -> ResponseResult(-1, "响应超时", false, null)
                        is JsonParseException -> ResponseResult(-1, "数据解析错误", false, null)
                        else -> ResponseResult(-1, e.message ?: "未知错误", false, null)
                    }
                }
            }
        }
}
