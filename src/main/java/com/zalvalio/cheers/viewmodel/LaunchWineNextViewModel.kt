/*
 * Wraps the app's data repository and two wine-order network calls for one screen, running
 * identity inserts and network requests on the IO dispatcher. Both order calls return a
 * ResponseResult in every case: a thrown failure becomes code -1 with a user-facing message, so
 * callers check the result instead of catching exceptions. Identity reads run on the caller's
 * thread, while inserts suspend onto IO.
 */
package com.zalvalio.cheers.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.google.gson.JsonParseException
import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.entity.AddWineOrderBody
import com.zalvalio.cheers.entity.AddWineOrderEntity
import com.zalvalio.cheers.entity.IdentityEntity
import com.zalvalio.cheers.http.HttpUtils
import com.zalvalio.cheers.repositories.DataRepository

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException

class LaunchWineNextViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Resolved from the application singleton on first access, so MyApplication.instance must
     * already be set before any method here runs.
     */
    val repository: DataRepository by lazy { MyApplication.instance.dataRepository }

    //获取身份信息
    fun loadIdentity(): IdentityEntity? {
        // Not switched to Dispatchers.IO, unlike insertIdentity, so the repository read runs on
        // whatever thread calls this.
        return repository.loadIdentity()
    }
    /**
     * @param identityEntity
     * 插入身份信息
     */
    suspend fun insertIdentity(identityEntity: IdentityEntity): Unit =
        withContext(Dispatchers.IO) {
            repository.insertIdentity(identityEntity)
        }

    /**
     * @param body
     * @return ResponseResult<AddWineOrderEntity.DataDTO>
     * 发布喝酒单
     */
    suspend fun addWineOrder(body: AddWineOrderBody): ResponseResult<AddWineOrderEntity.DataDTO> =
        withContext(Dispatchers.IO) {
            // Any exception from the request is turned into a -1 result. Branch order matters:
            // ConnectException is a subclass of SocketException, so it must come before
            // SocketException to get the network message rather than the service one.
            runCatching { HttpUtils.tocApi.addWineOrder(body) }.getOrElse {ex->
                when (ex) {
                    is HttpException -> {
                        // Only four status codes get their own message; any other status, such as
                        // 403, falls to the else branch and yields "网络错误: 403".
                        when (ex.code()) {
                            401 -> ResponseResult(-1, "未授权访问")
                            404 -> ResponseResult(-1, "资源不存在")
                            414-> ResponseResult(-1, "请求数据过大，请简化查询条件")
                            500 -> ResponseResult(-1, "服务器内部错误")
                            else -> ResponseResult(-1, "网络错误: ${ex.code()}")
                        }
                    }
                    is UnknownHostException ->  ResponseResult(-1, "网络异常")
                    is ConnectException ->  ResponseResult(-1, "网络异常")
                    is SocketException ->  ResponseResult(-1, "服务异常")
                    is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                    is JsonParseException ->  ResponseResult(-1, "数据解析错误")
                    else -> ResponseResult(-1, ex.message ?: "未知错误")
                }
            }
        }

    /**
     * @param body
     * @return ResponseResult<Any>
     *编辑酒单
     */
    suspend fun editWineOrder(body: AddWineOrderBody): ResponseResult<Any> =
        withContext(Dispatchers.IO) {
            // Uses the same exception-to-message mapping as addWineOrder; a change to one mapping
            // should be copied to the other so both screens report the same errors.
            runCatching { HttpUtils.tocApi.editWineOrder(body) }.getOrElse {ex->
                when (ex) {
                    is HttpException -> {
                        when (ex.code()) {
                            401 -> ResponseResult(-1, "未授权访问")
                            404 -> ResponseResult(-1, "资源不存在")
                            414-> ResponseResult(-1, "请求数据过大，请简化查询条件")
                            500 -> ResponseResult(-1, "服务器内部错误")
                            else -> ResponseResult(-1, "网络错误: ${ex.code()}")
                        }
                    }
                    is UnknownHostException ->  ResponseResult(-1, "网络异常")
                    is ConnectException ->  ResponseResult(-1, "网络异常")
                    is SocketException ->  ResponseResult(-1, "服务异常")
                    is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                    is JsonParseException ->  ResponseResult(-1, "数据解析错误")
                    else -> ResponseResult(-1, ex.message ?: "未知错误")
                }
            }
        }
}
