/*
 * Fetches shop data (cart, banners, categories, goods and personal info) from the remote API, and
 * reads or writes a stored identity through the app-wide repository. Each network method switches
 * to the IO dispatcher and calls the API. It returns the API's ResponseResult, or passes any
 * exception to errorResult. Callers therefore always receive a result rather than a thrown error,
 * and must check its code. The repository is shared with the application and is resolved only when
 * first used.
 */
package com.zalvalio.cheers.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.google.gson.JsonParseException
import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.entity.BannerEntity
import com.zalvalio.cheers.entity.EcomGoodslistEntity
import com.zalvalio.cheers.entity.IdentityEntity
import com.zalvalio.cheers.entity.ListGoodsCategoryEntity
import com.zalvalio.cheers.entity.PersonalInfoEntity
import com.zalvalio.cheers.entity.ShoppingcartlistEntity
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

class ShopViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Resolved from MyApplication.instance on first access, so the application instance must exist
     * before this property is read.
     */
    val repository: DataRepository by lazy {
        MyApplication.instance.dataRepository
    }

    /**
     * Calls the repository on whatever thread invokes it. Unlike insertIdentity, it does not
     * switch dispatchers.
     */
    fun loadIdentity(): IdentityEntity? {
        return repository.loadIdentity()
    }

    suspend fun insertIdentity(identityEntity: IdentityEntity) {
        withContext(Dispatchers.IO){
            repository.insertIdentity(identityEntity)
        }
    }

    suspend fun shoppingcartlist(pageNum:Int,pageSize:Int):ResponseResult<ShoppingcartlistEntity.DataDTO>{
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                try {
                    HttpUtils.getTocApi().shoppingcartlist(pageNum,pageSize)
                } catch (e: Throwable) {
                    if (e is CancellationException) throw e
                    // Any Throwable from the call, including HTTP status and parsing failures,
                    // becomes a result with code -1 instead of propagating to the caller.
                    errorResult(e)
                }
            }
        }
    }

    suspend fun list(ccode:String):ResponseResult<List<BannerEntity.DataDTO>>{
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                try {
                    HttpUtils.getTocApi().list(ccode)
                } catch (e: Throwable) {
                    if (e is CancellationException) throw e
                    errorResult(e)
                }
            }
        }
    }

    suspend fun listGoodsCategory():ResponseResult<ListGoodsCategoryEntity.DataDTO>{
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                try {
                    // Always passes the fixed arguments 1 and 200, so callers cannot choose them.
                    HttpUtils.getTocApi().listGoodsCategory(1,200)
                } catch (e: Throwable) {
                    if (e is CancellationException) throw e
                    errorResult(e)
                }
            }
        }
    }

    suspend fun ecomGoodslist(pageNum: Int,pageSize: Int,cateCode:String,key:String):ResponseResult<EcomGoodslistEntity.DataDTO>{
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                try {
                    HttpUtils.getTocApi().ecomGoodslist(pageNum,pageSize,cateCode,key)
                } catch (e: Throwable) {
                    if (e is CancellationException) throw e
                    errorResult(e)
                }
            }
        }
    }


    suspend fun personalInfo(): ResponseResult<PersonalInfoEntity.DataBean> {
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                try {
                    HttpUtils.getTocApi().personalInfo()
                } catch (e: Throwable) {
                    if (e is CancellationException) throw e
                    errorResult(e)
                }
            }
        }
    }

    /**
     * Turns a failed request into an error result carrying a message for the user.
     */
    private fun <T> errorResult(e: Throwable): ResponseResult<T> {
        // Every branch returns code -1, so callers can tell the cases apart only by message. For
        // an HttpException the status picks the message: a 403, for example, falls to the else
        // branch, whose message ends with 403.
        return when (e) {
            is HttpException -> when (e.code()) {
                401 -> ResponseResult(-1, "\u672a\u6388\u6743\u8bbf\u95ee")
                404 -> ResponseResult(-1, "\u8d44\u6e90\u4e0d\u5b58\u5728")
                414 -> ResponseResult(-1, "\u8bf7\u6c42\u6570\u636e\u8fc7\u5927\uff0c\u8bf7\u7b80\u5316\u67e5\u8be2\u6761\u4ef6")
                500 -> ResponseResult(-1, "\u670d\u52a1\u5668\u5185\u90e8\u9519\u8bef")
                else -> ResponseResult(-1, "\u7f51\u7edc\u9519\u8bef: " + e.code())
            }
            is UnknownHostException -> ResponseResult(-1, "\u7f51\u7edc\u5f02\u5e38")
            is ConnectException -> ResponseResult(-1, "\u7f51\u7edc\u5f02\u5e38")
            is SocketException -> ResponseResult(-1, "\u670d\u52a1\u5f02\u5e38")
            is SocketTimeoutException -> ResponseResult(-1, "\u54cd\u5e94\u8d85\u65f6")
            is JsonParseException -> ResponseResult(-1, "\u6570\u636e\u89e3\u6790\u9519\u8bef")
            else -> ResponseResult(-1, e.message ?: "\u672a\u77e5\u9519\u8bef")
        }
    }
}
