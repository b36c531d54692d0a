/*
 * Runs a drinking-party chat screen: it places a party order, joins the RTC engine as a
 * broadcaster, and shares the party by QR code, poster or WeChat link. orderUseraddScWineOrder
 * sends the order through the view model. A result code of 0 moves on to intojoin. A code of 1
 * opens a bean-payment popup. Each share method first fetches the user's personal info and then
 * hands a QR bitmap, poster or avatar to a popup selection handler or to shareWx. The engine and
 * api fields are dereferenced with !!, so they must be non-null when intojoin or shareWx runs.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.Utils

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActWineChatBinding
import com.zalvalio.cheers.entity.OrderUseraddScWineOrderBody
import com.zalvalio.cheers.popup.PayBeansPopup
import com.zalvalio.cheers.popup.SharePopup
import com.zalvalio.cheers.popup.SharePopup1
import com.zalvalio.cheers.utils.ShareUtil
import com.zalvalio.cheers.viewmodel.WineChatViewModel
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import io.agora.rtc2.Constants.CLIENT_ROLE_BROADCASTER
import io.agora.rtc2.RtcEngine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WineChatAct : BaseFullscreenVMActivity<WineChatViewModel, ActWineChatBinding>(){

    /**
     * WeChat API handle. Both shareWx overloads call sendReq on it with !!, so a null value
     * throws.
     */
    private var api: IWXAPI? = null
    /**
     * intojoin sets the broadcaster role on this engine through !!.
     */
    private var engine: RtcEngine? = null
    /**
     * intojoin takes the onUserOfflineZd branch when this is above zero. At the default of 0 it
     * calls setJoinAndUserData instead.
     */
    private var hjSwcode = 0
    /**
     * Filled from userCode in scWineOrderShare and reused as parentId and parentCode in share
     * links. It stays empty until that method succeeds.
     */
    var code: String = ""
    /**
     * Inserted into the title of the no-argument shareWx.
     */
    var Nickname: String = ""
    /**
     * Thumbnails are scaled to a 150 by 150 square whatever the source shape, so a 300x200 avatar
     * is stretched to 150x150.
     */
    private val THUMB_SIZE = 150
    private val scope: CoroutineScope = MainScope()

    fun orderUseraddScWineOrder(body: OrderUseraddScWineOrderBody,
                                 isPay:Boolean) {
        viewModel.viewModelScope.launch {
            // Clears mouType and morderno before the request is sent.
            mouType = ""
            morderno= ""
            showProgress()
            val result = viewModel.orderUseraddScWineOrder(body)
            dismissProgress()
            when (result.code) {
                // Order placed: take the seat and join the channel
                0 -> {
                    // On code 0 the data is asserted non-null, so a code 0 reply without data
                    // throws inside the coroutine.
                    ouType = getEmptyString(result.data!!.ouType)
                    setStatus(false)
                    swinfo()
                    intojoin()
                }

                // Payment required: offer paying with the user's beans
                1 -> {
                    // A code 1 reply without data ends the coroutine silently, with no popup and
                    // no toast.
                    if (result.data == null)
                        return@launch
                    // Waits 200 ms after the progress dialog closes, then makes the second request
                    // for the user's balance.
                    delay(200)
                    val result1 = viewModel.personalInfo()
                    // The popup appears only when checkHttpCode accepts the personal-info reply.
                    if (checkHttpCode(result1.code, result1.msg) ) {
                        val popup = PayBeansPopup(getMContext())
                        popup.setPopupGravity(Gravity.BOTTOM)
                        popup.showPopupWindow()
                        // Passes the order's payMoney as the price and the user's userIntegral as
                        // the bean balance, both through Utils.Decimal.
                        popup.setPrice(
                            Utils.Decimal(result.data!!.payMoney),
                            Utils.Decimal(result1.data!!.userIntegral)
                        )
                        // The selection handler gets the activity, order result, original body and
                        // popup, so it can act on this exact order.
                        popup.setSel(onPayBeansSel(this@WineChatAct,result,body,popup))
                    }
                }
                // Code 2 is deliberately ignored, with no toast.
                2 -> {
                }
                else -> {
                    toasterr(result.msg)
                }
            }
        }
    }

    fun intojoin() {
        // The broadcaster role is set before either join branch runs.
        engine!!.setClientRole(CLIENT_ROLE_BROADCASTER)
        if (hjSwcode > 0) {
            onUserOfflineZd()
            return
        }
        setJoinAndUserData()
    }


    fun scZdShare(str: String) {
        viewModel.viewModelScope.launch {
            showProgress()
            val result = viewModel.personalInfo()
            dismissProgress()
            when (result.code) {
                0 -> {
                    Glide.with(getMContext()!!)
                        .asBitmap()
                        .load(getEmptyString(result.data!!.userHeader))
                        .placeholder(com.pk.im.R.drawable.default_avatar)
                        .error(com.pk.im.R.drawable.default_avatar)
                        .apply(RequestOptions().transform(RoundedCorners(dpToPx(getMContext()!!, 15))))
                        .into(scZdShareTarget(str,result))
                }
            }
        }
    }

    private fun dpToPx(context: Context, dp: Int): Int {
        // Truncates toward zero, so 15 dp at a density of 2.75 gives 41.25 and returns 41.
        return (dp * context.resources.displayMetrics.density).toInt()
    }

    fun shareWx(bitmap: Bitmap, str: String, userName: String) {
        val wxWebpageObject = WXWebpageObject()
        wxWebpageObject.webpageUrl = str

        val msg = WXMediaMessage(wxWebpageObject)
        msg.title = "$userName" + "向您分享了聚会账单，快来帮帮他~"
        msg.description = ""
        // If scaling or sending throws, the exception is swallowed and no share request is sent.
        try {
            val thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true)
            msg.thumbData = ShareUtil.bmpToByteArray(thumbBmp, true)

            val req = SendMessageToWX.Req()
            req.transaction = ShareUtil.buildTransaction("webpage")
            req.message = msg
            // WXSceneSession delivers the link to a chat session that the user picks.
            req.scene = SendMessageToWX.Req.WXSceneSession
            api!!.sendReq(req)
            Log.i("test20", "shareWx")
        } catch (e: Exception) {
        }
    }

    fun scWineOrderShare() {
        viewModel.viewModelScope.launch {
            showProgress()
            val result = viewModel.personalInfo()
            dismissProgress()
            when (result.code) {
                0 -> {
                    // Reads userCode null-safely, yet the lines below assert data with !!.
                    code = getEmptyString(result.data?.userCode)
                    val popup = SharePopup1(getMContext())
                    popup.setPopupGravity(Gravity.BOTTOM)
                    popup.showPopupWindow()
                    // The same user code fills both parentId and parentCode, and orderCode
                    // identifies the party.
                    val shareUrl = "https://wx.partyshare.example/wx/#/drinkingPartyDetail?orderCode=${orderCode}&parentId=${code}&parentCode=${code}"
                    // Encodes shareUrl as a 200x200 black-on-white QR bitmap for the popup.
                    val qrCodeBitmap = Utils.createQRCodeBitmap(shareUrl, 200,200, "UTF-8",
                        "H", "1",
                        Color.BLACK, Color.WHITE)
                    popup.img_code.setImageBitmap(qrCodeBitmap)
                    popup.tv_name.setText("${getEmptyString(result.data!!.userName)}")
                    GlideUtils.loadCircle(getMContext()!!, result.data!!.userHeader, popup.image_head)
                    popup.setSel(scWineOrderShareSel(this@WineChatAct,shareUrl,popup))
                }
                else->{
                    // dismissProgress has already run once before this branch.
                    dismissProgress()
                    toasterr(result.msg)
                }
            }
        }
    }

    // Requests a poster for the QR code URL and poster type, then shows it in a share popup
    fun createPoster(qrCodeUrl: String,type: String) {
        viewModel!!.viewModelScope.launch {
            showProgress()
            val result = viewModel!!.createPoster(qrCodeUrl,type)
            // Personal info is fetched even when poster creation fails, and both requests finish
            // before the progress dialog closes.
            val result1 = viewModel!!.personalInfo()
            dismissProgress()
            when (result.code) {
                0 -> {
                    val popup = SharePopup(getMContext())
                    popup.setPopupGravity(Gravity.BOTTOM)
                    popup.showPopupWindow()
                    popup.setImage(result.data.toString())
                    // The handler gets the popup and the profile result for its share actions.
                    popup.setSel(createPosterSel(this@WineChatAct,popup,result1))
                }
                else -> {
                    toasterr(result.msg)
                }
            }
        }
    }

    fun shareWx(){
        val wxWebpageObject = WXWebpageObject()
        // Appends code, which is empty if scWineOrderShare has not yet filled it.
        wxWebpageObject.webpageUrl = "https://wx.partyshare.example/h5/#/pages/index/register?parentId="+code
        val msg = WXMediaMessage(wxWebpageObject)
        msg.title = "您的好友"+Nickname + "正在使用" + resources.getString(R.string.app_name) + "APP，快来一起使用吧"
        msg.description = ""
        // The bundled default avatar is decoded as the thumbnail source.
        val thumb = BitmapFactory.decodeResource(resources, com.pk.im.R.drawable.default_avatar)

        try {
            val thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true)
            // The original bitmap is recycled once the scaled copy exists, and only the scaled
            // copy is encoded.
            thumb.recycle()
            msg.thumbData = ShareUtil.bmpToByteArray(thumbBmp, true)

            val req = SendMessageToWX.Req()
            req.transaction = ShareUtil. buildTransaction("webpage")
            req.message = msg
            req.scene = SendMessageToWX.Req.WXSceneSession
            api!!.sendReq(req)
            Log.i("test20","shareWx")
        } catch (e: Exception) {
        }

    }

}
