/*
 * Shows one user's social homepage, with profile, follow state and a paged list of posts, and lets
 * the owner publish a post with images or a video. person() loads the signed-in user's info and
 * compares it with userCode2 to choose the owner or visitor layout. It then calls
 * findSocialHomepage(), which fills the profile and calls hisContent(true) for the first page;
 * pull-to-refresh, load-more and RefreshEvent reuse hisContent. Publishing goes through
 * dynamicsPopup, whose adapter list of PicBean items is checked and extended by the upload
 * callbacks. Shared mutable fields carry state between these callbacks and the helper functions
 * that receive this activity.
 */
package com.zalvalio.cheers.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.AppUtils
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.Utils
import cn.pk.mylibrary.widget.GridSpacingItemDecoration
import cn.pk.mylibrary.widget.MaxRecyclerView
import cn.pk.mylibrary.widget.MultiStateView

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.permissionx.guolindev.PermissionX
import com.pk.im.engine.GlideEngine
import com.pk.im.entity.ChatInfoBean
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActHomepageBinding
import com.zalvalio.cheers.entity.HisContentEntity
import com.zalvalio.cheers.entity.PicBean
import com.zalvalio.cheers.entity.UploadFileEntity
import com.zalvalio.cheers.entity.UserCodeBody
import com.zalvalio.cheers.event.RefreshEvent
import com.zalvalio.cheers.http.HttpUtils
import com.zalvalio.cheers.popup.DynamicsPopup
import com.zalvalio.cheers.popup.EditPopup
import com.zalvalio.cheers.popup.MorePopup
import com.zalvalio.cheers.popup.SelectPhotoPopup
import com.zalvalio.cheers.popup.SharePopup
import com.zalvalio.cheers.popup.SharePopup1
import com.zalvalio.cheers.popup.Tips2Popup
import com.pk.im.utils.MyTimeUtils
import com.zalvalio.cheers.utils.PopupUtil
import com.zalvalio.cheers.utils.ShareUtil
import com.zalvalio.cheers.viewmodel.HomePageViewModel
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.channels.FileChannel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomePageAct : BaseFullscreenVMActivity<HomePageViewModel, ActHomepageBinding>() {

    var userCode = ""
    /**
     * Code of the profile being shown, read from the "userCode" extra and left empty when the
     * extra is absent; every homepage, content and follow request is made for this code.
     */
    var userCode2 = ""
    /**
     * Filled by findSocialHomepage(); while it is empty, editing the signature and following are
     * refused with a toast.
     */
    var homeCode = ""
    /**
     * Video duration in milliseconds, kept as a string, taken from the picked video in addVideo().
     */
    var contVideoTime = ""
    /**
     * Absolute path of the saved first frame of the picked video; this file is what addpic()
     * uploads.
     */
    var contVideoImg = ""
    var contVideo = ""
    var contImg = ""
    var previewPaths = arrayListOf<String>()
    /**
     * The value "1" means the viewer already follows this profile, and it selects the unfollow
     * branch in widgetClick.
     */
    var isRelation = ""
    /**
     * Becomes true only after person() finds the signed-in code equal to userCode2; it is reset to
     * false at the start of every person() run.
     */
    var ismy = false
    var isvip = false
    var tophoto = ""
    var toname = ""
    private var pageSize = 20
    /**
     * One-based page index; hisContent() resets it to 1 on refresh and raises it by one before
     * each load-more request.
     */
    private var pageNum = 1
    /**
     * Upper bound on the size of the dynamicsPopup list, and that list also counts the seeded
     * PicBean(1); with 10, the seed leaves room for 9 uploaded images, so setMaxSelectNum receives
     * 10 - 1 = 9 on the first pick.
     */
    private var max_pic = 10
    var adapter: CommonAdapter<HisContentEntity.DataDTO.ListDTO>? =null
    /**
     * Edge length in pixels of the square thumbnail that shareWx() attaches to the shared message.
     */
    private val THUMB_SIZE = 150
    private var api: IWXAPI? = null
    /**
     * Set when a login popup is shown from the follow or more buttons, so that onResume() reloads
     * person() once the user returns; it is never cleared in this class.
     */
    var reloadOnResume=false
    /**
     * Called with the launching extras; a null bundle leaves userCode2 empty.
     */
    override fun initParms(parms: Bundle?) {
        parms?.let {
            userCode2 = it.getString("userCode", "")
        }
    }

    /**
     * Wires the click targets to widgetClick, registers for EventBus, creates the empty post
     * adapter and then starts the person() → findSocialHomepage() → hisContent() loading chain.
     */
    override fun doBusiness(mContext: Context?) {

        getViewBinding().top.title.setText("我的主页")

        // The returned handle is stored in api and is used only by shareWx().
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)

        //返回
        getViewBinding().top.linLeft.setOnClickListener(this)
        //分享
        getViewBinding().top.linRight.setOnClickListener(this)
        // The share button gets its listener but starts hidden.
        gone(getViewBinding().top.linRight)
        //编辑
        getViewBinding().imageEdit.setOnClickListener(this)
        //发表动态
        getViewBinding().imageSure.setOnClickListener(this)
        //关注
        getViewBinding().tvGz.setOnClickListener(this)
        getViewBinding().imageMore.setOnClickListener(this)

        // Paired with the unregister call in onDestroy(); without it, the RefreshEvent subscriber
        // below would never fire.
        EventBus.getDefault().register(this)

        // Width of one image cell in a three-column grid: screen width minus dpToPx(40F) and
        // dpToPx(60F), split three ways. If those two values are 120 and 180 pixels on a
        // 1080-pixel screen, each cell is 260.
        imageWidth = (Utils.getScreenWidth(mContext) - Utils.dpToPx(40F) - Utils.dpToPx(60F)) / 3
        // Creates the adapter once, up front, because hisContent() dereferences adapter with !!
        // and assigns to its datas.
        setadapter(arrayListOf())

        // Refresh reloads page 1 and replaces the list; load-more requests the next page and
        // appends to it.
        getViewBinding()!!.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {

            override fun onRefresh(refreshLayout: RefreshLayout) {
                hisContent(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                hisContent(false)
            }
        })

        person()
    }



    /**
     * Reloads the header after the login popup may have changed the signed-in user; this happens
     * only when reloadOnResume was set.
     */
    override fun onResume() {
        super.onResume()
        if(reloadOnResume){
            person()
        }
    }

    /**
     * Fetches the signed-in user's info to fill the sender side of the chat. The receiver side
     * comes from userCode2 and the tophoto and toname values that findSocialHomepage() stored. A
     * non-zero result code does nothing beyond closing the progress dialog.
     */
    fun intoChat() {
        getViewModel()!!.viewModelScope.launch {
            showProgress()
            val result = getViewModel()!!.personalInfo()
            dismissProgress()
            if (result.code == 0) {
                val chatInfoBean = ChatInfoBean()
                chatInfoBean.from = result.data!!.userCode
                chatInfoBean.to = userCode2
                chatInfoBean.fromname = getEmptyString(result.data!!.userName)
                chatInfoBean.fromphoto = getEmptyString(result.data!!.userHeader)
                chatInfoBean.tophoto = tophoto
                chatInfoBean.toname = toname
                val bundle = Bundle()
                bundle.putSerializable("info", chatInfoBean)
                startActivity(ChatAct::class.java, bundle)
            }
        }
    }

    /**
     * Sends a relation request for userCode2; on a success code a centred Tips2Popup is shown
     * after a 200 ms pause that follows closing the progress dialog.
     */
    fun scSocialRelationApply() {
        getViewModel().viewModelScope.launch {
            showProgress()
            val result =
                getViewModel().scSocialRelationApply(UserCodeBody().apply { userCode = this@HomePageAct.userCode2 })
            dismissProgress()
            delay(200L)
            if (checkHttpCode(result.code, result.msg)) {
                val popup = Tips2Popup(getMContext())
                popup.setPopupGravity(Gravity.CENTER)
                popup.showPopupWindow()

            }

        }
    }

    /**
     * Shows progress and applies the visitor layout before the result arrives, so a failed lookup
     * still leaves a consistent visitor page. The progress dialog stays open until
     * findSocialHomepage() closes it. That call runs whatever the result code was.
     */
    fun person() {
        getViewModel()!!.viewModelScope.launch {
            showProgress()
            val result = getViewModel()?.personalInfo()
            ismy = false
            getViewBinding().top.title.setText("TA的主页")
            getViewBinding().tvJs.setText("TA的动态")
            gone(getViewBinding().imageEdit)
            visible(getViewBinding().linTaMore)
            gone(getViewBinding().imageSure)

            if (result!!.code == 0) {
                userCode = result.data!!.userCode
                if (!TextUtils.isEmpty(result.data!!.userLevel)) {
                    val vip = result.data!!.userLevel
                    // A userLevel above 1 marks the user as VIP and shows the badge; "1", "0" or
                    // an empty value hide the badge.
                    if (vip.toInt() > 1) {
                        isvip = true
                        visible(getViewBinding().ivVip)
                    } else {
                        gone(getViewBinding().ivVip)
                    }
                } else {
                    gone(getViewBinding().ivVip)
                }

                // The owner layout applies only when the signed-in code equals the shown profile
                // code; it swaps the labels and shows the edit and publish buttons in place of
                // linTaMore.
                if (userCode == userCode2) {
                    ismy = true
                    getViewBinding().top.title.setText("我的主页")
                    getViewBinding().tvJs.setText("我的动态")
                    getViewBinding().tvGzDes.setText("我的关注")
                    getViewBinding().tvFzDes.setText("我的粉丝")
                    getViewBinding().tvGzDes.setTextColor(Color.parseColor("#00FFFF"))
                    getViewBinding().tvFzDes.setTextColor(Color.parseColor("#00FFFF"))
                    visible(getViewBinding().imageEdit)
                    gone(getViewBinding().linTaMore)
                    visible(getViewBinding().imageSure)
                } else {
                    ismy = false
                    getViewBinding().top.title.setText("TA的主页")
                    getViewBinding().tvJs.setText("TA的动态")
                    gone(getViewBinding().imageEdit)
                    visible(getViewBinding().linTaMore)
                    gone(getViewBinding().imageSure)


                }
            }
            findSocialHomepage()
        }
    }

    /**
     * Loads the profile header for userCode2 and closes the progress dialog that person() opened.
     * Follow and unfollow call it again to redraw the follow button. It always ends by reloading
     * the first page of posts, even when the result code is non-zero.
     */
    fun findSocialHomepage() {
        getViewModel().viewModelScope.launch {
            val result = getViewModel()?.findSocialHomepage(userCode2)
            dismissProgress()
            if (result!!.code == 0) {
                result.data?.apply {
                    if (!TextUtils.isEmpty(userLabel)) {
                        visible(getViewBinding()!!.layoutLabel)
                    } else {
                        gone(getViewBinding()!!.layoutLabel)
                    }
                    getViewBinding()!!.tvUserTypeStr.setText(getEmptyString(userLabel))
                    // Inside apply, the bare names resolve to the response fields, so
                    // this@HomePageAct is required to write the activity's own fields.
                    this@HomePageAct.homeCode = getEmptyString(homeCode)

                    this@HomePageAct.isRelation = getEmptyString(isRelation)
                    this@HomePageAct.tophoto = getEmptyString(userPhoto)
                    this@HomePageAct.toname = getEmptyString(userName)
                    getViewBinding().tvRalationNums.setText("${ralationNums}")
                    getViewBinding().tvFanNums.setText("${fanNums}")
                    GlideUtils.loadCircle(
                        getMContext()!!,
                        getEmptyString(userPhoto),
                        getViewBinding().imageUserHeader
                    )
                    getViewBinding().tvUserName.setText(getEmptyString(userName))

                    // The values "0" and "1" pick ic_nan and ic_nv; any other value leaves the
                    // current image unchanged.
                    if ("0" == result.data!!.userSex) {
                        getViewBinding()!!.imgSex.setImageResource(R.drawable.ic_nan)
                    } else if ("1" == result.data!!.userSex) {
                        getViewBinding()!!.imgSex.setImageResource(R.drawable.ic_nv)
                    }

                    var age = ""
                    if (!TextUtils.isEmpty(userAge)) {
                        // Only a positive age is shown, so "0" gives an empty text.
                        age = if (userAge.toInt() > 0) {
                            userAge
                        } else {
                            ""
                        }
                    }

                    getViewBinding()!!.tvAge.setText(age)

                    // The chat button appears only when the viewer follows the profile and is not
                    // its owner; in every other case it is hidden.
                    if ("1" == isRelation) {//已关注
                        getViewBinding().tvGz.setText("已关注")
                        getViewBinding().tvGz.setBackgroundResource(R.drawable.shape_042a4e_r15)
                        if (!ismy) {
                            visible(getViewBinding().imageChat)
                            getViewBinding().imageChat.setOnClickListener {
                                intoChat()
                            }
                        }
                    } else {
                        gone(getViewBinding().imageChat)
                        getViewBinding().tvGz.setText("+ 关注")
                        getViewBinding().tvGz.setBackgroundResource(R.drawable.gradient_background)
                    }
                    getViewBinding().tvHomeDes.setText(getEmptyString(homeDes))
                }


            }
            hisContent(true)
        }
    }

    /**
     * Accessors for the paging fields; hisContent() reads its request arguments through them.
     */
    fun getPageSize(): Int {
        return pageSize
    }

    fun setPageSize(pageSize: Int) {
        this.pageSize = pageSize
    }

    fun getPageNum(): Int {
        return pageNum
    }

    fun setPageNum(pageNum: Int) {
        this.pageNum = pageNum
    }



    /**
     * pageNum changes before the request is sent. On load-more, the page is dropped when the list
     * already holds total items. For example, with total 45 and pageSize 20, pages 1 to 3 bring
     * the list to 45, and the next load-more returns early. That early return also skips the empty
     * or content state update below.
     */
    fun hisContent(isRefresh: Boolean) {
        if (isRefresh) {
            pageNum = 1
        } else {
            pageNum += 1
        }
        getViewModel()!!.viewModelScope.launch {
            val result = getViewModel()!!.hisContent(userCode2, getPageSize(), getPageNum())
            // Both loading indicators are finished whatever the outcome, so neither spinner stays
            // visible.
            getViewBinding()!!.smartRefresh.finishRefresh()
            getViewBinding()!!.smartRefresh.finishLoadMore()
            if (result.code == 0) {
                if (isRefresh) {
                    adapter?.let {
                        it.datas = result.data!!.list
                    }
                } else {
                    if (adapter!!.datas.size >= result.data!!.total) {
                        return@launch
                    }
                    adapter?.addDatas(result.data?.list)
                }
            } else {
                // A failed refresh empties the list and ends in the EMPTY state; a failed
                // load-more keeps the rows already shown.
                if (isRefresh) {
                    adapter?.clearDatas()
                } else {
                    pageNum -= 1
                }
            }
            // The view shows CONTENT when at least one row exists and EMPTY otherwise.
            if (adapter!!.datas.size > 0) {
                getViewBinding()!!.multiStateView.setViewState(MultiStateView.ViewState.CONTENT)
            } else {
                getViewBinding()!!.multiStateView.setViewState(MultiStateView.ViewState.EMPTY)
            }
        }
    }

    var imageWidth = 0
    /**
     * The first call creates the adapter and attaches it with a vertical LinearLayoutManager;
     * later calls only replace its data.
     */
    fun setadapter(list: ArrayList<HisContentEntity.DataDTO.ListDTO>) {
        if (adapter == null) {
            adapter = HomePageActSetadapter1(
                list,
                this,
                getMContext(),
                R.layout.item_updates
            )
            getViewBinding()!!.recyclerview.layoutManager = LinearLayoutManager(getMContext())
            getViewBinding()!!.recyclerview.adapter = adapter
        } else {
            adapter?.datas = list
        }
    }

    /**
     * Builds a new reply adapter for each call and attaches it to the given nested list, passing
     * contentCode through to it.
     */
    fun setReply(
        recyclerView: RecyclerView,
        list: ArrayList<HisContentEntity.DataDTO.ListDTO.ReplyDTO>,
        contentCode: String
    ) {
        val adapter = HomePageReplyAdapter(
            list,
            this,
            contentCode,
            getMContext()!!,
            R.layout.item_reply_txt
        )
        recyclerView.layoutManager = LinearLayoutManager(getMContext())
        recyclerView.adapter = adapter
    }



    /**
     * contImg is a comma-separated list, so "a,b,c" yields three cells and an empty string yields
     * no cells.
     */
    fun setImage(recyclerView: MaxRecyclerView, contImg: String) {
        var list: List<String> = arrayListOf<String>()
        if (!TextUtils.isEmpty(contImg)) {
            list = contImg.split(",")
        }
        val adapter1 = HomePageImageAdapter(list, this, getMContext()!!, R.layout.item_image)
        recyclerView.setLayoutManager(GridLayoutManager(getMContext(), 3))
        // The spacing decoration is added only when the list has none, so repeated calls on the
        // same view do not stack extra 10 dp gaps.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    Utils.dpToPx(10F), false
                )
            )
        }
        recyclerView.adapter = adapter1
    }

    /**
     * Created anew each time the publish button is tapped; addPicorVideo(), addPic() and the
     * upload callbacks all require it to be non-null.
     */
    var dynamicsPopup: DynamicsPopup? = null
    /**
     * Keeps a post to images only or a single video. An image is refused when a state 2 item
     * exists; a video is refused when any state 0 or state 2 item exists.
     */
    fun addPicorVideo() {
        val popup = SelectPhotoPopup(getMContext())
        popup.setPopupGravity(Gravity.BOTTOM)
        popup.showPopupWindow()
        popup.setOnSelectClick(object : SelectPhotoPopup.OnSelectClick {
            override fun pic() {
                var is_flag=false
                dynamicsPopup!!.adapter!!.datas.forEach {
                    if(it.state==2){
                        is_flag=true
                    }
                }
                if(is_flag){
                    toasterr("图片和视频只能存在一个哦")
                    return
                }
                addPic()
            }
            override fun video() {
                var is_pic=false
                var is_video=false
                dynamicsPopup!!.adapter!!.datas.forEach {
                    if(it.state==0){
                        is_pic=true
                    }
                    if(it.state==2){
                        is_video=true
                    }
                }
                if(is_pic){
                    toasterr("图片和视频只能存在一个哦")
                    return
                }
                if(is_video){
                    toasterr("视频只能上传一个")
                    return
                }
                addVideo()
            }

        })
    }

    /**
     * Number of images in the current selection; addpic() compares its finished-upload count with
     * this value to decide when to close the progress dialog.
     */
    private var pic_total = 0

    fun getPic_total(): Int {
        return pic_total
    }

    fun setPic_total(pic_total: Int) {
        this.pic_total = pic_total
    }

    fun getMax_pic(): Int {
        return max_pic
    }

    fun setMax_pic(max_pic: Int) {
        this.max_pic = max_pic
    }

    /**
     * Refuses to open the picker once the list has reached max_pic. When all three permissions are
     * granted, it limits the picker to the remaining room.
     */
    fun addPic() {
        if(dynamicsPopup!!.adapter!=null) {
            if(dynamicsPopup!!.adapter!!.datas.size>=max_pic){
                showToast(1,"图片最多9张")
                return
            }
        }
        PermissionX.init(this).permissions(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
            .request { allGranted: Boolean, grantedList: List<String?>?, deniedList: List<String?>? ->
                if (allGranted) {
                    PictureSelector.create(getMContext())
                        .openGallery(SelectMimeType.ofImage())
                        .setMaxSelectNum(max_pic-dynamicsPopup!!.adapter!!.datas.size)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .forResult(object : OnResultCallbackListener<LocalMedia?> {
                            // Resets the completion counter and starts one upload per picked
                            // image; the uploads run in parallel, and the shared progress dialog
                            // closes when the last one finishes.
                            override fun onResult(result: java.util.ArrayList<LocalMedia?>?) {

                                if(result!!.isNotEmpty()){
                                    pic_total=result.size
                                    uploadsDone=0
                                    showProgress()
                                    for(i in result.indices){
                                        addpic(result[i]!!.availablePath)
                                    }
                                }
                            }
                            override fun onCancel() {
                            }
                        })
                }
            }
    }


    /**
     * Count of finished uploads, successful or failed, in the current image batch.
     */
    private var uploadsDone=0
    fun getUploadsDone(): Int {
        return uploadsDone
    }

    fun setUploadsDone(uploadsDone: Int) {
        this.uploadsDone = uploadsDone
    }

    /**
     * Uploads one file as the multipart field "file". A successful response with data appends a
     * state 0 PicBean that holds the returned URL and refreshes the popup grid.
     */
    fun addpic(path:String) {

        val file = File(path)
        val requestBody = file.asRequestBody("application/octet-stream".toMediaType())
        val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
        HttpUtils.getTocApi().filetoAliyunOSS1(part)
            .enqueue(object : Callback<UploadFileEntity?> {
                override fun onResponse(
                    call: Call<UploadFileEntity?>,
                    response: Response<UploadFileEntity?>
                ) {
                    // Counting and list updates are done under a lock on the class object, so
                    // completions from several uploads do not interleave.
                    synchronized(HomePageAct::class){
                        if(response.isSuccessful && response.body()!=null&&response.body()!!.data!=null){
                            val bean=PicBean(0)
                            bean.path=response.body()!!.data.url
                            if(dynamicsPopup?.adapter!=null){
                                dynamicsPopup?.adapter?.datas?.add(bean)
                                dynamicsPopup?.adapter?.notifyDataSetChanged()
                            }
                        }
                        // Failures are counted too, so the progress dialog still closes when some
                        // uploads fail; in that case only the successful ones appear in the grid.
                        uploadsDone++
                        if(uploadsDone>=pic_total){
                            dismissProgress()
                        }
                    }

                }

                override fun onFailure(call: Call<UploadFileEntity?>, t: Throwable) {
                    synchronized(HomePageAct::class){
                        uploadsDone++
                        if(uploadsDone>=pic_total){
                            dismissProgress()
                        }
                    }
                }
            })
    }



    /**
     * On Android 11 and later without all-files access, opens the system settings screen and
     * returns, so the user has to tap again after granting access. Otherwise it picks one video of
     * at most 10 seconds and hands it to AddVideoResultListener, which uploads its first frame as the
     * cover and the video itself in slices.
     */
    fun addVideo() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                val intent = Intent()
                intent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                val uri = Uri.parse("package:" + AppUtils.getPackageName(getMContext()))
                intent.setData(uri)
                startActivityForResult(intent, 1000)
                return
            }
        }

        PermissionX.init(this).permissions(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
            .request { allGranted: Boolean, grantedList: List<String?>?, deniedList: List<String?>? ->
                if (allGranted) {
                    PictureSelector.create(getMContext())
                        .openGallery(SelectMimeType.ofVideo())
                        .setMaxSelectNum(1)
                        .setRecordVideoMaxSecond(10)
                        .setFilterVideoMaxSecond(10)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .forResult(object : OnResultCallbackListener<LocalMedia?> {
                            override fun onResult(result: java.util.ArrayList<LocalMedia?>?) {

                                if(result!=null &&result!!.isNotEmpty()){
                                    // Duration is in milliseconds, so 10000 is the 10-second
                                    // limit; longer clips are refused with a toast.
                                    if(result[0]?.duration!!>10000){
                                        toasterr("视频不能超过10秒")
                                        return
                                    }
                                    // 上传封面、切片上传视频，最后一片完成后视频加入发布列表
                                    AddVideoResultListener(this@HomePageAct).onResult(ArrayList(result.filterNotNull()))
                                }
                            }

                            override fun onCancel() {
                            }
                        })
                }

            }
    }

    /**
     * frameAtTime without a time argument asks the retriever for a frame at the start of the
     * video; the retriever can return null when no frame can be decoded.
     */
    fun getFirstFrameFromVideo(videoUrl: String): Bitmap? {
        // MediaMetadataRetriever 是android中定义好的一个类，提供了统一
        // 的接口，用于从输入的媒体文件中取得帧和元数据；
        val retriever = MediaMetadataRetriever()
        try {
            // 调用此方法来设置要使用的数据源
            retriever.setDataSource(videoUrl)
            return retriever.frameAtTime
        } finally {
            retriever.release()
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 80 into an "Ask" folder on external storage. mkdir
     * creates only that last folder level.
     */
    fun saveFile(bm: Bitmap, fileName: String): File {
        val path = Environment.getExternalStorageDirectory().toString() + "/Ask"
        val dirFile = File(path)
        if (!dirFile.exists()) {
            dirFile.mkdir()
        }
        val myCaptureFile = File(dirFile, fileName)
        val bos = BufferedOutputStream(FileOutputStream(myCaptureFile))
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos)
        bos.flush()
        bos.close()
        return myCaptureFile
    }

    /**
     * MD5 of the whole file, set by cutfile() and sent as fileMd5 with every slice.
     */
    private var Md5 = ""
    fun getMd5(): String {
        return Md5
    }

    fun setMd5(md5: String) {
        Md5 = md5
    }

    /**
     * The slice files from the latest cutfile() run, in order; slice i is written as "<md5>.i".
     */
    var littlefilelist = arrayListOf<File>()
    /**
     * Value sent as totalSliceCount; cutfile() sets it to the number of slices.
     */
    private var littlefilecount=3

    fun getLittlefilecount(): Int {
        return littlefilecount
    }

    fun setLittlefilecount(littlefilecount: Int) {
        this.littlefilecount = littlefilecount
    }

    /**
     * Zero-based index of the slice to send; cutfile() resets it to 0 before splitting.
     */
    private var video_pos = 0
    fun getVideo_pos(): Int {
        return video_pos
    }

    fun setVideo_pos(video_pos: Int) {
        this.video_pos = video_pos
    }

    /**
     * Splits a file larger than 10 MB into 10 MB slices on the IO dispatcher, then sends slice
     * video_pos. For a 26,214,400-byte file, 26,214,400 / 10,485,760 + 1 = 3 slices: two of
     * 10,485,760 bytes and a last one of 5,242,880. Each transferFrom reads from the source
     * channel's current position and moves it forward, so the slices follow each other without
     * overlap.
     */
    fun cutfile(filePath: String) {
        getViewModel().viewModelScope.launch(Dispatchers.Main) {
            showProgress()
            littlefilelist.clear()
            video_pos = 0
            try {
                withContext(Dispatchers.IO) {
                    val filesize = 10 * 1024 * 1024
                    //计算分成多少个小文件上传
                    val file = File(filePath)
                    Md5 = Utils.getMD5String(Utils.getBytesByFile(file.path))
                    if (file.length() > filesize) {
                        val intsum = ((file.length() + filesize - 1) / filesize).toInt()
                        littlefilecount = intsum
                        //开始切割
                        val fin=FileInputStream(file)
                        var inc: FileChannel? = null
                        try {
                            File("/storage/emulated/0/Android/data/com.zalvalio.cheers/files/Download/"+Md5).mkdirs()
                            //创建一个临时文件
                            for(i in 0 until intsum){
                                val des=File("/storage/emulated/0/Android/data/com.zalvalio.cheers/files/Download/"+Md5, "${Md5}." + i)
                                if(!des.exists()){
                                    des.createNewFile()
                                }
                                littlefilelist.add(des)
                                inc=FileOutputStream(des).channel
                                if(i==(intsum - 1)){
                                    inc.transferFrom(fin.channel, 0, fin.channel.size() - filesize * i);//最后一段的文件大小，单独处理
                                }else{
                                    inc.transferFrom(fin.channel, 0, filesize.toLong());
                                }
                                inc.close()// 流用完记得关闭
                            }
                        } finally {
                            inc?.close()
                            fin.close()
                        }
                    } else {
                        // 不足一个分片时整个文件作为唯一的分片上传
                        littlefilecount = 1
                        littlefilelist.add(file)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // An IO error stops the run here, before any upload starts.
                dismissProgress()
                return@launch
            }
            try {
                // Logs each slice's MD5; this reads every slice file once more on the main
                // dispatcher.
                for (f in littlefilelist) {
                    Log.i("test22", "d5=" + Utils.getMD5String(Utils.getBytesByFile(f.path)))
                }

                uploadFile(littlefilelist[video_pos].path,video_pos,littlefilecount)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Computes the slice MD5 on the disk executor, then builds and sends the request on the main
     * thread. sliceCount is one-based, so index 0 is sent as "1". The part name is a
     * yyyyMMddHHmmss timestamp plus the text after the last dot in the path; for a slice "<md5>.2"
     * that suffix is ".2".
     */
    fun uploadFile(path:String,  sliceIndex: Int, littlefilecount:Int) {
        MyApplication.instance.mAppExecutors!!.diskIO().execute {
            Log.i("test15", "path=$path")
            val sliceMd5 = Utils.getMD5String(Utils.getBytesByFile(path))
            Log.i("test15", "sliceMd5=$sliceMd5")

            //主线程
            MyApplication.instance.mAppExecutors!!.mainThread().execute {

                val file = File(path)
                val requestBody =
                    file.asRequestBody("application/octet-stream".toMediaType())
                val requestBody1 = Md5.toRequestBody("multipart/form-data".toMediaType())
                val requestBody2 = "video".toRequestBody("multipart/form-data".toMediaType())
                val requestBody3 = "mp4".toRequestBody("multipart/form-data".toMediaType())
                val requestBody4 =
                    (sliceIndex + 1).toString().toRequestBody("multipart/form-data".toMediaType())
                val requestBody5 = littlefilecount.toString()
                    .toRequestBody("multipart/form-data".toMediaType())
                val requestBody6 = sliceMd5.toRequestBody("multipart/form-data".toMediaType())

                val part = MultipartBody.Part.createFormData("sliceFile", file.name, requestBody)

                Log.i("test15", "fileMd5=$Md5")
                Log.i("test15", "sliceCount=" + (sliceIndex + 1))
                Log.i("test15", "totalSliceCount=" + littlefilecount)
                Log.i("test15", "sliceMd5=$sliceMd5")
                Log.i("test15", "======")

                val builder= MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                builder.addFormDataPart("fileMd5", Md5);
                builder.addFormDataPart("fileType", "video");
                builder.addFormDataPart("fileExtension", "mp4");
                builder.addFormDataPart("sliceCount", (sliceIndex + 1).toString());
                builder.addFormDataPart("totalSliceCount", littlefilecount.toString());
                builder.addFormDataPart("sliceMd5", sliceMd5);
                var dd = MyTimeUtils.getTimeString("yyyyMMddHHmmss")
                val exName: String = file.path.substring(file.path.lastIndexOf("."))
                val part1 =
                    MultipartBody.Part.createFormData("sliceFile", dd + exName, requestBody)

                val requestBody7 = builder.build();

                // The slice is sent as separate parts: the renamed file, fileMd5, "video", "mp4",
                // the one-based slice number, the total and the slice MD5. uploadCallback receives
                // the zero-based index, the total and this activity.
                HttpUtils.getTocFileApi1().fileSliceUpload1(
                    part1,
                    requestBody1,
                    requestBody2,
                    requestBody3,
                    requestBody4,
                    requestBody5,
                    requestBody6,
                )!!.enqueue(
                    HomePageActUploadFileCallback(sliceIndex,littlefilecount,this@HomePageAct)
                )
            }
        }
    }

    /**
     * Asks the server for a poster built from qrCodeUrl and type; on success, the bottom
     * SharePopup shows the returned image, and otherwise the server message is shown.
     */
    fun createPoster(qrCodeUrl:String,type:String){
        getViewModel()!!.viewModelScope.launch {
            showProgress()
            val result = getViewModel()!!.createPoster(qrCodeUrl,type)
            dismissProgress()
            if(result.code==0){
                val popup = SharePopup(getMContext())
                popup.setPopupGravity(Gravity.BOTTOM)
                popup.showPopupWindow()
                popup.setImage(result.data.toString())
                popup.setSel(CreatePosterSelListener(this@HomePageAct,popup))
            }else{
                toasterr(result.msg)
            }
        }
    }

    /**
     * The signed-in user's code, set by the share button, and used by shareWx() as the parentId
     * query value.
     */
    private var code = ""
    fun getCode(): String {
        return code
    }

    fun setCode(code: String) {
        this.code = code
    }

    private var Nickname = ""
    fun getNickname(): String {
        return Nickname
    }

    fun setNickname(nickname: String) {
        Nickname = nickname
    }

    /**
     * Shares a web page link that carries code to a WeChat chat, using Nickname in the title and a
     * 150-pixel copy of the default avatar as the thumbnail. The original avatar bitmap is
     * recycled once the scaled copy exists. Any exception in the block is caught and ignored.
     */
    fun shareWx() {
        val webpage = WXWebpageObject()
        webpage.webpageUrl = "https://app.example/h5/#/pages/index/register?parentId=" + code
        val msg = WXMediaMessage(webpage)
        msg.title = "您的好友" + Nickname + "正在使用" + resources.getString(R.string.app_name) + "APP，快来一起使用吧"
        msg.description = ""
        val thumb = BitmapFactory.decodeResource(resources, com.pk.im.R.drawable.default_avatar)
        try {
            val thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true)
            thumb.recycle()
            msg.thumbData = ShareUtil.bmpToByteArray(thumbBmp, true)
            val req = SendMessageToWX.Req()
            req.transaction = ShareUtil.buildTransaction("webpage")
            req.message = msg
            req.scene = SendMessageToWX.Req.WXSceneSession
            api!!.sendReq(req)
            Log.i("test20","shareWx")
        } catch (e: Exception) {
        }
    }

    /**
     * Dispatches the header, edit, publish, follow and more buttons by view id.
     */
    override fun widgetClick(v: View?) {
        val i = v?.id
        if (i == R.id.lin_left) {
            finish()
        } else if (i == R.id.lin_right) {
            // Share fetches the signed-in user again so that the QR code, 200 by 200 pixels with
            // black on white, carries their code. That code is also stored in the code field for
            // shareWx().
            getViewModel().viewModelScope.launch {
                showProgress()
                val result = getViewModel().personalInfo()
                dismissProgress()
                if (result.code == 0) {
                    code = getEmptyString(result.data?.userCode)
                    val popup = SharePopup1(getMContext())
                    popup.setPopupGravity(Gravity.BOTTOM)
                    popup.showPopupWindow()
                    val qrCodeBitmap = Utils.createQRCodeBitmap(
                        "https://app.example/wx/#/download?parentId=" + code,
                        200, 200, "UTF-8", "H", "1", Color.BLACK, Color.WHITE)
                    popup.img_code.setImageBitmap(qrCodeBitmap)
                    popup.tv_name.setText(getEmptyString(result.data!!.userName))
                    GlideUtils.loadCircle(getMContext()!!,result.data!!.userHeader,popup.image_head)

                    popup.setSel(HomePageActWidgetClick11(popup,this@HomePageAct))
                } else {
                    toasterr(result.msg)
                }
            }
        } else if (i == R.id.image_edit) {
            //编辑签名
            if (TextUtils.isEmpty(homeCode)) {
                toasterr("主页信息获取失败")
                return
            }
            val popup = EditPopup(getMContext())
            popup.setPopupGravity(Gravity.BOTTOM)
            popup.showPopupWindow()
            popup.setSel(object : EditPopup.Sel {
                override fun edit(str: String?) {
                    if (TextUtils.isEmpty(str)) {
                        toasterr("请输入个性签名")
                        return
                    }
                    getViewModel().viewModelScope.launch {
                        editHomepage(str!!,popup)
                    }
                }
            })
        } else if (i == R.id.image_sure) {
            //发表动态

            dynamicsPopup = DynamicsPopup(getMContext())
            dynamicsPopup?.setPopupGravity(Gravity.BOTTOM)
            dynamicsPopup?.showPopupWindow()
            // The popup list starts with one state 1 item, and that item counts toward max_pic.
            dynamicsPopup?.setAdapter(ArrayList<PicBean>().apply {
                add(PicBean(1))
            })
            dynamicsPopup?.setSel(object : DynamicsPopup.Sel {
                override fun sure(contContent: String?) {
                    if (TextUtils.isEmpty(contContent)) {
                        toasterr("请输入动态内容")
                        return
                    }
                    // contVideo and contImg are cleared before the list is scanned, so they stay
                    // empty unless a state 2 or state 0 item exists.
                    this@HomePageAct.contVideo = ""
                    this@HomePageAct.contImg = ""

                    if(dynamicsPopup?.adapter!=null){
                        if(dynamicsPopup!!.adapter!!.datas.size>0) {
                            // Image URLs are joined with commas and the trailing comma is removed,
                            // so items a and b give "a,b".
                            val buffer=StringBuilder()
                            for (item in dynamicsPopup!!.adapter!!.datas){
                                if(item.state==2){
                                    contVideo=item.path
                                }
                                if(item.state==0){
                                    buffer.append(item.path).append(",")
                                }
                            }
                            if(buffer.isNotEmpty()){
                                contImg=buffer.deleteCharAt(buffer.length-1).toString()
                            }
                        }
                    }
                    getViewModel().viewModelScope.launch {
                        ContentAddSure(this@HomePageAct,contContent!!).run()
                    }
                }

                override fun addpice() {
                    addPicorVideo()
                }

            })
        } else if (i == R.id.tv_gz) {
            // Following requires a token; without one, a login popup is shown and
            // reloadOnResume makes onResume() reload the page.
            if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
                PopupUtil.showLogin(getMContext()!!)
                reloadOnResume=true
                return
            }
            if (TextUtils.isEmpty(homeCode)) {
                toasterr("主页信息获取失败")
                return
            }

            // Toggles the follow state; on success findSocialHomepage() redraws the button and the
            // chat icon and reloads the first page of posts.
            if ("1" == isRelation) {
                //取关
                getViewModel().viewModelScope.launch {
                    showProgress()
                    val result = getViewModel().relationdisabled(UserCodeBody().apply {
                        userCode = this@HomePageAct.userCode2
                    })
                    dismissProgress()
                    if (checkHttpCode(result.code, result.msg)) {
                        findSocialHomepage()
                    }
                }
            } else {
                getViewModel().viewModelScope.launch {
                    showProgress()
                    val result = getViewModel().relationadd(UserCodeBody().apply {
                        userCode = this@HomePageAct.userCode2
                    })
                    dismissProgress()
                    if (checkHttpCode(result.code, result.msg)) {
                        findSocialHomepage()
                    }
                }
            }
        } else if (i == R.id.image_more) {
            // The more menu has the same login check, and onResume() reloads after login.
            if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
                PopupUtil.showLogin(getMContext()!!)
                reloadOnResume=true
                return
            }
            val popup = MorePopup(getMContext())
            popup.setPopupGravity(Gravity.BOTTOM)
            popup.showPopupWindow()
            popup.setSel(MoreSelListener(popup,this@HomePageAct));
        }
    }

    /**
     * Any posted RefreshEvent reloads the first page of posts and replaces the list.
     */
    @Subscribe
    fun event(ev: RefreshEvent) {
        hisContent(true)
    }

    /**
     * Unregisters the EventBus subscriber that doBusiness() registered, so events stop reaching
     * this activity once it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
