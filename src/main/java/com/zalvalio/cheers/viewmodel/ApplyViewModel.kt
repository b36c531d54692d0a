/*
 * Handles the data calls for the apply screens. Local identity storage goes through the
 * application's shared DataRepository, and two remote endpoints go through HttpUtils.tocApi. Both
 * remote methods run the request on the IO dispatcher and turn every caught Throwable into a
 * ResponseResult with code -1 and a fixed Chinese message. Callers check the result code rather
 * than catching exceptions.
 */
package com.zalvalio.cheers.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.google.gson.JsonParseException
import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.entity.IdentityEntity
import com.zalvalio.cheers.entity.ScSocialRelationApplyeditBody
import com.zalvalio.cheers.entity.ScSocialRelationApplylistEntity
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

class ApplyViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Resolved on first access, so MyApplication.instance must already be set by then; every later
     * call reuses the same repository.
     */
    val repository: DataRepository by lazy { MyApplication.instance.dataRepository }

    /**
     * Runs on the caller's thread with no dispatcher switch, unlike insertIdentity.
     */
    fun loadIdentity(): IdentityEntity? {
        return repository.loadIdentity()
    }

    /**
     * Suspends until the repository write finishes on the IO dispatcher and returns whatever that
     * write returns.
     */
    suspend fun insertIdentity(identityEntity: IdentityEntity)=withContext(Dispatchers.IO){
        repository.insertIdentity(identityEntity)
    }

    /**
     * Passes pageNum and pageSize straight to the API and returns its result unchanged on success;
     * only thrown failures become -1 results.
     */
    suspend fun scSocialRelationApplylist(pageNum: Int,pageSize: Int): ResponseResult<ScSocialRelationApplylistEntity.DataDTO> {
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                try {
                    // 尝试执行网络请求并返回结果
                    HttpUtils.tocApi.scSocialRelationApplylist(pageNum,pageSize)
                } catch (e: Throwable) {
                    // 统一处理所有异常类型
                    when (e) {
                        is CancellationException -> throw e
                        is HttpException -> {
                            // Only 401, 404, 414 and 500 get fixed texts; any other status, such
                            // as 403, yields "网络错误: 403".
                            when (e.code()) {
                                401 -> ResponseResult(-1, "未授权访问")
                                404 -> ResponseResult(-1, "资源不存在")
                                414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                                500 -> ResponseResult(-1, "服务器内部错误")
                                else -> ResponseResult(-1, "网络错误: ${e.code()}")
                            }
                        }
                        is UnknownHostException -> ResponseResult(-1, "网络异常") // DNS 解析失败
                        is ConnectException -> ResponseResult(-1, "网络异常")    // 连接被拒绝
                        is SocketException -> ResponseResult(-1, "服务异常")      // Socket 异常
                        is SocketTimeoutException -> ResponseResult(-1, "响应超时") // 显式处理超时
                        is JsonParseException -> ResponseResult(-1, "数据解析错误")
                        else -> ResponseResult(-1, e.message?: "未知错误") // 捕获所有其他 Throwable
                    }
                }
            }
        }
    }

    /**
     * Sends the edit body as given and maps failures exactly as scSocialRelationApplylist does.
     */
    suspend fun scSocialRelationApplyedit(body: ScSocialRelationApplyeditBody): ResponseResult<Any> {
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                try {
                    // 尝试执行网络请求并返回结果
                    HttpUtils.tocApi.scSocialRelationApplyedit(body)
                } catch (e: Throwable) {
                    // 统一处理所有异常类型
                    when (e) {
                        is CancellationException -> throw e
                        is HttpException -> {
                            // Branch order below matters: ConnectException is a subclass of
                            // SocketException, so it must stay above that branch to keep its own
                            // message.
                            when (e.code()) {
                                401 -> ResponseResult(-1, "未授权访问")
                                404 -> ResponseResult(-1, "资源不存在")
                                414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                                500 -> ResponseResult(-1, "服务器内部错误")
                                else -> ResponseResult(-1, "网络错误: ${e.code()}")
                            }
                        }
                        is UnknownHostException -> ResponseResult(-1, "网络异常") // DNS 解析失败
                        is ConnectException -> ResponseResult(-1, "网络异常")    // 连接被拒绝
                        is SocketException -> ResponseResult(-1, "服务异常")      // Socket 异常
                        is SocketTimeoutException -> ResponseResult(-1, "响应超时") // 显式处理超时
                        is JsonParseException -> ResponseResult(-1, "数据解析错误")
                        else -> ResponseResult(-1, e.message?: "未知错误") // 捕获所有其他 Throwable
                    }
                }
            }
        }
    }

}
