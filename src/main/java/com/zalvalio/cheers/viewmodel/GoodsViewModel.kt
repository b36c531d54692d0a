/*
 * Wraps three network calls and local identity storage for the goods and shopping-cart screens.
 * The repository handles identity data, and HttpUtils.tocApi handles HTTP requests. Every network
 * method switches to Dispatchers.IO and catches any failure. It then turns that failure into a
 * ResponseResult with code -1 and a Chinese message, so callers always get a result object and
 * never an exception.
 */
package com.zalvalio.cheers.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.google.gson.JsonParseException
import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.entity.BoxGoodsviewEntity
import com.zalvalio.cheers.entity.IdentityEntity
import com.zalvalio.cheers.entity.ShoppingcartlistEntity
import com.zalvalio.cheers.entity.ShoppingcartsaveBody
import com.zalvalio.cheers.http.HttpUtils
import com.zalvalio.cheers.repositories.DataRepository

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException

class GoodsViewModel(application: Application) : BaseViewModel(application) {
    /**
     * The repository is resolved on first access from the MyApplication.instance singleton, so
     * that instance must already exist when any repository-backed method is first called.
     */
    val repository: DataRepository by lazy { MyApplication.instance.dataRepository }
    /**
     * 加载身份信息
     */
    fun loadIdentity(): IdentityEntity? = repository.loadIdentity()
    /**
     * 插入身份信息
     */
    suspend fun insertIdentity(identityEntity: IdentityEntity): Unit = withContext(Dispatchers.IO) {
        // The insert runs on the IO dispatcher, and the caller suspends until it completes.
        repository.insertIdentity(identityEntity)
    }
    /*商品详情*/
    suspend fun boxGoodsview(id:String):ResponseResult<BoxGoodsviewEntity.DataDTO>{
       return withContext(Dispatchers.IO){
            // runCatching traps any throwable from the request, so boxGoodsview returns normally
            // on both success and failure, and callers tell them apart by the code field.
            runCatching {
                HttpUtils.tocApi.boxGoodsview(id)
            }.getOrElse {
                // The when branches are checked in order, so ConnectException matches its own
                // branch with "网络异常" before the broader SocketException branch. Retrofit's
                // HttpException is split by status code, and an unlisted code gets a generic
                // message; for example, 503 becomes "网络错误: 503". Any other throwable falls back to
                // its own message, or "未知错误" when that message is null.
                when (it) {
                    is HttpException -> when (it.code()) {
                        500 -> ResponseResult(-1, "服务器内部错误")
                        404 -> ResponseResult(-1, "资源不存在")
                        401 -> ResponseResult(-1, "未授权访问")
                        414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                        else -> ResponseResult(-1, "网络错误: ${it.code()}")
                    }
                    is UnknownHostException -> ResponseResult(-1, "网络异常")
                    is ConnectException -> ResponseResult(-1, "网络异常")
                    is SocketException -> ResponseResult(-1, "服务异常")
                    is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                    is JsonParseException -> ResponseResult(-1, "数据解析错误")
                    else -> ResponseResult(-1, it.message ?: "未知错误")
                }
            }
        }
    }
    /*保存购物车*/
    suspend fun shoppingcartsave(body: ShoppingcartsaveBody):ResponseResult<Any>{
        // The failure mapping here is identical to the one in boxGoodsview, so a change to the
        // messages must be repeated in all three request methods to keep them consistent.
        return withContext(Dispatchers.IO){
            runCatching {
                HttpUtils.tocApi.shoppingcartsave(body)
            }.getOrElse {
                when (it) {
                    is HttpException -> when (it.code()) {
                        500 -> ResponseResult(-1, "服务器内部错误")
                        404 -> ResponseResult(-1, "资源不存在")
                        401 -> ResponseResult(-1, "未授权访问")
                        414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                        else -> ResponseResult(-1, "网络错误: ${it.code()}")
                    }
                    is UnknownHostException -> ResponseResult(-1, "网络异常")
                    is ConnectException -> ResponseResult(-1, "网络异常")
                    is SocketException -> ResponseResult(-1, "服务异常")
                    is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                    is JsonParseException -> ResponseResult(-1, "数据解析错误")
                    else -> ResponseResult(-1, it.message ?: "未知错误")
                }
            }
        }
    }
    /*获取购物车列表*/
    suspend fun shoppingcartlist(pageNum: Int,pageSize: Int):ResponseResult<ShoppingcartlistEntity.DataDTO>{
        return withContext(Dispatchers.IO){
            runCatching {
                // pageNum and pageSize are passed to the API as given, with no range checking in
                // this method.
                HttpUtils.tocApi.shoppingcartlist(pageNum,pageSize)
            }.getOrElse {
                when (it) {
                    is HttpException -> when (it.code()) {
                        500 -> ResponseResult(-1, "服务器内部错误")
                        404 -> ResponseResult(-1, "资源不存在")
                        401 -> ResponseResult(-1, "未授权访问")
                        414 -> ResponseResult(-1, "请求数据过大，请简化查询条件")
                        else -> ResponseResult(-1, "网络错误: ${it.code()}")
                    }
                    is UnknownHostException -> ResponseResult(-1, "网络异常")
                    is ConnectException -> ResponseResult(-1, "网络异常")
                    is SocketException -> ResponseResult(-1, "服务异常")
                    is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                    is JsonParseException -> ResponseResult(-1, "数据解析错误")
                    else -> ResponseResult(-1, it.message ?: "未知错误")
                }
            }
        }
    }
}
