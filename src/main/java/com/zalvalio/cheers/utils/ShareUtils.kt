/*
 * Shares content to WeChat through its open SDK: web links with a title and a 150x150 thumbnail,
 * or whole images, each sent as a SendMessageToWX.Req. The avatar-based link shares load the
 * avatar with Glide, round its corners, and hand the bitmap (or a decoded default avatar if
 * loading fails) to the bitmap-taking shareWx overloads. Other link shares use the bundled share
 * logo as the thumbnail instead. Every send builds its own API instance and request, so no state
 * carries over between calls apart from the fixed thumbnail size and the file-helper temp files.
 */
package com.zalvalio.cheers.utils

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.util.Log
import android.widget.Toast

import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.pk.im.R
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.io.File
import java.io.FileOutputStream

/**
 * Stateless singleton; THUMB_SIZE is the edge length in pixels of every square thumbnail built
 * below.
 */
object ShareUtils {
    //缩略图的宽高
    private val THUMB_SIZE = 150

    /**
     * dp转px
     *
     * @param dp
     * @return
     */
    private fun dpToPx(context: Context, dp: Int): Int {
        // Truncates rather than rounds: 15 dp at density 2.625 gives 39.375, returned as 39, and
        // at density 3.0 gives 45.
        val density = context.getResources().getDisplayMetrics().density // 获取屏幕密度
        return (dp * density).toInt()
    }

    /**
     * Sharing is asynchronous: nothing is sent until Glide delivers a bitmap or fails, and both
     * outcomes end in the five-argument shareWx with the chosen title and wXSceneSession.
     */
    fun shareWxVote(mContext: Context, url: String, userHeader: String, wXSceneSession: Int, isTime: Boolean) {
        var title = "";
        // isTime true picks the meeting-time title, false the vote title; the val captured by the
        // callbacks below is fixed before the load starts.
        if (isTime){
            title = "我发起了预约聚会时间，快来参与！"
        }else{
            title = "我发起了一项投票，快来参与！"
        }
        // Glide.with(mContext) ties the request to that context's lifecycle, so if it is destroyed
        // first the callbacks never run and nothing is shared; the corners are rounded by 15 dp
        // converted with dpToPx.
        Glide.with(mContext)
            .asBitmap()
            .load(userHeader)
            .placeholder(R.drawable.default_avatar)
            .error(R.drawable.default_avatar)
            .apply(RequestOptions().transform(RoundedCorners(ShareUtils.dpToPx(mContext,15))))
            .into(object : CustomTarget<Bitmap>() {
                // The share is built and sent synchronously inside this callback, so the bitmap is
                // only used while Glide still hands it out.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    //这一步就有我们想要的Bitmap对象了，可以用来做任何事情
                    shareWx(mContext, resource, url, title, wXSceneSession)
                }

                // Decodes the default avatar afresh instead of using errorDrawable, so a share
                // still goes out with the same URL and title when the avatar URL cannot be loaded.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // 当图片加载失败时，这个函数会被调用
                    // 在这里你可以处理加载失败的逻辑
                    // 例如，从资源文件中获取一个默认的 Bitmap
                    val bitmap = BitmapFactory.decodeResource(mContext.resources, R.drawable.default_avatar)
                    shareWx(mContext, bitmap, url, title, wXSceneSession)
                }

                // Nothing to release here because no reference to the loaded bitmap is kept after
                // onResourceReady returns.
                override fun onLoadCleared(placeholder: Drawable?) {
                    // 当图片请求被取消或清除时，这个函数会被调用
                }

            })
    }
    /**
     * Same load-then-share flow as shareWxVote with a fixed party invitation title, but it ends in
     * the four-argument shareWx, so the scene is always 0.
     */
    fun shareWx1(mContext: Context, url: String, userHeader: String) {
        Glide.with(mContext)
            .asBitmap()
            .load(userHeader)
            .placeholder(R.drawable.default_avatar)
            .error(R.drawable.default_avatar)
            .apply(RequestOptions().transform(RoundedCorners(ShareUtils.dpToPx(mContext,15))))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    //这一步就有我们想要的Bitmap对象了，可以用来做任何事情
                    shareWx(mContext, resource, url, "快来加入我们的聚会，一起干杯吧！")
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // 当图片加载失败时，这个函数会被调用
                    // 在这里你可以处理加载失败的逻辑
                    // 例如，从资源文件中获取一个默认的 Bitmap
                    val bitmap = BitmapFactory.decodeResource(mContext.resources, R.drawable.default_avatar)
                    shareWx(mContext, bitmap, url, "快来加入我们的聚会，一起干杯吧！")
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // 当图片请求被取消或清除时，这个函数会被调用
                }
            })
    }
    /**
     * 分享链接到微信
     *
     * @param str
     * @param title 微信分享页面显示的标题
     */
    public fun shareWx(mContext: Context, bitmap: Bitmap, str: String, title: String) {
        var apiAppId = "YOUR_WECHAT_APP_ID"
        //手机端分享链接到微信
        val msgApi = WXAPIFactory.createWXAPI(mContext, apiAppId, false) //最后一个参数是否校验
        // The page URL goes into a WXWebpageObject, which becomes the message's media object; the
        // thumbnail is attached as bytes in thumbData.
        val webpage = WXWebpageObject()
        webpage.webpageUrl = str
        val shareObj = WXMediaMessage(webpage)
        //分享标题
        shareObj.title = title
        //分享描述
        shareObj.description = ""
        //把bitmap进行格式转换
        try {
            // The bitmap is stretched to 150x150 without keeping the aspect ratio, so a 300x200
            // avatar ends up squashed horizontally; if anything in this block throws, the share is
            // not sent and a 分享失败 toast is shown.
            val scaledBitmap =
                Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true)
            var bmpByte = ShareUtil.bmpToByteArray(scaledBitmap, true)
            //分享图片不能太大，超出部分无法完全显示，压缩图片
            shareObj.thumbData = bmpByte
            //初始化一个req
            val req = SendMessageToWX.Req()
            //trans在这里被调用作为唯一标识
            val trans = ShareUtil.buildTransaction("webpage")
            req.transaction = trans
            req.message = shareObj
            //发送场景为微信好友
            req.scene = 0
            // The request is sent with scene 0, which the SDK defines as WXSceneSession, a chat
            // with a friend.
            msgApi.sendReq(req)

            Log.i("test20", "shareWx")
        } catch (e: Exception) {
            Log.e("ShareUtils", "shareWx failed", e)
            Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * 分享链接到微信
     *
     * @param str
     * @param title 微信分享页面显示的标题
     */
    public fun shareWx(mContext: Context, bitmap: Bitmap, str: String, title: String, wXSceneSession : Int) {
        var apiAppId = "YOUR_WECHAT_APP_ID"
        //手机端分享链接到微信
        val msgApi = WXAPIFactory.createWXAPI(mContext, apiAppId, false) //最后一个参数是否校验
        // Identical to the four-argument overload except that the scene is taken from
        // wXSceneSession, so 1 (WXSceneTimeline in the SDK) posts to Moments.
        val webpage = WXWebpageObject()
        webpage.webpageUrl = str
        val shareObj = WXMediaMessage(webpage)
        //分享标题
        shareObj.title = title
        //分享描述
        shareObj.description = ""
        //把bitmap进行格式转换
        try {
            val scaledBitmap =
                Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true)
            var bmpByte = ShareUtil.bmpToByteArray(scaledBitmap, true)
            //分享图片不能太大，超出部分无法完全显示，压缩图片
            shareObj.thumbData = bmpByte
            //初始化一个req
            val req = SendMessageToWX.Req()
            //trans在这里被调用作为唯一标识
            val trans = ShareUtil.buildTransaction("webpage")
            req.transaction = trans
            req.message = shareObj
            //发送场景由参数指定
            req.scene = wXSceneSession
            // As above, a throw anywhere in the try stops before or during this send and a
            // 分享失败 toast is shown.
            msgApi.sendReq(req)

            Log.i("test20", "shareWx")
        } catch (e: Exception) {
            Log.e("ShareUtils", "shareWx failed", e)
            Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Sends the whole bitmap as an image message to scene 0, with a 150x150 stretched copy of it
     * as the thumbnail.
     */
    fun shareWxPic(context: Context, Nickname: String, parentId: String, Path: String, bitmap: Bitmap) {
        val realPathFromUri = getRealPathFromUri(context, getFileUri(context))
        var apiAppId = "YOUR_WECHAT_APP_ID"
        //手机端分享图片到微信
        val msgApi = WXAPIFactory.createWXAPI(context, apiAppId, false) //最后一个参数是否校验
        var thumb = BitmapFactory.decodeResource(context.resources,
            com.zalvalio.cheers.R.drawable.ic_share_logo)
        val scaledBitmap =
            Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true)


        val wxImageObject = WXImageObject()
        wxImageObject.imagePath = realPathFromUri // 图片的路径


        // This object, built from the full bitmap, is the one attached to the message.
        val imageObject = WXImageObject(bitmap)

        val shareObj = WXMediaMessage()
        shareObj.mediaObject = imageObject

        thumb.recycle()
        // The thumbnail bytes come from the scaled copy, not from the full-size bitmap sent as the
        // image.
        val bmpByte = ShareUtil.bmpToByteArray(scaledBitmap, true)
        shareObj.thumbData = bmpByte

        val req = SendMessageToWX.Req()
        req.transaction = ShareUtil.buildTransaction("img")
        req.message = shareObj;
        req.scene = 0;
        msgApi.sendReq(req)
    }
    /**
     * Returns a file-system path for a URI: content URIs are copied into a new temp file whose
     * path is returned, file URIs return their path, and any other scheme, a null stream or a copy
     * failure yields null.
     */
    private fun getRealPathFromUri(context: Context, uri: Uri): String? {
        var realPath: String? = null
        if (ContentResolver.SCHEME_CONTENT.equals(uri.scheme, ignoreCase = true)) {
            try {
                // use closes both streams even when copying throws; a failure after the temp file
                // was created leaves that partial file behind and still returns null.
                context.contentResolver.openInputStream(uri)?.use { inputStream ->
                    val tempFile = createTempFile(context)
                    FileOutputStream(tempFile).use { outputStream ->
                        inputStream.copyTo(outputStream)
                    }
                    realPath = tempFile.absolutePath
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (ContentResolver.SCHEME_FILE.equals(uri.scheme, ignoreCase = true)) {
            realPath = uri.path
        }
        return realPath
    }

    /**
     * Names the file from the current time in milliseconds, so two calls within the same
     * millisecond get the same file.
     */
    private fun createTempFile(context: Context): File {
        // Falls back to internal cache when external storage is unavailable and externalCacheDir
        // is null.
        val cacheDir = context.externalCacheDir ?: context.cacheDir
        return File(cacheDir, "temp_${System.currentTimeMillis()}.jpg")
    }

    /**
     * Points at shareData/test.png in the app's external files directory; the file is not created
     * or checked here.
     */
    fun getFileUri(context: Context): Uri {
        val path = context.getExternalFilesDir(null).toString() + "/shareData/" + "test.png";
        var file = File(path);
        var imagePath: Uri
        // From API 24 the URI comes from FileProvider with the authority packageName plus
        // ".fileprovider", which must match a provider declared in the manifest whose paths cover
        // this file, or getUriForFile throws; older versions get a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imagePath = (FileProvider.getUriForFile(
                context, context.getPackageName() + ".fileprovider", file));
        } else {
            imagePath = Uri.fromFile(file);
        }
        return  imagePath;
    }
    /**
     * Same file as getFileUri, but always goes through FileProvider with a fixed authority,
     * whatever the API level or package name.
     */
    fun getFileUri1(context: Context): Uri {
        val path = context.getExternalFilesDir(null).toString() + "/shareData/" + "test.png";
        var file = File(path);
        var imagePath = FileProvider.getUriForFile(
            context, "com.zalvalio.cheers.fileprovider", file);
        return  imagePath;
    }

    /**
     * 微信好友分享
     * @param Nickname 分享人昵称
     * @param parentId 分享客户id
     */
    fun shareWx(
        context: Context,
        Nickname: String,
        parentId: String
    ) {
        var apiAppId = "YOUR_WECHAT_APP_ID"
        //手机端分享链接到微信
        val msgApi = WXAPIFactory.createWXAPI(context, apiAppId, false) //最后一个参数是否校验
        val webpage = WXWebpageObject()
        // parentId is appended as is, and the nickname is embedded in the title text below.
        webpage.webpageUrl = "https://app.example/wx/#/download?parentId="+parentId;
        val shareObj = WXMediaMessage(webpage)
        //分享标题
        shareObj.title = "您的好友"+Nickname+"正在使用干杯APP微醺，快来一起干杯吧！"
        //分享描述
        shareObj.description = ""
        //把bitmap进行格式转换
        val thumb = BitmapFactory.decodeResource(context.resources,
            com.zalvalio.cheers.R.drawable.ic_share_logo)
        // The logo must be scaled before recycle is called on it, because the scaled copy is made
        // from its pixels.
        val scaledBitmap =
            Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true)
        thumb.recycle()
        val bmpByte = ShareUtil.bmpToByteArray(scaledBitmap, true)
        //分享图片不能太大，超出部分无法完全显示，压缩图片
        shareObj.thumbData = bmpByte
        //初始化一个req
        val req = SendMessageToWX.Req()
        //trans在这里被调用作为唯一标识
        val trans = ShareUtil.buildTransaction("webpage")
        req.transaction = trans
        req.message = shareObj
        //发送场景默认微信好友
        req.scene = 0
        msgApi.sendReq(req)
    }
    /**
     * @param scene 0.微信好友 1.微信朋友圈
     */
    fun shareWx(
        context: Context,
        url:String, scene : Int
    ) {
        // Shares a caller-given URL with a fixed invitation title and the logo thumbnail to the
        // given scene.
        var apiAppId = "YOUR_WECHAT_APP_ID"
        //手机端分享链接到微信
        val msgApi = WXAPIFactory.createWXAPI(context, apiAppId, false) //最后一个参数是否校验
        val webpage = WXWebpageObject()
        webpage.webpageUrl = url;
        val shareObj = WXMediaMessage(webpage)
        //分享标题
        shareObj.title = "快来干杯，跟小伙伴们一起嗨皮吧！"
        //分享描述
        shareObj.description = ""
        //把bitmap进行格式转换
        val thumb = BitmapFactory.decodeResource(context.resources,
            com.zalvalio.cheers.R.drawable.ic_share_logo)
        val scaledBitmap =
            Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true)
        // Recycling frees the full-size decoded logo once the small copy exists, since only the
        // thumbnail is sent.
        thumb.recycle()
        val bmpByte = ShareUtil.bmpToByteArray(scaledBitmap, true)
        //分享图片不能太大，超出部分无法完全显示，压缩图片
        shareObj.thumbData = bmpByte
        //初始化一个req
        val req = SendMessageToWX.Req()
        //trans在这里被调用作为唯一标识
        val trans = ShareUtil.buildTransaction("webpage")
        req.transaction = trans
        req.message = shareObj
        //发送场景由参数指定
        req.scene = scene
        msgApi.sendReq(req)
    }

    /**
     * Same Glide flow as shareWxVote with a fixed title; the scene passed in reaches the
     * five-argument shareWx unchanged.
     */
    public fun shareWxOrder(mContext: Context, url: String, userHeader: String, wXSceneSession: Int) {
        var title = ""
        title = "快来加入我们的聚会，一起干杯吧！"
        Glide.with(mContext)
            .asBitmap()
            .load(userHeader)
            .placeholder(R.drawable.default_avatar)
            .error(R.drawable.default_avatar)
            .apply(RequestOptions().transform(RoundedCorners(ShareUtils.dpToPx(mContext,15))))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    //这一步就有我们想要的Bitmap对象了，可以用来做任何事情
                    shareWx(mContext, resource, url, title, wXSceneSession)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // 当图片加载失败时，这个函数会被调用
                    // 在这里你可以处理加载失败的逻辑
                    // 例如，从资源文件中获取一个默认的 Bitmap
                    val bitmap = BitmapFactory.decodeResource(mContext.resources, R.drawable.default_avatar)
                    shareWx(mContext, bitmap, url, title, wXSceneSession)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // 当图片请求被取消或清除时，这个函数会被调用
                }

            })
    }
    fun shareWxOrder(
        context: Context,
        orderCode:String, parentId: String, userHeader : String
    ) {
        // Builds the party-detail page URL from orderCode, with parentId filling both the parentId
        // and parentCode parameters, and shares it to scene 0.
        shareWxOrder(context,"https://app.example/wx/#/drinkingPartyDetail?orderCode="+orderCode+"&parentId="+parentId+"&parentCode="+parentId,userHeader,0);
    }

    /**
     * 选择朋友，朋友圈生成的图片直接分享给微信好友
     * @param context
     * @param scene 微信朋友圈或微信好友
     */
    public fun shareWxPicToScene(context: Context, bitmap: Bitmap, scene:Int) {
        // Like shareWxPic but the scene is a parameter; the full bitmap is the image and a
        // stretched 150x150 copy becomes the thumbnail.
        var msgApi: IWXAPI? = null
        var apiAppId = "YOUR_WECHAT_APP_ID"
        /**
         * 手机端分享图片到微信
         */
        msgApi = WXAPIFactory.createWXAPI(context, apiAppId, false); //最后一个参数是否校验
        /**
         * 把bitmap进行格式转换
         */
        val scaledBitmap =
            Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true)
        // Unlike the thumbnail, the full-size bitmap goes into the message unscaled.
        val imageObject = WXImageObject(bitmap)
        val shareObj = WXMediaMessage()
        shareObj.mediaObject = imageObject;
        /**
         * 分享图片不能太大，超出部分无法完全显示，压缩图片
         */
        val bmpByte = ShareUtil.bmpToByteArray(scaledBitmap, true)
        shareObj.thumbData = bmpByte
        val req = SendMessageToWX.Req()
        req.transaction = ShareUtil.buildTransaction("img")
        req.message = shareObj;
        /**
         * 发送场景由参数指定
         */
        req.scene = scene;
        msgApi.sendReq(req)
    }


}
