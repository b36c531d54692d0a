/*
 * Wraps remote card, poster, profile and text endpoints, plus one local identity insert, as
 * suspend functions that each switch to Dispatchers.IO before calling HttpUtils.tocApi or the
 * repository. Most wrappers catch any Throwable and turn it into a ResponseResult with code -1 and
 * a readable message chosen by exception type or HTTP status, so callers get a value instead of an
 * exception. The last three card-order wrappers have no catch, so their failures reach the caller.
 * No state is shared between calls beyond the lazily resolved repository, and the calls need no
 * particular order.
 */
package com.zalvalio.cheers.viewmodel

import android.app.Application
import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult
import com.google.gson.JsonParseException
import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.entity.CardOrderlistEntity
import com.zalvalio.cheers.entity.CardviewEntity
import com.zalvalio.cheers.entity.GetcardOrdersaveBody
import com.zalvalio.cheers.entity.GetcardOrdersaveEntity
import com.zalvalio.cheers.entity.IdentityEntity
import com.zalvalio.cheers.entity.PersonalInfoEntity
import com.zalvalio.cheers.entity.PrepayEntity
import com.zalvalio.cheers.entity.StateEntity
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

class VipViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Resolved on first access from the application singleton, so MyApplication.instance must be
     * initialised by then; every later access reuses that same repository.
     */
    val repository: DataRepository by lazy { MyApplication.instance.dataRepository }

    /**
     * Fetches text for the given code; on success the API result is returned unchanged, and on any
     * failure a ResponseResult carrying code -1 and a message is built instead.
     */
    suspend fun viewText(tCode: String): ResponseResult<ViewTextEntity.DataBean> =
        withContext(Dispatchers.IO) {
            try {
                    HttpUtils.tocApi.viewText(tCode)
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                // Branch order matters: ConnectException is a SocketException subclass, so it is
                // matched by the earlier branch and gets the network message, not the service one.
                // HttpException maps 401, 404, 414 and 500 to fixed messages; any other status,
                // e.g. 403, falls to the else case and yields the generic text ending in 403.
                // Unlisted exceptions use their own message, or a fallback text when that message
                // is null.
                val errorMessage = when (e) {
                    is HttpException -> when (e.code()) {
                        401 -> "未授权访问"
                        404 -> "资源不存在"
                        414 -> "请求数据过大，请简化查询条件"
                        500 -> "服务器内部错误"
                        else -> "网络错误: ${e.code()}"
                    }
                    is UnknownHostException, is ConnectException -> "网络异常"
                    is SocketException -> "服务异常"
                    is SocketTimeoutException -> "响应超时"
                    is JsonParseException -> "数据解析错误"
                    else -> e.message ?: "未知错误"
                }
                // Code -1 marks a failure built locally rather than one returned by the server.
                ResponseResult(-1, errorMessage)
            }
        }
    /**
     * Runs the repository insert off the main thread and returns nothing; exceptions from the
     * insert are not caught and reach the caller.
     */
    suspend fun insertIdentity(identityEntity: IdentityEntity): Unit =withContext(Dispatchers.IO) {
        repository.insertIdentity(identityEntity)
    }
  /**
   * Same catch-and-map handling as viewText, with the card looked up by id.
   */
  suspend fun cardview(id:String): ResponseResult<CardviewEntity.DataBean> =
        withContext(Dispatchers.IO) {
            try {
                    HttpUtils.tocApi.cardview(id)
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                val errorMessage = when (e) {
                    is HttpException -> when (e.code()) {
                        401 -> "未授权访问"
                        404 -> "资源不存在"
                        414 -> "请求数据过大，请简化查询条件"
                        500 -> "服务器内部错误"
                        else -> "网络错误: ${e.code()}"
                    }
                    is UnknownHostException, is ConnectException -> "网络异常"
                    is SocketException -> "服务异常"
                    is SocketTimeoutException -> "响应超时"
                    is JsonParseException -> "数据解析错误"
                    else -> e.message ?: "未知错误"
                }
                ResponseResult(-1, errorMessage)
            }
        }
 /**
  * Requests a poster for the QR code URL and type; the payload is typed Any, so callers must cast
  * it to use it.
  */
 suspend fun createPoster(qrCodeUrl:String,type:String): ResponseResult<Any> =
        withContext(Dispatchers.IO) {
            try {
                    HttpUtils.tocApi.createPoster(qrCodeUrl, type)
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                val errorMessage = when (e) {
                    is HttpException -> when (e.code()) {
                        401 -> "未授权访问"
                        404 -> "资源不存在"
                        414 -> "请求数据过大，请简化查询条件"
                        500 -> "服务器内部错误"
                        else -> "网络错误: ${e.code()}"
                    }
                    is UnknownHostException, is ConnectException -> "网络异常"
                    is SocketException -> "服务异常"
                    is SocketTimeoutException -> "响应超时"
                    is JsonParseException -> "数据解析错误"
                    else -> e.message ?: "未知错误"
                }
                ResponseResult(-1, errorMessage)
            }
        }
 /**
  * Loads personal info with no arguments, using the same failure mapping as the other wrappers.
  */
 suspend fun personalInfo(): ResponseResult<PersonalInfoEntity.DataBean> =
        withContext(Dispatchers.IO) {
            try {
                    HttpUtils.tocApi.personalInfo()
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                val errorMessage = when (e) {
                    is HttpException -> when (e.code()) {
                        401 -> "未授权访问"
                        404 -> "资源不存在"
                        414 -> "请求数据过大，请简化查询条件"
                        500 -> "服务器内部错误"
                        else -> "网络错误: ${e.code()}"
                    }
                    is UnknownHostException, is ConnectException -> "网络异常"
                    is SocketException -> "服务异常"
                    is SocketTimeoutException -> "响应超时"
                    is JsonParseException -> "数据解析错误"
                    else -> e.message ?: "未知错误"
                }
                ResponseResult(-1, errorMessage)
            }
        }
 /**
  * This overload sends card code and pay type and returns prepay data, unlike the overload below,
  * which takes a body and returns the order-save entity.
  */
 suspend fun GetcardOrdersave(cardCode:String,payType:String): ResponseResult<PrepayEntity.DataDTO> =
        withContext(Dispatchers.IO) {
            try {
                    HttpUtils.tocApi.GetcardOrdersave(cardCode,payType)
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                val errorMessage = when (e) {
                    is HttpException -> when (e.code()) {
                        401 -> "未授权访问"
                        404 -> "资源不存在"
                        414 -> "请求数据过大，请简化查询条件"
                        500 -> "服务器内部错误"
                        else -> "网络错误: ${e.code()}"
                    }
                    is UnknownHostException, is ConnectException -> "网络异常"
                    is SocketException -> "服务异常"
                    is SocketTimeoutException -> "响应超时"
                    is JsonParseException -> "数据解析错误"
                    else -> e.message ?: "未知错误"
                }
                ResponseResult(-1, errorMessage)
            }
        }
    /**
     * Chosen by argument type: passing a GetcardOrdersaveBody selects this overload; failures map
     * to code -1 exactly as above.
     */
    suspend fun GetcardOrdersave(body:GetcardOrdersaveBody): ResponseResult<GetcardOrdersaveEntity.DataDTO> =
        withContext(Dispatchers.IO) {
            try {
                    HttpUtils.tocApi.GetcardOrdersave(body)
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                val errorMessage = when (e) {
                    is HttpException -> when (e.code()) {
                        401 -> "未授权访问"
                        404 -> "资源不存在"
                        414 -> "请求数据过大，请简化查询条件"
                        500 -> "服务器内部错误"
                        else -> "网络错误: ${e.code()}"
                    }
                    is UnknownHostException, is ConnectException -> "网络异常"
                    is SocketException -> "服务异常"
                    is SocketTimeoutException -> "响应超时"
                    is JsonParseException -> "数据解析错误"
                    else -> e.message ?: "未知错误"
                }
                ResponseResult(-1, errorMessage)
            }
        }
 /**
  * No try/catch here: network, HTTP and parsing errors propagate to the caller as exceptions
  * instead of becoming a -1 result.
  */
 suspend fun getUserCardResult(orderId:String): ResponseResult<Any> =
        withContext(Dispatchers.IO) {
          HttpUtils.tocApi.getUserCardResult(orderId)
        }
 /**
  * Same uncaught pattern; looks up the order state by id, so callers must handle exceptions
  * themselves.
  */
 suspend fun cardOrderstate(id:String): ResponseResult<StateEntity.DataDTO> =
        withContext(Dispatchers.IO) {
            HttpUtils.tocApi.cardOrderstate(id)
        }
 /**
  * Returns the orders for the given cardTimeType; exceptions propagate, so handling empty or
  * failed results is left to the caller.
  */
 suspend fun cardOrderlist(cardTimeType:String): ResponseResult<List<CardOrderlistEntity.DataDTO>> =
        withContext(Dispatchers.IO){
            HttpUtils.tocApi.cardOrderlist(cardTimeType)
        }
}
