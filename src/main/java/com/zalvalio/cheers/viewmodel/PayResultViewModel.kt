/*
 * Holds a lazily obtained shared DataRepository and stores an IdentityEntity through it on the IO
 * dispatcher, so callers can invoke insertIdentity from the main thread without blocking it.
 */
package com.zalvalio.cheers.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel

import com.zalvalio.cheers.entity.IdentityEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PayResultViewModel(
    application: Application
) : BaseViewModel(application) {
    val repository by lazy(PayResultViewModelRepository)

    suspend fun insertIdentity(identityEntity: IdentityEntity) {
        withContext(Dispatchers.IO) {
            repository.insertIdentity(identityEntity)
        }
    }
}
