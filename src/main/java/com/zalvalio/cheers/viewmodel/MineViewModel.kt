/*
 * Backs the Mine tab: the push switch, the profile header, the pending-payment and notice dots, the
 * real-name record, the teen-mode row from the local database, and the logoff sent on logout. Each
 * request runs on the IO dispatcher through apiCall, so a failure comes back as code -1 with a
 * message instead of an exception.
 */
package com.zalvalio.cheers.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.entity.ApplydriverEntity
import com.zalvalio.cheers.entity.LogoffBody
import com.zalvalio.cheers.entity.ModeEntity
import com.zalvalio.cheers.entity.NoticeNumsEntity
import com.zalvalio.cheers.entity.OrderNumsEntity
import com.zalvalio.cheers.entity.PersonalInfoEntity
import com.zalvalio.cheers.http.HttpUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MineViewModel(application: Application) : BaseViewModel(application) {

    val repository by lazy { MyApplication.getInstance().dataRepository }

    suspend fun getSysKeyValue(word: String): ResponseResult<String?> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.getSysKeyValue1(word) } }

    suspend fun personalInfo(): ResponseResult<PersonalInfoEntity.DataBean?> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.personalInfo() } }

    suspend fun getOrderNums(): ResponseResult<OrderNumsEntity?> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.getOrderNums() } }

    suspend fun getNoticeNums(): ResponseResult<NoticeNumsEntity.DataDTO?> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.getNoticeNums() } }

    /** Code 500 (or code 0 without data) means no real-name record yet. */
    suspend fun viewuser(): ResponseResult<ApplydriverEntity?> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.viewuser() } }

    suspend fun logoff(body: LogoffBody): ResponseResult<Any?> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.logoff(body) } }

    /** Null until teen mode has been set once. */
    suspend fun loadMode(): ModeEntity? = withContext(Dispatchers.IO) { repository.loadMode() }
}
