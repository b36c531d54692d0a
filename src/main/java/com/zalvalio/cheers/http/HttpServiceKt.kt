/*
 * Declares the app's HTTP API as a Retrofit interface: each method binds one server path, HTTP
 * verb and set of query fields, JSON bodies or multipart parts, and Retrofit builds the
 * implementation from these annotations at runtime. Most methods are suspend functions whose
 * decoded body is typed as ResponseResult around an inner entity. Others return an RxJava
 * Observable, a Retrofit Call or a bare entity, and several paths appear in more than one of these
 * forms. Suspend calls don't block the caller's thread, and a non-2xx status arrives as an
 * HttpException rather than as a value. The methods share no state, so callers order multi-step
 * flows themselves.
 */
package com.zalvalio.cheers.http

import cn.pk.mylibrary.entity.ResponseResult

import com.pk.im.entity.SaveRedPacketBody
import com.zalvalio.cheers.entity.AccessBody
import com.zalvalio.cheers.entity.AccessEntity
import com.zalvalio.cheers.entity.AccountEntity
import com.zalvalio.cheers.entity.AccountList
import com.zalvalio.cheers.entity.AddListEntity
import com.zalvalio.cheers.entity.AddWineOrderBody
import com.zalvalio.cheers.entity.AddWineOrderEntity
import com.zalvalio.cheers.entity.AddrdeleteBody
import com.zalvalio.cheers.entity.AddrlistEntity
import com.zalvalio.cheers.entity.AddrsaveBody
import com.zalvalio.cheers.entity.AlipayextractBody
import com.zalvalio.cheers.entity.ApplyUserBody
import com.zalvalio.cheers.entity.ApplydriverEntity
import com.zalvalio.cheers.entity.BannerEntity
import com.zalvalio.cheers.entity.BaseEntity
import com.zalvalio.cheers.entity.BindPhoneNumberBody
import com.zalvalio.cheers.entity.BindPhoneNumberEntity
import com.zalvalio.cheers.entity.BoxGoodsviewEntity
import com.zalvalio.cheers.entity.BuyGiftBody
import com.zalvalio.cheers.entity.CardOrderlistEntity
import com.zalvalio.cheers.entity.CardOrdersaveBody
import com.zalvalio.cheers.entity.CardOrderviewEntity
import com.zalvalio.cheers.entity.CardviewEntity
import com.zalvalio.cheers.entity.ChannelInfoEntity
import com.zalvalio.cheers.entity.ChargeListEntity
import com.zalvalio.cheers.entity.CheckOrderNumEntity
import com.zalvalio.cheers.entity.ComplainaddBody
import com.zalvalio.cheers.entity.ContentCodeBody
import com.zalvalio.cheers.entity.ContentReplyBody
import com.zalvalio.cheers.entity.DictListEntity
import com.zalvalio.cheers.entity.EcomGoodslistEntity
import com.zalvalio.cheers.entity.EditWineOrderBody
import com.zalvalio.cheers.entity.ExchangeOrderBody
import com.zalvalio.cheers.entity.ExtractStatusEntity
import com.zalvalio.cheers.entity.FArameConfigviewEntity
import com.zalvalio.cheers.entity.FanslistEntity
import com.zalvalio.cheers.entity.FavaddBody
import com.zalvalio.cheers.entity.FindGiftListEntity
import com.zalvalio.cheers.entity.FindMyLastWineOrderEntity
import com.zalvalio.cheers.entity.FindMyRelationListEntity
import com.zalvalio.cheers.entity.FindMyWineOrderEntity
import com.zalvalio.cheers.entity.FindNearbyUserEntity
import com.zalvalio.cheers.entity.FindOrderDetailEntity
import com.zalvalio.cheers.entity.FindSocialHomepageEntity
import com.zalvalio.cheers.entity.FindWineOrderDetailEntity
import com.zalvalio.cheers.entity.FindWineOrderListEntity
import com.zalvalio.cheers.entity.FrameConfigsaveBody
import com.zalvalio.cheers.entity.FriendlistEntity
import com.zalvalio.cheers.entity.GameFinishBody
import com.zalvalio.cheers.entity.GetShareFriendsEntity
import com.zalvalio.cheers.entity.GetcardOrdersaveBody
import com.zalvalio.cheers.entity.GetcardOrdersaveEntity
import com.zalvalio.cheers.entity.GiftUserEntity
import com.zalvalio.cheers.entity.GoodsCommentaddBody
import com.zalvalio.cheers.entity.GrabRedPacketBody
import com.zalvalio.cheers.entity.GroupeditBody
import com.zalvalio.cheers.entity.HisContentEntity
import com.zalvalio.cheers.entity.HomepageeditBody
import com.zalvalio.cheers.entity.IndexEntity
import com.zalvalio.cheers.entity.KdsearchByOrderCodeEntity
import com.zalvalio.cheers.entity.ListData2Entity
import com.zalvalio.cheers.entity.ListGoodsCategoryEntity
import com.zalvalio.cheers.entity.ListVoteEntity
import com.zalvalio.cheers.entity.ListWineRaceUserEntity
import com.zalvalio.cheers.entity.LoginByPhoneBody
import com.zalvalio.cheers.entity.LoginEntity
import com.zalvalio.cheers.entity.LoginUserBody
import com.zalvalio.cheers.entity.LogoffBody
import com.zalvalio.cheers.entity.MasterlistEntity
import com.zalvalio.cheers.entity.MasterorderfinishBody
import com.zalvalio.cheers.entity.MasterorderlistBody
import com.zalvalio.cheers.entity.MasterorderlistEntity
import com.zalvalio.cheers.entity.ModPsw2Body
import com.pk.im.entity.MongolistEntity
import com.zalvalio.cheers.entity.MusicEntity
import com.zalvalio.cheers.entity.MyListEntity
import com.pk.im.entity.MyOrderlistEntity
import com.zalvalio.cheers.entity.NoticeNumsEntity
import com.zalvalio.cheers.entity.OffDrinkingBody
import com.zalvalio.cheers.entity.OrderAddBody
import com.zalvalio.cheers.entity.OrderCodeBody
import com.zalvalio.cheers.entity.OrderListBody
import com.zalvalio.cheers.entity.OrderMoneyDetailBody
import com.zalvalio.cheers.entity.OrderMoneyDetailEntity
import com.zalvalio.cheers.entity.OrderNumsEntity
import com.zalvalio.cheers.entity.OrderOrderListEntity
import com.zalvalio.cheers.entity.OrderUseraddScWineOrderBody
import com.zalvalio.cheers.entity.OrderUseraddScWineOrderEntity
import com.zalvalio.cheers.entity.OrderaddEntity
import com.zalvalio.cheers.entity.Orderaftersaleview1Entity
import com.zalvalio.cheers.entity.OrderaftersaleviewEntity
import com.zalvalio.cheers.entity.OrdereditBody
import com.zalvalio.cheers.entity.OrderfinishEntity
import com.zalvalio.cheers.entity.OrdernoBody
import com.zalvalio.cheers.entity.OrderreviewAddBody
import com.zalvalio.cheers.entity.OrderreviewEntity
import com.zalvalio.cheers.entity.OrderreviewreplyBody
import com.pk.im.entity.OrderuserlistEntity
import com.zalvalio.cheers.entity.OrderviewEntity
import com.zalvalio.cheers.entity.PagelistEntity
import com.zalvalio.cheers.entity.PayWineUserOrderBody
import com.zalvalio.cheers.entity.PersonalInfoEntity
import com.zalvalio.cheers.entity.PointsGoodsEntity
import com.zalvalio.cheers.entity.PointsOrdersInfoEntity
import com.zalvalio.cheers.entity.PointsordersEntity
import com.zalvalio.cheers.entity.PrepayEntity
import com.zalvalio.cheers.entity.PublishAudioAllBody
import com.zalvalio.cheers.entity.PublishAudioBody
import com.zalvalio.cheers.entity.PullIntoDrinkingBody
import com.zalvalio.cheers.entity.RaceUserNumsEntity
import com.zalvalio.cheers.entity.RacenoBody
import com.zalvalio.cheers.entity.RefundCodeBody
import com.zalvalio.cheers.entity.RefundOrderBody
import com.zalvalio.cheers.entity.RefundViewEntity
import com.zalvalio.cheers.entity.RegisterBody
import com.zalvalio.cheers.entity.RegisterEntity
import com.zalvalio.cheers.entity.RepairorderrewardaddBody
import com.zalvalio.cheers.entity.RepairorderrewardaddEntity
import com.zalvalio.cheers.entity.RepairuserlistBody
import com.zalvalio.cheers.entity.RepairuserlistEntity
import com.zalvalio.cheers.entity.RepairuserviewEntity
import com.zalvalio.cheers.entity.ReplyListEntity
import com.zalvalio.cheers.entity.SaveBillBody
import com.zalvalio.cheers.entity.SaveBillLogBody
import com.zalvalio.cheers.entity.SaveBillLogEntity
import com.zalvalio.cheers.entity.SaveBody
import com.zalvalio.cheers.entity.SaveCameraDirectionBody
import com.zalvalio.cheers.entity.SaveGameBeginBody
import com.zalvalio.cheers.entity.SaveRewardBody
import com.zalvalio.cheers.entity.SaveRewardEntity
import com.zalvalio.cheers.entity.SaveSelectGameBody
import com.zalvalio.cheers.entity.SaveTextStatusAllBody
import com.zalvalio.cheers.entity.SaveTextStatusBody
import com.zalvalio.cheers.entity.SaveTrackNumberBody
import com.zalvalio.cheers.entity.ScEcomOrderssaveBody
import com.zalvalio.cheers.entity.ScEcomOrderssaveEntity
import com.zalvalio.cheers.entity.ScEcomOrderssaveRedBody
import com.zalvalio.cheers.entity.ScFrameUserVipApplyagentBody
import com.zalvalio.cheers.entity.ScFrameUserVipApplyagentviewEntity
import com.zalvalio.cheers.entity.ScFrameUserVipApplyviewEntity
import com.zalvalio.cheers.entity.ScFrameUserVipvipListEntity
import com.zalvalio.cheers.entity.ScSocialRelationApplyeditBody
import com.zalvalio.cheers.entity.ScSocialRelationApplylistEntity
import com.zalvalio.cheers.entity.ScWinRaceRedImglistEntity
import com.zalvalio.cheers.entity.ScWineOrderBackgroundlistEntity
import com.zalvalio.cheers.entity.ScWineOrderUsereditBody
import com.zalvalio.cheers.entity.ScWineOrderUserlistEntity
import com.zalvalio.cheers.entity.ScWineRaceGamePlayEntity
import com.zalvalio.cheers.entity.ScWineRaceGamePlaylist2Entity
import com.zalvalio.cheers.entity.ScWineRaceGameaddBody
import com.zalvalio.cheers.entity.ScWineRaceGameaddEntity
import com.zalvalio.cheers.entity.ScWineRaceRanklistEntity
import com.zalvalio.cheers.entity.ScWineRaceVoteAddBody
import com.zalvalio.cheers.entity.ScWineRaceVoteUserAddBody
import com.zalvalio.cheers.entity.ScWineRaceVoteUserlistEntity
import com.zalvalio.cheers.entity.ScialTimeContentEntity
import com.zalvalio.cheers.entity.ShoppingcarteditCartBody
import com.zalvalio.cheers.entity.ShoppingcartlistEntity
import com.zalvalio.cheers.entity.ShoppingcartsaveBody
import com.zalvalio.cheers.entity.SignOffBody
import com.zalvalio.cheers.entity.SignSaveBody
import com.zalvalio.cheers.entity.SocialTimeContentAddBody
import com.zalvalio.cheers.entity.StateEntity
import com.zalvalio.cheers.entity.SwUserInfoEntity
import com.zalvalio.cheers.entity.TiktokinfoaddBody
import com.zalvalio.cheers.entity.TiktokinfolistBody
import com.zalvalio.cheers.entity.TiktokinfolistEntity
import com.zalvalio.cheers.entity.TiktokloginBody
import com.zalvalio.cheers.entity.UpdatePasswordBody
import com.zalvalio.cheers.entity.UploadFileEntity
import com.zalvalio.cheers.entity.UserAccountEntity
import com.zalvalio.cheers.entity.UserCodeBody
import com.zalvalio.cheers.entity.UserEntity
import com.zalvalio.cheers.entity.UserVipApplySaveBody
import com.zalvalio.cheers.entity.UserVipApplySaveEntity
import com.zalvalio.cheers.entity.UserinfoBody
import com.zalvalio.cheers.entity.UserinfoEntity
import com.zalvalio.cheers.entity.VCodeBody
import com.zalvalio.cheers.entity.ViewTextEntity
import com.zalvalio.cheers.entity.ViewVoteEntity
import com.zalvalio.cheers.entity.VipListBody
import com.zalvalio.cheers.entity.VipTixian2Body
import com.zalvalio.cheers.entity.VipTixianBody
import com.zalvalio.cheers.entity.VipTixianEntity
import com.zalvalio.cheers.entity.WechatloginBody
import com.zalvalio.cheers.entity.WechatloginEntity
import com.zalvalio.cheers.entity.WineOrderApplyEntity
import com.zalvalio.cheers.entity.WxAppextractEntity

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * 网络请求接口
 *
 */
interface HttpServiceKt {

    /**
     * Sends orderCode as a URL-encoded query parameter on a GET. The decoded body is typed as
     * ResponseResult around OrderreviewEntity.DataDTO, the same wrapper shape most suspend methods
     * below use, so callers unwrap it the same way.
     */
    @GET("api/yeya/orderreview/order/review")
    suspend fun orderreview(@Query("orderCode") orderCode: String): ResponseResult<OrderreviewEntity.DataDTO>

    /*首页积分商城*/
    @GET("api/points/pointsgoods/page/list")
    suspend fun pointsGoods(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("goodsName") goodsName: String,
        @Query("cateCode") cateCode: String,
    ): ResponseResult<PointsGoodsEntity.DataDTO>

    /*分类_摄影*/
    @GET("api/ecom/ecomGoods/list")
    suspend fun ecomGoodslist(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("cateCode") cateCode: String,
        @Query("key") key: String,
    ): ResponseResult<EcomGoodslistEntity.DataDTO>

    /*盲盒*/
    @GET("api/ecom/ecomGoods/boxGoods/view")
    suspend fun boxGoodsview(
        @Query("id") id: String,
    ): ResponseResult<BoxGoodsviewEntity.DataDTO>

    /*礼物列表*/
    @GET("api/ecom/ecomGoods/findGiftList")
    suspend fun findGiftList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): ResponseResult<FindGiftListEntity.DataDTO>

    /*购买礼物*/
    @POST("api/ecom/ecomGoods/buyGift")
    suspend fun buyGift(
        @Body body: BuyGiftBody,
    ): ResponseResult<Any>

    /*u币兑换U币*/
    @POST("api/points/pointsorders/exchangeOrder")
    suspend fun exchangeOrder(
        @Body body: ExchangeOrderBody,
    ): ResponseResult<Any>

    /*u币订单*/
    @GET("api/points/pointsorders/page/list")
    suspend fun pointsorders(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("orderStatus") orderStatus: String,
        @Query("gName") key: String,
    ): ResponseResult<PointsordersEntity.DataDTO>

    /*积分订单查看*/
    @GET("api/points/pointsorders/view")
    suspend fun pointsordersview(
        @Query("id") id: String,
    ): ResponseResult<PointsOrdersInfoEntity.DataDTO>

    /*U币订单完成*/
    @POST("api/points/pointsorders/finsh")
    suspend fun pointsordersfinsh(
        @Query("orderCode") orderCode: String,
    ): ResponseResult<BaseEntity>

    /*分类*/
    @GET("api/ecom/goodsCategory/listGoodsCategory")
    suspend fun listGoodsCategory(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): ResponseResult<ListGoodsCategoryEntity.DataDTO>

    /**
     * Posts LoginByPhoneBody as the JSON body. The result type, LoginEntity.DataBean, is shared
     * with userlogin, so both login paths can feed one success handler. The third-party logins
     * further down return WechatloginEntity.DataDTO instead and need their own handling.
     */
    @POST("api/user/loginByPhone")
    suspend fun loginByPhone(
        @Body body: LoginByPhoneBody,
    ): ResponseResult<LoginEntity.DataBean>

    /**
     * Password-style login against api/user/login. It takes a LoginUserBody but yields the same
     * LoginEntity.DataBean as loginByPhone, so code that stores the login result needn't know
     * which path produced it.
     */
    @POST("api/user/login")
    suspend fun userlogin(
        @Body body: LoginUserBody,
    ): ResponseResult<LoginEntity.DataBean>


    /**
     * Registration returns RegisterEntity.DataBean rather than the login entity. Any caller that
     * wants to continue as a logged-in user must map or re-request that data itself; nothing here
     * chains register into a login call.
     */
    @POST("api/user/register")
    suspend fun register(
        @Body body: RegisterBody,
    ): ResponseResult<RegisterEntity.DataBean>


    /**
     * The response is typed as Any, so the converter hands back untyped data. Callers can only
     * rely on the call completing and must inspect the payload themselves if they need anything
     * from it.
     */
    @POST("api/user/logoff")
    suspend fun logoff(
        @Body body: LogoffBody,
    ): ResponseResult<Any>

    /**
     * Posts UpdatePasswordBody and decodes a BaseEntity inside ResponseResult. modPsw2 below takes
     * the same BaseEntity result shape but a different body type under the scFrameUserVip path.
     */
    @POST("api/user/updatePassword")
    suspend fun updatePassword(
        @Body body: UpdatePasswordBody,
    ): ResponseResult<BaseEntity>

    /**
     * Returns a list of OrderaftersaleviewEntity.DataDTO, while orderaftersaleview under api/yeya
     * returns that same DataDTO type as a single value. A caller switching between the two must
     * handle list versus object. refundView, spelled with a capital V, is a separate Observable
     * method because Kotlin names are case-sensitive.
     */
    @GET("api/huilun/scEcomOrders/refund/view")
    suspend fun refundview(
        @Query("orderCode") orderCode: String,
    ): ResponseResult<List<OrderaftersaleviewEntity.DataDTO>>


    /**
     * Same query key, orderCode, as orderaftersaleview, but this path sits under api/ecom and
     * decodes into Orderaftersaleview1Entity. The two are not interchangeable even though the
     * request looks identical apart from the path prefix.
     */
    @GET("api/ecom/orderaftersale/view")
    suspend fun orderaftersaleview1(
        @Query("orderCode") orderCode: String,
    ): ResponseResult<Orderaftersaleview1Entity.DataDTO>


    /**
     * Posts ModPsw2Body to the scFrameUserVip path. The body type alone decides the JSON sent;
     * nothing here checks or transforms the fields before serialization.
     */
    @POST("api/frame/scFrameUserVip/modPsw2")
    suspend fun modPsw2(
        @Body body: ModPsw2Body,
    ): ResponseResult<BaseEntity>

    /**
     * Suspend form of the signOff path. signOff1 hits the same URL with the same body but returns
     * an Observable, so the request leaves only when that Observable is subscribed. This form
     * sends it as soon as the coroutine calls it.
     */
    @POST("api/user/signOff")
    suspend fun signOff(
        @Body body: SignOffBody,
    ): ResponseResult<BaseEntity>

    /**
     * Observable twin of signOff: the body is decoded straight into BaseEntity with no
     * ResponseResult wrapper. An RxJava call adapter must be registered on the Retrofit instance
     * for this return type to work, and each new subscription issues a fresh request.
     */
    @POST("api/user/signOff")
    fun signOff1(
        @Body body: SignOffBody,
    ): Observable<BaseEntity>

    /**
     * Reuses SignOffBody as its request type on a different path. Any field added to SignOffBody
     * for one of these calls is therefore serialized into the other two requests as well.
     */
    @POST("api/user/modPhoneNumber")
    suspend fun modPhoneNumber(
        @Body body: SignOffBody,
    ): ResponseResult<BaseEntity>


    /**
     * A GET with no parameters whose result is typed as Any, so the caller receives whatever
     * structure the converter produces and must cast it. getWineOrderApply below covers the same
     * resource family with coordinates.
     */
    @GET("api/wine/scWineOrderUser/getWineOrderApplyNums")
    suspend fun getWineOrderApplyNums(
    ): ResponseResult<Any>

    /**
     * Coordinates travel as strings, not numbers, so the caller formats them. For example
     * orderGpsX "116.40" and orderGpsY "39.90" become ?orderGpsX=116.40&orderGpsY=39.90 on the
     * URL. WineOrderApplyEntity is decoded whole inside ResponseResult, not an inner DataDTO.
     */
    @GET("api/wine/scWineOrderUser/getWineOrderApply")
    suspend fun getWineOrderApply(
        @Query("orderGpsX") orderGpsX: String,
        @Query("orderGpsY") orderGpsY: String,
    ): ResponseResult<WineOrderApplyEntity>

    /*联系方式 拜师页面的*/
    @POST("api/yeya/repairuser/list")
    suspend fun repairuserlist(
        @Body body: RepairuserlistBody,
    ): ResponseResult<RepairuserlistEntity.DataDTO>


    /*御用大师信息*/
    @GET("api/yeya/repairuser/view")
    suspend fun repairuserview(
        @Query("userCode") userCode: String,
        @Query("gpsX") gpsX: String,
        @Query("gpsY") gpsY: String,
    ): ResponseResult<RepairuserviewEntity.DataDTO>


    /*首页*/
    @GET("api/frame/scFrameUserVip/listData2")
    suspend fun listData2(
        @Query("ptCode") ptCode: String,//客户端PC H5 APP WX ALI
        @Query("pageNum") pageNum: Int = 1,
        @Query("pageSize") pageSize: Int = 500,
    ): ResponseResult<ListData2Entity.DataBean>

    /*banner*/
    @GET("api/cms/banner/list")
    suspend fun list(
        @Query("ccode") ccode: String,
    ): ResponseResult<List<BannerEntity.DataDTO>>

    /*课程说明 注册协议和隐私政策*/
    @GET("api/cms/cmsText/viewText")
    suspend fun viewText(
        @Query("tCode") tCode: String,
    ): ResponseResult<ViewTextEntity.DataBean>


    /*获取表单 线上课 线下课 更多*/
    @GET("api/frame/frameConfig/view2")
    suspend fun frameConfigview2(
    ): ResponseResult<FArameConfigviewEntity.DataBean>

    /*提交信息 线上课 线下课 更多*/
    @POST("api/frame/frameConfig/save")
    suspend fun frameConfigsave(
        @Body body: FrameConfigsaveBody,
    ): ResponseResult<BaseEntity>

    /*消息*/
    @GET("api/frame/scFrameUserRelation/page/list")
    suspend fun pagelist(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): ResponseResult<PagelistEntity.DataDTO>

    /*收益*/
    @GET("api/frame/userAccount/page/list")
    suspend fun pagelist(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("ptCode") ptCode: String,//客户端编号PC H5 APP WX ALI
        @Query("cCode") cCode: String?,//客户端编号PC H5 APP WX ALI
        @Query("cardTimeType") cardTimeType: String?,// //月卡	季卡	年卡	永久卡
        // 返现类型：10:一级下线充值反现（百分比）11：二级下线充值反现
        // (百分比)	12：邀请奖励反现(金额)	13：充值龙币赠送U币反现(金额)	100提现扣回(金额)
    ): ResponseResult<UserAccountEntity.DataDTO>

    /*可提现现金*/
    @GET("api/frame/scFrameUserVip/Account")
    suspend fun Account(
    ): ResponseResult<List<AccountEntity.DataBean>>

    /*可提现现金*/
    @GET("api/frame/scFrameUserVip/Account")
    fun Account1(
    ): Observable<AccountEntity>

    /**
     * Suspend form of personalInfo, typed as ResponseResult around PersonalInfoEntity.DataBean.
     * personalInfo1 reads the same URL but decodes the whole body into PersonalInfoEntity. Code
     * moving between the two must change which level of the payload it reads.
     */
    @GET("api/frame/scFrameUserVip/personalInfo")
    suspend fun personalInfo(
    ): ResponseResult<PersonalInfoEntity.DataBean>

    /**
     * Observable counterpart of personalInfo. Because the body is decoded into PersonalInfoEntity
     * itself, the caller reaches the inner DataBean through that entity rather than through
     * ResponseResult. A non-2xx response is delivered to onError.
     */
    @GET("api/frame/scFrameUserVip/personalInfo")
    fun personalInfo1(
    ): Observable<PersonalInfoEntity>

    /*新增卡号*/
    @POST("api/frame/scFrameUserAddr/save")
    fun Addrsave(
        @Body body: AddrsaveBody,
    ): Observable<BaseEntity>

    /*卡号列表*/
    @GET("api/frame/scFrameUserAddr/page/list")
    fun Addrlist(
    ): Observable<AddrlistEntity>

    /*解绑（删卡）*/
    @GET("api/frame/scFrameUserAddr/delete")
    fun Addrdelete(
        @Query("id") id: String,
    ): Observable<BaseEntity>

    /*解绑（删卡）*/
    @POST("api/frame/scFrameUserAddr/delete")
    fun Addrdelete1(
        @Body body: AddrdeleteBody,
    ): Observable<BaseEntity>

    /*卡号列表*/
    @GET("api/frame/scFrameUserAddr/page/list")
    suspend fun Addrlist1(
    ): ResponseResult<AddrlistEntity.DataBean>

    /*提现*/
    @POST("api/frame/scFrameUserVip/vipTixian")
    fun vipTixian(
        @Body body: VipTixianBody,
    ): Observable<VipTixianEntity>

    /*提现*/
    @POST("api/frame/scFrameUserVip/vipTixian3")
    fun vipTixian3(
        @Body body: VipTixianBody,
    ): Observable<VipTixianEntity>

    /*提现2*/
    @POST("api/frame/scFrameUserVip/vipTixian2")
    suspend fun vipTixian2(
        @Body body: VipTixian2Body,
    ): ResponseResult<BaseEntity>

    /*APP支付宝申请提现*/
    @POST("api/frame/scFrameUserVip/alipay/extract")
    suspend fun alipayextract(
        @Body body: AlipayextractBody,
    ): ResponseResult<BaseEntity>
    /*APP微信支付》申请提现 */
    @POST("api/frame/scFrameUserVip/wxApp/extract")
    suspend fun vipTixian4(
        @Body body: VipTixian2Body,
    ): ResponseResult<WxAppextractEntity.DataDTO>

    /*提现状态*/
    @GET("api/frame/scFrameUserVip/extract/status")
    suspend fun extractStatus(
        @Query("acCode") acCode: String,
    ): ResponseResult<ExtractStatusEntity.DataDTO>

    /*提现记录*/
    @GET("api/frame/scFrameUserVip/extract/list")
    suspend fun exList(@Query("pageNum") pageNum: Int,
                       @Query("pageSize") pageSize: Int
    ): ResponseResult<UserAccountEntity.DataDTO>


    /*三方登录*/
    @POST("api/thirdParty/wechat/login")
    suspend fun wechatlogin(
        @Body body: WechatloginBody,
    ): ResponseResult<WechatloginEntity.DataDTO>

    /*qq登录*/
    @POST("api/thirdParty/qq/login")
    suspend fun qqlogin(
        @Body body: WechatloginBody,
    ): ResponseResult<WechatloginEntity.DataDTO>

    /*Alipay登录*/
    @GET("api/thirdParty/alipay/login")
    suspend fun alipaylogin(
        @Query("authCode") authCode: String,
    ): ResponseResult<WechatloginEntity.DataDTO>

    /*tiktok登录*/
    @POST("api/thirdParty/tiktok/login")
    suspend fun tiktoklogin(
        @Body body: TiktokloginBody,
    ): ResponseResult<WechatloginEntity.DataDTO>

    /*三方登录绑定手机号*/
    @POST("api/thirdParty/bind")
    suspend fun bindPhoneNumber(
        @Body body: BindPhoneNumberBody,
    ): ResponseResult<BindPhoneNumberEntity.DataDTO>

    /*参游证列表*/
    @GET("api/frameCard/card/list")
    suspend fun cardOrderlist(
        @Query("cardTimeType") cardTimeType: String,
    ): ResponseResult<List<CardOrderlistEntity.DataDTO>>

    /*参游证支付状态*/
    @GET("api/frameCard/cardOrder/state")
    suspend fun cardOrderstate(
        @Query("id") id: String,
    ): ResponseResult<StateEntity.DataDTO>

    /**
     * Looks up one card order by id. The same id-based query is used by cardOrderstate above,
     * which returns only StateEntity, so a caller can poll the lighter call and fetch this full
     * view once.
     */
    @GET("api/frameCard/cardOrder/view")
    suspend fun cardOrderview(
        @Query("id") id: String,
    ): ResponseResult<CardOrderviewEntity.DataBean>

    /**
     * Reads one card by id from api/frameCard/card, a different resource than cardOrderview
     * despite the similar query. The result is CardviewEntity.DataBean.
     */
    @GET("api/frameCard/card/view")
    suspend fun cardview(
        @Query("id") id: String,
    ): ResponseResult<CardviewEntity.DataBean>

    /**
     * No parameters. The body is a list of ChargeListEntity.DataDTO, so an empty list is a normal,
     * successful answer that callers should handle without treating it as an error.
     */
    @GET("api/frameCard/card/getChargeList")
    suspend fun getChargeList(
    ): ResponseResult<List<ChargeListEntity.DataDTO>>

    /**
     * Queried by orderId, unlike the other card-order calls that use id. The result is untyped
     * Any, so callers inspect the payload themselves to read the outcome.
     */
    @GET("api/frameCard/cardOrder/getUserCardResult")
    suspend fun getUserCardResult(
        @Query("orderId") orderId: String,
    ): ResponseResult<Any>

    /*参游证支付*/
    @POST("api/frameCard/cardOrder/save")
    suspend fun cardOrdersave(
        @Body body: CardOrdersaveBody,
    ): ResponseResult<PrepayEntity.DataDTO>


    /*大转盘抽奖*/
    @POST("api/frameCard/cardOrder/save")
    suspend fun GetcardOrdersave(
        @Body body: GetcardOrdersaveBody,
    ): ResponseResult<GetcardOrdersaveEntity.DataDTO>

    /**
     * Overloads the POST GetcardOrdersave above: the same path is sent as a GET with cardCode and
     * payType as query fields. Kotlin picks the overload from the argument types, two Strings here
     * versus a GetcardOrdersaveBody. The result type differs too, PrepayEntity.DataDTO rather than
     * GetcardOrdersaveEntity.DataDTO.
     */
    @GET("api/frameCard/cardOrder/save")
    suspend fun GetcardOrdersave(
        @Query("cardCode") cardCode: String,
        @Query("payType") payType: String,
    ): ResponseResult<PrepayEntity.DataDTO>

    /*我的优惠券 */
    @GET("api/frame/scFrameUserVipApply/view")
    suspend fun scFrameUserVipApplyview(
        @Query("applyType") applyType: String,
    ): ResponseResult<ScFrameUserVipApplyviewEntity.DataBean>

    /*我的优惠券 */
    @GET("api/frame/scFrameUserVipApply/view")
    suspend fun scFrameUserVipApplyview(
    ): ResponseResult<ScFrameUserVipApplyviewEntity.DataBean>

    /*转推广天数*/
    @POST("api/frame/scFrameUserVipApply/agent")
    suspend fun scFrameUserVipApplyagent(
        @Body body: ScFrameUserVipApplyagentBody,
    ): ResponseResult<Any>

    /*获取转推广所有相关信息*/
    @GET("api/frame/scFrameUserVipApply/agent/view")
    suspend fun scFrameUserVipApplyagentview(
    ): ResponseResult<ScFrameUserVipApplyagentviewEntity.DataDTO>

    /*使用优惠券--首页*/
    @GET("api/frame/scFrameUserVipApply/index")
    suspend fun scFrameUserVipApplyindex(
    ): ResponseResult<IndexEntity>

    /*申请优惠券记录 */
    @POST("api/frame/scFrameUserVip/vipList")
    suspend fun scFrameUserVipvipList(
        @Body body: VipListBody,
    ): ResponseResult<ScFrameUserVipvipListEntity.DataDTO>

    /*使用优惠券替换身份认证*/
    @POST("api/frame/scFrameUserVipApply/save")
    suspend fun UserVipApplySave(
        @Body body: UserVipApplySaveBody,
    ): ResponseResult<UserVipApplySaveEntity.DataBean>


    /*账户余额*/
    @GET("api/frame/scFrameUserVip/accountList")
    suspend fun accountList(
    ): ResponseResult<AccountList>

    /*签到*/
    @POST("api/frame/userSign/save")
    suspend fun userSignSave(
        @Body body: SignSaveBody,
    ): ResponseResult<BaseEntity>

    /*当月签到信息*/
    @GET("api/frame/userSign/viewMonthSignInfo")
    suspend fun viewMonthSignInfo(
        @Query("monthDate") monthDate: String,
    ): ResponseResult<List<Int>>

    /*获取验证码*/
    @GET("api/common/sms/smsSendByAli")
    fun smsSend(
        @Query("phoneNumber") phoneNumber: String,
    ): Observable<BaseEntity>


    /*获取验证码*/
    @GET("api/common/sms/smsSendByAli")
    suspend fun smsSendByAli(
        @Query("phoneNumber") phoneNumber: String,
    ): ResponseResult<BaseEntity>

    /*退款*/
    @POST("api/yeya/orderaftersale/add")
    fun refundOrder(
        @Body body: RefundOrderBody,
    ): Observable<BaseEntity>

    /*获取退款口令*/
    @GET("api/ecom/scEcomOrders/huilun/order/refundView")
    fun refundView(
        @Query("orderCode") orderCode: String,
    ): Observable<RefundViewEntity>

    /**
     * Unlike most list calls in this interface, pageSize comes before pageNum. A positional call
     * friendlist(20, 1, 0, "") therefore sends pageSize=20&pageNum=1&msgType=0. The Kotlin names
     * pagesize and pageindex differ from the query keys, but the annotations decide what goes on
     * the URL.
     */
    @GET("api/message/notice/friendlist")
    suspend fun friendlist(
        @Query("pageSize") pagesize: Int,
        @Query("pageNum") pageindex: Int,
        @Query("msgType") msgType: Int,
        @Query("userName") userName: String,
    ): ResponseResult<FriendlistEntity.DataDTO>

    /**
     * Overload without msgType, so that key is left off the URL entirely. Kotlin chooses between
     * the two friendlist versions by argument count. The same pageSize-then-pageNum order applies,
     * so friendlist(10, 2, "") asks for page 2 of size 10.
     */
    @GET("api/message/notice/friendlist")
    suspend fun friendlist(
        @Query("pageSize") pagesize: Int,
        @Query("pageNum") pageindex: Int,
        @Query("userName") userName: String,
    ): ResponseResult<FriendlistEntity.DataDTO>

    /**
     * Also takes pageSize before pageNum. It reuses FriendlistEntity.DataDTO as its result even
     * though the path is mongolist, so the same list-rendering code can consume both. tos and
     * opType are sent as plain strings.
     */
    @GET("api/message/notice/mongolist")
    suspend fun mongolist1(
        @Query("pageSize") pagesize: Int,
        @Query("pageNum") pageindex: Int,
        @Query("tos") tos: String,
        @Query("opType") opType: String,
    ): ResponseResult<FriendlistEntity.DataDTO>

    //聊天记录
    @GET("api/message/notice/mongoList2")
    suspend fun mongoList2(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("type") type: String,
    ): ResponseResult<MongolistEntity.DataDTO>

    /**
     * Parameterless GET. The counts come back inside NoticeNumsEntity.DataDTO, and the read and
     * delete calls below change what a later call here reports.
     */
    @GET("api/message/notice/getNoticeNums")
    suspend fun getNoticeNums(
    ): ResponseResult<NoticeNumsEntity.DataDTO>

    /**
     * Parameterless GET returning untyped Any. Callers must cast or inspect the payload, since no
     * entity type is enforced here.
     */
    @GET("api/message/notice/findUserMsg")
    suspend fun findUserMsg(
    ): ResponseResult<Any>

    /*系统消息已读*/
    @POST("api/message/notice/updateSystemRead")
    suspend fun updateSystemRead(
        @Body body: GroupeditBody,
    ): ResponseResult<Any>

    /*系统消息全部已读*/
    @POST("api/message/notice/updateSystemReadAll")
    suspend fun updateSystemReadAll(
        @Body body: GroupeditBody,
    ): ResponseResult<Any>

    /*删除系统消息*/
    @POST("api/message/notice/deleteSystemRead")
    suspend fun deleteSystemRead(
        @Body body: GroupeditBody,
    ): ResponseResult<Any>

    /**
     * Takes only orderCode and returns untyped Any, so whatever the server reports about payment
     * must be read by the caller. It is a plain request-response call; any repeated checking is up
     * to the caller.
     */
    @GET("api/ecom/scEcomOrders/getOrderPayResult")
    suspend fun getOrderPayResult(
        @Query("orderCode") orderCode: String,
    ): ResponseResult<Any>

    /*首页,、分类*/
    @GET("api/common/tools/getDictList")
    suspend fun getDictList(
        @Query("dictType") dictType: String,
    ): ResponseResult<List<DictListEntity.DataBean>>

    /**
     * Observable twin of getDictList. Here the whole body decodes into DictListEntity, while the
     * suspend form yields the list of DictListEntity.DataBean inside ResponseResult. The HTTP
     * request itself is identical.
     */
    @GET("api/common/tools/getDictList")
    fun getDictList1(
        @Query("dictType") dictType: String,
    ): Observable<DictListEntity>

    /*策略*/
    @GET("api/social/socialTimeContent/list")
    suspend fun hisContent(
        @Query("userCode") userCode: String,
        @Query("pageSize") pageSize: Int,
        @Query("pageNum") pageNum: Int,
    ): ResponseResult<HisContentEntity.DataDTO>

    /**
     * Fetches one piece of content by contentCode. The entity type is spelled
     * ScialTimeContentEntity, as imported. The remove, like and cancelLike posts below identify
     * the same item through ContentCodeBody.
     */
    @GET("api/social/socialTimeContent/view")
    suspend fun socialTimeContent(
        @Query("contentCode") contentCode: String,
    ): ResponseResult<ScialTimeContentEntity.DataDTO>

    /*发布作品*/
    @POST("api/social/socialTimeContent/add")
    suspend fun socialTimeContentAdd(
        @Body body: SocialTimeContentAddBody,
    ): ResponseResult<Any>

    /*删除作品*/
    @POST("api/social/socialTimeContent/remove")
    suspend fun socialTimeContentremove(
        @Body body: ContentCodeBody,
    ): ResponseResult<Any>

    /*作品点赞*/
    @POST("api/social/socialTimeContentLike/add")
    suspend fun socialTimeContentLikeadd(
        @Body body: ContentCodeBody,
    ): ResponseResult<Any>

    /*作品取消点赞*/
    @POST("api/social/socialTimeContentLike/cancelLike")
    suspend fun socialTimeContentLikecancelLike(
        @Body body: ContentCodeBody,
    ): ResponseResult<Any>

    /*个人主页*/
    @GET("api/social/homepage/findSocialHomepage")
    suspend fun findSocialHomepage(
        @Query("userCode") userCode: String,
    ): ResponseResult<FindSocialHomepageEntity.DataDTO>

    /*个人主页-基本信息编辑*/
    @POST("api/social/homepage/edit")
    suspend fun homepageedit(
        @Body body: HomepageeditBody,
    ): ResponseResult<Any>

    /*社交-我的社交关系*/
    @GET("api/social/relation/findMyRelationList")
    suspend fun findMyRelationList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("type") type: String,
    ): ResponseResult<FindMyRelationListEntity.DataDTO>

    /*添加好友*/
    @POST("api/social/relation/add")
    suspend fun relationadd(
        @Body body: UserCodeBody,
    ): ResponseResult<Any>

    /**
     * Takes the same UserCodeBody as relationadd, scSocialRelationApply and relationdisabled, but
     * posts to the scFrameUserRelation path. Which server-side relation changes depends only on
     * which method is called.
     */
    @POST("api/frame/scFrameUserRelation/addUserRelation")
    suspend fun addUserRelation(
        @Body body: UserCodeBody,
    ): ResponseResult<Any>

    /**
     * Parameterless GET with an untyped Any result. Callers read any fields from the raw converted
     * value.
     */
    @GET("api/ecom/scEcomOrders/getJifenTransfer")
    suspend fun getJifenTransfer(
    ): ResponseResult<Any>

    /*删除好友*/
    @GET("api/message/notice/delete/friend")
    suspend fun deletefriend(
        @Query("id") id: String,
    ): ResponseResult<Any>

    /*拉黑好友*/
    @POST("api/social/relation/disabled")
    suspend fun relationdisabled(
        @Body body: UserCodeBody,
    ): ResponseResult<Any>

    /*社交-好友列表*/
    @GET("api/social/relation/getFriendList")
    suspend fun getFriendList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("userName") userName: String,
    ): ResponseResult<UserEntity.DataDTO>

    /*获取附近的人*/
    @GET("api/frame/scFrameUserVip/findNearbyUser")
    suspend fun findNearbyUser(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("areaCode") areaCode: String,
        @Query("userName") userName: String,
    ): ResponseResult<FindNearbyUserEntity.DataDTO>

    /**
     * Sends location as four string query parameters on a GET, each URL-encoded by Retrofit. An
     * address with spaces, such as "No 1 Street", goes out as "No%201%20Street". Nothing is
     * returned that callers need beyond success, hence Any.
     */
    @GET("api/frame/scFrameUserVip/updateGPS")
    suspend fun updateGPS(
        @Query("gpsX") gpsX: String,
        @Query("gpsY") gpsY: String,
        @Query("areaCode") areaCode: String,
        @Query("address") address: String,
    ): ResponseResult<Any>

    /*获取用户信息*/
    @GET("api/frame/scFrameUserVip/getUserList")
    suspend fun getUserList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("userName") userName: String,
    ): ResponseResult<UserEntity.DataDTO>

    /*我的粉丝*/
    @GET("api/frame/scFrameUserRelation/fansList")
    suspend fun fansList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): ResponseResult<FanslistEntity.DataDTO>

    /*分享好友列表*/
    @GET("api/frame/scFrameUserRelation/getShareFriends")
    suspend fun getShareFriends(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): ResponseResult<GetShareFriendsEntity.DataDTO>

    /*关注列表*/
    @GET("api/frame/scFrameUserRelation/concernList")
    suspend fun concernList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): ResponseResult<FanslistEntity.DataDTO>

    @Headers("Content-Type: application/json")
    @POST("oauth/access_token/")
    suspend fun access_token(
        @Body body: AccessBody,
    ): AccessEntity

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path
     * segment of the base URL. access_token above, without the slash, keeps it. Like access_token,
     * it returns its own entity type, UserinfoEntity, with no ResponseResult wrapper.
     */
    @Headers("Content-Type: application/json")
    @POST("/oauth/userinfo/")
    suspend fun userinfo(
        @Body body: UserinfoBody,
    ): UserinfoEntity

    /**
     * Multipart upload that sends one file slice with its metadata as separate form parts. The
     * unnamed part must be a MultipartBody.Part that already carries its form name. Retrofit skips
     * null parts, so passing null for, say, sliceMd5 leaves that field out. The returned Call
     * sends nothing until execute or enqueue runs it.
     */
    @Multipart
    @POST("api/common/fileSliceUpload/doUpload")
    fun fileSliceUpload1(
        @Part multipartFile: MultipartBody.Part?,
        @Part("fileMd5") fileMd5: RequestBody?,
        @Part("fileType") fileType: RequestBody?,
        @Part("fileExtension") fileExtension: RequestBody?,
        @Part("sliceCount") sliceCount: RequestBody?,
        @Part("totalSliceCount") totalSliceCount: RequestBody?,
        @Part("sliceMd5") sliceMd5: RequestBody?,
    ): Call<UploadFileEntity?>?

    @Multipart
    @POST("api/common/upload/filetoAliyunOSS")
    fun filetoAliyunOSS(
        @Part multipartFile: MultipartBody.Part?,
    ): Observable<UploadFileEntity>

    /**
     * Same endpoint as filetoAliyunOSS and filetoAliyunOSS2, but returned as a Retrofit Call. The
     * caller chooses between blocking execute and callback-based enqueue, and can cancel the Call.
     */
    @Multipart
    @POST("api/common/upload/filetoAliyunOSS")
    fun filetoAliyunOSS1(
        @Part multipartFile: MultipartBody.Part?,
    ): Call<UploadFileEntity>

    /**
     * Suspend form of the same upload. The result is typed as ResponseResult around
     * UploadFileEntity.DataBean instead of the whole UploadFileEntity, so the fields callers read
     * sit one level deeper than in the Observable and Call variants.
     */
    @Multipart
    @POST("api/common/upload/filetoAliyunOSS")
    suspend fun filetoAliyunOSS2(
        @Part multipartFile: MultipartBody.Part?,
    ): ResponseResult<UploadFileEntity.DataBean>

    /**
     * Both query values are nullable, and Retrofit leaves a null query parameter out of the URL.
     * createPoster(url, null) therefore sends only qrCodeUrl, and createPoster(null, null) sends a
     * bare GET. The result is untyped Any.
     */
    @GET("api/common/download/createPoster")
    suspend fun createPoster(
        @Query("qrCodeUrl") qrCodeUrl: String?,
        @Query("type") type: String?,
    ): ResponseResult<Any>

    /*选择陪游*/
    @GET("api/frame/scFrameUserVipApply2/view")
    suspend fun viewuser(
    ): ResponseResult<ApplydriverEntity>

    /*选择陪游*/
    @POST("api/frame/scFrameUserVipApply2/save")
    suspend fun applyuser(
        @Body body: ApplyUserBody
    ): ResponseResult<Any>

    /*我喜欢的*/
    @GET("api/yeya/like/list")
    suspend fun likeList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): ResponseResult<AddListEntity.DataDTO>

    /*我点赞的*/
    @GET("api/yeya/fav/list")
    suspend fun favList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): ResponseResult<AddListEntity.DataDTO>

    /*我收藏的*/
    @GET("api/yeya/collect/list")
    suspend fun collectList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): ResponseResult<AddListEntity.DataDTO>

    /*我发布的视轻易*/
    @POST("api/yeya/tiktokinfo/list")
    suspend fun tiktokinfolist(
        @Body body: TiktokinfolistBody
    ): ResponseResult<TiktokinfolistEntity.DataDTO>

    /**
     * Posts SaveBody to the scFrameUserVip path and decodes a BaseEntity inside ResponseResult.
     * The method name is generic, so the path is what identifies the resource it changes.
     */
    @POST("api/frame/scFrameUserVip/save")
    suspend fun save(
        @Body body: SaveBody
    ): ResponseResult<BaseEntity>

    /*音乐列表*/
    @GET("api/yeya/music/list")
    suspend fun musiclist(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): ResponseResult<MusicEntity.DataDTO>

    /*赞发布*/
    @GET("api/yeya/like/add")
    suspend fun likeadd(
        @Query("tiktokCode") tiktokCode: String,
    ): ResponseResult<Any>

    /*点赞发布*/
    @POST("api/yeya/fav/add")
    suspend fun favadd(
        @Body body: FavaddBody
    ):  ResponseResult<Any>

    /*收藏发布*/
    @GET("api/yeya/collect/add")
    suspend fun collectadd(
        @Query("tiktokCode") tiktokCode: String,
    ): ResponseResult<Any>

    /*发布视频*/
    @POST("api/yeya/tiktokinfo/add")
    suspend fun tiktokinfoadd(
        @Body body: TiktokinfoaddBody
    ): ResponseResult<Any>

    /*关注*/
    @GET("api/frame/scFrameUserRelation/concern")
    suspend fun concern(
        @Query("userCode") userCode: String,
    ): ResponseResult<Any>

    /*添加参数*/
    @GET("api/yeya/tiktokinfo/addList")
    suspend fun addList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): ResponseResult<AddListEntity.DataDTO>

    /*删除视频*/
    @GET("api/yeya/tiktokinfo/remove")
    suspend fun tiktokinforemove(
        @Query("tiktokCode") tiktokCode: String,
    ): ResponseResult<Any>

    /*调师傅*/
    /*待确认订单列表*/
    @GET("api/yeya/user/order/user/list")
    suspend fun orderuserlist(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("orderStatus") orderStatus: String,//0：待确认(已发布,待取消, 已接单)1：待付款(待施工)2：待评价(待售后)
        @Query("deviceBrandModel") deviceBrandModel: String,//情报参量
    ): ResponseResult<OrderuserlistEntity.DataDTO>

    /*数量*/
    @GET("api/yeya/user/order/status2")
    suspend fun orderstatus2(
        @Query("orderCode") orderCode: String,
    ): ResponseResult<StateEntity.DataDTO>

    /*待确认订单列表*/
    @POST("api/yeya/user/order/orderList")
    suspend fun orderorderList(
        @Body body: OrderListBody
    ): ResponseResult<OrderOrderListEntity.DataDTO>

    /*调师傅附近的师傅*/
    @GET("api/yeya/user/order/view")
    suspend fun orderview(
        @Query("orderCode") orderCode: String,
        @Query("gpsX") gpsX: String,
        @Query("gpsY") gpsY: String,
    ): ResponseResult<OrderviewEntity.DataDTO>

    /*师傅附近的陪游查看*/
    @GET("api/yeya/user/order/view")
    suspend fun masterorderview(
        @Query("orderCode") orderCode: String,
        @Query("gpsX") gpsX: String,
        @Query("gpsY") gpsY: String,
    ): ResponseResult<OrderviewEntity.DataDTO>

    /*新增订单*/
    @POST("api/yeya/user/order/add")
    suspend fun orderadd(
        @Body body: OrderAddBody
    ): ResponseResult<OrderaddEntity.DataDTO>

    /*订单编辑*/
    @POST("api/yeya/master/order/edit")
    suspend fun orderedit(
        @Body body: OrdereditBody
    ): ResponseResult<Any>

    /*编辑积分数*/
    @POST("api/race/scWineRaceGame/finish")
    suspend fun gameFinish(
        @Body body: GameFinishBody
    ): ResponseResult<Any>

    /**
     * Creates a reward record and returns RepairorderrewardaddEntity.DataDTO. The prepay and
     * status calls just below, under the same repairorderreward path, are keyed by rewCode.
     * Payment for a reward spans these three separate requests, which callers issue in turn.
     */
    @POST("api/yeya/repairorderreward/add")
    suspend fun repairorderrewardadd(
        @Body body: RepairorderrewardaddBody
    ): ResponseResult<RepairorderrewardaddEntity.DataDTO>

    /**
     * Reads a StateEntity.DataDTO for one rewCode. The same state type is returned by the
     * card-order, order status and status2 checks, so one handler can interpret all of them.
     */
    @GET("api/yeya/repairorderreward/status")
    suspend fun repairorderrewardstatus(
        @Query("rewCode") rewCode: String,//赏驾编号
    ): ResponseResult<StateEntity.DataDTO>

    /**
     * Requests prepay data for an order's spareMoney. It returns PrepayEntity.DataDTO, the same
     * type as orderprepay, repairorderrewardprepay, prepay and cardOrdersave, so one payment
     * launcher can consume every one of these results. payType is sent verbatim.
     */
    @GET("api/yeya/user/order/spareMoney/prepay")
    suspend fun spareMoneyprepay(
        @Query("orderCode") orderCode: String,//订单编号
        @Query("payType") payType: String,//支付类型 微信 ALI
    ): ResponseResult<PrepayEntity.DataDTO>

    /**
     * Prepay for a reward, keyed by rewCode instead of orderCode. For example ("R1", "ALI") sends
     * ?rewCode=R1&payType=ALI and yields the shared PrepayEntity.DataDTO.
     */
    @GET("api/yeya/repairorderreward/prepay")
    suspend fun repairorderrewardprepay(
        @Query("rewCode") rewCode: String,//赏驾编号
        @Query("payType") payType: String,//支付类型 微信 ALI
    ): ResponseResult<PrepayEntity.DataDTO>


    /**
     * Prepay for a user order. It differs from spareMoneyprepay only in path, with the same two
     * query strings and the same PrepayEntity.DataDTO result.
     */
    @GET("api/yeya/user/order/prepay")
    suspend fun orderprepay(
        @Query("orderCode") orderCode: String,//订单编号
        @Query("payType") payType: String,//支付类型 微信 ALI
    ): ResponseResult<PrepayEntity.DataDTO>


    /**
     * Finishes a user order, and isPay tells the server whether payment already happened. Per the
     * inline notes, orderfinish("X", "1") sends ?orderCode=X&isPay=1 for a paid order and "0" for
     * an unpaid one. The outcome is OrderfinishEntity.DataDTO.
     */
    @GET("api/yeya/user/order/finish")
    suspend fun orderfinish(
        @Query("orderCode") orderCode: String,//订单编号
        @Query("isPay") isPay: String,//是否已经付款0：未付款1：已付款
    ): ResponseResult<OrderfinishEntity.DataDTO>

    /**
     * Cancel under the user/order path. masterordercancel performs the same-looking GET under
     * master/order, so the choice of method decides which side's cancel the server runs.
     */
    @GET("api/yeya/user/order/cancel")
    suspend fun ordercancel(
        @Query("orderCode") orderCode: String
    ): ResponseResult<Any>


    /*师傅订单总数*/
    @GET("api/yeya/user/order/status")
    suspend fun orderstatus(
        @Query("orderCode") orderCode: String,
    ): ResponseResult<StateEntity.DataDTO>

    /**
     * GET that acts on one order under the master path, identified only by orderCode. The result
     * is untyped Any.
     */
    @GET("api/yeya/master/order/rob")
    suspend fun orderrob(
        @Query("orderCode") orderCode: String,
    ): ResponseResult<Any>

    /*退款*/
    @GET("api/yeya/master/order/refund")
    suspend fun refundCode(
        @Query("refundCode") refundCode: String,
    ): ResponseResult<Any>

    /**
     * Distinct from orderstatus, lowercase s, because Kotlin names are case-sensitive. This one
     * queries api/ecom and returns untyped Any, while orderstatus queries api/yeya and returns
     * StateEntity.DataDTO.
     */
    @GET("api/ecom/scEcomOrders/orderStatus")
    suspend fun orderStatus(
        @Query("orderCode") orderCode: String,
    ): ResponseResult<Any>

    /**
     * Master-side GET keyed by orderCode with an untyped result. Its sibling calls under
     * master/order, such as rob and cancel, use the same single-parameter shape.
     */
    @GET("api/yeya/master/order/refuse")
    suspend fun orderrefuse(
        @Query("orderCode") orderCode: String,
    ): ResponseResult<Any>

    /**
     * Overloads the single-argument refundCode above on the same path, adding refundMoney as a
     * string query value. refundCode("RC1") omits refundMoney, while refundCode("RC1", "20.00")
     * sends ?refundCode=RC1&refundMoney=20.00. Kotlin picks the version by argument count.
     */
    @GET("api/yeya/master/order/refund")
    suspend fun refundCode(
        @Query("refundCode") refundCode: String,
        @Query("refundMoney") refundMoney: String,
    ): ResponseResult<Any>

    /*拒绝退款*/
    @GET("api/yeya/master/order/noRefund")
    suspend fun ordernoRefund(
        @Query("refundCode") refundCode: String,
        @Query("cause") cause: String,
    ): ResponseResult<Any>

    /*订单列表*/
    @POST("api/yeya/master/order/list")
    suspend fun masterorderlist(
        @Body body: MasterorderlistBody,
    ): ResponseResult<MasterorderlistEntity.DataDTO>

    /*待接单订单列表*/
    @POST("api/yeya/master/order/list2")
    suspend fun masterorderlist2(
        @Body body: MasterorderlistBody,
    ): ResponseResult<MasterorderlistEntity.DataDTO>

    /*待接单订单-》取消订单*/
    @GET("api/yeya/master/order/cancel")
    suspend fun masterordercancel(
        @Query("orderCode") orderCode: String,
    ): ResponseResult<Any>

    /*订单-》完成订单
    费用类型：0：免费  1：代驾费 2：赏驾费 3：小费
     * */
    @POST("api/yeya/master/order/finish")
    suspend fun masterorderfinish(
        @Body body: MasterorderfinishBody,
    ): ResponseResult<Any>

    /**
     * Lists reviews for the given userCode, paged by pageNum then pageSize. The result is
     * MasterlistEntity.DataDTO, separate from the single-order orderreview call at the top of the
     * interface.
     */
    @GET("api/yeya/orderreview/master/list")
    suspend fun masterlist(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("userCode") userCode: String,
    ): ResponseResult<MasterlistEntity.DataDTO>

    /**
     * Note the parameter order: deviceBrandModel comes before orderStatus, the reverse of
     * orderuserlist. A positional call must follow this order or the two values are swapped on the
     * URL.
     */
    @GET("api/yeya/master/order/myOrder/list")
    suspend fun myOrderlist(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("deviceBrandModel") deviceBrandModel: String,//情报参量
        @Query("orderStatus") orderStatus: String,
    ): ResponseResult<MyOrderlistEntity.DataDTO>

    /*订单 陪游 退款申请*/
    @GET("api/yeya/orderaftersale/view")
    suspend fun orderaftersaleview(
        @Query("orderCode") orderCode: String,
    ): ResponseResult<OrderaftersaleviewEntity.DataDTO>

    /**
     * Posts a RefundCodeBody to the ecom aftersale path. scEcomOrdersrefund, just below, creates
     * the aftersale record with RefundOrderBody, and this call targets one by its refund code.
     */
    @POST("api/ecom/orderaftersale/disable")
    suspend fun orderaftersaledisable(
        @Body body: RefundCodeBody,
    ): ResponseResult<Any>

    /*退款 提交申请成功后一段时间内可报错取消订单*/
    @POST("api/ecom/orderaftersale/add")
    suspend fun scEcomOrdersrefund(
        @Body body: RefundOrderBody,
    ): ResponseResult<Any>

    /*评论*/
    @POST("api/yeya/orderreview/add")
    suspend fun orderreviewadd(
        @Body body: OrderreviewAddBody
    ): ResponseResult<BaseEntity>

    /*回复*/
    @POST("api/yeya/orderreview/reply")
    suspend fun orderreviewreply(
        @Body body: OrderreviewreplyBody
    ): ResponseResult<Any>

    /*商品评价*/
    @POST("api/ecom/goodsComment/add")
    suspend fun goodsCommentadd(
        @Body body: GoodsCommentaddBody
    ): ResponseResult<Any>

    /*计费器*/
    @POST("api/ecom/scEcomOrders/getOrderMoneyDetail")
    suspend fun getOrderMoneyDetail(
        @Body body: OrderMoneyDetailBody,
    ): ResponseResult<OrderMoneyDetailEntity.DataDTO>


    /**
     * The query key is orderno even though the method name says OrderCode, so callers pass the
     * order number under that key. The result is KdsearchByOrderCodeEntity.DataDTO.
     */
    @GET("api/ecom/huolog/kdsearchByOrderCode")
    suspend fun kdsearchByOrderCode(
        @Query("orderno") orderno: String,
    ): ResponseResult<KdsearchByOrderCodeEntity.DataDTO>


    /*获取声网房间名称*/
    @GET("api/shengwang/getChannelInfo")
    suspend fun getChannelInfo(
        @Query("orderno") orderno: String,
    ): ResponseResult<ChannelInfoEntity.DataDTO>

    /*把用户踢出频道*/
    @POST("api/shengwang/kickOut")
    suspend fun kickOut(
        @Body body: PublishAudioBody,
    ): ResponseResult<Any>

    /*发布纯音频流*/
    @POST("api/shengwang/publishAudio")
    suspend fun publishAudio(
        @Body body: PublishAudioBody,
    ): ResponseResult<Any>

    /*发布纯音频流*/
    @POST("api/shengwang/publishAudioAll")
    suspend fun publishAudioAll(
        @Body body: PublishAudioAllBody,
    ): ResponseResult<Any>

    /*发布视频流*/
    @POST("api/shengwang/publishVideo")
    suspend fun publishVideo(
        @Body body: PublishAudioBody,
    ): ResponseResult<Any>

    /*关闭音频流*/
    @POST("api/shengwang/destroyChannel")
    suspend fun destroyChannel(
        @Body body: PublishAudioBody,
    ): ResponseResult<Any>

    /*查询视频关闭数*/
    @GET("api/shengwang/getCloseVideoCount")
    suspend fun getCloseVideoCount(): ResponseResult<Int?>


    /*作品评论*/
    @POST("api/social/socialTimeContentReply/add")
    suspend fun contentReply(@Body body: ContentReplyBody): ResponseResult<Any>

    /*举报视频*/
    @POST("api/cms/complain/video/complain")
    suspend fun videocomplain(
        @Body body: ComplainaddBody
    ): ResponseResult<Any>

    /*举报*/
    @POST("api/social/scSocialReport/add")
    suspend fun complainadd(
        @Body body: ComplainaddBody
    ): ResponseResult<Any>

    /*用户对师傅点评回复的列表*/
    @GET("api/social/socialTimeContentReply/list")
    suspend fun replyList(
        @Query("contentCode") contentCode: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): ResponseResult<ReplyListEntity.DataDTO>

    /*音视信息*/
    @GET("api/race/scWineRaceVote/viewVote")
    suspend fun viewVote(
        @Query("vCode") vCode: String,
        @Query("orderGpsX") orderGpsX: String,
        @Query("orderGpsY") orderGpsY: String,
    ): ResponseResult<ViewVoteEntity.DataDTO>

    /*告诉我']='你是否愿意为我而来']点赞*/
    @POST("api/race/scWineRaceVote/addVote")
    suspend fun scWineRaceVoteAddVote(
        @Body body: ScWineRaceVoteAddBody,
    ): ResponseResult<String>

    /*告诉我']='你是否愿意为我而来']取消点赞*/
    @POST("api/race/scWineRaceVote/removeVote")
    suspend fun removeVote(
        @Body body: VCodeBody,
    ): ResponseResult<Any>

    /*更多运动和舞蹈列表*/
    @GET("api/race/scWineRaceVote/listVote")
    suspend fun listVote(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("vType") vType: String,// vType 0：视 1：音
        @Query("vCate") vCate: String,
    ): ResponseResult<ListVoteEntity.DataDTO>

    /*删除订单*/
    @POST("api/ecom/scEcomOrders/deleteOrder")
    suspend fun deleteOrder(
        @Body body: OrderCodeBody,
    ): ResponseResult<Any>

    /*取消订单*/
    @POST("api/ecom/scEcomOrders/cancelOrder")
    suspend fun cancelOrder(
        @Body body: OrderCodeBody,
    ): ResponseResult<Any>

    /*提醒发货*/
    @GET("api/ecom/scEcomOrders/remind")
    suspend fun remind(
        @Query("orderCode") orderCode: String,
    ): ResponseResult<Any>

    /*发货*/
    @POST("api/ecom/scEcomOrders/deliveryGoods")
    suspend fun deliveryGoods(
        @Body body: OrderCodeBody,
    ): ResponseResult<Any>

    /*保存物流单号*/
    @POST("api/ecom/scEcomOrders/saveTrackNumber")
    suspend fun saveTrackNumber(
        @Body body: SaveTrackNumberBody,
    ): ResponseResult<Any>

    /*我的订单列表*/
    @GET("api/ecom/scEcomOrders/myList")
    suspend fun myList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("orderStatus") orderStatus: String,
        @Query("key") key: String,
    ): ResponseResult<MyListEntity.DataDTO>

    /*订单数量*/
    @GET("api/ecom/scEcomOrders/getOrderNums")
    suspend fun getOrderNums(
    ): ResponseResult<OrderNumsEntity>

    /*预支付*/
    @GET("api/ecom/scEcomOrders/prePay")
    suspend fun prepay(
        @Query("orderCode") orderCode: String,
        @Query("orderForm") orderForm: String,
    ): ResponseResult<PrepayEntity.DataDTO>

    /*微信支付*/
    @POST("api/ecom/scEcomOrders/weixinPay")
    suspend fun weixinPay(
        @Body body: OrderCodeBody,
    ): ResponseResult<ScEcomOrderssaveEntity.DataDTO>

    /*通告_取消订单*/
    @POST("api/race/scWineRaceUser/offDrinking")
    suspend fun offDrinking(
        @Body body: OffDrinkingBody
    ): ResponseResult<Any>

    /**
     * Unlike offDrinking just above, which sends OffDrinkingBody, this path takes a RacenoBody.
     * Both sit under scWineRaceUser, and the method chosen decides which body shape and which
     * server action apply.
     */
    @POST("api/race/scWineRaceUser/userOffDrinking")
    suspend fun userOffDrinking(
        @Body body: RacenoBody
    ): ResponseResult<Any>

    /*日历中 通告新增*/
    @POST("api/race/scWineRaceUser/pullIntoDrinking")

    suspend fun pullIntoDrinking(
        @Body body: PullIntoDrinkingBody
    ): ResponseResult<Any>

    /*通告_魅力通告*/
    @GET("api/race/scWineRaceUser/getRaceUserNums")
    suspend fun getRaceUserNums(
        @Query("raceno") raceno: String,
    ): ResponseResult<RaceUserNumsEntity.DataDTO>

    /*是否在通告*/
    @GET("api/race/scWineRaceUser/getDrinkingUser")
    suspend fun getDrinkingUser(
        @Query("raceno") raceno: String,
    ): ResponseResult<Int>

    /*选美_魅力团队*/
    @GET("api/race/scWineRaceUser/listWineRaceUser")
    suspend fun listWineRaceUser(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("raceno") raceno: String,
        @Query("ruType") ruType: String,
        @Query("userName") userName: String,
    ): ResponseResult<ListWineRaceUserEntity.DataDTO>

    /**
     * The result is the nested ListDTO type from ListWineRaceUserEntity, a single element of the
     * kind listWineRaceUser returns in pages. One user's entry can therefore be rendered with the
     * same code as a list row.
     */
    @GET("api/frame/scFrameUserVip/getSwUserStatus")
    suspend fun getSwUserStatus(
        @Query("cname") cname: String, //通告ID和活动ID
        @Query("userCode") userCode: String,
    ): ResponseResult<ListWineRaceUserEntity.DataDTO.ListDTO>

    /*凭证墙 表格化*/
    @GET("api/race/scWinRaceRedImg/list")
    suspend fun scWinRaceRedImglist(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): ResponseResult<ScWinRaceRedImglistEntity.DataDTO>


    /*根据分类 选择场景*/
    @GET("api/wine/scWineOrderBackground/list")
    suspend fun scWineOrderBackgroundlist(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): ResponseResult<ScWineOrderBackgroundlistEntity.DataDTO>

    /*场次*/
    @GET("api/race/scWineRaceRank/list")
    suspend fun scWineRaceRanklist(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("raceno") raceno: String,//赛事编号
    ): ResponseResult<ScWineRaceRanklistEntity.DataDTO>

    /*评价拉新投票*/
    @POST("api/race/scWineRaceVote/add")
    suspend fun scWineRaceVoteAdd(
        @Body body: ScWineRaceVoteAddBody,
    ): ResponseResult<Any>


    /*游戏结果*/
    @GET("api/race/scWineRaceGame/getGameResult")
    suspend fun getGameResult(
        @Query("rgCode") rgCode: String,
    ): ResponseResult<Any>

    /*获取告诉我']='你是否愿意为我而来']的点赞分数*/
    @GET("api/race/scWineRaceVoteUser/list")
    suspend fun scWineRaceVoteUserlist(
        @Query("rgCode") rgCode: String,
    ): ResponseResult<ScWineRaceVoteUserlistEntity.DataDTO>

    /*队员评分*/
    @POST("api/race/scWineRaceVoteUser/add")
    suspend fun scWineRaceVoteUserAdd(
        @Body body: ScWineRaceVoteUserAddBody,
    ): ResponseResult<Any>

    /*用户关闭摄像头*/
    @POST("api/wine/scWineOrder/saveCameraDirection")
    suspend fun saveCameraDirection(
        @Body body: SaveCameraDirectionBody,
    ): ResponseResult<Any>

    /*媒体填词结果*/
    @GET("api/race/scWineRaceGamePlay/list")
    suspend fun scWineRaceGamePlaylist(
        @Query("rgCode") rgCode: String,
        @Query("pageNum") pageNum: Int = 1,
        @Query("pageSize") pageSize: Int = 100,
    ): ResponseResult<ScWineRaceGamePlayEntity.DataDTO>

    /*媒体填词结果*/
    @GET("api/race/scWineRaceGamePlay/list2")
    suspend fun scWineRaceGamePlaylist2(
        @Query("rgCode") rgCode: String,
    ): ResponseResult<List<List<ScWineRaceGamePlaylist2Entity.DataDTO>>>

    /*媒体填词完成*/
    @POST("api/race/scWineRaceGame/add")
    suspend fun scWineRaceGameadd(
        @Body body: ScWineRaceGameaddBody,
    ): ResponseResult<ScWineRaceGameaddEntity.DataDTO>

    /*用户保存聊天记录*/
    @POST("api/wine/scWineOrder/saveTextStatus")
    suspend fun saveTextStatus(
        @Body body: SaveTextStatusBody,
    ): ResponseResult<Any>

    /*所有人保存聊天记录*/
    @POST("api/wine/scWineOrder/saveTextStatusAll")
    suspend fun saveTextStatusAll(
        @Body body: SaveTextStatusAllBody,
    ): ResponseResult<Any>

    /*干杯*/
    @POST("api/race/scWineRaceGame/saveGameBegin")
    suspend fun saveGameBegin(
        @Body body: SaveGameBeginBody,
    ): ResponseResult<Any>

    /*摇色子发红包*/
    @POST("api/race/scWineRaceRed/saveRedPacket")
    suspend fun saveRedPacket(
        @Body body: SaveRedPacketBody,
    ): ResponseResult<Any>

    /*角色选择*/
    @POST("api/race/scWineRaceGame/saveSelectGame")
    suspend fun saveSelectGame(
        @Body body: SaveSelectGameBody,
    ): ResponseResult<Any>

    /*物品明细*/
    @GET("api/race/scWineRaceReward/getGiftUserList")
    suspend fun getGiftUserList(
        @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int, @Query("rrno") rrno: String,
    ): ResponseResult<GiftUserEntity.DataDTO>

    /*打赏明细*/
    @GET("api/ecom/scEcomOrders/findScWineOrderRewardById")
    suspend fun findScWineOrderRewardById(
        @Query("rrCode") rrCode: String,
    ): ResponseResult<Any>

    /*账单明细*/
    @GET("api/ecom/scEcomOrders/findScWineOrderBillById")
    suspend fun findScWineOrderBillById(
        @Query("rblCode") rblCode: String,
    ): ResponseResult<Any>

    /*红包明细*/
    @GET("api/ecom/scEcomOrders/findScWineOrderRedById")
    suspend fun findScWineOrderRedById(
        @Query("redCode") redCode: String,
    ): ResponseResult<Any>

    /**
     * Sends the same SaveBillBody type as saveBill further down but to the saveBillOut path. A
     * field added to SaveBillBody is serialized into both requests.
     */
    @POST("api/ecom/scEcomOrders/saveBillOut")
    suspend fun saveBillOut(
        @Body body: SaveBillBody,
    ): ResponseResult<Any>

    /*保存账单记录*/
    @POST("api/ecom/scEcomOrders/saveBillLog")
    suspend fun saveBillLog(
        @Body body: SaveBillLogBody,
    ): ResponseResult<SaveBillLogEntity.DataDTO>

    /** 用微信支付账单：生成待支付的订单号 */
    @POST("api/ecom/scEcomOrders/saveBillGoodsLog")
    suspend fun saveBillGoodsLog(
        @Body body: SaveBillLogBody,
    ): ResponseResult<String>

    /** 账单支付订单的支付参数 */
    @GET("api/ecom/scEcomOrders/billPaySign")
    suspend fun billPaySign(
        @Query("orderno") orderno: String,
        @Query("payType") payType: String,
    ): ResponseResult<GetcardOrdersaveEntity.DataDTO>

    /*打赏*/
    @POST("api/ecom/scEcomOrders/saveReward")
    suspend fun saveReward(
        @Body body: SaveRewardBody,
    ): ResponseResult<SaveRewardEntity.DataDTO>

    /*加入购物车*/
    @POST("api/ecom/scEcomOrders/shoppingcart/save")
    suspend fun shoppingcartsave(
        @Body body: ShoppingcartsaveBody,
    ): ResponseResult<Any>

    /*删除购物车*/
    @POST("api/ecom/scEcomOrders/shoppingcart/delete")
    suspend fun shoppingcartdelete(
        @Body body: ShoppingcarteditCartBody,
    ): ResponseResult<Any>

    /*修改*/
    @POST("api/ecom/scEcomOrders/shoppingcart/editCart")
    suspend fun shoppingcarteditCart(
        @Body body: ShoppingcarteditCartBody,
    ): ResponseResult<Any>

    /*购物车列表*/
    @GET("api/ecom/scEcomOrders/shoppingcart/page/list")
    suspend fun shoppingcartlist(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): ResponseResult<ShoppingcartlistEntity.DataDTO>

    /*创建订单*/
    @POST("api/ecom/scEcomOrders/save")
    suspend fun scEcomOrderssave(
        @Body body: ScEcomOrderssaveBody,
    ): ResponseResult<ScEcomOrderssaveEntity.DataDTO>

    /*创建订单*/
    @POST("api/ecom/scEcomOrders/saveRed")
    suspend fun scEcomOrderssaveRed(
        @Body body: ScEcomOrderssaveRedBody,
    ): ResponseResult<Any>

    /*订单详情*/
    @GET("api/ecom/scEcomOrders/findOrderDetail")
    suspend fun findOrderDetail(
        @Query("orderCode") orderCode: String,
    ): ResponseResult<FindOrderDetailEntity.DataDTO>

    /*声网用户信息*/
    @GET("api/shengwang/getSwUserInfo")
    suspend fun getSwUserInfo(
        @Query("cname") cname: String,
    ): ResponseResult<SwUserInfoEntity.DataDTO>

    /*系统参数*/
    @GET("api/common/tools/getSysKeyValue")
    suspend fun getSysKeyValue1(
        @Query("word") word: String,
    ): ResponseResult<String>

    /*抢红包*/
    @POST("api/ecom/scEcomOrders/grabRedPacket")
    suspend fun grabRedPacket(
        @Body body: GrabRedPacketBody
    ): ResponseResult<Any>

    /*用户保存账单内容*/
    @POST("api/ecom/scEcomOrders/saveBill")
    suspend fun saveBill(
        @Body body: SaveBillBody
    ): ResponseResult<Any>

    /*发布订单*/
    @POST("api/wine/scWineOrder/addWineOrder")
    suspend fun addWineOrder(
        @Body body: AddWineOrderBody,
    ): ResponseResult<AddWineOrderEntity.DataDTO>

    /*编辑订单*/
    @POST("api/wine/scWineOrder/edit")
    suspend fun editWineOrder(
        @Body body: AddWineOrderBody,
    ): ResponseResult<Any>

    /*抢单*/
    @POST("api/wine/scWineOrderUser/addWineOrder")
    suspend fun useraddWineOrder(
        @Body body: OrdernoBody,
    ): ResponseResult<Any>

    /**
     * Overloads the AddWineOrderBody version of editWineOrder above, but posts to a different
     * path, scWineOrderUser/editWineOrder. Kotlin picks the path from the body type passed, so an
     * EditWineOrderBody goes here and an AddWineOrderBody goes to scWineOrder/edit.
     */
    @POST("api/wine/scWineOrderUser/editWineOrder")
    suspend fun editWineOrder(
        @Body body: EditWineOrderBody,
    ): ResponseResult<Any>

    /*邀请好友*/
    @GET("api/wine/scWineOrderUser/inviteFriend")
    suspend fun inviteFriend(
        @Query("userCode") userCode: String,
        @Query("orderno") orderno: String,
    ): ResponseResult<Any>

    /*取消接单*/
    @POST("api/wine/scWineOrderUser/cancelWineOrder")
    suspend fun cancelWineOrder(
        @Query("orderno") orderno: String,
    ): ResponseResult<Any>

    /*取消接单*/
    @POST("api/wine/scWineOrderUser/cancelWineOrder")
    suspend fun cancelWineOrder(
        @Body body: OrdernoBody,
    ): ResponseResult<Any>

    /*获取抢单结果*/
    @GET("api/wine/scWineOrderUser/getScWineOrderResult")
    suspend fun getScWineOrderResult(
        @Query("orderno") orderno: String,
    ): ResponseResult<Any>

    /**
     * GET keyed by orderno with an untyped Any result. The caller reads the returned value to
     * learn the outcome, since no entity type is enforced.
     */
    @GET("api/wine/scWineOrderUser/validateUser")
    suspend fun validateUser(
        @Query("orderno") orderno: String,
    ): ResponseResult<Any>

    /**
     * Posts the same OrdernoBody used by useraddWineOrder and the body-based cancelWineOrder. The
     * untyped Any result carries nothing callers can rely on beyond completion.
     */
    @POST("api/wine/scWineOrderUser/sendJgTest")
    suspend fun sendJgTest(
        @Body body: OrdernoBody,
    ): ResponseResult<Any>

    /**
     * Sends all three values as query strings on a GET, including the amount, so the caller
     * formats rbMoney. sendRaceBill("u1", "r1", "12.50") yields
     * ?userCode=u1&raceno=r1&rbMoney=12.50.
     */
    @GET("api/wine/scWineOrderUser/sendRaceBill")
    suspend fun sendRaceBill(
        @Query("userCode") userCode: String,
        @Query("raceno") raceno: String,
        @Query("rbMoney") rbMoney: String,
    ): ResponseResult<Any>

    /**
     * Posts OrderUseraddScWineOrderBody and returns OrderUseraddScWineOrderEntity.DataDTO. It is
     * distinct from useraddWineOrder, which posts only an OrdernoBody to a different path and
     * returns untyped Any.
     */
    @POST("api/wine/scWineOrderUser/addScWineOrder")
    suspend fun orderUseraddScWineOrder(
        @Body body: OrderUseraddScWineOrderBody,
    ): ResponseResult<OrderUseraddScWineOrderEntity.DataDTO>

    /**
     * Posts PayWineUserOrderBody and returns untyped Any. Unlike the prepay calls, it yields no
     * PrepayEntity, so the caller has no typed payment data to launch from this result.
     */
    @POST("api/wine/scWineOrderUser/payWineUserOrder")
    suspend fun payWineUserOrder(
        @Body body: PayWineUserOrderBody,
    ): ResponseResult<Any>

    /**
     * Edit under scWineOrderUser/edit with its own body type. It is not the same call as either
     * editWineOrder overload, which post to different paths.
     */
    @POST("api/wine/scWineOrderUser/edit")
    suspend fun scWineOrderUseredit(
        @Body body: ScWineOrderUsereditBody,
    ): ResponseResult<Any>

    /**
     * Pages by pageNum then pageSize, filtered by userName and orderCode as plain strings.
     * Retrofit sends an empty string as an empty value, e.g. userName=, rather than omitting the
     * key.
     */
    @GET("api/wine/scWineOrderUser/list")
    suspend fun scWineOrderUserlist(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("userName") userName: String,
        @Query("orderCode") orderCode: String,
    ): ResponseResult<ScWineOrderUserlistEntity.DataDTO>

    /**
     * Returns FindWineOrderListEntity.DataDTO, the type findWineOrderList and findLookOrder also
     * return, so one list adapter can show all three. Coordinates are strings the caller formats.
     */
    @GET("api/wine/scWineOrderUser/getCheckOrderList")
    suspend fun getCheckOrderList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("orderGpsX") orderGpsX: String,//经度
        @Query("orderGpsY") orderGpsY: String,//维度
    ): ResponseResult<FindWineOrderListEntity.DataDTO>

    /**
     * Parameterless GET. CheckOrderNumEntity is decoded whole inside ResponseResult rather than an
     * inner DataDTO, so callers read the count fields directly from that entity.
     */
    @GET("api/wine/scWineOrderUser/getCheckOrderNum")
    suspend fun getCheckOrderNum(
    ): ResponseResult<CheckOrderNumEntity>

    /*订单收藏*/
    @POST("api/wine/scWineOrderFav/add")
    suspend fun scWineOrderFav(
        @Body body: OrderCodeBody,
    ): ResponseResult<Any>

    /*订单点赞*/
    @POST("api/wine/scWineOrderLike/add")
    suspend fun scWineOrderLike(
        @Body body: OrderCodeBody,
    ): ResponseResult<Any>

    /*订单分享*/
    @POST("api/wine/scWineOrderShare/add")
    suspend fun scWineOrderShare(
        @Body body: OrderCodeBody,
    ): ResponseResult<Any>

    /*好友申请处理*/
    @POST("api/social/scSocialRelationApply/edit")
    suspend fun scSocialRelationApplyedit(
        @Body body: ScSocialRelationApplyeditBody
    ): ResponseResult<Any>

    /*好友申请*/
    @POST("api/social/scSocialRelationApply/add")
    suspend fun scSocialRelationApply(
        @Body body: UserCodeBody
    ): ResponseResult<Any>

    /*好友申请列表*/
    @GET("api/social/scSocialRelationApply/list")
    suspend fun scSocialRelationApplylist(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): ResponseResult<ScSocialRelationApplylistEntity.DataDTO>

    /*订单详情*/
    @GET("api/wine/scWineOrder/findWineOrderDetail")
    suspend fun findWineOrderDetail(
        @Query("orderCode") orderCode: String,
    ): ResponseResult<FindWineOrderDetailEntity.DataDTO>

    /*订单详情*/
    @GET("api/wine/scWineOrder/findWineOrderDetail")
    suspend fun findWineOrderDetail1(
        @Query("orderno") orderno: String,
    ): ResponseResult<FindWineOrderDetailEntity.DataDTO>

    /*我预约的人员*/
    @GET("api/wine/scWineOrder/findWineOrderList")
    suspend fun findWineOrderList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("orderGpsX") orderGpsX: String,//经度
        @Query("orderGpsY") orderGpsY: String,//维度
        @Query("orderDes") orderDes: String?,//是否降序
        @Query("isAsc") isAsc: String?,//orderDays降序
        @Query("isAsc2") isAsc2: String?,//orderStartDateTime降序
        @Query("areaCode") areaCode: String?,
    ): ResponseResult<FindWineOrderListEntity.DataDTO>

    /*媒体填词可呼叫陪游*/
    @GET("api/wine/scWineOrder/findLookOrder")
    suspend fun findLookOrder(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("orderGpsX") orderGpsX: String,//经度
        @Query("orderGpsY") orderGpsY: String,//维度
    ): ResponseResult<FindWineOrderListEntity.DataDTO>

    /*我预约的人员*/
    @GET("api/wine/scWineOrder/findMyWineOrder")
    suspend fun findMyWineOrder(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("wineType") wineType: String,//wineType =1 搜索	1 陪ktv	2 媒体填词	3 陪副歌	4 陪低音	5 飞行服，
        //wineType = 2搜索	6 媒体	7 媒体填歌
        @Query("orderGpsX") orderGpsX: String,//经度
        @Query("orderGpsY") orderGpsY: String,//维度
    ): ResponseResult<FindMyWineOrderEntity.DataDTO>

    /*left下订单*/
    @GET("api/wine/scWineOrder/findMyLastWineOrder")
    suspend fun findMyLastWineOrder(
    ): ResponseResult<FindMyLastWineOrderEntity>
}
