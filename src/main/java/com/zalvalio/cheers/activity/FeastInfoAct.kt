/*
 * Shows the details of one drinking party and lets the user join it, watch it, open its chat, copy
 * its number or share it. Loading runs as a chain: onResume and pull-to-refresh call getDictList,
 * which stores the scene dictionary and then calls findWineOrderDetail. That method fetches the
 * order and its owner's homepage, fills the views, and decides which buttons appear and what they
 * do. The join and watch buttons end in orderUseraddScWineOrder, whose result code chooses between
 * a payment popup, a reload and the chat screen. The fields orderCode, orderno and userCode2 are
 * shared by these steps: initParms seeds them, the detail load overwrites them from the server,
 * and the click handlers read them.
 */
package com.zalvalio.cheers.activity

import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.PermissionUtil
import cn.pk.mylibrary.util.Utils

import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActFeastInfoBinding
import com.zalvalio.cheers.entity.DictListEntity
import com.zalvalio.cheers.entity.FindWineOrderDetailEntity
import com.zalvalio.cheers.entity.FindWineOrderListEntity
import com.zalvalio.cheers.entity.OrderCodeBody
import com.zalvalio.cheers.entity.OrderUseraddScWineOrderBody
import com.zalvalio.cheers.entity.PersonalInfoEntity
import com.zalvalio.cheers.event.ExitEvent
import com.zalvalio.cheers.popup.PayBeansPopup
import com.zalvalio.cheers.popup.SharePopup
import com.zalvalio.cheers.popup.SharePopup1
import com.zalvalio.cheers.popup.Tips1Popup
import com.zalvalio.cheers.popup.Tips4Popup
import com.zalvalio.cheers.utils.NetworkUtil
import com.zalvalio.cheers.utils.ShareUtil
import com.zalvalio.cheers.viewmodel.FeastViewModel
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FeastInfoAct : BaseFullscreenVMActivity<FeastViewModel, ActFeastInfoBinding>() {
    /**
     * WeChat API handle, created in doBusiness with signature checking off and replaced by regToWx
     * with it on; shareWx dereferences it with !!, so it must be set before sharing.
     */
    private var api: IWXAPI? = null
    /**
     * Routes clicks by view id; doBusiness registers this activity as the listener for the copy
     * row, the back button, the homepage text and the share text.
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
            R.id.tv_homepage->{
                val bundle = Bundle()
                // userCode2 holds the owner code taken from the last detail load, so before that
                // load finishes the homepage opens with an empty code.
                bundle.putString("userCode", userCode2)
                startActivity(HomePageAct::class.java, bundle)
            }
            R.id.image_left -> {
                // The chat screen opens only when cameraWriteReadRecord returns true; the
                // FeastInfoPermissionCallback passed in is left to handle the other case.
                if (PermissionUtil.cameraWriteReadRecord(
                        this, "请允许" + getResources().getString(R.string.app_name) + "使用相机、录音、存储权限",
                        "需要获取您设备的相机、录音、存储功能,用于视频通话、视频、文件，上传、发布等场景中", false, FeastInfoPermissionCallback()
                    )
                ) {
                    val bundle = Bundle()
                    bundle.putString("orderno", orderno)
                    bundle.putString("orderCode", orderCode)
                    bundle.putString("userCode2", userCode2)
                    bundle.putString("userCode2", userCode2)
                    startActivity(WineChatAct::class.java, bundle)
                }
            }
            R.id.image_share->{
                scWineOrderShare()
            }
            R.id.lin_copy -> {
                try {
                    // The clipboard service is looked up once and cached in myClipboard for later
                    // copies.
                    if (myClipboard == null) {
                        myClipboard =
                            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    }
                    // Copies whatever the order-number view shows, so a copy made before the
                    // detail load copies its current text.
                    val myClip: ClipData =
                        ClipData.newPlainText(
                            "text",
                            viewBinding.tvOrderno.getText().toString()
                        )
                    // Any exception thrown here goes to the empty catch below, so no success toast
                    // appears.
                    myClipboard!!.setPrimaryClip(myClip)
                    showToast(0, "复制成功")
                } catch (e: Exception) {

                }
            }
            R.id.tv_share -> {
                // Personal info is fetched first because the share link must carry the current
                // user's code as both parentId and parentCode.
                viewModel.viewModelScope.launch {
                    showProgress()
                    val result = viewModel.personalInfo()
                    dismissProgress()
                    if (result.code == 0) {
                        // The code is kept in a field because shareWx also builds its registration
                        // link from it.
                        code = getEmptyString((result.data as PersonalInfoEntity.DataBean?)?.userCode)
                        val sharePopup = SharePopup1(mContext)
                        sharePopup.setPopupGravity(Gravity.BOTTOM)
                        sharePopup.showPopupWindow()
                        // Party-detail link built from orderCode and the user's code; if orderCode
                        // is still empty the link carries an empty value.
                        val url =
                            "https://wx.partyapp.example/wx/#/drinkingPartyDetail?orderCode=" + orderCode +
                                    "&parentId=" + code + "&parentCode=" + code
                        // The same link is drawn into a 200 by 200 black-on-white QR bitmap that
                        // the popup shows.
                        val bitmap: Bitmap = Utils.createQRCodeBitmap(
                            url, 200, 200, "UTF-8", "H", "1", Color.BLACK,
                            Color.WHITE
                        )
                        sharePopup.img_code.setImageBitmap(bitmap)
                        val tv_name = sharePopup.tv_name
                        tv_name.text =
                            getEmptyString((result.data as PersonalInfoEntity.DataBean).userName)
                        GlideUtils.loadCircle(
                            mContext!!, (result.data as PersonalInfoEntity.DataBean).userHeader,
                            sharePopup.image_head
                        )
                        // The popup's option handler receives the link and the popup so it can act
                        // on the user's choice.
                        sharePopup.setSel(ShareSelListener(this@FeastInfoAct, Ref.ObjectRef<String>().apply { element = url }, sharePopup))
                    } else {
                        dismissProgress()
                        toasterr(result.msg)
                    }
                }
            }
        }
    }

    /**
     * The detail lookup uses orderno when it is non-empty and orderCode otherwise.
     */
    var orderCode=""
    var userCode=""
    /**
     * userCode is compared with the order's userCode; when they match, the page shows the owner's
     * view.
     */
    var userCode2=""
    var orderno=""
    var userHeader=""

    /**
     * Cleared at the start of every join request in orderUseraddScWineOrder.
     */
    var ouType=""
    /**
     * Wires the click listeners, subscribes to EventBus (undone in onDestroy), and creates the
     * WeChat API; a pull-to-refresh reruns getDictList, which also ends the refresh spinner.
     */
    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.setText("聚会详情")
        viewBinding.linCopy.setOnClickListener(this)
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvHomepage.setOnClickListener(this)
        viewBinding.tvShare.setOnClickListener(this)
        EventBus.getDefault().register(this)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)
        viewBinding.smartRefresh.setOnRefreshListener {
            viewModel.viewModelScope.launch {
                loadPersonalInfoForBusiness()
            }
        }
    }

    /**
     * Reports a share of the current orderCode; after the progress dialog closes it waits 200 ms
     * before the success toast.
     */
    fun scWineOrderShare(){
        viewModel.viewModelScope.launch {
            showProgress()
            val body=OrderCodeBody()
            body.orderCode=orderCode
            val result=viewModel.scWineOrderShare(body)
            dismissProgress()
            delay(200)
            if (checkHttpCode(result.code, result.msg)) {
                toast("分享成功")
            }
        }
    }

    /**
     * Runs on every return to the screen, so after chat or payment the buttons reflect the new
     * state; the watch list reloads only if it is already visible.
     */
    override fun onResume() {
        super.onResume()
        viewModel.viewModelScope.launch {
            viewModel.viewModelScope.launch {
                loadPersonalInfoOnResume()
            }
        }
        if (viewBinding.linWgInfo.visibility==View.VISIBLE){
            findLookOrder(true)
        }
    }
    /**
     * Loads the first page of 10 orders near the stored GPS position. The section is hidden first
     * and shown again only when the list is non-empty.
     */
    fun findLookOrder(isLoad: Boolean) {
        viewModel.viewModelScope.launch {
            val result=viewModel.findLookOrder(1,10, NetworkUtil.GpsX,NetworkUtil.GpsY)
            gone(viewBinding.linWgInfo)
            if (checkHttpCode(result.code, result.msg)) {
                if (result.data?.list!=null&&result.data?.list!!.size>0) {
                    visible(viewBinding.linWgInfo)
                }
                // The adapter is set even for an empty or missing list, so old rows are cleared
                // while the section stays hidden.
                val list=result.data?.list ?: listOf()
                setAdapter(list, viewBinding.recyclerviewWg)
            }
        }
    }

    /**
     * Each call builds a new adapter and layout manager, which replace any earlier ones on the
     * RecyclerView.
     */
    fun setAdapter(
        list: List<FindWineOrderListEntity.DataDTO.ListDTO>,
        recyclerview: RecyclerView) {
        val adapter = FeastInfoAdapter(list, this, mContext, R.layout.item_wine);
        recyclerview.layoutManager = LinearLayoutManager(mContext);
        recyclerview.setAdapter(adapter);
    }

    /**
     * Scene dictionary from the last successful load; it stays null until then, and
     * findWineOrderDetail reads it to turn orderScene into a label.
     */
    var dictList: List<DictListEntity.DataBean>? = null
    /**
     * The refresh spinner is ended whatever the outcome. The detail load is chained only after a
     * successful dictionary load, so the scene lookup sees the new list.
     */
    fun getDictList() {
        viewModel.viewModelScope.launch {
            val result = viewModel.getDictList("wine_order_scene")
            viewBinding.smartRefresh.finishRefresh()
            if (result.code == 0) {
                dictList = result.data
                findWineOrderDetail()
            } else {
                dismissProgress()
                toasterr(result.msg)
            }
        }
    }

    /**
     * 聚会详情
     */
    fun findWineOrderDetail() {
        viewModel.viewModelScope.launch {
            // Example: launched with only orderCode, the first load calls
            // findWineOrderDetail(orderCode). The response then fills orderno, so later loads call
            // findWineOrderDetail1(orderno) until a join request clears orderno again.
            val result = if (TextUtils.isEmpty(orderno)) {
                viewModel.findWineOrderDetail(orderCode)
            } else {
                viewModel.findWineOrderDetail1(orderno)
            }
            dismissProgress()
            if (checkHttpCode(result.code, result.msg)) {
                // A successful response with null data ends the load without touching the views.
                val data: FindWineOrderDetailEntity.DataDTO = result.data ?: return@launch
                userCode2 = data.userCode
                // The owner's homepage is requested here, before any view is filled; only its
                // userLabel is used below.
                val result2 = viewModel.findSocialHomepage(userCode2)
                orderno = getEmptyString(data.orderno)
                orderCode = getEmptyString(data.orderCode)
                viewBinding.tvAreaNames.text = getEmptyString(data.areaNames)
                // orderState is compared through its string form. State "2" hides the bottom bar,
                // shows the finished mark and loads the watch list, but the userIsCheck "3" and
                // "4" branches at the end show the bottom bar again.
                if ("${data.orderState}" == "2") {
                    gone(viewBinding.linBottom)
                    visible(viewBinding.ivFinish)
                    findLookOrder(true)
                }else if ("4" != data.userIsCheck){
                    gone(viewBinding.linClose)
                    visible(viewBinding.linBottom)
                }
                userHeader=getEmptyString(data.userHeader)
                GlideUtils.loadCircle(
                    mContext!!, getEmptyString(data.userHeader),
                    viewBinding.imageUserHeader
                )
                viewBinding.tvUserName.setText(getEmptyString(data.userName))
                //场景类型
                var scene: String = ""
                if (dictList != null) {
                    for (i in 0 until dictList!!.size) {
                        if (dictList!![i].dictValue == data.orderScene) {
                            scene = dictList!![i].dictLabel
                            break
                        }
                    }
                }
                // tvType uses the server's orderSceneStr, independent of the dictionary lookup.
                viewBinding.tvType.text = getEmptyString(data.orderSceneStr)
                if (TextUtils.isEmpty(data.orderSceneStr)){
                    gone(viewBinding.tvType)
                }
                // The label row is updated only when the homepage request returns code 0;
                // otherwise it keeps its earlier visibility and text.
                if (result2.code==0) {
                    val body=result2.data!!
                    if (!TextUtils.isEmpty(body.userLabel)) {
                        visible(viewBinding.layoutLabel)
                    }else{
                        gone(viewBinding.layoutLabel)
                    }
                    viewBinding.tvUserTypeStr.text=getEmptyString(body.userLabel)
                }
                if (!TextUtils.isEmpty(scene)) {
                    visible(viewBinding.tvOrderScene)
                    viewBinding.tvOrderScene.setText(scene)
                } else {
                    gone(viewBinding.tvOrderScene)
                }
                if (data.userCode==userCode){
                    viewBinding.tvHomepage.text="我的主页"
                }else {
                    viewBinding.tvHomepage.text="TA的主页"
                }
                viewBinding.tvOrderno.setText(getEmptyString(data.orderno))
                viewBinding.tvOrderDes.setText(getEmptyString(data.orderDes))
                viewBinding.tvOrderBeginTime.setText(getEmptyString(data.orderBeginTime))
                // Numbers become text through a string template before the suffix is added, e.g.
                // orderTimeLength 90 shows "90分钟".
                viewBinding.tvOrderTimeLength.setText(
                    getEmptyString("${data.orderTimeLength}") + "分钟"
                )
                viewBinding.tvOrderPlayerNum.setText(
                    getEmptyString("${data.orderPlayerNum}") + "人"
                )
                // A positive fee is formatted with Decimal1 plus the per-person bean suffix; zero
                // or less shows "否".
                if (data.orderMoney>0.0) {
                    viewBinding.tvPrice.setText(
                        Utils.Decimal1(getEmptyString("${data.orderMoney}")) + "金豆/位"
                    )
                } else {
                    viewBinding.tvPrice.setText("否")
                }
                // When watching is allowed, the row label becomes the watch-fee label and the
                // value shows the fee, or "否" when the fee is not positive.
                if ("1" == data.orderIsLook) {
                    viewBinding.tvOrderIsLookMsg.setText("围观付费")
                    viewBinding.tvOrderIsLook.setText("允许")
                    if (data.orderMoneyLook>0.0) {
                        viewBinding.tvOrderIsLook.setText(
                            Utils.Decimal1(getEmptyString("${data.orderMoneyLook}")) + "金豆/位"
                        )
                    } else {
                        viewBinding.tvOrderIsLook.setText("否")
                    }
                }else{
                    viewBinding.tvOrderIsLookMsg.setText("是否围观")
                    viewBinding.tvOrderIsLook.setText("不允许")
                }
                if ("1" == data.orderIsCheck) {
                    viewBinding.tvOrderIsCheck.setText("需要审核")
                } else {
                    viewBinding.tvOrderIsCheck.setText("不需要审核")
                }
                // The main button's style is reset before the branches because the same view is
                // reused on every reload; without this, a red pay background from an earlier load
                // would remain.
                viewBinding.tvInfo.setBackgroundResource(R.drawable.shape_00e1db_r20)
                viewBinding.tvInfo.setTextColor(Color.parseColor("#ffffff"))
                // Owner view: the button always reads "进入聚会" and the join request carries the
                // order's own ouType.
                if (data.userCode == userCode) {
                    viewBinding.tvInfo.setText("进入聚会")
                    visible(viewBinding.linInfo)
                    gone(viewBinding.linWg)
                    viewBinding.tvInfo.setOnClickListener {
                        val body = OrderUseraddScWineOrderBody()
                        body.orderno = data.orderno
                        body.ouType = data.ouType
                        orderUseraddScWineOrder(body, false)
                    }
                } else {
                    // Non-owner decision table. Example: a paid order whose userIsPlay is not "1"
                    // gives "付费加入" on red; a free order needing review with userIsCheck not "1"
                    // gives "申请加入".
                    visible(viewBinding.linInfo)
                    viewBinding.tvInfo.setText("进入聚会")
                    viewBinding.tvWg.setText("围观聚会")
                    if ("1" == data.orderIsCharge) {
                        //收费
                        if ("1" == data.userIsPlay) {
                            if ("1" == data.orderIsCheck) {
                                //需要审核
                                if ("1" == data.userIsCheck) {
                                    viewBinding.tvInfo.setText("进入聚会")
                                } else {
                                    viewBinding.tvInfo.setText("申请加入")
                                    viewBinding.tvInfo.setBackgroundResource(R.drawable.shape_00e1db_r20)
                                }
                            } else {
                                viewBinding.tvInfo.setText("进入聚会")
                            }
                        } else {
                            viewBinding.tvInfo.setText("付费加入")
                            viewBinding.tvInfo.setBackgroundResource(R.drawable.shape_ff0000_r20)
                        }
                    } else {
                        //不收费
                        if ("1" == data.orderIsCheck) {
                            //需要审核
                            if ("1" == data.userIsCheck) {
                                viewBinding.tvInfo.setText("进入聚会")
                            } else {
                                viewBinding.tvInfo.setText("申请加入")
                                viewBinding.tvInfo.setBackgroundResource(R.drawable.shape_00e1db_r20)
                            }
                        } else {
                            viewBinding.tvInfo.setText("进入聚会")
                        }
                    }
                    // The click reads the button's current text. "申请加入" opens the apply dialog and
                    // any other text sends the request directly, so changing those labels changes
                    // the behaviour. Non-owners always send ouType "2".
                    viewBinding.tvInfo.setOnClickListener {
                        val body = OrderUseraddScWineOrderBody()
                        body.orderno = data.orderno
                        body.ouType = "2"
                        if ("申请加入" == viewBinding.tvInfo.getText().toString()) {
                            showApply(body)
                        } else {
                            orderUseraddScWineOrder(body, false)
                        }
                    }
                    // The watch row is hidden when checkState is above zero; every fee case below
                    // gives the same label and background.
                    if ("1" == data.orderIsLook) {
                        Log.i("test77","允许围观")
                        if (data.checkState>0){
                            gone(viewBinding.linWg)
                        }else{
                            visible(viewBinding.linWg)
                            if (data.orderMoneyLook>0.0){
                                if ("1"==data.userIsLook){
                                    viewBinding.tvWg.setText("立即围观")
                                    viewBinding.tvWg.setBackgroundResource(R.drawable.shape_fda000_r20)
                                }else{
                                    viewBinding.tvWg.setText("立即围观")
                                    viewBinding.tvWg.setBackgroundResource(R.drawable.shape_fda000_r20)
                                }
                            }else{
                                viewBinding.tvWg.setText("立即围观")
                                viewBinding.tvWg.setBackgroundResource(R.drawable.shape_fda000_r20)
                            }
                        }
                        // Asks for confirmation; WineOrderDetailSure gets the order data and this
                        // activity to carry out the watch request.
                        viewBinding.tvWg.setOnClickListener {
                            val popup = Tips1Popup(mContext)
                            popup.setPopupGravity(Gravity.CENTER)
                            popup.showPopupWindow()
                            popup.settitle("确认围观聚会吗？")
                            popup.setcount("")
                            popup.setRightTitle("确认")
                            popup.setOnSure(WineOrderDetailSure(data,this@FeastInfoAct))
                        }

                    }else{
                        Log.i("test77","不允许围观")
                        gone(viewBinding.linWg)
                    }
                }
                // These userIsCheck cases run after every branch above, so they win. "2" shows a
                // grey waiting button whose click does nothing, "3" offers a re-application, and
                // "4" offers an application.
                if ("2" == data.userIsCheck) {
                    viewBinding.tvInfo.setTextColor(Color.parseColor("#666666"))
                    viewBinding.tvInfo.setText("等待审核")
                    visible(viewBinding.linInfo)
                    gone(viewBinding.linWgInfo)
                    gone(viewBinding.linWg)
                    viewBinding.tvInfo.setBackgroundResource(R.drawable.shape_d7d7d7_y)
                    viewBinding.tvInfo.setOnClickListener { }
                } else if ("3" == data.userIsCheck) {
                    gone(viewBinding.linWgInfo)
                    visible(viewBinding.linBottom)
                    visible(viewBinding.linInfo)
                    viewBinding.tvInfo.setText("重新申请")
                    viewBinding.tvInfo.setOnClickListener {
                        val body = OrderUseraddScWineOrderBody()
                        body.orderno = data.orderno
                        body.ouType = data.ouType
                        showApply(body)
                    }
                }else if ("4" == data.userIsCheck) {
                    gone(viewBinding.linWgInfo)
                    visible(viewBinding.linBottom)
                    visible(viewBinding.linInfo)
                    viewBinding.tvInfo.setText("申请加入")
                    viewBinding.tvInfo.setBackgroundResource(R.drawable.shape_00e1db_r20)
                    gone(viewBinding.linWg)
                    viewBinding.tvInfo.setOnClickListener {
                        val body = OrderUseraddScWineOrderBody()
                        body.orderno = data.orderno
                        body.ouType = data.ouType
                        showApply(body)
                    }
                }
            }
        }
    }

    /**
     * Gated on the permission check. The result code chooses the next step: 1 means payment is due
     * and opens the bean popup, 2 reloads the detail, 0 checks access and opens the chat, and
     * anything else shows the server message.
     */
    fun orderUseraddScWineOrder(body: OrderUseraddScWineOrderBody, isPay: Boolean) {
        if (PermissionUtil.cameraWriteReadRecord(
                this, "请允许" + getResources().getString(R.string.app_name) + "使用相机、录音、存储权限",
                "需要获取您设备的相机、录音、存储功能,用于房间视频通话、语音通话、文件保存等场景中", false, OrderPermissionListener()
            )
        ) {
            viewModel.viewModelScope.launch {
                // Clearing orderno makes the next findWineOrderDetail fall back to orderCode.
                ouType=""
                orderno=""
                showProgress()
                val result = viewModel.orderUseraddScWineOrder(body)
                dismissProgress()
                if (result.code==1){
                    if (result.data==null) return@launch
                    // After a 200 ms pause the user's info is fetched to show their bean balance
                    // next to the amount due.
                    delay(200)
                    val result2 = viewModel.personalInfo()
                    if (checkHttpCode(
                            result2.code, result2.msg
                        )
                    ) {
                        val popup = PayBeansPopup(mContext)
                        popup.setPopupGravity(Gravity.BOTTOM)
                        popup.showPopupWindow()
                        popup.setPrice(
                            Utils.Decimal(result.data!!.payMoney),
                            Utils.Decimal(result2.data!!.userIntegral)
                        )
                        // WinePayChoice keeps the join result, the request body and the popup so
                        // it can finish the payment step.
                        popup.setSel(WinePayChoice(this@FeastInfoAct, result, body, popup))
                    }
                }else if (result.code==2){
                    findWineOrderDetail()
                }else if (result.code==0){
                    // WineChatPermission receives the body and result so the permission flow can
                    // pick up from this point.
                    if (PermissionUtil.cameraWriteReadRecord(
                            this@FeastInfoAct, "请允许" + getResources().getString(R.string.app_name) + "使用相机、录音、存储权限",
                            "需要获取您设备的相机、录音、存储功能,用于视频通话、视频、文件，上传、发布等场景中", false, WineChatPermission(this@FeastInfoAct,body,result)
                        )
                    ) {
                        // The chat opens only if validateUser returns code 0 for the returned
                        // orderno; otherwise nothing is shown.
                        val result3= viewModel.validateUser(result.data!!.orderno)
                        if (result3.code==0) {
                            val bundle = Bundle()
                            bundle.putString("ouType", body.ouType)
                            bundle.putString("orderCode", result.data!!.orderCode)
                            bundle.putString("userCode2", result.data!!.userCode)
                            startActivity(WineChatAct::class.java, bundle)
                        }
                    }
                }else{
                    toasterr(result.msg)
                }
            }
        }
    }

    /**
     * The dialog's save button closes it and sends the join request; an empty message leaves
     * body.applyMsg unchanged.
     */
    fun showApply(body: OrderUseraddScWineOrderBody) {
        val popup = Tips4Popup(mContext)
        popup.setPopupGravity(Gravity.CENTER)
        popup.showPopupWindow()
        popup.tv_save.setOnClickListener {
            popup.dismiss()
            val msg = popup.ed_applyMsg.getText().toString()
            if (!TextUtils.isEmpty(msg)) {
                body.applyMsg = msg
            }
            orderUseraddScWineOrder(body, false)
        }
    }

    /**
     * Missing keys default to empty strings. A null bundle leaves both empty, so the first detail
     * load calls findWineOrderDetail with an empty code.
     */
    override fun initParms(parms: Bundle?) {
        parms?.let {
            orderCode = it.getString("orderCode", "")
            orderno  = it.getString("orderno", "")
        }
    }

    /**
     * Any posted ExitEvent closes this screen while the subscription made in doBusiness is active.
     */
    @Subscribe
    fun event(ev: ExitEvent) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Creates the API with signature checking on, registers the app, and listens for the WeChat
     * refresh broadcast to register again.
     */
    private fun regToWx(appId: String) {
        api = WXAPIFactory.createWXAPI(this, appId, true)
        api?.registerApp(appId)
        registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                api!!.registerApp(appId)
            }
        }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    }

    /**
     * Both requests run one after the other. The poster popup appears only when the poster call
     * returns 0, and the personal-info result is passed on whatever its own code.
     */
    fun createPoster(qrCodeUrl: String, type: String) {
        viewModel.viewModelScope.launch {
            val result = viewModel.createPoster(qrCodeUrl, type)
            val result2 = viewModel.personalInfo()
            dismissProgress()
            if (result.code == 0) {
                val sharePopup = SharePopup(mContext)
                sharePopup.setPopupGravity(Gravity.BOTTOM)
                sharePopup.showPopupWindow()
                sharePopup.setImage(result.data.toString())
                sharePopup.setSel(PosterShareSel(this@FeastInfoAct, sharePopup, result2))
            } else {
                toasterr(result.msg)
            }
        }
    }
    /**
     * Starts empty, and the share title embeds whatever it holds.
     */
    var Nickname = ""
    /**
     * Sends a webpage message with the registration link, carrying code as parentId, to a WeChat
     * chat session, with a square thumbnail made from the default avatar. Any exception is
     * swallowed, so a failed share is silent.
     */
    fun shareWx() {
        val webpage = WXWebpageObject()
        webpage.webpageUrl =
            "https://wx.partyapp.example/h5/#/pages/index/register?parentId=" + code
        val msg = WXMediaMessage(webpage)
        msg.title = "您的好友" + Nickname + "正在使用" + resources.getString(R.string.app_name) + "APP，快来一起使用吧"
        msg.description = ""
        val thumb =
            BitmapFactory.decodeResource(resources, com.pk.im.R.drawable.default_avatar)
        try {
            // The decoded avatar is recycled only after the scaled copy exists, so the thumbnail
            // never reads a recycled bitmap.
            val thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true)
            thumb.recycle()
            msg.thumbData = ShareUtil.bmpToByteArray(thumbBmp, true)
            val req = SendMessageToWX.Req()
            req.transaction = ShareUtil.buildTransaction("webpage")
            req.message = msg
            req.scene = SendMessageToWX.Req.WXSceneSession
            api!!.sendReq(req)
            Log.i("test20", "shareWx")
        } catch (e: Exception) {
        }
    }



    /**
     * Current user's code, filled by the share click; it is empty until then, including in
     * shareWx's link.
     */
    var code = ""
    /**
     * Side length in pixels of the square share thumbnail.
     */
    private val THUMB_SIZE = 150
    /**
     * Clipboard service cached by the copy click.
     */
    private var myClipboard //剪切板
            : ClipboardManager? = null

}
