/*
 * Reads the stored IdentityEntity from the lazily obtained shared DataRepository on the IO
 * dispatcher and returns whatever, possibly null, entity the repository gives.
 */
package com.zalvalio.cheers.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel

import com.zalvalio.cheers.entity.IdentityEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PaySuccessViewModel(
    application: Application
) : BaseViewModel(application) {
    val repository by lazy(PaySuccessViewModelRepository)

    suspend fun loadIdentity(): IdentityEntity? {
        return withContext(Dispatchers.IO) {
            repository.loadIdentity()
        }
    }
}
