/*
 * ViewModel logic for a share screen: it reads and stores the identity record through the
 * application-wide repository, and calls the remote API to create a poster, fetch personal info
 * and page through share-friend entries. The network and insert calls switch to the IO dispatcher,
 * so callers may invoke them from the main thread inside a coroutine. createPoster and
 * personalInfo never throw for request failures; every caught exception becomes a ResponseResult
 * with code -1 and a message, so callers branch on the code. getShareFriends has no such mapping,
 * so its failures reach the caller as exceptions.
 */
package com.zalvalio.cheers.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.google.gson.JsonParseException
import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.entity.GetShareFriendsEntity
import com.zalvalio.cheers.entity.IdentityEntity
import com.zalvalio.cheers.entity.PersonalInfoEntity
import com.zalvalio.cheers.http.HttpUtils
import com.zalvalio.cheers.repositories.DataRepository

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException

class MyShareViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Resolved once, on first access, from the application singleton, so MyApplication must be
     * initialised with its dataRepository before any method here runs.
     */
    val repository: DataRepository by lazy { MyApplication.getInstance().dataRepository }

    // 获取身份信息
    fun loadIdentity(): IdentityEntity? {
        // Unlike the other calls there is no dispatcher switch, so the lookup runs on whichever
        // thread calls it.
        return repository.loadIdentity()
    }

    // 插入身份信息
    suspend fun insertIdentity(identityEntity: IdentityEntity): Unit = withContext(Dispatchers.IO) {
        repository.insertIdentity(identityEntity)
        // The explicit Unit makes the block's value match the declared Unit return type, whatever
        // insertIdentity itself returns.
        Unit
    }

    suspend fun createPoster(
        qrCodeUrl: String,
        type: String
    ): ResponseResult<Any> = withContext(Dispatchers.IO) {
        // A successful response is returned unchanged; any exception from the request or its
        // parsing falls through to the mapping below.
        runCatching {
            HttpUtils.tocApi.createPoster(qrCodeUrl, type)
        }.getOrElse {
            when (it) {
                is HttpException -> when (it.code()) {
                    401 -> {
                        ResponseResult(code = -1, message = "未授权访问")
                    }

                    404 -> {
                        ResponseResult(code = -1, message = "资源不存在")
                    }

                    414 -> {
                        ResponseResult(code = -1, message = "请求数据过大，请简化查询条件")
                    }

                    500 -> {
                        ResponseResult(code = -1, message = "服务器内部错误")
                    }

                    else -> {
                        ResponseResult(code = -1, message = "网络错误: ${it.code()}")
                    }
                }

                is UnknownHostException, is ConnectException -> {
                    ResponseResult(code = -1, message = "网络异常")
                }

                is SocketException -> {
                    ResponseResult(code = -1, message = "服务异常")
                }

                is SocketTimeoutException -> {
                    ResponseResult(code = -1, message = "响应超时")
                }

                is JsonParseException -> {
                    ResponseResult(code = -1, message = "数据解析错误")
                }

                else -> {
                    // Falls back to a fixed text when the exception carries no message.
                    ResponseResult(code = -1, message = it.message ?: "未知错误")
                }
            }
        }
    }

    // 获取用户个人信息
    suspend fun personalInfo(): ResponseResult<PersonalInfoEntity.DataBean> =
        withContext(Dispatchers.IO) {
            // Same mapping as createPoster; every path here produces a result.
            runCatching {
                HttpUtils.tocApi.personalInfo()
            }.getOrElse {
                when (it) {
                    is HttpException -> when (it.code()) {
                        401 -> {
                            ResponseResult(code = -1, message = "未授权访问")
                        }

                        404 -> {
                            ResponseResult(code = -1, message = "资源不存在")
                        }

                        414 -> {
                            ResponseResult(code = -1, message = "请求数据过大，请简化查询条件")
                        }

                        500 -> {
                            ResponseResult(code = -1, message = "服务器内部错误")
                        }

                        else -> {
                            ResponseResult(code = -1, message = "网络错误: ${it.code()}")
                        }
                    }

                    is UnknownHostException, is ConnectException -> {
                        ResponseResult(code = -1, message = "网络异常")
                    }

                    is SocketException -> {
                        ResponseResult(code = -1, message = "服务异常")
                    }

                    is SocketTimeoutException -> {
                        ResponseResult(code = -1, message = "响应超时")
                    }

                    is JsonParseException -> {
                        ResponseResult(code = -1, message = "数据解析错误")
                    }

                    else -> {
                        ResponseResult(code = -1, message = it.message ?: "未知错误")
                    }
                }
            }
        }

    // 获取分享列表
    suspend fun getShareFriends(
        pageNum: Int,
        pageSize: Int
    ): ResponseResult<GetShareFriendsEntity.DataDTO> = withContext(Dispatchers.IO) {
        // No runCatching here, so HTTP errors, timeouts and parse failures propagate to the
        // calling coroutine.
        HttpUtils.tocApi.getShareFriends(pageNum, pageSize)
    }

}
