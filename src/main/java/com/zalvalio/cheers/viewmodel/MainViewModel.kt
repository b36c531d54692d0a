/*
 * Exposes suspend wrappers that move local repository reads and writes and remote API calls onto
 * the IO dispatcher so callers can invoke them from any coroutine. Local data flows through the
 * shared DataRepository, and remote data comes from HttpUtils.tocApi. Two remote calls turn every
 * thrown error into a ResponseResult with code -1 and a message, so callers always get a value
 * back. The other two let exceptions propagate to the caller.
 */
package com.zalvalio.cheers.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.google.gson.JsonParseException
import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.entity.CheckOrderNumEntity
import com.zalvalio.cheers.entity.FindWineOrderDetailEntity
import com.zalvalio.cheers.entity.IdentityEntity
import com.zalvalio.cheers.entity.ModeEntity
import com.zalvalio.cheers.entity.PersonalInfoEntity
import com.zalvalio.cheers.entity.SaveBillLogBody
import com.zalvalio.cheers.entity.SaveBillLogEntity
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

/**
 * Holds no state of its own besides the lazily fetched repository, so its methods may be called in
 * any order.
 */
class MainViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Resolved on first access from the application singleton, so each view model shares the one
     * repository instance that MyApplication holds.
     */
    val repository: DataRepository by lazy {
        MyApplication.instance.dataRepository
    }

    /**
     * Switches to Dispatchers.IO and suspends the caller until the repository returns.
     */
    suspend fun loadMode(): ModeEntity? {
        return withContext(Dispatchers.IO) {
            repository.loadMode()
        }
    }

    /**
     * Unlike its neighbours this is not a suspend function and does not switch dispatchers, so it
     * runs on whatever thread calls it.
     */
    fun loadIdentity(): IdentityEntity? {
        return repository.loadIdentity()
    }

    /**
     * Suspends until the insert finishes on the IO dispatcher, so code after the call sees the
     * write as done.
     */
    suspend fun insertIdentity(identityEntity: IdentityEntity) {
        withContext(Dispatchers.IO) {
            repository.insertIdentity(identityEntity)
        }
    }


    /**
     * On success returns the API response unchanged, and on any Throwable returns a result with
     * code -1 and a fixed message.
     */
    suspend fun personalInfo() : ResponseResult<PersonalInfoEntity.DataBean?> {
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.personalInfo()
            } catch (t: Throwable) {
                // The first matching branch wins, and ConnectException extends SocketException, so
                // it must stay above the SocketException branch to get its own message.
                when (t) {
                    is CancellationException -> throw t
                    is HttpException -> {
                        val code = t.code()
                        // Only 401, 404, 414 and 500 have dedicated messages; any other status,
                        // such as 403, falls to the last branch, whose message ends with the
                        // number 403.
                        when (code) {
                            401 -> ResponseResult<PersonalInfoEntity.DataBean?>(-1, "未授权访问")
                            404 -> ResponseResult<PersonalInfoEntity.DataBean?>(-1, "资源不存在")
                            500 -> ResponseResult<PersonalInfoEntity.DataBean?>(-1, "服务器内部错误")
                            414 -> ResponseResult<PersonalInfoEntity.DataBean?>(-1, "请求数据过大，请简化查询条件")
                            else -> ResponseResult<PersonalInfoEntity.DataBean?>(-1, "网络错误: $code")
                        }
                    }
                    is UnknownHostException -> ResponseResult<PersonalInfoEntity.DataBean?>(-1, "网络异常")
                    is ConnectException -> ResponseResult<PersonalInfoEntity.DataBean?>(-1, "网络异常")
                    is SocketException -> ResponseResult<PersonalInfoEntity.DataBean?>(-1, "服务异常")
                    is SocketTimeoutException -> ResponseResult<PersonalInfoEntity.DataBean?>(-1, "响应超时")
                    is JsonParseException -> ResponseResult<PersonalInfoEntity.DataBean?>(-1, "数据解析错误")
                    else -> ResponseResult<PersonalInfoEntity.DataBean?>(-1, t.message ?: "未知错误")
                }
            }
        }
    }

    /**
     * Repeats the error mapping of personalInfo exactly, so a change to one mapping should be made
     * in both.
     */
    suspend fun getCheckOrderNum(): ResponseResult<CheckOrderNumEntity> {
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.getCheckOrderNum()
            } catch (t: Throwable) {
                when (t) {
                    is CancellationException -> throw t
                    is HttpException -> {
                        val code = t.code()
                        when (code) {
                            401 -> ResponseResult<CheckOrderNumEntity>(-1, "未授权访问")
                            404 -> ResponseResult<CheckOrderNumEntity>(-1, "资源不存在")
                            500 -> ResponseResult<CheckOrderNumEntity>(-1, "服务器内部错误")
                            414 -> ResponseResult<CheckOrderNumEntity>(-1, "请求数据过大，请简化查询条件")
                            else -> ResponseResult<CheckOrderNumEntity>(-1, "网络错误: $code")
                        }
                    }
                    is UnknownHostException -> ResponseResult<CheckOrderNumEntity>(-1, "网络异常")
                    is ConnectException -> ResponseResult<CheckOrderNumEntity>(-1, "网络异常")
                    is SocketException -> ResponseResult<CheckOrderNumEntity>(-1, "服务异常")
                    is SocketTimeoutException -> ResponseResult<CheckOrderNumEntity>(-1, "响应超时")
                    is JsonParseException -> ResponseResult<CheckOrderNumEntity>(-1, "数据解析错误")
                    else -> ResponseResult<CheckOrderNumEntity>(-1, t.message ?: "未知错误")
                }
            }
        }
    }

    /**
     * Has no try/catch, so HTTP, network and parse exceptions reach the calling coroutine.
     */
    suspend fun saveBillLog(body: SaveBillLogBody) : ResponseResult<SaveBillLogEntity.DataDTO> {
        return withContext(Dispatchers.IO){
            HttpUtils.tocApi.saveBillLog(body)
        }
    }

    /**
     * Passes orderCode through unchanged and, like saveBillLog, lets any exception propagate.
     */
    suspend fun findWineOrderDetail(orderCode : String): ResponseResult<FindWineOrderDetailEntity.DataDTO> {
        return withContext(Dispatchers.IO){
            HttpUtils.tocApi.findWineOrderDetail(orderCode)
        }
    }
}
