/*
 * Shows the user's invited friends in a paged, pull-to-refresh list and offers several ways to
 * share an invite. doBusiness wires the click listeners, builds the adapter and loads page one,
 * and setData then fetches pages through the view model and either replaces or appends rows,
 * tracking the page in pageNum. Tapping the share layout fetches personal info and shows
 * SharePopup2 with a QR code built from the user code. Its buttons save the rendered card to the
 * gallery, share the link, or send the rendered card as an image to the timeline scene, all
 * through viewModelScope coroutines that finish after the launching call returns.
 */
package com.zalvalio.cheers.activity

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.View.MeasureSpec
import android.widget.ImageView

import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.PermissionUtil
import cn.pk.mylibrary.util.Utils
import cn.pk.mylibrary.widget.MultiStateView

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActMyShareBinding
import com.zalvalio.cheers.entity.GetShareFriendsEntity
import com.zalvalio.cheers.popup.SharePopup
import com.zalvalio.cheers.popup.SharePopup2
import com.zalvalio.cheers.utils.ShareUtil
import com.zalvalio.cheers.utils.ShareUtils
import com.zalvalio.cheers.viewmodel.MyShareViewModel
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.io.File
import java.io.FileOutputStream
import java.util.Objects
import kotlin.coroutines.cancellation.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyShareAct : BaseFullscreenVMActivity<MyShareViewModel,ActMyShareBinding>() {
    /**
     * Created once in setAdapter and reused. setData replaces or appends its data instead of
     * building a new adapter, and the size of its datas list decides between the empty and content
     * states.
     */
    var adapter: CommonAdapter<GetShareFriendsEntity.DataDTO.ListDTO>? = null
    private var api: IWXAPI? = null
    var pos = 0;
    var popup: SharePopup2? = null
    /**
     * Current page, starting at 1. setData resets it to 1 on refresh and increments it before each
     * load-more request, stepping it back when that request adds nothing or fails.
     */
    var pageNum = 1
    var pageSize = 15

    override fun widgetClick(v: View?) {
        when(v?.id){
            R.id.lin_left->{
                finish()
            }

            R.id.layout_share -> {
                // Returns early when the storage check fails, so nothing else in the share flow
                // runs until a later tap passes it.
                if (!PermissionUtil.writeRead(this, "请允许" + resources.getString(R.string.app_name) + "使用存储权限","需要获取您设备的存储功能,用于分享图片本地存储场景中",true)) {
                    return
                }
                viewModel.viewModelScope.launch {
                    showProgress()
                    // Suspends until the personal info request completes. The popup is built only
                    // on code 0, because the QR content, name and avatar come from this response.
                    val info = viewModel.personalInfo()!!
                    dismissProgress()
                    if (info.code == 0) {
                        // Kept in the field because shareWx and createPoster also build their
                        // links from code.
                        code = getEmptyString(info.data?.userCode)
                        popup = SharePopup2(mContext)
                        popup!!.setPopupGravity(Gravity.BOTTOM)
                        popup!!.showPopupWindow()
                        // 生成二维码
                        var url = "https://share.example/wx/#/register?parentCode=$code"
                        // Encodes the link into a 200 by 200 pixel QR bitmap, black on white.
                        val qrBitmap = Utils.createQRCodeBitmap(url, 200, 200, "UTF-8", "H", "1", Color.BLACK, Color.WHITE)
                        popup!!.img_code.setImageBitmap(qrBitmap)
                        popup!!.tv_name.text = getEmptyString(info.data!!.userName)
                        // 设置头像
                        val pic = info.data!!.userHeader
                        GlideUtils.loadCircle(mContext!!, pic, popup!!.image_head)
                        // save and pyq repeat the storage check because they render and store an
                        // image, while wx only shares the url.
                        popup!!.setSel(object : SharePopup2.Sel {
                            override fun sure() {
                            }
                            override fun save() {

                                if (!PermissionUtil.writeRead(this@MyShareAct, "请允许" + resources.getString(R.string.app_name) + "使用存储权限","我们需要获取您设备的存储功能用于图片存储到本地场景中",true)) {
                                    return
                                }
                                saveCurrentImage(popup!!.fl_image)
                            }
                            override fun wx() {
                                Objects.toString(mContext!!.getExternalFilesDir(null))
                                viewModel.viewModelScope.launch {
                                    // The popup is dismissed only after shareWx returns inside
                                    // this coroutine.
                                    ShareUtils.shareWx(mContext!!,url,0)
                                    popup!!.dismiss()
                                }
                            }

                            override fun pyq() {
                                if (!PermissionUtil.writeRead(this@MyShareAct, "请允许" + resources.getString(R.string.app_name) + "使用存储权限","我们需要获取您设备的存储功能用于图片存储到本地场景中",true)) {
                                    return
                                }
                                // sharePyq renders the image before it returns and sends it from
                                // its own coroutine, so the next line runs after the render.
                                sharePyq(popup!!.fl_image)
                                popup!!.dismiss()
                            }
                        })
                    } else {
                        dismissProgress()
                        // Shows the server's message for a non-zero code. No popup is created in
                        // that case.
                        toasterr(info.msg)
                    }

                }
            }
        }
    }

    // 分享到朋友圈
    fun sharePyq(view: View) {
        // Renders the given view into a bitmap of its current size and sends it to the timeline
        // scene. Any exception during rendering or sharing is logged and reported with a toast.
        viewModel.viewModelScope.launch {
            try {
                showProgress()
                val bitmap = run {
                    // 测量和布局
                    view.measure(
                        MeasureSpec.makeMeasureSpec(view.width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(view.height, MeasureSpec.EXACTLY)
                    )
                    // Measures the view with EXACTLY specs at its present size and lays it out at
                    // its current bounds, so the draw covers the area on screen. A view that was
                    // never laid out has width and height 0, so createBitmap throws and control
                    // reaches the catch.
                    view.layout(view.left, view.top, view.right, view.bottom)

                    // ARGB_8888 takes 4 bytes per pixel, so a 1080 by 1600 view needs about 6.9
                    // MB.
                    val bmp = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bmp)
                    view.draw(canvas)
                    bmp
                }

                dismissProgress()
                // viewModelScope runs on the main dispatcher, so the render and the share call
                // both happen on the main thread.
                ShareUtils.shareWxPicToScene(mContext!!, bitmap!!, SendMessageToWX.Req.WXSceneTimeline)
            } catch (e: Exception) {
                dismissProgress()
                Log.e("MyShareAct", "分享到朋友圈失败", e)
                toast("分享失败")
            }
        }
    }

    // 图片保存方法
    private fun saveCurrentImage(view: View) {
        // Uses the same render steps as sharePyq, but writes the bitmap to the gallery inside the
        // IO block, so the file write runs on the IO dispatcher.
        viewModel.viewModelScope.launch {
            try {
                showProgress()
                withContext(Dispatchers.IO) {
                    // 测量和布局
                    view.measure(
                        MeasureSpec.makeMeasureSpec(view.width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(view.height, MeasureSpec.EXACTLY)
                    )
                    view.layout(view.left, view.top, view.right, view.bottom)

                    // 创建Bitmap
                    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    view.draw(canvas)

                    // 保存到相册
                    saveBitmapToGallery(bitmap)
                }

                // The success toast and the popup dismiss run only when the IO block finished
                // without throwing.
                dismissProgress()
                toast("图片已保存到相册")
                Log.i("MyShareAct", "图片保存成功")
                popup?.dismiss()
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                dismissProgress()
                Log.e("MyShareAct", "图片保存失败", e)
                toast("图片保存失败")
            }
        }
    }

    // 保存Bitmap到相册
    private fun saveBitmapToGallery(bitmap: Bitmap) {
        // A millisecond timestamp keeps names apart, as in share_<millis>.jpg. Two saves in the
        // same millisecond would produce the same name.
        val fileName = "share_${System.currentTimeMillis()}.jpg"

        // 获取ContentResolver
        val contentResolver = contentResolver

        // Android 10及以上版本使用MediaStore API
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Cheers")
                // IS_PENDING 1 hides the entry from other apps while its bytes are still being
                // written.
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }

            val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            // When insert returns null, nothing is written and no exception is raised.
            uri?.let {
                val outputStream = contentResolver.openOutputStream(it)
                // use closes the stream even if compress throws. Quality 100 is the highest JPEG
                // setting.
                outputStream?.use { stream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                }
                // values is cleared so the update changes only IS_PENDING and does not resend the
                // name, type and path.
                values.clear()
                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                contentResolver.update(it, values, null, null)
            }
        } else {
            // Android 10以下版本使用传统方式
            val imagesDir = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() +
                        "/Cheers"
            )

            // Below Android 10 the file goes directly under Pictures/Cheers, creating the folder
            // when it is missing.
            if (!imagesDir.exists()) {
                imagesDir.mkdirs()
            }

            val imageFile = File(imagesDir, fileName)
            val outputStream = FileOutputStream(imageFile)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            outputStream.flush()
            outputStream.close()

            // 更新媒体库
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DATA, imageFile.absolutePath)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            }
            // Registers the written file with MediaStore by its absolute DATA path so gallery apps
            // can list it.
            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        }
    }


    // 获取分享图片文件的Uri
    fun getFileUri(context: Context): Uri {
        // Points at the fixed file shareData/test.png in the app's external files dir, and does
        // not check whether that file exists.
        val path = context.getExternalFilesDir(null).toString() + "/shareData/test.png"
        val imageFile = File(path)
        val uri: Uri
        // From Android 7 the FileProvider authority is packageName plus .fileprovider, which must
        // match a provider declared for the app or getUriForFile throws. Older versions use a
        // plain file uri.
        uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 需要内容提供器
            FileProvider.getUriForFile(
                context,
                context.packageName + ".fileprovider",
                imageFile
            )
        } else {
            // 7.0以前使用这种方式
            Uri.fromFile(imageFile)
        }
        return uri
    }

    override fun initParms(parms: Bundle) {
    }




    /**
     * Edge length in pixels of the square thumbnail that shareWx attaches.
     */
    private val THUMB_SIZE = 150
    /**
     * Set from personal info in the share click handler. shareWx and createPoster read it.
     */
    var code = ""
    var Nickname = ""
    override fun doBusiness(mContext: Context) {
        viewBinding.top.title.text = "我的分享"
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.layoutShare.setOnClickListener(this)
        val datas = mutableListOf<GetShareFriendsEntity.DataDTO.ListDTO>()
        setAdapter(datas)
        // A pull-down reloads page one, and a pull-up asks for the next page.
        viewBinding!!.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                setData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                setData(false)
            }
        })
        // The first load runs as a refresh, so pageNum starts at 1.
        setData(true)
    }

    fun setData(refresh: Boolean){
        if (refresh) {
            pageNum = 1
        }else{
            // Load-more increments before the request, and the decrement below restores the value
            // when nothing is added. For example, pageNum goes from 3 to 4, then back to 3 when
            // the list already holds total rows.
            pageNum++
        }
        viewModel.viewModelScope.launch {
            val info = viewModel.getShareFriends(pageNum, pageSize)
            // Both finish calls run in either mode, so the refresh or load-more spinner stops even
            // on an error code.
            viewBinding?.smartRefresh?.finishRefresh()
            viewBinding?.smartRefresh?.finishLoadMore()
            if (info.code == 0) {
                if (!refresh){
                    // Stops paging when there is no list or the adapter already holds total rows.
                    // With total 30 and pageSize 15, after pages 1 and 2 the adapter holds 30
                    // rows, so a third pull moves pageNum from 3 back to 2 and returns before the
                    // empty-state check.
                    if (info.data == null || info.data!!.list == null || adapter?.datas!!.size>= info.data!!.total) {
                        pageNum--
                        if(pageNum<1){
                            pageNum = 1
                        }
                        return@launch
                    } else {
                        // New rows are appended after the existing ones.
                        adapter?.addDatas(info.data!!.list)
                    }
                }else{
                    if (info.data != null && info.data!!.list !=null) {
                        Log.i("test22","size=${info.data!!.list.size}")
                        adapter?.setDatas(info.data!!.list)
                    } else {
                        // A refresh that returns no list clears the rows, and the check below then
                        // shows the empty state.
                        adapter?.clearDatas()
                    }
                }

            } else {
                // On an error code the rows stay unchanged, and the state check below still
                // reflects them.
                if (!refresh && pageNum > 1) {
                    pageNum--
                }
                toasterr(info.msg)
            }
            Log.i("test22", "datassize=${adapter?.datas!!.size}")
            // The empty or content view follows the adapter's row count, so a first load that
            // fails shows EMPTY.
            if (adapter?.datas!!.size == 0) {
                viewBinding.multiStateView.viewState = MultiStateView.ViewState.EMPTY
            } else {
                viewBinding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
            }
        }
    }

    /**
     * Builds the adapter over the given list and attaches it with a vertical LinearLayoutManager.
     * doBusiness calls it once with an empty list.
     */
    fun setAdapter(list: List<GetShareFriendsEntity.DataDTO.ListDTO>) {
        adapter = object : CommonAdapter<GetShareFriendsEntity.DataDTO.ListDTO>(
            mContext, //上下文
            R.layout.item_share_friend, //子项布局文件
            list //与适配器绑定的数据集合
        ) {
            override fun convert(holder: ViewHolder, t: GetShareFriendsEntity.DataDTO.ListDTO) {
                GlideUtils.loadCircle(mContext!!, getEmptyString(t.userHeader2), holder.getView<ImageView>(R.id.image_head))
                holder.setText(R.id.tv_userName, getEmptyString(t.userName2))
                // TextUtils.isEmpty also treats null as empty. The label is hidden explicitly so a
                // recycled row does not keep the previous row's text.
                if(!TextUtils.isEmpty(t.orderSceneStr)){
                    holder.setVisible(R.id.tv_orderScene,true)
                    holder.setText(R.id.tv_orderScene, t.orderSceneStr)
                }else{
                    holder.setVisible(R.id.tv_orderScene,false)
                }
                holder.setText(R.id.tv_time, "加入时间："+ Utils.getTime4(getEmptyString(t.createTime)))
            }
        }
        viewBinding.recyclerview.layoutManager = LinearLayoutManager(mContext)
        viewBinding.recyclerview.adapter = adapter
    }

    fun createPoster(qrCodeUrl: String, type: String) {
        // Requests a poster for the given url and type and shows the result in a SharePopup
        // through setImage with data's string form. Its wx button closes the popup and then shares
        // Nickname and code.
        viewModel!!.viewModelScope.launch {
            val info = viewModel.createPoster(qrCodeUrl, type)
            dismissProgress()
            if (info.code == 0) {
                val popup = SharePopup(mContext)
                popup.setPopupGravity(Gravity.BOTTOM)
                popup.showPopupWindow()
                popup.setImage(info.data.toString())
                popup.setSel(object : SharePopup.Sel {
                    override fun sure() {
                    }
                    override fun wx() {
                        popup.dismiss()
                        viewModel.viewModelScope.launch {
                            ShareUtils.shareWx(
                                mContext!!,
                                Nickname,
                                code,
                            )
                        }
                    }
                })
            } else {
                toasterr(info.msg)
            }
        }
    }

    fun shareWx() {
        // 初始化一个WXWebpageObject，填写url
        val webpage = WXWebpageObject();
        // The link carries code as parentId. The title combines Nickname with the app name from
        // resources.
        webpage.webpageUrl = "https://share.example/h5/#/pages/index/register?parentId=$code"
        // 用WXWebpageObject对象初始化一个WXMediaMessage对象
        val msg = WXMediaMessage(webpage)
        msg.title = "您的好友$Nickname" +  "正在使用" + resources.getString(R.string.app_name) + "APP，快来一起使用吧"
        msg.description = ""
        // The default avatar is decoded, scaled to a filtered THUMB_SIZE square, and recycled once
        // the scaled copy exists.
        val bmp: Bitmap = BitmapFactory.decodeResource(resources, com.pk.im.R.drawable.default_avatar)
        try {
            val thumbBmp: Bitmap = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
            bmp.recycle();
            // thumbData holds the scaled thumbnail as the bytes produced by ShareUtil.
            msg.thumbData = ShareUtil.bmpToByteArray(thumbBmp, true); // 设置缩略图

            // 构造一个Req
            val req = SendMessageToWX.Req();
            req.transaction = ShareUtil.buildTransaction("webpage") //transaction字段用于唯一标识一个请求
            req.message = msg;
            // The request goes through the api created in doBusiness.
            req.scene = SendMessageToWX.Req.WXSceneSession; // WXSceneSession：聊天界面
            api!!.sendReq(req)
            Log.i("test20", "shareWx")
        } catch (e: Exception) {
            Log.e("MyShareAct", "分享失败", e)
            toast("分享失败")
        }
    }
}
