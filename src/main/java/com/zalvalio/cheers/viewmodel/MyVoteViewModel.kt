/*
 * Fetches data for vote and wine-order screens, moving each call off the caller's thread. Identity
 * records go through a repository obtained lazily from the application singleton, and every remote
 * call goes through HttpUtils.getTocApi() on the IO dispatcher. The later methods also wrap the
 * request in apiCall, while the earlier ones return the API response directly. All methods except
 * loadIdentity suspend, so they must be called from a coroutine.
 */
package com.zalvalio.cheers.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.entity.DictListEntity
import com.zalvalio.cheers.entity.FindMyWineOrderEntity
import com.zalvalio.cheers.entity.GameFinishBody
import com.zalvalio.cheers.entity.IdentityEntity
import com.zalvalio.cheers.entity.ListVoteEntity
import com.zalvalio.cheers.entity.OrderUseraddScWineOrderBody
import com.zalvalio.cheers.entity.OrderUseraddScWineOrderEntity
import com.zalvalio.cheers.entity.PayWineUserOrderBody
import com.zalvalio.cheers.entity.PersonalInfoEntity
import com.zalvalio.cheers.entity.VCodeBody
import com.zalvalio.cheers.entity.ViewVoteEntity
import com.zalvalio.cheers.http.HttpUtils
import com.zalvalio.cheers.repositories.DataRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext

class MyVoteViewModel(application: Application) : BaseViewModel(application) {

    /**
     * The repository is taken from MyApplication on first access rather than at construction, and
     * the same instance is reused for every later call.
     */
    val repository: DataRepository by lazy { MyApplication.getInstance().dataRepository }

    /**
     * This is not a suspend function and switches no dispatcher, so the repository read runs on
     * whatever thread calls it.
     */
    fun loadIdentity(): IdentityEntity? {
        return repository.loadIdentity();
    }

    suspend fun insertIdentity(identityEntity: IdentityEntity) {
        // The caller suspends until the insert finishes on IO, and nothing is returned.
        withContext(Dispatchers.IO) {
            repository.insertIdentity(identityEntity)
        }
    }

    suspend fun findMyWineOrder(
        pageNum: Int,
        pageSize: Int,
        wineType: String,
        orderGpsX: String,
        orderGpsY: String
    ): ResponseResult<FindMyWineOrderEntity.DataDTO>  {
        return withContext(Dispatchers.IO) {
            HttpUtils.getTocApi().findMyWineOrder(pageNum, pageSize, wineType, orderGpsX, orderGpsY)
        }
    }

    suspend fun listVote(pageNum: Int, pageSize: Int, vType: String, vCate: String): ResponseResult<ListVoteEntity.DataDTO>  {
        return withContext(Dispatchers.IO) {
            HttpUtils.getTocApi().listVote(pageNum, pageSize, vType, vCate)
        }
    }

    /**
     * The result type is Any, so callers can rely only on the response's status fields.
     */
    suspend fun removeVote(body: VCodeBody): ResponseResult<Any> {
        return withContext(Dispatchers.IO) {
            HttpUtils.getTocApi().removeVote(body)
        }
    }

    suspend fun getDictList(dictType: String): ResponseResult<List<DictListEntity.DataBean>> {
        return withContext(Dispatchers.IO) {
            HttpUtils.getTocApi().getDictList(dictType)
        }
    }

    suspend fun viewVote(
        vCode: String,
        orderGpsX: String,
        orderGpsY: String
    ): ResponseResult<ViewVoteEntity.DataDTO> {
        return withContext(Dispatchers.IO) {
            HttpUtils.getTocApi().viewVote(vCode, orderGpsX, orderGpsY)
        }
    }

    /**
     * Unlike the methods above, this call passes through apiCall, so anything apiCall does around
     * the request applies from here down but not to the earlier methods.
     */
    suspend fun personalInfo(): ResponseResult<PersonalInfoEntity.DataBean> = withContext(IO) {
        apiCall {
            HttpUtils.getTocApi().personalInfo()
        }
    }


    suspend fun orderUseraddScWineOrder(body: OrderUseraddScWineOrderBody): ResponseResult<OrderUseraddScWineOrderEntity.DataDTO> = withContext(IO) {
        apiCall {
            HttpUtils.getTocApi().orderUseraddScWineOrder(body)
        }
    }

    /**
     * The body is non-null here, as in orderUseraddScWineOrder.
     */
    suspend fun payWineUserOrder(body: PayWineUserOrderBody): ResponseResult<Any> = withContext(IO) {
        apiCall {
            HttpUtils.getTocApi().payWineUserOrder(body)

        }
    }

    suspend fun validateUser(orderno: String): ResponseResult<Any> = withContext(IO) {
        apiCall {
            HttpUtils.getTocApi().validateUser(orderno)
        }
    }

    suspend fun gameFinish(body: GameFinishBody): ResponseResult<Any> = withContext(IO) {
        apiCall {
            HttpUtils.getTocApi().gameFinish(body)
        }
    }

    /**
     * The order number is passed through unchanged, as in validateUser.
     */
    suspend fun getScWineOrderResult(orderno: String): ResponseResult<Any> = withContext(IO) {
        apiCall {
            HttpUtils.getTocApi().getScWineOrderResult(orderno)
        }
    }



}
