/*
 * Fetches refund and after-sale details for an order, submits refund actions to the remote API,
 * and loads the user's identity from the shared repository. Each suspend function switches to the
 * IO dispatcher and returns what apiCall produces, so callers can invoke them from the main thread
 * in any order. The only state kept is the lazily fetched repository.
 */
package com.zalvalio.cheers.viewmodel

import android.app.Application
import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult
import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.entity.IdentityEntity
import com.zalvalio.cheers.entity.Orderaftersaleview1Entity
import com.zalvalio.cheers.entity.OrderaftersaleviewEntity
import com.zalvalio.cheers.http.HttpUtils
import com.zalvalio.cheers.repositories.DataRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefundInfoViewModel(application: Application) : BaseViewModel(application) {

    /**
     * The repository is looked up on first use, so MyApplication.instance must already be set by
     * then.
     */
    val repository: DataRepository by lazy{ MyApplication.instance.dataRepository }

    //退款详情
    suspend fun orderaftersaleview(orderCode:String): ResponseResult<OrderaftersaleviewEntity.DataDTO> {
        // withContext keeps the network call off the caller's thread, and apiCall's result becomes
        // the return value.
        return withContext(Dispatchers.IO){
            apiCall { HttpUtils.getTocApi().orderaftersaleview(orderCode) }
        }
    }

    //商户 退款详情
    suspend fun orderaftersaleview1(orderCode:String): ResponseResult<Orderaftersaleview1Entity.DataDTO> {
        return withContext(Dispatchers.IO){
            apiCall { HttpUtils.getTocApi().orderaftersaleview1(orderCode) }
        }
    }

    //退款列表
    suspend fun refundview(orderCode:String): ResponseResult<List<OrderaftersaleviewEntity.DataDTO>> {
        return withContext(Dispatchers.IO){
            apiCall { HttpUtils.getTocApi().refundview(orderCode) }
        }
    }

    //撤销退款
    suspend fun refundCode(refundCode:String): ResponseResult<Any> {
        // This takes a refund code rather than an order code, unlike the detail and list queries.
        return withContext(Dispatchers.IO){
            apiCall { HttpUtils.getTocApi().refundCode(refundCode) }
        }
    }

    //商家处理退款
    suspend fun ordernoRefund(refundCode:String,cause:String): ResponseResult<Any> {
        return withContext(Dispatchers.IO){
            apiCall { HttpUtils.getTocApi().ordernoRefund(refundCode,cause) }
        }
    }

    /**
     * Unlike the other methods, this returns the entity directly, with no ResponseResult wrapper.
     */
    suspend fun loadIdentity(): IdentityEntity? = withContext(Dispatchers.IO){
        repository.loadIdentity()
    }

}
