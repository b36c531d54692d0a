/*
 * Serves a nearby-users screen: each server call (profile, same-city user page, location update)
 * switches to the IO dispatcher and goes through the inherited apiCall, so callers get a
 * ResponseResult. Identity records are read and written through the shared DataRepository.
 */
package com.zalvalio.cheers.viewmodel

import android.app.Application
import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult
import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.entity.FindNearbyUserEntity
import com.zalvalio.cheers.entity.IdentityEntity
import com.zalvalio.cheers.entity.PersonalInfoEntity
import com.zalvalio.cheers.http.HttpUtils
import com.zalvalio.cheers.repositories.DataRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NearViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Resolved on first use from MyApplication.instance, so that instance must exist before any
     * identity method runs.
     */
    val repository: DataRepository by lazy { MyApplication.instance.getDataRepository() }


    /**
     * 获取个人信息
     */
    suspend fun personalInfo(): ResponseResult<PersonalInfoEntity.DataBean> {
        return withContext(Dispatchers.IO) {
            apiCall { HttpUtils.tocApi.personalInfo() }
        }
    }

    /**
     *获取身份
     */
    fun loadIdentity(): IdentityEntity? {
        // Unlike the other methods, this does not switch dispatcher, so the repository read runs
        // on the caller's thread.
        return repository.loadIdentity()
    }

    /**
     * 添加身份
     */
    suspend fun insertIdentity(identityEntity: IdentityEntity?) {
        // The entity must be set; a null one throws.
        return withContext(Dispatchers.IO) {
            repository.insertIdentity(identityEntity!!)
        }

    }


    /**
     * 分页查询同城其他用户
     * @param pageNum
     * @param pageSize
     * @param areaCode
     * @param userName
     * @return
     */
    suspend fun findNearbyUser(pageNum: Int, pageSize: Int, areaCode: String?, userName: String?): ResponseResult<FindNearbyUserEntity.DataDTO> {
        return withContext(Dispatchers.IO) {
            // A null areaCode or userName is sent as an empty string.
            apiCall { HttpUtils.tocApi.findNearbyUser(pageNum, pageSize, areaCode.orEmpty(), userName.orEmpty()) }
        }
    }

    /**
     * 更新定位信息
     */
    suspend fun updateGPS(gpsX: String?, gpsY: String?, areaCode: String?, address: String?): ResponseResult<Any> {
        return withContext(Dispatchers.IO) {
            apiCall { HttpUtils.tocApi.updateGPS(gpsX.orEmpty(), gpsY.orEmpty(), areaCode.orEmpty(), address.orEmpty()) }
        }
    }

}
