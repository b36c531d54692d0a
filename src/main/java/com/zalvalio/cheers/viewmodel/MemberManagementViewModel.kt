/*
 * Exposes suspend functions for member and race management: it reads and stores the local
 * identity, loads the profile, pages race users and order users, edits orders, saves bills and
 * rewards, publishes audio and video, removes users, pulls users into or out of drinking, and
 * saves text status. Each network method switches to Dispatchers.IO and passes one repository call
 * to apiCall. It then returns the resulting ResponseResult unchanged. All methods share one lazily
 * created DataRepository. Callers must invoke the suspend methods from a coroutine.
 */
package com.zalvalio.cheers.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.zalvalio.cheers.entity.IdentityEntity
import com.zalvalio.cheers.entity.ListWineRaceUserEntity
import com.zalvalio.cheers.entity.OffDrinkingBody
import com.zalvalio.cheers.entity.PersonalInfoEntity
import com.zalvalio.cheers.entity.PublishAudioBody
import com.zalvalio.cheers.entity.PullIntoDrinkingBody
import com.zalvalio.cheers.entity.RaceUserNumsEntity
import com.zalvalio.cheers.entity.SaveBillBody
import com.zalvalio.cheers.entity.SaveRewardBody
import com.zalvalio.cheers.entity.SaveRewardEntity
import com.zalvalio.cheers.entity.SaveTextStatusBody
import com.zalvalio.cheers.entity.ScWineOrderUsereditBody
import com.zalvalio.cheers.entity.ScWineOrderUserlistEntity
import com.zalvalio.cheers.repositories.DataRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MemberManagementViewModel(application: Application) : BaseViewModel(application) {


    /**
     * Built on first access by any method and reused afterwards; Kotlin's default lazy is
     * synchronized, so concurrent first calls from IO threads get the same instance.
     */
    val repository: DataRepository by lazy { DataRepository() }

    /**
     * Unlike every other method this neither suspends nor switches dispatcher, so the repository
     * read runs on whatever thread the caller is on.
     */
    fun loadIdentity(): IdentityEntity? {
        return repository.loadIdentity()
    }

    suspend fun insertIdentity(identityEntity: IdentityEntity) {
        // Runs the insert on the IO pool; the caller resumes only after the repository call has
        // returned.
        withContext(Dispatchers.IO) {
            repository.insertIdentity(identityEntity)
        }
    }


    suspend fun personalInfo(): ResponseResult<PersonalInfoEntity.DataBean> = withContext(Dispatchers.IO) {
        // apiCall from BaseViewModel wraps the repository call, and withContext hands its
        // ResponseResult back on the caller's original dispatcher.
        apiCall { repository.personalInfo() }
    }


    suspend fun listWineRaceUser(pageNum: Int, pageSize: Int, raceno: String,
                                 ruType:String,userName:String): ResponseResult<ListWineRaceUserEntity.DataDTO> = withContext(Dispatchers.IO) {
        // Arguments are forwarded by name without checks, so any limits on page numbers, page size
        // or empty filter strings come from the repository or server.
        apiCall { repository.listWineRaceUser(pageNum = pageNum, pageSize = pageSize, raceno = raceno,
            ruType = ruType,userName = userName) }
    }

    suspend fun scWineOrderUserlist(pageNum: Int, pageSize: Int, userName: String,orderCode:String
    ): ResponseResult<ScWineOrderUserlistEntity.DataDTO> = withContext(Dispatchers.IO) {
        apiCall { repository.scWineOrderUserlist(pageNum = pageNum, pageSize = pageSize, userName = userName,
            orderCode = orderCode) }
    }

    suspend fun scWineOrderUseredit(body:ScWineOrderUsereditBody
    ): ResponseResult<Any> = withContext(Dispatchers.IO) {
        apiCall { repository.scWineOrderUseredit(body) }
    }

    suspend fun getRaceUserNums(
        raceno: String
    ): ResponseResult<RaceUserNumsEntity.DataDTO> = withContext(Dispatchers.IO) {
        apiCall { repository.getRaceUserNums(raceno = raceno) }
    }

    suspend fun saveBill(
        body: SaveBillBody
    ): ResponseResult<Any> = withContext(Dispatchers.IO) {
        apiCall { repository.saveBill(body) }
    }

    suspend fun saveReward(
        body: SaveRewardBody
    ): ResponseResult<SaveRewardEntity.DataDTO> = withContext(Dispatchers.IO) {
        apiCall { repository.saveReward(body) }
    }



    suspend fun findScWineOrderRewardById(rrCode: String,
    ): ResponseResult<Any> = withContext(Dispatchers.IO) {
        // The trailing comma after rrCode is allowed by Kotlin and does not add a parameter.
        apiCall { repository.findScWineOrderRewardById(rrCode = rrCode) }
    }
    suspend fun publishAudio(body:PublishAudioBody): ResponseResult<Any> = withContext(Dispatchers.IO) {
        // The repository method called here is pushAudio; publishVideo and kickOut take the same
        // PublishAudioBody type.
        apiCall { repository.pushAudio(body) }
    }
    suspend fun publishVideo(body:PublishAudioBody): ResponseResult<Any> = withContext(Dispatchers.IO) {
        apiCall { repository.pushVideo(body) }
    }
    suspend fun kickOut(body:PublishAudioBody): ResponseResult<Any> = withContext(Dispatchers.IO) {
        // Reuses PublishAudioBody as its request type and forwards it unchanged.
        apiCall { repository.kickOut(body) }
    }

    suspend fun pullIntoDrinking(body:PullIntoDrinkingBody): ResponseResult<Any> = withContext(Dispatchers.IO) {
        apiCall { repository.pullIntoDrinking(body) }
    }
    suspend fun offDrinking(body:OffDrinkingBody): ResponseResult<Any> = withContext(Dispatchers.IO) {
        // Counterpart of pullIntoDrinking, taking its own OffDrinkingBody type.
        apiCall { repository.offDrinking(body) }
    }

    suspend fun saveTextStatus(body:SaveTextStatusBody): ResponseResult<Any> = withContext(Dispatchers.IO) {
        // Uses the same IO switch and apiCall wrapping as the other write calls.
        apiCall { repository.saveTextStatus(body) }
    }
}
