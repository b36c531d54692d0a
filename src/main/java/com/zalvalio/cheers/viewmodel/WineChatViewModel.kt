/*
 * Exposes the chat room's remote and local data operations to UI code as suspend functions. The
 * repository is created lazily on first use. Almost every method hops to Dispatchers.IO with
 * withContext and wraps exactly one repository call in apiCall. The type argument given to apiCall
 * fixes what that method returns, so callers must launch these from a coroutine and read the typed
 * payload. No method holds state between calls: each one forwards its arguments unchanged, so
 * ordering between calls is up to the caller.
 */
package com.zalvalio.cheers.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.pk.im.event.SocketEvent
import com.pk.im.http.HttpUtil
import org.greenrobot.eventbus.EventBus

import cn.pk.mylibrary.base.BaseViewModel

import com.zalvalio.cheers.entity.BuyGiftBody
import com.zalvalio.cheers.entity.ChannelInfoEntity
import com.zalvalio.cheers.entity.FindGiftListEntity
import com.zalvalio.cheers.entity.FindSocialHomepageEntity
import com.zalvalio.cheers.entity.FindWineOrderDetailEntity
import com.zalvalio.cheers.entity.GameFinishBody
import com.zalvalio.cheers.entity.GiftUserEntity
import com.zalvalio.cheers.entity.GrabRedPacketBody
import com.zalvalio.cheers.entity.IdentityEntity
import com.zalvalio.cheers.entity.ListWineRaceUserEntity
import com.zalvalio.cheers.entity.OffDrinkingBody
import com.zalvalio.cheers.entity.OrderCodeBody
import com.zalvalio.cheers.entity.OrderUseraddScWineOrderBody
import com.zalvalio.cheers.entity.OrderUseraddScWineOrderEntity
import com.zalvalio.cheers.entity.OrdernoBody
import com.zalvalio.cheers.entity.PayWineUserOrderBody
import com.zalvalio.cheers.entity.PersonalInfoEntity
import com.zalvalio.cheers.entity.PublishAudioAllBody
import com.zalvalio.cheers.entity.PublishAudioBody
import com.zalvalio.cheers.entity.RaceUserNumsEntity
import com.zalvalio.cheers.entity.RacenoBody
import com.zalvalio.cheers.entity.SaveBillBody
import com.zalvalio.cheers.entity.SaveBillLogBody
import com.zalvalio.cheers.entity.SaveBillLogEntity
import com.zalvalio.cheers.entity.SaveCameraDirectionBody
import com.zalvalio.cheers.entity.SaveGameBeginBody
import com.zalvalio.cheers.entity.SaveRewardBody
import com.zalvalio.cheers.entity.SaveRewardEntity
import com.zalvalio.cheers.entity.SaveSelectGameBody
import com.zalvalio.cheers.entity.SaveTextStatusAllBody
import com.zalvalio.cheers.entity.SaveTextStatusBody
import com.zalvalio.cheers.entity.ScWineOrderUserlistEntity
import com.zalvalio.cheers.entity.ScWineRaceGamePlayEntity
import com.zalvalio.cheers.entity.ScWineRaceGamePlaylist2Entity
import com.zalvalio.cheers.entity.ScWineRaceGameaddBody
import com.zalvalio.cheers.entity.ScWineRaceGameaddEntity
import com.zalvalio.cheers.entity.ScWineRaceRanklistEntity
import com.zalvalio.cheers.entity.ScWineRaceVoteAddBody
import com.zalvalio.cheers.entity.ScWineRaceVoteUserAddBody
import com.zalvalio.cheers.entity.ScWineRaceVoteUserlistEntity
import com.zalvalio.cheers.entity.SwUserInfoEntity
import com.zalvalio.cheers.entity.UserCodeBody
import com.zalvalio.cheers.entity.FollowBody
import com.zalvalio.cheers.repositories.DataRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Built with the Application so BaseViewModel can hold it. Every public method here delegates to
 * the one repository below.
 */
class WineChatViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Kotlin's lazy defaults to synchronized initialization, so one DataRepository is built on the
     * first access from any thread and is then reused for this ViewModel's lifetime.
     */
    val repository: DataRepository by lazy {
        DataRepository()
    }

    /**
     * This is the only method that neither suspends nor switches dispatcher. It returns whatever
     * repository.loadIdentity() returns, on the caller's thread.
     */
    fun loadIdentity() = repository.loadIdentity()

    /**
     * Runs the local insert on the IO dispatcher and returns Unit; the caller resumes only after
     * the insert block finishes.
     */
    suspend fun insertIdentity(identityEntity: IdentityEntity) {
        withContext(Dispatchers.IO) {
            repository.insertIdentity(identityEntity)
        }
    }

    /**
     * This is the pattern every later method follows: withContext suspends the caller and runs the
     * block on IO. The apiCall result, typed here as PersonalInfoEntity.DataBean, becomes this
     * function's return value.
     */
    suspend fun personalInfo() =
        withContext(Dispatchers.IO) { apiCall<PersonalInfoEntity.DataBean> { repository.personalInfo() } }

    /**
     * An Any type argument means callers only learn whether the call went through and get no typed
     * payload; relationadd below follows the same shape.
     */
    suspend fun relationdisabled(body: UserCodeBody) =
        withContext(Dispatchers.IO) { apiCall<Any> { repository.relationdisabled(body) } }

    suspend fun relationadd(body: UserCodeBody) =
        withContext(Dispatchers.IO) { apiCall<Any> { repository.relationadd(body) } }

    /**
     * userCode is forwarded without a check, like every argument in this class.
     */
    suspend fun findSocialHomepage(userCode: String) =
        withContext(Dispatchers.IO) { apiCall<FindSocialHomepageEntity.DataDTO> { repository.findSocialHomepage(userCode) } }

    suspend fun payWineUserOrder(body: PayWineUserOrderBody) =
        withContext(Dispatchers.IO) { apiCall<Any> { repository.payWineUserOrder(body) } }

    /**
     * The order code is passed as a bare String, not a body object.
     */
    suspend fun findWineOrderDetail(orderCode: String) =
        withContext(Dispatchers.IO) { apiCall<FindWineOrderDetailEntity.DataDTO> { repository.findWineOrderDetail(orderCode) } }

    /**
     * 查询礼物列表
     */
    suspend fun findGiftList(pageNum: Int, pageSize: Int) =
        withContext(Dispatchers.IO) { apiCall<FindGiftListEntity.DataDTO> { repository.findGiftList(pageNum, pageSize) } }

    /**
     * saveBill and saveBillOut take the same SaveBillBody type. Which repository call runs depends
     * only on which method the caller invokes.
     */
    suspend fun saveBill(body: SaveBillBody) =
        withContext(Dispatchers.IO) { apiCall<Any> { repository.saveBill(body) } }

    /**
     * Unlike saveBill, this one is typed so callers receive a SaveRewardEntity.DataDTO back.
     */
    suspend fun saveReward(body: SaveRewardBody) =
        withContext(Dispatchers.IO) { apiCall<SaveRewardEntity.DataDTO> { repository.saveReward(body) } }

    /**
     * kickOut, destroyChannel, publishAudio and publishVideo all accept a PublishAudioBody, so the
     * same body type serves several different repository calls.
     */
    suspend fun kickOut(body: PublishAudioBody) =
        withContext(Dispatchers.IO) { apiCall<Any> { repository.kickOut(body) } }

    /**
     * Paging values go through unvalidated. For example, pageNum 1 and pageSize 20 reach the
     * repository as exactly 1 and 20, and zero or negative values are not rejected here.
     */
    suspend fun listWineRaceUser(pageNum: Int, pageSize: Int, raceno: String, ruType: String, userName: String) =
        withContext(Dispatchers.IO) {
            apiCall<ListWineRaceUserEntity.DataDTO> {
                repository.listWineRaceUser(pageNum, pageSize, raceno, ruType, userName)
            }
        }

    suspend fun saveBillOut(body: SaveBillBody) =
        withContext(Dispatchers.IO) { apiCall<Any> { repository.saveBillOut(body) } }

    /**
     * The result type is ListWineRaceUserEntity.DataDTO.ListDTO, the nested element type of
     * listWineRaceUser's payload, so this returns a single user entry rather than a page.
     */
    suspend fun getSwUserStatus(cname: String, userCode: String) =
        withContext(Dispatchers.IO) {
            apiCall<ListWineRaceUserEntity.DataDTO.ListDTO> { repository.getSwUserStatus(cname, userCode) }
        }

    /**
     * 购买礼物
     */
    suspend fun buyGift(body: BuyGiftBody) =
        withContext(Dispatchers.IO) { apiCall<Any> { repository.buyGift(body) } }

    /**
     * Uses the same orderno key that cancelWineOrder(String) takes.
     */
    suspend fun getChannelInfo(orderno: String) =
        withContext(Dispatchers.IO) { apiCall<ChannelInfoEntity.DataDTO> { repository.getChannelInfo(orderno) } }

    /**
     * Typed to SaveBillLogEntity.DataDTO, unlike saveBill's Any.
     */
    suspend fun saveBillLog(body: SaveBillLogBody) =
        withContext(Dispatchers.IO) { apiCall<SaveBillLogEntity.DataDTO> { repository.saveBillLog(body) } }

    /**
     * rblCode is forwarded as is, and the result is untyped Any.
     */
    suspend fun findScWineOrderBillById(rblCode: String) =
        withContext(Dispatchers.IO) { apiCall<Any> { repository.findScWineOrderBillById(rblCode) } }

    /**
     * cname is the same key getSwUserStatus takes first.
     */
    suspend fun getSwUserInfo(cname: String) =
        withContext(Dispatchers.IO) { apiCall<SwUserInfoEntity.DataDTO> { repository.getSwUserInfo(cname) } }

    /**
     * 查询拼团用户列表
     */
    suspend fun scWineOrderUserlist(pageNum: Int, pageSize: Int, userName: String, orderCode: String) =
        withContext(Dispatchers.IO) {
            apiCall<ScWineOrderUserlistEntity.DataDTO> {
                repository.scWineOrderUserlist(pageNum, pageSize, userName, orderCode)
            }
        }

    //取消酒席订单
    suspend fun cancelWineOrder(orderno: String) =
        withContext(Dispatchers.IO) { apiCall<Any> { repository.cancelWineOrder(orderno) } }

    /**
     * Typed to RaceUserNumsEntity.DataDTO for the race identified by raceno.
     */
    suspend fun getRaceUserNums(raceno: String) =
        withContext(Dispatchers.IO) { apiCall<RaceUserNumsEntity.DataDTO> { repository.getRaceUserNums(raceno) } }

    /**
     * Shares PublishAudioBody with kickOut and the publish methods.
     */
    suspend fun destroyChannel(body: PublishAudioBody) =
        withContext(Dispatchers.IO) { apiCall<Any> { repository.destroyChannel(body) } }

    suspend fun scWineOrderShare(body: OrderCodeBody) =
        withContext(Dispatchers.IO) { apiCall<Any> { repository.scWineOrderShare(body) } }

    /**
     * Both qrCodeUrl and type are forwarded unchanged. The result is untyped.
     */
    suspend fun createPoster(qrCodeUrl: String, type: String) =
        withContext(Dispatchers.IO) { apiCall<Any> { repository.createPoster(qrCodeUrl, type) } }

    suspend fun publishAudio(body: PublishAudioBody) =
        withContext(Dispatchers.IO) { apiCall<Any> { repository.publishAudio(body) } }

    suspend fun publishVideo(body: PublishAudioBody) =
        withContext(Dispatchers.IO) { apiCall<Any> { repository.publishVideo(body) } }

    /**
     * This is the one call here that returns an OrderUseraddScWineOrderEntity.DataDTO.
     */
    suspend fun orderUseraddScWineOrder(body: OrderUseraddScWineOrderBody) =
        withContext(Dispatchers.IO) {
            apiCall<OrderUseraddScWineOrderEntity.DataDTO> { repository.orderUseraddScWineOrder(body) }
        }

    //加入红包任务
    suspend fun grabRedPacket(body: GrabRedPacketBody) =
        withContext(Dispatchers.IO) { apiCall<Any> { repository.grabRedPacket(body) } }

    //获取发奖用户列表
    suspend fun getGiftUserList(rrno: String) =
        withContext(Dispatchers.IO) { apiCall<GiftUserEntity.DataDTO> { repository.getGiftUserList(1, 100, rrno) } }

    /**
     * The payload is typed as a bare Int, not an entity, for the given raceno.
     */
    suspend fun getDrinkingUser(raceno: String) =
        withContext(Dispatchers.IO) { apiCall<Int> { repository.getDrinkingUser(raceno) } }

    /**
     * Paging follows listWineRaceUser: pageNum and pageSize are forwarded verbatim.
     */
    suspend fun scWineRaceRanklist(pageNum: Int, pageSize: Int, raceno: String) =
        withContext(Dispatchers.IO) {
            apiCall<ScWineRaceRanklistEntity.DataDTO> { repository.scWineRaceRanklist(pageNum, pageSize, raceno) }
        }

    //发起酒局游戏
    suspend fun scWineRaceGameadd(body: ScWineRaceGameaddBody) =
        withContext(Dispatchers.IO) { apiCall<ScWineRaceGameaddEntity.DataDTO> { repository.scWineRaceGameadd(body) } }

    //游戏结束
    suspend fun gameFinish(body: GameFinishBody) =
        withContext(Dispatchers.IO) { apiCall<Any> { repository.gameFinish(body) } }

    /**
     * Keyed by rgCode, the code several game and vote methods below also take.
     */
    suspend fun scWineRaceGamePlaylist(rgCode: String) =
        withContext(Dispatchers.IO) {
            apiCall<ScWineRaceGamePlayEntity.DataDTO> { repository.scWineRaceGamePlaylist(rgCode) }
        }

    /**
     * Takes no arguments and is typed as a bare Int.
     */
    suspend fun getCloseVideoCount() =
        withContext(Dispatchers.IO) { apiCall<Int?> { repository.getCloseVideoCount() } }

    suspend fun saveCameraDirection(body: SaveCameraDirectionBody) =
        withContext(Dispatchers.IO) { apiCall<Any> { repository.saveCameraDirection(body) } }

    /**
     * This overloads the String cancelWineOrder above. Kotlin picks between them by the argument's
     * static type.
     */
    suspend fun cancelWineOrder(body: OrdernoBody) =
        withContext(Dispatchers.IO) { apiCall<Any> { repository.cancelWineOrder(body) } }

    suspend fun offDrinking(body: OffDrinkingBody) =
        withContext(Dispatchers.IO) { apiCall<Any> { repository.offDrinking(body) } }

    //修改用户通话状态
    suspend fun saveTextStatus(body: SaveTextStatusBody) =
        withContext(Dispatchers.IO) { apiCall<Any> { repository.saveTextStatus(body) } }

    /**
     * The plural counterpart of saveTextStatus, taking its own SaveTextStatusAllBody.
     */
    suspend fun saveTextStatusAll(body: SaveTextStatusAllBody) =
        withContext(Dispatchers.IO) { apiCall<Any> { repository.saveTextStatusAll(body) } }

    /**
     * Pairs with publishAudio but takes a PublishAudioAllBody.
     */
    suspend fun publishAudioAll(body: PublishAudioAllBody) =
        withContext(Dispatchers.IO) { apiCall<Any> { repository.publishAudioAll(body) } }

    //发送极光推送test
    suspend fun sendJgTest(body: OrdernoBody) =
        withContext(Dispatchers.IO) { apiCall<Any> { repository.sendJgTest(body) } }
    /**
     * Typed to String, so the caller receives a plain string value for the given word.
     */
    suspend fun getSysKeyValue(word: String) =
        withContext(Dispatchers.IO) { apiCall<String> { repository.getSysKeyValue(word) } }

    /**
     * scWineRaceVoteAdd and scWineRaceVoteAddVote accept the same body type. This one is typed
     * Any, while the next is typed String.
     */
    suspend fun scWineRaceVoteAdd(body: ScWineRaceVoteAddBody) =
        withContext(Dispatchers.IO) { apiCall<Any> { repository.scWineRaceVoteAdd(body) } }

    //添加竞猜
    suspend fun scWineRaceVoteAddVote(body: ScWineRaceVoteAddBody) =
        withContext(Dispatchers.IO) { apiCall<String> { repository.scWineRaceVoteAddVote(body) } }
    //拿到竞猜
    suspend fun scWineRaceVoteUserlist(rgCode: String) =
        withContext(Dispatchers.IO) {
            apiCall<ScWineRaceVoteUserlistEntity.DataDTO> { repository.scWineRaceVoteUserlist(rgCode) }
        }
    //添加可参与竞猜人员
    suspend fun scWineRaceVoteUserAdd(body: ScWineRaceVoteUserAddBody) =
        withContext(Dispatchers.IO) { apiCall<Any> { repository.scWineRaceVoteUserAdd(body) } }
    //保存选择游戏
    suspend fun saveSelectGame(body: SaveSelectGameBody) =
        withContext(Dispatchers.IO) { apiCall<Any> { repository.saveSelectGame(body) } }

    /**
     * The result is untyped Any, so callers must cast whatever comes back.
     */
    suspend fun getGameResult(rgCode: String) =
        withContext(Dispatchers.IO) { apiCall<Any> { repository.getGameResult(rgCode) } }

    /**
     * The type argument is a list of lists of DataDTO, so callers get grouped rows rather than the
     * single DataDTO that scWineRaceGamePlaylist returns.
     */
    suspend fun scWineRaceGamePlaylist2(rgCode: String) =
        withContext(Dispatchers.IO) {
            apiCall<List<List<ScWineRaceGamePlaylist2Entity.DataDTO>>> { repository.scWineRaceGamePlaylist2(rgCode) }
        }
    //记录开始游戏
    suspend fun saveGameBegin(body: SaveGameBeginBody) =
        withContext(Dispatchers.IO) { apiCall<Any> { repository.saveGameBegin(body) } }
    /**
     * Takes a RacenoBody, while offDrinking above takes an OffDrinkingBody.
     */
    suspend fun userOffDrinking(body: RacenoBody) =
        withContext(Dispatchers.IO) { apiCall<Any> { repository.userOffDrinking(body) } }


    /**
     * 当前喝酒麦位上的用户编码：getDrinkingUser 给出麦位 swCode，再在聚会成员里找到这个麦位的人；
     * 没有人喝酒或找不到时为空串。
     */
    suspend fun getHjuserCodeByRaceno(raceno: String): String {
        val swCode = getDrinkingUser(raceno).data ?: 0
        if (swCode <= 0) return ""
        val users = listWineRaceUser(1, 200, raceno, "4", "").data?.list ?: return ""
        return users.firstOrNull { it.swCode == swCode }?.userCode ?: ""
    }

    /** 关注（同 relationadd） */
    suspend fun follow(body: FollowBody) =
        relationadd(UserCodeBody().apply { userCode = body.userCode })

    /** 取消关注（同 relationdisabled），code 是对方的用户编码（主页数据的 code） */
    suspend fun cancelFollow(code: String?) =
        relationdisabled(UserCodeBody().apply { userCode = code })

    /** 用微信支付账单 rbno：返回待支付的订单号；price 只是显示用的金额 */
    suspend fun saveBillGoodsLog(price: String, rbno: String, payFrom: String) =
        withContext(Dispatchers.IO) {
            apiCall<String> {
                repository.saveBillGoodsLog(SaveBillLogBody().apply {
                    this.rbno = rbno
                    this.payFrom = payFrom
                })
            }
        }

    /**
     * 重新打开弹幕后取回本聚会最近的弹幕，逐条按收到的 socket 消息交给房间显示。
     */
    fun getSpeedMsg(raceNo: String) {
        viewModelScope.launch {
            val rows = withContext(Dispatchers.IO) {
                try {
                    HttpUtil.tocApi.chatList(20, 1, raceNo).execute().body()?.data?.rows
                } catch (e: Exception) {
                    null
                }
            } ?: return@launch
            rows.forEach { row -> row.message?.let { EventBus.getDefault().post(SocketEvent(it)) } }
        }
    }

}
