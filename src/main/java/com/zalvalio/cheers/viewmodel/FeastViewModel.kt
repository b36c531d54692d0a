/*
 * Gives screens suspend entry points for identity storage, wine orders, dictionaries, posters,
 * payment and social homepages by forwarding every call to one shared DataRepository. Each suspend
 * method moves its repository call onto Dispatchers.IO with withContext, so callers may invoke
 * them from the main thread and resume there with the result. Some calls go straight to the
 * repository, while the later network-style calls are also passed through apiCall from
 * BaseViewModel. No state is kept here apart from the repository.
 */
package com.zalvalio.cheers.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.zalvalio.cheers.entity.DictListEntity
import com.zalvalio.cheers.entity.FindSocialHomepageEntity
import com.zalvalio.cheers.entity.FindWineOrderDetailEntity
import com.zalvalio.cheers.entity.FindWineOrderListEntity
import com.zalvalio.cheers.entity.IdentityEntity
import com.zalvalio.cheers.entity.OrderCodeBody
import com.zalvalio.cheers.entity.OrderUseraddScWineOrderBody
import com.zalvalio.cheers.entity.OrderUseraddScWineOrderEntity
import com.zalvalio.cheers.entity.PayWineUserOrderBody
import com.zalvalio.cheers.entity.PersonalInfoEntity
import com.zalvalio.cheers.repositories.DataRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FeastViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Built on first access and then reused, so every method of one ViewModel instance talks to
     * the same repository.
     */
    val repository by lazy { DataRepository() }

    /**
     * Unlike the other methods, this is not a suspend function and does not switch dispatcher, so
     * the repository read runs on whatever thread calls it.
     */
    fun loadIdentity(): IdentityEntity? {
        return repository.loadIdentity()
    }

    /**
     * Runs the insert on Dispatchers.IO and returns nothing, so the caller only learns that it
     * finished when the call resumes.
     */
    suspend fun insertIdentity(identityEntity: IdentityEntity) {
        withContext(Dispatchers.IO) { repository.insertIdentity(identityEntity) }
    }

    suspend fun findWineOrderDetail(orderCode : String): ResponseResult<FindWineOrderDetailEntity.DataDTO?> {
        return withContext(Dispatchers.IO) { repository.findWineOrderDetail(orderCode) }
    }

    suspend fun findWineOrderDetail1(orderCode: String): ResponseResult<FindWineOrderDetailEntity.DataDTO?> {
        return withContext(Dispatchers.IO) { repository.findWineOrderDetail1(orderCode) }
    }

    /**
     * The repository's ResponseResult is returned as is, with no apiCall wrapper.
     */
    suspend fun getDictList(dictType : String): ResponseResult<List<DictListEntity.DataBean>> {
        return withContext(Dispatchers.IO) { repository.getDictList(dictType) }
    }

    /**
     * From here on, each repository call is wrapped in apiCall, and that wrapping runs inside the
     * IO context.
     */
    suspend fun personalInfo(): ResponseResult<PersonalInfoEntity.DataBean>{
        return withContext(Dispatchers.IO){ apiCall { repository.personalInfo() } }
    }

    suspend fun scWineOrderShare(body: OrderCodeBody): ResponseResult<Any> {
        return withContext(Dispatchers.IO) { apiCall { repository.scWineOrderShare(body) } }
    }

    suspend fun orderUseraddScWineOrder(body: OrderUseraddScWineOrderBody): ResponseResult<OrderUseraddScWineOrderEntity.DataDTO> {
        return withContext(Dispatchers.IO) { apiCall { repository.orderUseraddScWineOrder(body) } }
    }

    suspend fun createPoster(qrCodeUrl: String,type:String): ResponseResult<Any> {
        return withContext(Dispatchers.IO) { apiCall { repository.createPoster(qrCodeUrl,type) } }
    }

    suspend fun payWineUserOrder(body: PayWineUserOrderBody): ResponseResult<Any> {
        return withContext(Dispatchers.IO) { apiCall { repository.payWineUserOrder(body) } }
    }

    /**
     * Paging values and both coordinate strings are passed to the repository unchanged, in the
     * same order.
     */
    suspend fun findLookOrder(pageNum: Int, pageSize: Int,orderGpsX: String, orderGpsY: String): ResponseResult<FindWineOrderListEntity.DataDTO?> {
        return withContext(Dispatchers.IO) { apiCall { repository.findLookOrder(pageNum, pageSize,orderGpsX, orderGpsY) } }
    }

    suspend fun validateUser(orderno: String): ResponseResult<Any> {
        return withContext(Dispatchers.IO) { apiCall { repository.validateUser(orderno) } }
    }

    suspend fun findSocialHomepage(userCode: String): ResponseResult<FindSocialHomepageEntity.DataDTO?> {
        return withContext(Dispatchers.IO) { apiCall { repository.findSocialHomepage(userCode) } }
    }
}
