/*
 * Exposes order-screen operations as suspend functions: one local write through the application's
 * data repository, and several remote calls through HttpUtils.tocApi, each wrapped in the
 * inherited apiCall. Every function runs its work on Dispatchers.IO, so callers may invoke them
 * from the main thread.
 */
package com.zalvalio.cheers.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel

import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.entity.IdentityEntity
import com.zalvalio.cheers.entity.OrderCodeBody
import com.zalvalio.cheers.http.HttpUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MyOrderViewModel(application: Application) : BaseViewModel(application) {
    /**
     * This is resolved on first access rather than at construction, so MyApplication.instance must
     * already be set by then. Later calls reuse the same repository.
     */
    val repository by lazy { (MyApplication.instance.dataRepository) }

    /**
     * Returns whatever the repository insert returns, computed on the IO dispatcher.
     */
    suspend fun insertIdentity(identityEntity: IdentityEntity) = withContext(Dispatchers.IO) {
        repository.insertIdentity(identityEntity)
    }

    /**
     * 个人信息
     */
    suspend fun personalInfo() = withContext(Dispatchers.IO) {
        apiCall {
            HttpUtils.tocApi.personalInfo()
        }
    }

    suspend fun weixinPay(body: OrderCodeBody) = withContext(Dispatchers.IO) {
        /**
         * 微信支付接口
         */
        apiCall {
            HttpUtils.tocApi.weixinPay(body)
        }
    }

    /**
     * 获取支付结果
     */
    suspend fun getOrderPayResult(orderCode: String) = withContext(Dispatchers.IO) {
        apiCall {
            HttpUtils.tocApi.getOrderPayResult(orderCode)
        }
    }

    /**
     * 取消订单
     */
    suspend fun cancelOrder(body: OrderCodeBody) = withContext(Dispatchers.IO) {
        apiCall {
            HttpUtils.tocApi.cancelOrder(body)
        }
    }

    /**
     * 删除订单
     */
    suspend fun deleteOrder(body: OrderCodeBody) = withContext(Dispatchers.IO) {
        apiCall {
            HttpUtils.tocApi.deleteOrder(body)
        }
    }

    /**
     * 货物交付
     */
    suspend fun deliveryGoods(body: OrderCodeBody) = withContext(Dispatchers.IO) {
        apiCall {
            HttpUtils.tocApi.deliveryGoods(body)
        }
    }

    /**
     * 我的订单列表
     */
    suspend fun myList(pageNum: Int, pageSize: Int, orderStatus:String, key:String) = withContext(Dispatchers.IO) {
        // The paging and filter arguments are passed to the API unchanged, with no defaults or
        // bounds checks applied here.
        apiCall {
            HttpUtils.tocApi.myList(pageNum, pageSize, orderStatus, key)
        }
    }

}
