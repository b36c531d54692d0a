/*
 * Declares the Retrofit endpoints the app calls, as paths resolved against the client's base URL:
 * file uploads (whole or in slices), the personal profile, two paged order lists, notice and chat
 * lists, sending an order, and receiving a red packet. Suspend methods return the ResponseResult
 * body directly and throw on failure, so they must run inside a coroutine. Methods returning Call
 * do nothing until the caller executes or enqueues the call.
 */
package com.pk.im.http

import cn.pk.mylibrary.entity.ResponseResult
import com.pk.im.entity.MongolistEntity
import com.pk.im.entity.MyOrderlistEntity
import com.pk.im.entity.OrderuserlistEntity
import com.zalvalio.cheers.entity.PersonalInfoEntity
import com.pk.im.entity.RedOrderCodeBody
import com.zalvalio.cheers.entity.UploadFileEntity
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface HttpService {
    @Multipart
    @POST("api/common/upload/filetoAliyunOSS")
    suspend fun filetoAliyunOSS(@Part multipartFile: MultipartBody.Part): ResponseResult<UploadFileEntity.DataBean>

    /**
     * Each slice goes as one multipart request: the file part plus plain parts carrying both MD5
     * values, the type, the extension, this slice's count and the total count. The reply is parsed
     * as UploadFileEntity rather than wrapped in ResponseResult.
     */
    @Multipart
    @POST("api/common/fileSliceUpload/doUpload")
    fun fileSliceUpload1(@Part multipartFile: MultipartBody.Part,
                         @Part("fileMd5") fileMd5: RequestBody,
                         @Part("fileType") fileType: RequestBody,
                         @Part("fileExtension") fileExtension: RequestBody,
                         @Part("sliceCount") sliceCount: RequestBody,
                         @Part("totalSliceCount") totalSliceCount: RequestBody,
                         @Part("sliceMd5") sliceMd5: RequestBody): Call<UploadFileEntity>

    @GET("api/frame/scFrameUserVip/personalInfo")
    suspend fun personalInfo():ResponseResult<PersonalInfoEntity.DataBean>

    /**
     * The argument order here is orderStatus then deviceBrandModel, the reverse of myOrderlist
     * below, so positional callers must swap them.
     */
    @GET("api/yeya/user/order/user/list")
    suspend fun orderuserlist(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("orderStatus") orderStatus: String,
        @Query("deviceBrandModel") deviceBrandModel: String
    ):ResponseResult<OrderuserlistEntity.DataDTO>

    @GET("api/yeya/master/order/myOrder/list")
    suspend fun myOrderlist(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("deviceBrandModel") deviceBrandModel: String,
        @Query("orderStatus") orderStatus: String
    ):ResponseResult<MyOrderlistEntity.DataDTO>

    @GET("api/message/notice/mongolist")
    fun mongolist(
        @Query("pageSize") pagesize: Int,
        @Query("pageNum") pageindex: Int,
        @Query("tos") tos: String,
        @Query("opType") opType: String
    ): Call<ResponseResult<MongolistEntity.DataDTO>>

    @GET("api/yeya/user/order/send")
    suspend fun ordersend(
        @Query("orderCode") orderCode: String,
        @Query("userCode") userCode: String
    ): ResponseResult<Any>

    @POST("api/message/notice/receiveRedPacket")
    suspend fun receiveRedPacket(@Body body: RedOrderCodeBody):ResponseResult<Any>

    /**
     * Pages by pageNo, not by pageNum as mongolist does.
     */
    @GET("api/message/notice/chatList")
    fun chatList(
        @Query("pageSize") pagesize: Int,
        @Query("pageNo") pageindex: Int,
        @Query("raceNo") raceNo: String
    ): Call<ResponseResult<MongolistEntity.DataDTO>>

}
