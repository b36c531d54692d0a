/*
 * Wraps the app database's DAOs for the lead, identity, mode and conversation tables behind one
 * shared instance. The lead, identity and mode tables hold a single current record, because each
 * insert clears the table first. Some calls run on the caller's thread, while others are handed to
 * the diskIO executor and return before the work is done. The suspend functions that use the
 * executor therefore resume before their writes finish.
 */
package com.zalvalio.cheers.repositories

import androidx.lifecycle.LiveData

import com.pk.im.entity.ConversationInfo
import com.zalvalio.cheers.AppExecutors
import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.database.AppDatabase
import com.zalvalio.cheers.entity.IdentityEntity
import com.zalvalio.cheers.entity.LeadEntity
import com.zalvalio.cheers.entity.ModeEntity
import com.zalvalio.cheers.entity.BuyGiftBody
import com.zalvalio.cheers.entity.ContentCodeBody
import com.zalvalio.cheers.entity.ContentReplyBody
import com.zalvalio.cheers.entity.GameFinishBody
import com.zalvalio.cheers.entity.GrabRedPacketBody
import com.zalvalio.cheers.entity.HomepageeditBody
import com.zalvalio.cheers.entity.OffDrinkingBody
import com.zalvalio.cheers.entity.OrderCodeBody
import com.zalvalio.cheers.entity.OrderUseraddScWineOrderBody
import com.zalvalio.cheers.entity.OrdernoBody
import com.zalvalio.cheers.entity.PayWineUserOrderBody
import com.zalvalio.cheers.entity.PublishAudioAllBody
import com.zalvalio.cheers.entity.PublishAudioBody
import com.zalvalio.cheers.entity.PullIntoDrinkingBody
import com.zalvalio.cheers.entity.RacenoBody
import com.zalvalio.cheers.entity.SaveBillBody
import com.zalvalio.cheers.entity.SaveBillLogBody
import com.zalvalio.cheers.entity.SaveCameraDirectionBody
import com.zalvalio.cheers.entity.SaveGameBeginBody
import com.zalvalio.cheers.entity.SaveRewardBody
import com.zalvalio.cheers.entity.SaveSelectGameBody
import com.zalvalio.cheers.entity.SaveTextStatusAllBody
import com.zalvalio.cheers.entity.SaveTextStatusBody
import com.zalvalio.cheers.entity.ScWineOrderUsereditBody
import com.zalvalio.cheers.entity.ScWineRaceGameaddBody
import com.zalvalio.cheers.entity.ScWineRaceVoteAddBody
import com.zalvalio.cheers.entity.ScWineRaceVoteUserAddBody
import com.zalvalio.cheers.entity.SocialTimeContentAddBody
import com.zalvalio.cheers.entity.UserCodeBody
import com.zalvalio.cheers.http.HttpUtils
import okhttp3.MultipartBody
import retrofit2.http.Part

class DataRepository private constructor(
    var mDatabase: AppDatabase?,
    var mAppExecutors: AppExecutors?
) {
    /** For view models that make their own: the app's database and executors. */
    constructor() : this(MyApplication.getInstance().dataRepository.mDatabase, MyApplication.getInstance().mAppExecutors)
    /**
     * Runs on the calling thread. The table is cleared before the insert, so the passed entity
     * replaces whatever was stored.
     */
    fun insertLead(loginEntity: LeadEntity) {
        mDatabase!!.leadDao().deleteAll()
        mDatabase!!.leadDao().insert(loginEntity)
    }

    /**
     * Queued on the disk executor. If mAppExecutors or its diskIO is null, nothing is deleted.
     */
    fun delAllLead() {
        mAppExecutors?.diskIO()?.execute {
            mDatabase!!.leadDao().deleteAll()
        }

    }

    fun load(): LeadEntity? {
        return mDatabase!!.leadDao().loadAll()
    }

    fun insertIdentity(identityEntity: IdentityEntity) {
        mDatabase!!.identityDao().deleteAll()
        mDatabase!!.identityDao().insert(identityEntity)
    }

    fun delAllIdentity() {
        mDatabase!!.identityDao().deleteAll()
    }

    fun loadIdentity(): IdentityEntity? {
        return mDatabase!!.identityDao().loadAll()
    }


    //插入conversion列表
    suspend fun insterConversationInfo(list: List<ConversationInfo>) {
        // The coroutine resumes as soon as the task is queued, so a read straight after may not
        // see these rows yet.
        mAppExecutors?.diskIO()?.execute {
            mDatabase!!.ConversationDao().insertAll(list)
        }

    }

    fun loadConversationInfo(): LiveData<List<ConversationInfo>> {
        return mDatabase!!.ConversationDao().loadAll()
    }

    //删除所以的conversion
    suspend fun deleteAllConversationInfo() {
        // Unlike insert and update, this runs on the caller's context.
        mDatabase!!.ConversationDao().deleteAll()
    }

    suspend fun updatConversationInfo(lastMessageTime: Long, lastMessage: String, user_id: Int) {
        mAppExecutors?.diskIO()?.execute {
            mDatabase!!.ConversationDao().updatConversationInfo(lastMessageTime, lastMessage, user_id)
        }


    }

    fun loadMode(): ModeEntity? {
        return mDatabase!!.CmodeDao().loadAll()
    }

    fun insertMode(bean: ModeEntity) {
        mDatabase!!.CmodeDao().deleteAll()
        mDatabase!!.CmodeDao().insert(bean)
    }

    // The server calls that the view models make through the repository; each goes to the
    // HttpServiceKt method of the same name (pushAudio, pushVideo, getSysKeyValue and
    // filetoAliyunOSS3 to the ones the API names publishAudio, publishVideo, getSysKeyValue1 and
    // filetoAliyunOSS2).
    suspend fun addUserRelation(body: UserCodeBody) = HttpUtils.tocApi.addUserRelation(body)
    suspend fun buyGift(body: BuyGiftBody) = HttpUtils.tocApi.buyGift(body)
    suspend fun cancelWineOrder(orderno: String) = HttpUtils.tocApi.cancelWineOrder(orderno)
    suspend fun cancelWineOrder(body: OrdernoBody) = HttpUtils.tocApi.cancelWineOrder(body)
    suspend fun contentReply(body: ContentReplyBody) = HttpUtils.tocApi.contentReply(body)
    suspend fun createPoster(qrCodeUrl: String?, type: String?) = HttpUtils.tocApi.createPoster(qrCodeUrl, type)
    suspend fun destroyChannel(body: PublishAudioBody) = HttpUtils.tocApi.destroyChannel(body)
    suspend fun filetoAliyunOSS3(multipartFile: MultipartBody.Part?) = HttpUtils.tocApi.filetoAliyunOSS2(multipartFile)
    suspend fun findGiftList(pageNum: Int, pageSize: Int) = HttpUtils.tocApi.findGiftList(pageNum, pageSize)
    suspend fun findLookOrder(pageNum: Int, pageSize: Int, orderGpsX: String, orderGpsY: String) = HttpUtils.tocApi.findLookOrder(pageNum, pageSize, orderGpsX, orderGpsY)
    suspend fun findMyLastWineOrder() = HttpUtils.tocApi.findMyLastWineOrder()
    suspend fun findMyRelationList(pageNum: Int, pageSize: Int, type: String) = HttpUtils.tocApi.findMyRelationList(pageNum, pageSize, type)
    suspend fun findScWineOrderBillById(rblCode: String) = HttpUtils.tocApi.findScWineOrderBillById(rblCode)
    suspend fun findScWineOrderRewardById(rrCode: String) = HttpUtils.tocApi.findScWineOrderRewardById(rrCode)
    suspend fun findSocialHomepage(userCode: String) = HttpUtils.tocApi.findSocialHomepage(userCode)
    suspend fun findWineOrderDetail(orderCode: String) = HttpUtils.tocApi.findWineOrderDetail(orderCode)
    suspend fun findWineOrderDetail1(orderno: String) = HttpUtils.tocApi.findWineOrderDetail1(orderno)
    suspend fun findWineOrderList(pageNum: Int, pageSize: Int, orderGpsX: String, orderGpsY: String, orderDes: String, isAsc: String, isAsc2: String, areaCode: String) = HttpUtils.tocApi.findWineOrderList(pageNum, pageSize, orderGpsX, orderGpsY, orderDes, isAsc, isAsc2, areaCode)
    suspend fun gameFinish(body: GameFinishBody) = HttpUtils.tocApi.gameFinish(body)
    suspend fun getChannelInfo(orderno: String) = HttpUtils.tocApi.getChannelInfo(orderno)
    suspend fun getCheckOrderList(pageNum: Int, pageSize: Int, orderGpsX: String, orderGpsY: String) = HttpUtils.tocApi.getCheckOrderList(pageNum, pageSize, orderGpsX, orderGpsY)
    suspend fun getCheckOrderNum() = HttpUtils.tocApi.getCheckOrderNum()
    suspend fun getCloseVideoCount() = HttpUtils.tocApi.getCloseVideoCount()
    suspend fun getDictList(dictType: String) = HttpUtils.tocApi.getDictList(dictType)
    suspend fun getDrinkingUser(raceno: String) = HttpUtils.tocApi.getDrinkingUser(raceno)
    suspend fun getFriendList(pageNum: Int, pageSize: Int, userName: String) = HttpUtils.tocApi.getFriendList(pageNum, pageSize, userName)
    suspend fun getGameResult(rgCode: String) = HttpUtils.tocApi.getGameResult(rgCode)
    suspend fun getGiftUserList(pageNum: Int, pageSize: Int, rrno: String) = HttpUtils.tocApi.getGiftUserList(pageNum, pageSize, rrno)
    suspend fun getRaceUserNums(raceno: String) = HttpUtils.tocApi.getRaceUserNums(raceno)
    suspend fun getScWineOrderResult(orderno: String) = HttpUtils.tocApi.getScWineOrderResult(orderno)
    suspend fun getSwUserInfo(cname: String) = HttpUtils.tocApi.getSwUserInfo(cname)
    suspend fun getSwUserStatus(cname: String, userCode: String) = HttpUtils.tocApi.getSwUserStatus(cname, userCode)
    suspend fun getSysKeyValue(word: String) = HttpUtils.tocApi.getSysKeyValue1(word)
    suspend fun getUserList(pageNum: Int, pageSize: Int, userName: String) = HttpUtils.tocApi.getUserList(pageNum, pageSize, userName)
    suspend fun getWineOrderApply(orderGpsX: String, orderGpsY: String) = HttpUtils.tocApi.getWineOrderApply(orderGpsX, orderGpsY)
    suspend fun getWineOrderApplyNums() = HttpUtils.tocApi.getWineOrderApplyNums()
    suspend fun grabRedPacket(body: GrabRedPacketBody) = HttpUtils.tocApi.grabRedPacket(body)
    suspend fun hisContent(userCode: String, pageSize: Int, pageNum: Int) = HttpUtils.tocApi.hisContent(userCode, pageSize, pageNum)
    suspend fun homepageedit(body: HomepageeditBody) = HttpUtils.tocApi.homepageedit(body)
    suspend fun inviteFriend(userCode: String, orderno: String) = HttpUtils.tocApi.inviteFriend(userCode, orderno)
    suspend fun kickOut(body: PublishAudioBody) = HttpUtils.tocApi.kickOut(body)
    suspend fun listWineRaceUser(pageNum: Int, pageSize: Int, raceno: String, ruType: String, userName: String) = HttpUtils.tocApi.listWineRaceUser(pageNum, pageSize, raceno, ruType, userName)
    suspend fun offDrinking(body: OffDrinkingBody) = HttpUtils.tocApi.offDrinking(body)
    suspend fun orderUseraddScWineOrder(body: OrderUseraddScWineOrderBody) = HttpUtils.tocApi.orderUseraddScWineOrder(body)
    suspend fun payWineUserOrder(body: PayWineUserOrderBody) = HttpUtils.tocApi.payWineUserOrder(body)
    suspend fun personalInfo() = HttpUtils.tocApi.personalInfo()
    suspend fun publishAudio(body: PublishAudioBody) = HttpUtils.tocApi.publishAudio(body)
    suspend fun publishAudioAll(body: PublishAudioAllBody) = HttpUtils.tocApi.publishAudioAll(body)
    suspend fun publishVideo(body: PublishAudioBody) = HttpUtils.tocApi.publishVideo(body)
    suspend fun pullIntoDrinking(body: PullIntoDrinkingBody) = HttpUtils.tocApi.pullIntoDrinking(body)
    suspend fun pushAudio(body: PublishAudioBody) = HttpUtils.tocApi.publishAudio(body)
    suspend fun pushVideo(body: PublishAudioBody) = HttpUtils.tocApi.publishVideo(body)
    suspend fun relationadd(body: UserCodeBody) = HttpUtils.tocApi.relationadd(body)
    suspend fun relationdisabled(body: UserCodeBody) = HttpUtils.tocApi.relationdisabled(body)
    suspend fun saveBill(body: SaveBillBody) = HttpUtils.tocApi.saveBill(body)
    suspend fun saveBillLog(body: SaveBillLogBody) = HttpUtils.tocApi.saveBillLog(body)
    suspend fun saveBillGoodsLog(body: SaveBillLogBody) = HttpUtils.tocApi.saveBillGoodsLog(body)
    suspend fun saveBillOut(body: SaveBillBody) = HttpUtils.tocApi.saveBillOut(body)
    suspend fun saveCameraDirection(body: SaveCameraDirectionBody) = HttpUtils.tocApi.saveCameraDirection(body)
    suspend fun saveGameBegin(body: SaveGameBeginBody) = HttpUtils.tocApi.saveGameBegin(body)
    suspend fun saveReward(body: SaveRewardBody) = HttpUtils.tocApi.saveReward(body)
    suspend fun saveSelectGame(body: SaveSelectGameBody) = HttpUtils.tocApi.saveSelectGame(body)
    suspend fun saveTextStatus(body: SaveTextStatusBody) = HttpUtils.tocApi.saveTextStatus(body)
    suspend fun saveTextStatusAll(body: SaveTextStatusAllBody) = HttpUtils.tocApi.saveTextStatusAll(body)
    suspend fun scSocialRelationApply(body: UserCodeBody) = HttpUtils.tocApi.scSocialRelationApply(body)
    suspend fun scWineOrderShare(body: OrderCodeBody) = HttpUtils.tocApi.scWineOrderShare(body)
    suspend fun scWineOrderUseredit(body: ScWineOrderUsereditBody) = HttpUtils.tocApi.scWineOrderUseredit(body)
    suspend fun scWineOrderUserlist(pageNum: Int, pageSize: Int, userName: String, orderCode: String) = HttpUtils.tocApi.scWineOrderUserlist(pageNum, pageSize, userName, orderCode)
    suspend fun scWineRaceGamePlaylist(rgCode: String, pageNum: Int = 1, pageSize: Int = 100) = HttpUtils.tocApi.scWineRaceGamePlaylist(rgCode, pageNum, pageSize)
    suspend fun scWineRaceGamePlaylist2(rgCode: String) = HttpUtils.tocApi.scWineRaceGamePlaylist2(rgCode)
    suspend fun scWineRaceGameadd(body: ScWineRaceGameaddBody) = HttpUtils.tocApi.scWineRaceGameadd(body)
    suspend fun scWineRaceRanklist(pageNum: Int, pageSize: Int, raceno: String) = HttpUtils.tocApi.scWineRaceRanklist(pageNum, pageSize, raceno)
    suspend fun scWineRaceVoteAdd(body: ScWineRaceVoteAddBody) = HttpUtils.tocApi.scWineRaceVoteAdd(body)
    suspend fun scWineRaceVoteAddVote(body: ScWineRaceVoteAddBody) = HttpUtils.tocApi.scWineRaceVoteAddVote(body)
    suspend fun scWineRaceVoteUserAdd(body: ScWineRaceVoteUserAddBody) = HttpUtils.tocApi.scWineRaceVoteUserAdd(body)
    suspend fun scWineRaceVoteUserlist(rgCode: String) = HttpUtils.tocApi.scWineRaceVoteUserlist(rgCode)
    suspend fun sendJgTest(body: OrdernoBody) = HttpUtils.tocApi.sendJgTest(body)
    suspend fun sendRaceBill(userCode: String, raceno: String, rbMoney: String) = HttpUtils.tocApi.sendRaceBill(userCode, raceno, rbMoney)
    suspend fun socialTimeContentAdd(body: SocialTimeContentAddBody) = HttpUtils.tocApi.socialTimeContentAdd(body)
    suspend fun socialTimeContentLikeadd(body: ContentCodeBody) = HttpUtils.tocApi.socialTimeContentLikeadd(body)
    suspend fun socialTimeContentLikecancelLike(body: ContentCodeBody) = HttpUtils.tocApi.socialTimeContentLikecancelLike(body)
    suspend fun socialTimeContentremove(body: ContentCodeBody) = HttpUtils.tocApi.socialTimeContentremove(body)
    suspend fun updateGPS(gpsX: String, gpsY: String, areaCode: String, address: String) = HttpUtils.tocApi.updateGPS(gpsX, gpsY, areaCode, address)
    suspend fun userOffDrinking(body: RacenoBody) = HttpUtils.tocApi.userOffDrinking(body)
    suspend fun useraddWineOrder(body: OrdernoBody) = HttpUtils.tocApi.useraddWineOrder(body)
    suspend fun validateUser(orderno: String) = HttpUtils.tocApi.validateUser(orderno)

    companion object {
        @Volatile
        var instance: DataRepository? = null

        /**
         * Uses double-checked locking on the volatile field. Once an instance exists, later
         * arguments are ignored.
         */
        fun getInstance(mDatabase: AppDatabase, mAppExecutors: AppExecutors):
                DataRepository =
            instance ?: synchronized(DataRepository::class) {
                instance ?: DataRepository(mDatabase, mAppExecutors)
                    .also { instance = it }
            }
    }
}
