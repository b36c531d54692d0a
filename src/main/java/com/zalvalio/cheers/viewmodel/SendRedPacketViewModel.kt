/*
 * A view model serving the red-packet screen: it reads and saves the identity record through the
 * app's shared data repository and calls HttpUtils.tocApi for race users, user counts,
 * dictionaries, personal info, red-packet images and red-packet save and lookup. Every suspending
 * method switches to Dispatchers.IO with withContext, so callers can start them from the main
 * thread. Some requests go through BaseViewModel's apiCall, while others return the API result
 * directly.
 */
package com.zalvalio.cheers.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.pk.im.entity.SaveRedPacketBody
import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.entity.DictListEntity
import com.zalvalio.cheers.entity.IdentityEntity
import com.zalvalio.cheers.entity.ListWineRaceUserEntity
import com.zalvalio.cheers.entity.PersonalInfoEntity
import com.zalvalio.cheers.entity.RaceUserNumsEntity
import com.zalvalio.cheers.entity.ScEcomOrderssaveRedBody
import com.zalvalio.cheers.entity.ScWinRaceRedImglistEntity
import com.zalvalio.cheers.http.HttpUtils
import com.zalvalio.cheers.repositories.DataRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendRedPacketViewModel(
    application: Application
) : BaseViewModel(application) {

    /**
     * 获取数据层
     */
    val repository: DataRepository by lazy {
        // Resolved lazily on first access, so MyApplication.instance must be ready by then; later
        // reads reuse the same repository.
        MyApplication.instance.getDataRepository()
    }

    /**
     * 读取身份
     */
    fun loadIdentity(): IdentityEntity? = repository.loadIdentity()

    /**
     * 保存身份
     */
    suspend fun insertIdentity(identityEntity: IdentityEntity?) {
        // The write runs on Dispatchers.IO, whereas loadIdentity runs on whichever thread calls
        // it.
        withContext(Dispatchers.IO) {
            repository.insertIdentity(identityEntity!!)
        }
    }

    /**
     * 参赛用户列表
     * @param pageNum Int
     * @param pageSize Int
     * @param raceno String?
     * @param ruType String?
     * @param userName String?
     */
    suspend fun listWineRaceUser(
        pageNum: Int,
        pageSize: Int,
        raceno: String?,
        ruType: String?,
        userName: String?
    ): ResponseResult<ListWineRaceUserEntity.DataDTO> = withContext(Dispatchers.IO) {
        // Paging values go as given; a null filter is sent as an empty string.
        apiCall { HttpUtils.tocApi.listWineRaceUser(pageNum, pageSize, raceno.orEmpty(), ruType.orEmpty(), userName.orEmpty()) }
    }

    /**
     * 参赛用户人数
     * @param raceno String?
     */
    suspend fun getRaceUserNums(
        raceno: String?,
    ): ResponseResult<RaceUserNumsEntity.DataDTO> = withContext(Dispatchers.IO) {
        // A null raceno is sent as an empty string.
        apiCall { HttpUtils.tocApi.getRaceUserNums(raceno.orEmpty()) }
    }

    /**
     * 获取字典
     *
     */
    suspend fun getDictList(dictType: String?): ResponseResult<List<DictListEntity.DataBean>> =
        withContext(Dispatchers.IO) {
            // Unlike listWineRaceUser, this result is returned from the API without the apiCall
            // wrapper.
            HttpUtils.tocApi.getDictList(dictType.orEmpty())
        }

    /**
     * 个人信息
     */
    suspend fun personalInfo(): ResponseResult<PersonalInfoEntity.DataBean> =
        withContext(Dispatchers.IO) {
            // Takes no arguments and goes through apiCall, like listWineRaceUser.
            apiCall {
                HttpUtils.tocApi.personalInfo()
            }
        }


    /**
     * 红包图片列表
     */
    suspend fun scWinRaceRedImglist(
        pageNum: Int,
        pageSize: Int
    ): ResponseResult<ScWinRaceRedImglistEntity.DataDTO> =
        withContext(Dispatchers.IO) {
            HttpUtils.tocApi.scWinRaceRedImglist(pageNum, pageSize)
        }


    /**
     * 保存红包
     */
    suspend fun scEcomOrderssaveRed(body: ScEcomOrderssaveRedBody?): ResponseResult<Any> =
        withContext(Dispatchers.IO) {
            // The body must be set; a null one throws.
            HttpUtils.tocApi.scEcomOrderssaveRed(body!!)
        }

    /**
     * 查询红包详情
     */
    suspend fun findScWineOrderRedById(redCode: String?): ResponseResult<Any> =
        withContext(Dispatchers.IO) {
            // The details come back typed as Any, so callers must interpret the payload
            // themselves.
            HttpUtils.tocApi.findScWineOrderRedById(redCode.orEmpty())
        }

    /**
     * 保存红包记录
     */
    suspend fun saveRedPacket(body: SaveRedPacketBody?): ResponseResult<Any> =
        withContext(Dispatchers.IO) {
            // This call is also not wrapped in apiCall.
            HttpUtils.tocApi.saveRedPacket(body!!)
        }
}
