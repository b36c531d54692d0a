/*
 * Shows the page that appears after a drinking party is created. initParms reads the party id and
 * an optional serialized order entity from the launch bundle. doBusiness then copies the order
 * fields into the views and keeps orderCode for sharing. Clicks go through widgetClick, which can
 * copy the id to the clipboard, return to MainAct, or fetch the user profile through
 * MyShareViewModel to build a share popup with a QR code. The WeChat API handle is created only in
 * doBusiness, so shareWx depends on doBusiness having run first.
 */
package com.zalvalio.cheers.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.PermissionUtil
import cn.pk.mylibrary.util.Utils
import cn.pk.mylibrary.util.permissionType1
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActWineSuccessBinding
import com.zalvalio.cheers.entity.AddWineOrderEntity
import com.zalvalio.cheers.popup.SharePopup1
import com.zalvalio.cheers.utils.ShareUtil
import com.zalvalio.cheers.utils.ShareUtils
import com.zalvalio.cheers.viewmodel.MyShareViewModel
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.launch

//聚会-发起成功页
class WineSuccessAct : BaseFullscreenVMActivity<MyShareViewModel, ActWineSuccessBinding>() {
    /**
     * Party id from the bundle; it is shown on screen and copied to the clipboard unchanged.
     */
    var id = ""

    var info: AddWineOrderEntity.DataDTO? = null
    /**
     * User code from the profile request; it stays empty until a share request succeeds and is
     * then reused in shareWx's link.
     */
    var code = ""
    /**
     * Set from info in doBusiness; it stays empty when no order entity was passed, and the QR link
     * then carries an empty order code.
     */
    var orderCode = ""
    var Nickname = ""
    private var myClipboard: ClipboardManager? = null
    /**
     * Edge length in pixels of the square thumbnail attached to a WeChat message.
     */
    private val THUMB_SIZE = 150

    private var api: IWXAPI? = null
    override fun initParms(parms: Bundle?) {
        parms?.run {
            id = getString("id", "")
            // A missing or mismatched extra makes the cast throw; the exception is swallowed, so
            // info stays null and doBusiness skips every order field.
            try {
                info = getSerializable("info") as AddWineOrderEntity.DataDTO
            } catch (e: Exception) {

            }

        }
    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                // Opens MainAct before finishing, rather than only closing this page.
                _startActivity(MainAct::class.java)
                finish()
            }
            R.id.image_sure -> {
                try {
                    if (myClipboard == null) {
                        // Looked up on the first copy and kept for later clicks.
                        myClipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    }
                    val myClip = ClipData.newPlainText("text", id)
                    myClipboard!!.setPrimaryClip(myClip)
                    showToast(0, "复制成功")
                } catch (e: Exception) {

                }

            }
            R.id.image_share -> {
                // Progress is shown around the suspend profile call; a non-zero result code shows
                // the server message instead of the popup.
                viewModel.viewModelScope.launch {
                    showProgress()
                    val result = viewModel.personalInfo()
                    dismissProgress()
                    if (result.code == 0) {
                        val data = result.data
                        code = getEmptyString(data?.userCode)

                        val sharePopup = SharePopup1(mContext)

                        sharePopup.setPopupGravity(Gravity.BOTTOM)
                        sharePopup.showPopupWindow()

                        //生成聚会分享二维码
                        val bcht = 200
                        val bcwd = 200
                        // Both the order code and the user code go into the link, the user code
                        // twice under two parameter names, before the link is encoded into a 200
                        // by 200 QR bitmap.
                        val shareText =
                            "https://wx.app.example/wx/#/drinkingPartyDetail?orderCode=" + orderCode + "&parentId=" + code + "&parentCode=" + code
                        var b =
                            Utils.createQRCodeBitmap(
                                shareText, bcwd, bcht,
                                "UTF-8",
                                "H", "1", Color.BLACK,
                                Color.WHITE
                            )


                        sharePopup.img_code.setImageBitmap(b)

                        sharePopup.tv_name.text = getEmptyString(result.data!!.userName)

                        GlideUtils.loadCircle(
                            mContext!!,
                            result.data!!.userHeader,
                            sharePopup.image_head
                        )


                        // sure does nothing; wx closes the popup and then shares the order with
                        // the same order code, user code and avatar that fed the QR code and
                        // header.
                        sharePopup.setSel(object : SharePopup1.Sel {
                            override fun sure() {

                            }

                            override fun wx() {
                                sharePopup.dismiss()
                                viewModel.viewModelScope.launch {
                                    ShareUtils.shareWxOrder(
                                        mContext!!,
                                        orderCode,
                                        code,
                                        getEmptyString(result.data!!.userHeader)
                                    )
                                }

                            }

                        })


                    } else {
                        toasterr(result.msg)
                    }
                }
            }

        }
    }


    override fun doBusiness(mContext: Context) {
        viewBinding.top.title.text = "发起聚会"

        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.imageSure.setOnClickListener(this)
        viewBinding.imageShare.setOnClickListener(this)

        // Must run before shareWx, which dereferences api with !!.
        api = WXAPIFactory.createWXAPI(
            this,
            "YOUR_WX_APP_ID",
            false
        )

        viewBinding.tvId.text = "聚会ID：" + id

        // Inside apply, bare names resolve to the order entity, so the qualified receiver is
        // needed to copy its orderCode into the activity field.
        info?.apply {
            this@WineSuccessAct.orderCode = orderCode
            viewBinding.tvOrderDes.text = orderDes
            viewBinding.tvOrderSceneStr.text = orderSceneStr

            viewBinding.tvOrderBeginTime.text = orderBeginTime
            // Duration and player count are shown with unit suffixes appended to the raw numbers.
            viewBinding.tvOrderTimeLength.text = "${orderTimeLength}分钟"
            viewBinding.tvOrderPlayerNum.text = "${orderPlayerNum}人"


            viewBinding.imageInto.setOnClickListener {
                // The chat opens only if the permission helper returns true; otherwise the click
                // returns without navigating, and the callback body does nothing.
                if (!PermissionUtil.cameraWriteReadRecord(
                        this@WineSuccessAct,
                        "请允许" + resources.getString(R.string.app_name) + "使用相机、录音、存储权限",
                        "需要获取您设备的相机、录音、存储功能,用于视频通话、视频、文件，上传、发布等场景中",
                        false, object : permissionType1 {
                            override fun cameraWriteReadRecord() {

                            }
                        })
                ) {
                    return@setOnClickListener
                }
                // Passes the entity's orderCode and userCode, plus an ouType of "1", to
                // WineChatAct.
                val bundle = Bundle()
                bundle.putString("ouType","1")
                bundle.putString("orderCode", orderCode)
                bundle.putString("userCode2", userCode)
                startActivity(WineChatAct::class.java, bundle)
            }

        }


    }


    fun shareWx() {
        // Builds a webpage message whose link carries code as parentId, attaches a thumbnail
        // scaled from the default avatar, and sends the message to a single WeChat chat.
        var webpage = WXWebpageObject()
        webpage.webpageUrl = "https://wx.app.example/h5/#/pages/index/register?parentId=" + code
        var msg = WXMediaMessage(webpage)

        msg.title = "您的好友" + Nickname + "正在使用" + resources.getString(R.string.app_name) + "APP，" +
                "快来一起使用吧"

        msg.description = ""
        var bmp = BitmapFactory.decodeResource(resources, com.pk.im.R.drawable.default_avatar);

        try {


            var thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true)
            // The full-size bitmap is recycled once the scaled 150 by 150 copy exists; any failure
            // in this block is swallowed and nothing is sent.
            bmp.recycle()
            msg.thumbData = ShareUtil.bmpToByteArray(thumbBmp, true)

            var req = SendMessageToWX.Req()


            req.transaction = ShareUtil.buildTransaction("webpage")
            req.message = msg
            req.scene = SendMessageToWX.Req.WXSceneSession
            api!!.sendReq(req)


            Log.i("test20", "shareWx")
        } catch (e: Exception) {

        }

    }
}
