/*
 * Gives the invite-wine screen a stored user identity and two network calls: a paged list of the
 * user's wine orders, filtered by type and optional GPS coordinates, and a dictionary list by
 * type. The suspend functions move repository or HTTP work onto Dispatchers.IO.
 */
package com.zalvalio.cheers.viewmodel

import android.app.Application
import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult
import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.entity.DictListEntity
import com.zalvalio.cheers.entity.FindMyWineOrderEntity
import com.zalvalio.cheers.entity.IdentityEntity
import com.zalvalio.cheers.http.HttpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/***
 * 我的邀酒
 */
class MyInviteWineViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Resolved from the application singleton on first use, so MyApplication.instance must be set
     * before any identity method runs.
     */
    val repository by lazy {
        MyApplication.instance.getDataRepository()
    }

    //加载用户身份
    fun loadIdentity(): IdentityEntity? {
        // Unlike the other methods, this one does not switch dispatchers, so it runs on the
        // calling thread.
        return this.repository.loadIdentity()
    }

    suspend fun insertIdentity(identityEntity: IdentityEntity) {
        return withContext(Dispatchers.IO) {
            repository.insertIdentity(identityEntity)
        }
    }

    /**
     * gps-经纬度
     */
    suspend fun findMyWineOrder(
        pageNum: Int,
        pageSize: Int,
        wineType: String,
        orderGpsX: String?,
        orderGpsY: String?
    ): ResponseResult<FindMyWineOrderEntity.DataDTO> {
        return withContext(Dispatchers.IO) {
            // Null coordinates are sent as empty strings, and the ResponseResult comes back
            // without any status check here.
            HttpUtils.tocApi.findMyWineOrder(pageNum, pageSize, wineType, orderGpsX.orEmpty(), orderGpsY.orEmpty())
        }
    }

    /**
     * 获取字典类型
     */
    suspend fun getDictList(dictType: String): ResponseResult<List<DictListEntity.DataBean>> {
        return withContext(Dispatchers.IO) {
            HttpUtils.tocApi.getDictList(dictType)
        }
    }

}
