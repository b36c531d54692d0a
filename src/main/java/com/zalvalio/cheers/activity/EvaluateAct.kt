/*
 * Runs the screen for posting a review of an ordered item: a star rating, review text and up to
 * three photos, sent to the server through the view model. initParms fills the item and order
 * fields from the launch Bundle, and doBusiness then shows them, so those values appear only if
 * initParms ran first. Photos go from addPic (permissions, then the gallery) to addpic, which
 * uploads one file and adds the returned URL to the picture grid's list. Tapping submit joins
 * those URLs with the star level and text into one request. Touches outside the focused text box
 * close the keyboard.
 */
package com.zalvalio.cheers.activity

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.ScreenUtil
import cn.pk.mylibrary.util.Utils
import cn.pk.mylibrary.widget.GridSpacingItemDecoration

import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.permissionx.guolindev.PermissionX
import com.pk.im.engine.GlideEngine
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActEvaluteBinding
import com.zalvalio.cheers.entity.GoodsCommentaddBody
import com.zalvalio.cheers.entity.PicBean
import com.zalvalio.cheers.entity.UploadFileEntity
import com.zalvalio.cheers.http.HttpUtils
import com.zalvalio.cheers.popup.PermissionPopup
import com.zalvalio.cheers.viewmodel.AfterSalesViewModel
import com.zalvalio.cheers.viewmodel.EvaluateViewModel

import java.io.File

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EvaluateAct : BaseFullscreenVMActivity<EvaluateViewModel, ActEvaluteBinding>() {
    var ScreenWidth: Int = 0
    var Lin_height: Int = 0;
    @JvmField
    var Picadapter: CommonAdapter<PicBean>? = null
    var pic_total: Int = 0
    /**
     * Counts finished uploads, whether they worked or not; it is checked against pic_total to
     * decide when to close the progress dialog.
     */
    var uploadsDone: Int = 0
    var gOrderMoney = ""
    var gOrderCount = ""
    var gname = ""
    var gimg = ""
    /**
     * Star level 1–5 sent as commentLevel; doBusiness replaces the default with 5 through setStar.
     */
    var commStar = 1
    var orderCode = ""
    var previewPaths: ArrayList<String> = ArrayList();

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
            R.id.img_star1 -> {
                setStar(1)
            }
            R.id.img_star2 -> {
                setStar(2)
            }
            R.id.img_star3 -> {
                setStar(3)
            }
            R.id.img_star4 -> {
                setStar(4)
            }
            R.id.img_star5 -> {
                setStar(5)
            }
            R.id.image_sure -> {
                val tv=viewBinding.edContent.text.toString()
                // TextUtils.isEmpty only rejects "", so text made only of spaces still gets
                // through.
                if (TextUtils.isEmpty(tv)){
                    toasterr("请输入评价内容")
                    return
                }
                var path= ""
                Picadapter?.let {
                    // Every entry counts here whatever its state, so the check fails only when the
                    // list has five or more entries.
                    if (it.datas.size>4){
                        showToast(1,"最多上传3张图片")
                        return
                    }
                    // Only state-0 entries are joined. For paths a and b the buffer becomes "a,b,"
                    // and the trailing comma is cut to give "a,b". With no uploads, path stays "".
                    val imgs = StringBuffer()
                    it.datas.forEach { goodsPicIdEntity ->
                        if (goodsPicIdEntity.state == 0)
                            imgs.append(goodsPicIdEntity.path).append(",")
                    }
                    if (imgs.length > 1) {
                        path = imgs.deleteCharAt(imgs.length - 1).toString()
                    }
                }
                var goodsCommentaddBody=GoodsCommentaddBody()
                goodsCommentaddBody.commentLevel=commStar
                goodsCommentaddBody.orderCode=orderCode
                goodsCommentaddBody.commentImg=path
                goodsCommentaddBody.commentContent=tv
                // Logs the request body as JSON under the tag test44 before it is sent.
                Log.i("test44",Gson().toJson(goodsCommentaddBody))
                goodsCommentadd(goodsCommentaddBody)

            }

        }
    }

    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.setText("发表评价")
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.imgStar1.setOnClickListener(this)
        viewBinding.imgStar2.setOnClickListener(this)
        viewBinding.imgStar3.setOnClickListener(this)
        viewBinding.imgStar4.setOnClickListener(this)
        viewBinding.imgStar5.setOnClickListener(this)
        viewBinding.imageSure.setOnClickListener(this)



        ScreenWidth = ScreenUtil.getScreenWidth(mContext)
        // Width of one of three grid columns after 36dp and 20dp of spacing are taken off. If
        // dpToPx gives 108 and 60 on a 1080px screen, the result is (1080 - 168) / 3 = 304.
        Lin_height = (ScreenWidth - Utils.dpToPx(36f) - Utils.dpToPx(20f))/3
        setStar(5)

        viewBinding.edContent.setOnEditorActionListener(EditorActionListener())
        // The !! throws if no Context is passed in.
        GlideUtils.load(mContext!!,gimg,viewBinding.image)
        viewBinding.tvGname.setText(gname)
        viewBinding.tvPrcie.setText("¥$gOrderMoney")

        // The picture grid starts with just this one PicBean(1) entry.
        val aList = ArrayList<PicBean>()
        aList.add(PicBean(1))
        setPicAapter(aList)
    }

    /**
     * Runs in viewModelScope, so the request is cancelled when the view model is cleared. The
     * progress dialog closes before the response code is checked, so a failed check leaves no
     * spinner. On success a 200ms pause comes before the toast and another before finish().
     */
    fun goodsCommentadd(body: GoodsCommentaddBody) {
        viewModel.viewModelScope.launch {
            showProgress()
            val data = viewModel.goodsCommentadd(body)
            dismissProgress()
            if (!checkHttpCode(data.code, data.msg)){
                return@launch
            }
            delay(200)
            toast("评价成功")
            delay(200)
            finish()
        }
    }

    /**
     * Looks only at ACTION_DOWN. The event always goes on to super, so a tap that closes the
     * keyboard still reaches the view under it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v!!.windowToken)
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    /**
     * True only when the focused view is an EditText and the touch is outside its box in window
     * coordinates. The inequalities are strict, so a touch right on the edge counts as outside.
     * Example: a box at left 40 and width 600 gives right 640, so x = 650 returns true.
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }

    /**
     * A null token does nothing. HIDE_NOT_ALWAYS keeps the keyboard open if the user opened it
     * explicitly.
     */
    private fun hideSoftInput(token: IBinder?) {
        if (token != null) {
            val im = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Sets all five stars to the empty image first, then fills the first `position` stars and sets
     * the label. A value outside 1–5 is still stored in commStar but leaves every star empty and
     * the label as it was.
     */
    fun setStar(position: Int) {
        commStar = position
        viewBinding.imgStar1.setImageResource(R.mipmap.ic_pf_nor)
        viewBinding.imgStar2.setImageResource(R.mipmap.ic_pf_nor)
        viewBinding.imgStar3.setImageResource(R.mipmap.ic_pf_nor)
        viewBinding.imgStar4.setImageResource(R.mipmap.ic_pf_nor)
        viewBinding.imgStar5.setImageResource(R.mipmap.ic_pf_nor)
        if (position==1){
            viewBinding.imgStar1.setImageResource(R.mipmap.ic_pf)
            viewBinding.tvStatus.setText("不满意")
        } else if (position==2){
            viewBinding.imgStar1.setImageResource(R.mipmap.ic_pf)
            viewBinding.imgStar2.setImageResource(R.mipmap.ic_pf)
            viewBinding.tvStatus.setText("一般")
        }else if (position==3){
            viewBinding.imgStar1.setImageResource(R.mipmap.ic_pf)
            viewBinding.imgStar2.setImageResource(R.mipmap.ic_pf)
            viewBinding.imgStar3.setImageResource(R.mipmap.ic_pf)
            viewBinding.tvStatus.setText("满意")
        }else if (position==4){
            viewBinding.imgStar1.setImageResource(R.mipmap.ic_pf)
            viewBinding.imgStar2.setImageResource(R.mipmap.ic_pf)
            viewBinding.imgStar3.setImageResource(R.mipmap.ic_pf)
            viewBinding.imgStar4.setImageResource(R.mipmap.ic_pf)
            viewBinding.tvStatus.setText("非常好")
        }else if (position==5){
            viewBinding.imgStar1.setImageResource(R.mipmap.ic_pf)
            viewBinding.imgStar2.setImageResource(R.mipmap.ic_pf)
            viewBinding.imgStar3.setImageResource(R.mipmap.ic_pf)
            viewBinding.imgStar4.setImageResource(R.mipmap.ic_pf)
            viewBinding.imgStar5.setImageResource(R.mipmap.ic_pf)
            viewBinding.tvStatus.setText("非常满意")
        }
    }

    /**
     * Builds a new adapter each time and installs a 3-column grid with 10dp gaps. The adapter gets
     * this activity as well as the context.
     */
    fun setPicAapter(strings: ArrayList<PicBean>) {
        Picadapter = PicAdapter(strings, this@EvaluateAct, mContext, R.layout.item_pic1)
        viewBinding.picRecyclerview.setLayoutManager(GridLayoutManager(getMContext(), 3))
        viewBinding.picRecyclerview.addItemDecoration(GridSpacingItemDecoration(3, Utils.dpToPx(10f), false))
        viewBinding.picRecyclerview.setAdapter(Picadapter)
    }

    public fun addPic() {
        val Permissions = arrayOf(
            Manifest.permission.CAMERA,  // 摄像头权限(CAMERA)
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // If the permissions are missing, an explanation popup comes first and the system request
        // runs only after the user confirms it; the result then goes to PermissionCallback.
        if (!Utils.hasPermissions(mContext!!, *Permissions)) {
            val permissionPopup = PermissionPopup(getMContext())
            permissionPopup.setPopupGravity(Gravity.CENTER)
            permissionPopup.showPopupWindow()
            permissionPopup.settitle("请允许" + getResources().getString(R.string.app_name) + "使用相机、存储权限")
            permissionPopup.setcount("我们需要获取您设备的相机、存储功能,用于在上传照片、发布等场景中读取和写入相册和文件内容")
            permissionPopup.setOnSure(object : PermissionPopup.OnSure {
                override fun sure() {
                    PermissionX.init(this@EvaluateAct)
                        .permissions(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        .request(PermissionCallback())
                }
            })
        } else {
            // Permissions are already held here, so the request should come back all granted and
            // go straight to the gallery, which allows at most 3 images. The result goes to
            // PictureResultListener with this activity.
            PermissionX.init(this@EvaluateAct)
                .permissions(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        // 申请的权限全部允许
                        PictureSelector.create(getMContext())
                            .openGallery(SelectMimeType.ofImage()) //全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                            .setMaxSelectNum(3)
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .forResult(PictureResultListener(this@EvaluateAct))
                    }
                }
        }
    }

    // 上传单个文件
    public fun addpic(s: String) {
        // Sends the file at path s as a multipart part named "file" under its own file name, typed
        // application/octet-stream. The call runs asynchronously and its callbacks update the grid
        // list and the upload counter.
        val file: File = File(s)
        val mediaType = "application/octet-stream".toMediaType()
        val requestBody = RequestBody.create(mediaType, file)
        // MultipartBody.Part is used to send also the actual file name
        val body = MultipartBody.Part.createFormData("file", file.name, requestBody)
        HttpUtils.getTocApi()
            .filetoAliyunOSS1(body).enqueue(object : Callback<UploadFileEntity> {
                override fun onResponse(
                    call: Call<UploadFileEntity>,
                    response: Response<UploadFileEntity>
                ) {
                    // All uploads lock on the same AfterSalesViewModel class object, so callbacks
                    // that arrive together cannot overlap while changing the counter or the list.
                    synchronized(AfterSalesViewModel::class) {
                        // A photo is added only if the HTTP status is 2xx and both the body and
                        // its data are non-null. The new PicBean(0) holds the returned URL, and
                        // the whole grid is refreshed.
                        if (response.isSuccessful && response.body() != null && response.body()!!.data != null) {
                            val taskDetailUploadPicBean = PicBean(0)
                            taskDetailUploadPicBean.path =
                                response.body()!!.data.url
                            Picadapter?.let {
                                val list: MutableList<PicBean>? = it.getDatas()
                                list?.add(taskDetailUploadPicBean)
                                // 最后列表刷新一次
                                it.notifyDataSetChanged()
                            }
                            uploadsDone++
                            if (uploadsDone >= pic_total) {
                                dismissProgress()
                            }
                        }else{
                            // A response without data still counts as finished, so the progress
                            // dialog can close even when every upload fails.
                            uploadsDone++
                            if (uploadsDone >= pic_total) {
                                dismissProgress()
                            }
                        }
                    }
                }

                override fun onFailure(
                    call: Call<UploadFileEntity>,
                    t: Throwable
                ) {
                    synchronized(AfterSalesViewModel::class) {
                        // Network errors count the same way as responses, so the total is still
                        // reached.
                        uploadsDone++
                        if (uploadsDone >= pic_total) {
                            dismissProgress()
                        }
                    }
                }
            })
    }

    override fun initParms(parms: Bundle?) {
        // The !! throws if the activity starts without a Bundle. Missing keys default to "", so
        // the image, name and price fields show empty instead of null.
        gimg = parms!!.getString("gimg","")
        orderCode = parms.getString("orderCode","")
        gname = parms.getString("gname","")
        gOrderMoney = parms.getString("gOrderMoney","")
        gOrderCount = parms.getString("gOrderCount","")
    }

}
