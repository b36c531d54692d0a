/*
 * Base of the app's view models: hands out the app's DataRepository, wraps a suspending request so
 * that any failure comes back as a ResponseResult with code -1, and runs an RxJava request on the IO
 * scheduler with its results delivered on the main thread.
 */
package cn.pk.mylibrary.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import cn.pk.mylibrary.entity.ResponseResult
import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.repositories.DataRepository
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    fun createRepository(): DataRepository = MyApplication.getInstance().dataRepository

    @Suppress("UNCHECKED_CAST")
    suspend fun <T> apiCall(call: suspend CoroutineScope.() -> ResponseResult<T>): ResponseResult<T> =
        coroutineScope { this.apiCall(call) } as ResponseResult<T>

    fun <T : Any> execute(observable: Observable<T>, observer: Observer<T>) {
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}
