/*
 * Loads the user's personal info and address list and saves an address, each through the Toc API
 * via the base class's execute, publishing the outcome into its own LiveData for the screen to
 * observe. On success the server entity goes straight into LiveData. On failure a new entity is
 * built with code 1 and a fixed network-error message instead, so an observer sees a value whether
 * the call worked or not. Each call overwrites the previous value in its LiveData.
 */
package com.zalvalio.cheers.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import cn.pk.mylibrary.base.BaseViewModel

import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.entity.AddrlistEntity
import com.zalvalio.cheers.entity.AddrsaveBody
import com.zalvalio.cheers.entity.BaseEntity
import com.zalvalio.cheers.entity.PersonalInfoEntity
import com.zalvalio.cheers.http.HttpUtils
import com.zalvalio.cheers.repositories.DataRepository

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class MyAddressViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Created on first access from the application singleton.
     */
    val repository: DataRepository by lazy { MyApplication.getInstance().getDataRepository() }

    /**
     * Lazy holders give one shared instance per ViewModel, so the screen and the callbacks always
     * read and write the same LiveData.
     */
    val AddrlistEntityLiveData by lazy { MutableLiveData<AddrlistEntity>() }

    val AddrsaveLiveData by lazy { MutableLiveData<BaseEntity>() }
    val PersonalInfoEntityLiveData by lazy { MutableLiveData<PersonalInfoEntity>() }


    fun personalInfo() {
        execute(
            HttpUtils.getTocApi().personalInfo1(),
            object : Observer<PersonalInfoEntity> {
                // Code 1 marks the failure for observers, and the exception itself is dropped.
                override fun onError(e: Throwable) {
                    PersonalInfoEntity().apply {
                        code = 1
                        msg = "网络错误,请稍后再试"
                        PersonalInfoEntityLiveData.value = this
                    }
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: PersonalInfoEntity) {
                    // Setting value directly is only allowed on the main thread, so this relies on
                    // execute delivering callbacks there.
                    PersonalInfoEntityLiveData.value = t!!
                }
            })
    }

    fun Addrsave(body: AddrsaveBody) {
        execute(
            HttpUtils.getTocApi().Addrsave(body),
            object : Observer<BaseEntity> {
                // A failed save is reported as a BaseEntity rather than thrown, so the caller
                // reads code and msg to decide what to show.
                override fun onError(e: Throwable) {
                    BaseEntity().apply {
                        code = 1
                        msg = "网络错误,请稍后再试"
                        AddrsaveLiveData.value = this
                    }
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseEntity) {
                    AddrsaveLiveData.value = t!!
                }
            })
    }

    fun Addrlist() {
        execute(
            HttpUtils.getTocApi().Addrlist(),
            object : Observer<AddrlistEntity> {
                override fun onError(e: Throwable) {
                    AddrlistEntity().apply {
                        code = 1
                        msg = "网络错误,请稍后再试"
                        AddrlistEntityLiveData.value = this
                    }
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: AddrlistEntity) {
                    AddrlistEntityLiveData.value = t!!
                }
            })
    }

}
