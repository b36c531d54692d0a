/*
 * Backs the address list (AddressListAct): loads the user's addresses, saves one (to make it the
 * default) and deletes one. Each call hands an RxJava request to the inherited execute and puts
 * the server's reply, or on failure a local entity with code 1 and a network-error message, into
 * its own LiveData for the screen to observe.
 */
package com.zalvalio.cheers.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import cn.pk.mylibrary.base.BaseViewModel

import com.zalvalio.cheers.entity.AddrdeleteBody
import com.zalvalio.cheers.entity.AddrlistEntity
import com.zalvalio.cheers.entity.AddrsaveBody
import com.zalvalio.cheers.entity.BaseEntity
import com.zalvalio.cheers.http.HttpUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class AddressListViewModel(application: Application) : BaseViewModel(application) {

    val addrlistEntityLiveData by lazy { MutableLiveData<AddrlistEntity>() }
    val addrsaveLiveData by lazy { MutableLiveData<BaseEntity>() }
    val addrdeleteLiveData by lazy { MutableLiveData<BaseEntity>() }

    /**
     * 地址列表
     */
    fun Addrlist() {
        execute(HttpUtils.getTocApi().Addrlist(), object : Observer<AddrlistEntity> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: AddrlistEntity) {
                addrlistEntityLiveData.value = t
            }

            override fun onError(e: Throwable) {
                addrlistEntityLiveData.value = AddrlistEntity().apply {
                    code = 1
                    msg = "网络错误,请稍后再试"
                }
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * 保存地址
     */
    fun Addrsave(body: AddrsaveBody) {
        execute(HttpUtils.getTocApi().Addrsave(body), BaseEntityObserver(addrsaveLiveData))
    }

    /**
     * 删除地址
     */
    fun Addrdelete1(addrCode: String) {
        val body = AddrdeleteBody()
        body.addrCode = addrCode
        execute(HttpUtils.getTocApi().Addrdelete1(body), BaseEntityObserver(addrdeleteLiveData))
    }

    private class BaseEntityObserver(val liveData: MutableLiveData<BaseEntity>) : Observer<BaseEntity> {
        override fun onSubscribe(d: Disposable) {
        }

        override fun onNext(t: BaseEntity) {
            liveData.value = t
        }

        override fun onError(e: Throwable) {
            liveData.value = BaseEntity().apply {
                code = 1
                msg = "网络错误,请稍后再试"
            }
        }

        override fun onComplete() {
        }
    }
}
