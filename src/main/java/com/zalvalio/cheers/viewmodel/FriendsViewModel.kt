/*
 * Exposes friend, relation, race-participant, gift and personal-info operations to the UI layer as
 * suspend functions that all delegate to one lazily created DataRepository. Each network method
 * switches to Dispatchers.IO with withContext, wraps the repository call in the inherited apiCall,
 * and returns the resulting ResponseResult to the suspended caller. Identity data is read and
 * written directly through the same repository, so every method shares that single instance.
 */
package com.zalvalio.cheers.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.zalvalio.cheers.entity.FindMyRelationListEntity
import com.zalvalio.cheers.entity.GiftUserEntity
import com.zalvalio.cheers.entity.IdentityEntity
import com.zalvalio.cheers.entity.ListWineRaceUserEntity
import com.zalvalio.cheers.entity.PersonalInfoEntity
import com.zalvalio.cheers.entity.SaveBillBody
import com.zalvalio.cheers.entity.UserCodeBody
import com.zalvalio.cheers.entity.UserEntity
import com.zalvalio.cheers.repositories.DataRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FriendsViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Created on first access by any method and then reused; Kotlin's default lazy initializes it
     * only once, even if several coroutines reach it at the same moment.
     */
    val repository: DataRepository by lazy { DataRepository() }

    /**
     * Has no dispatcher switch, so the repository read runs on whichever thread calls this and
     * holds that thread until it returns.
     */
    fun loadIdentity(): IdentityEntity? {
        return repository.loadIdentity()
    }

    /**
     * Suspends the caller until the insert has finished on the IO pool; the withContext result is
     * Unit, which matches the implicit return type.
     */
    suspend fun insertIdentity(identityEntity: IdentityEntity){
        return withContext(Dispatchers.IO) {
            repository.insertIdentity(identityEntity)
        }
    }


    suspend fun relationadd(body: UserCodeBody): ResponseResult<Any> {
        return withContext(Dispatchers.IO) {
            apiCall { repository.relationadd(body) }
        }
    }

    /**
     * Paging arguments are forwarded unchanged and in the same order, and no validation of them
     * happens here.
     */
    suspend fun findMyRelationList(pageNum:Int,pageSize:Int,type:String): ResponseResult<FindMyRelationListEntity.DataDTO> {
        return withContext(Dispatchers.IO) {
            apiCall { repository.findMyRelationList(pageNum,pageSize,type) }
        }
    }

    /**
     * The type argument is nullable, unlike findMyRelationList's, so a result may carry null data.
     */
    suspend fun listWineRaceUser(pageNum:Int,pageSize:Int,raceno:String,ruType:String,userName:String): ResponseResult<ListWineRaceUserEntity.DataDTO?> {
        return withContext(Dispatchers.IO) {
            apiCall { repository.listWineRaceUser(pageNum,pageSize,raceno,ruType,userName) }
        }
    }


    suspend fun relationdisabled(body: UserCodeBody): ResponseResult<Any> {
        return withContext(Dispatchers.IO) {
            apiCall { repository.relationdisabled(body) }
        }
    }

    suspend fun personalInfo(): ResponseResult<PersonalInfoEntity.DataBean> {
        return withContext(Dispatchers.IO) {
            apiCall { repository.personalInfo() }
        }
    }

    suspend fun addUserRelation(body: UserCodeBody): ResponseResult<Any> {
        return withContext(Dispatchers.IO) {
            apiCall { repository.addUserRelation(body) }
        }
    }


    suspend fun getGiftUserList(pageNum:Int,pageSize:Int,rrno:String): ResponseResult<GiftUserEntity.DataDTO?> {
        return withContext(Dispatchers.IO) {
            apiCall { repository.getGiftUserList(pageNum,pageSize,rrno) }
        }
    }

    suspend fun getUserList(pageNum: Int,pageSize:Int,userName:String): ResponseResult<UserEntity.DataDTO> {
        return withContext(Dispatchers.IO) {
            apiCall { repository.getUserList(pageNum,pageSize,userName) }
        }
    }

    suspend fun getFriendList(pageNum: Int,pageSize:Int,userName:String): ResponseResult<UserEntity.DataDTO> {
        return withContext(Dispatchers.IO) {
            apiCall { repository.getFriendList(pageNum,pageSize,userName) }
        }
    }


    /**
     * Unlike the other relation methods, this takes the two codes as plain strings rather than a
     * UserCodeBody.
     */
    suspend fun inviteFriend(userCode:String,orderno:String): ResponseResult<Any> {
        return withContext(Dispatchers.IO) {
            apiCall { repository.inviteFriend(userCode,orderno) }
        }
    }

    /**
     * Follows the same IO-then-apiCall path as the others, and the response payload is untyped
     * (Any).
     */
    suspend fun sendRaceBill(body: SaveBillBody): ResponseResult<Any> {
        return withContext(Dispatchers.IO) {
            apiCall { repository.sendRaceBill(body.userCode, body.raceno, body.rbMoney) }
        }
    }


}
