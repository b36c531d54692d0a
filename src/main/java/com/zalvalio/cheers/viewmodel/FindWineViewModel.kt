/*
 * Gives the find-wine screens one DataRepository to work through. Each suspend method switches to
 * Dispatchers.IO, calls the matching repository method with its arguments unchanged and returns
 * the ResponseResult, nearly always wrapped by apiCall from BaseViewModel. Every method shares the
 * single lazily built repository. No other state is kept here and no call order between the
 * methods is required.
 */
package com.zalvalio.cheers.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.zalvalio.cheers.entity.CheckOrderNumEntity
import com.zalvalio.cheers.entity.FindMyLastWineOrderEntity
import com.zalvalio.cheers.entity.FindWineOrderDetailEntity
import com.zalvalio.cheers.entity.FindWineOrderListEntity
import com.zalvalio.cheers.entity.IdentityEntity
import com.zalvalio.cheers.entity.OrderUseraddScWineOrderBody
import com.zalvalio.cheers.entity.OrderUseraddScWineOrderEntity
import com.zalvalio.cheers.entity.OrdernoBody
import com.zalvalio.cheers.entity.PayWineUserOrderBody
import com.zalvalio.cheers.entity.PersonalInfoEntity
import com.zalvalio.cheers.entity.WineOrderApplyEntity
import com.zalvalio.cheers.repositories.DataRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FindWineViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Built on first access, then reused by every method for the lifetime of this ViewModel.
     */
    val repository: DataRepository by lazy { DataRepository() }
    /**
     * Unlike the rest, this is not suspend and does not switch dispatcher, so the repository
     * lookup runs on whatever thread calls it.
     */
    fun loadIdentity(): IdentityEntity? = repository.loadIdentity()
    /**
     * The trailing Unit makes the block's value Unit whatever insertIdentity returns, matching the
     * declared return type.
     */
    suspend fun insertIdentity(identityEntity: IdentityEntity): Unit = withContext(Dispatchers.IO) {
        repository.insertIdentity(identityEntity)
        Unit
    }

    suspend fun personalInfo(): ResponseResult<PersonalInfoEntity.DataBean> = withContext(Dispatchers.IO) {
        apiCall { repository.personalInfo() }
    }

    suspend fun payWineUserOrder(body: PayWineUserOrderBody): ResponseResult<Any> = withContext(Dispatchers.IO) {
        apiCall { repository.payWineUserOrder(body) }
    }

    //    服务商_找酒初始化
    suspend fun findWineOrderList(
        pageNum: Int,
        pageSize: Int,
        orderGpsX: String,
        orderGpsY: String,
        orderDes: String,
        isAsc: String,
        isAsc2: String,
        areaCode: String
    ): ResponseResult<FindWineOrderListEntity.DataDTO> =
        withContext(Dispatchers.IO) {
            // All eight arguments reach the repository in the order they arrive, with nothing
            // checked or defaulted here, so paging, sort and position values must already be
            // valid.
            apiCall {
                repository.findWineOrderList(
                    pageNum, pageSize, orderGpsX, orderGpsY, orderDes, isAsc, isAsc2, areaCode
                )
            }
        }

    suspend fun findMyLastWineOrder(): ResponseResult<FindMyLastWineOrderEntity> = withContext(Dispatchers.IO) {
        apiCall { repository.findMyLastWineOrder() }
    }

    //    服务商用户找酒下单
    suspend fun useraddWineOrder(body: OrdernoBody): ResponseResult<Any> = withContext(Dispatchers.IO) {
        apiCall { repository.useraddWineOrder(body) }
    }

    //   服务商找酒平台下单
    suspend fun orderUseraddScWineOrder(body: OrderUseraddScWineOrderBody): ResponseResult<OrderUseraddScWineOrderEntity.DataDTO> =
        withContext(Dispatchers.IO) {
            apiCall { repository.orderUseraddScWineOrder(body) }
        }

    //      找酒订单详情
    suspend fun findWineOrderDetail1(orderCode: String): ResponseResult<FindWineOrderDetailEntity.DataDTO> =
        withContext(Dispatchers.IO) {
            // This is the only network call here returned without apiCall, so whatever apiCall
            // adds for the other methods does not apply to it.
            repository.findWineOrderDetail1(orderCode)
        }

    //    查询平台找酒下单状态
    suspend fun getScWineOrderResult(orderno: String): ResponseResult<Any> = withContext(Dispatchers.IO) {
        apiCall { repository.getScWineOrderResult(orderno) }
    }

    //服务商更新GPS
    suspend fun updateGPS(gpsX: String, gpsY: String, areaCode: String, address: String): ResponseResult<Any> =
        withContext(Dispatchers.IO) {
            apiCall { repository.updateGPS(gpsX, gpsY, areaCode, address) }
        }

    //    服务商找酒报价统计
    suspend fun getWineOrderApplyNums(): ResponseResult<Any> = withContext(Dispatchers.IO) {
        apiCall { repository.getWineOrderApplyNums() }
    }

    //    服务商找酒初次报价
    suspend fun getWineOrderApply(orderGpsX: String, orderGpsY: String): ResponseResult<WineOrderApplyEntity> =
        withContext(Dispatchers.IO) {
            apiCall { repository.getWineOrderApply(orderGpsX, orderGpsY) }
        }

    //    服务商待出货数量统计
    suspend fun getCheckOrderNum(): ResponseResult<CheckOrderNumEntity> = withContext(Dispatchers.IO) {
        apiCall { repository.getCheckOrderNum() }
    }

    //    服务商待出货统计列表
    suspend fun getCheckOrderList(pageNum: Int, pageSize: Int, orderGpsX: String, orderGpsY: String): ResponseResult<FindWineOrderListEntity.DataDTO> =
        withContext(Dispatchers.IO) {
            // Returns the same DataDTO type as findWineOrderList but takes only paging and
            // position, with no sort or area arguments.
            apiCall { repository.getCheckOrderList(pageNum, pageSize, orderGpsX, orderGpsY) }
        }

    //验证用户
    suspend fun validateUser(orderno: String): ResponseResult<Any> = withContext(Dispatchers.IO) {
        // The order number is passed through as given, and the result body is typed Any, so
        // callers must know its shape themselves.
        apiCall { repository.validateUser(orderno) }
    }

}
