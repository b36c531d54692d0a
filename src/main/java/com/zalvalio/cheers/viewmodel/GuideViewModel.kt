/*
 * Stores, loads and clears guide and user-type entries through the shared data repository, and
 * fetches view text from the remote API. The suspend calls switch to the IO dispatcher, so callers
 * can invoke them from the main thread. Failures from viewText never propagate: they come back as
 * a ResponseResult with code -1 and a message.
 */
package com.zalvalio.cheers.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.google.gson.JsonParseException
import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.entity.IdentityEntity
import com.zalvalio.cheers.entity.LeadEntity
import com.zalvalio.cheers.entity.ViewTextEntity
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

class GuideViewModel(application: Application) : BaseViewModel(application) {
    /**
     * The repository is fetched from the application singleton on first access, so
     * MyApplication.instance must already be set before any method here runs.
     */
    val repository: DataRepository by lazy { MyApplication.instance.dataRepository }
    //把引导的数据存起来
    suspend fun insertLead(guideMode: LeadEntity): Unit = withContext(Dispatchers.IO){ repository.insertLead(guideMode) }

    //把用户类型引导的数据存起来
    suspend fun insertIdentity(identityEntity: IdentityEntity): Unit = withContext(Dispatchers.IO){
        repository.insertIdentity(identityEntity)
    }

    //请求失败时把异常转换为错误结果返回
    suspend fun viewText(tCode: String): ResponseResult<ViewTextEntity.DataBean?> = withContext(Dispatchers.IO) {
        try {
            HttpUtils.tocApi.viewText(tCode)
        } catch (e: Throwable) {
            // Branches are tested in order. ConnectException is a subclass of SocketException, so
            // it must stay above that branch to keep its own message. SocketTimeoutException is
            // not a SocketException, so its branch is still reached.
            when (e) {
                is CancellationException -> throw e
                is HttpException -> {
                    // Only 401, 404, 414 and 500 get fixed messages. A 503, for example, falls to
                    // else and yields code -1 with "503" appended to the message.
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

    suspend fun load() = withContext(Dispatchers.IO) { repository.load() }

    suspend fun loadIdentity() = withContext(Dispatchers.IO){ repository.loadIdentity() }

    /**
     * Unlike the other repository calls, this does not switch dispatcher, so it runs synchronously
     * on whatever thread calls it.
     */
    fun delLead() {
        repository.delAllLead()
    }
}
