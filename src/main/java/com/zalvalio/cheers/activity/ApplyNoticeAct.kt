/*
 * Shows the user's own party applications in three lists (pending, accepted and refused), fetched
 * for the device's location, and lets the user enter an accepted party or apply again to a refused
 * one. On resume, the screen either reuses the coordinates already stored in NetworkUtil or first
 * takes a one-shot AMap fix; both paths end in getWineOrderApply, and pull-to-refresh repeats that
 * fetch. Entering or reapplying goes through orderUseraddScWineOrder. That method checks
 * permissions and login, posts the request, and then, depending on the result code, opens a pay
 * sheet, refreshes the lists or starts WineChatAct. The ouType and orderno fields are shared with
 * onResume, which sends the join request again whenever orderno is non-empty.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.PermissionUtil
import cn.pk.mylibrary.util.Utils
import cn.pk.mylibrary.util.permissionType1

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode
import com.amap.api.location.AMapLocationListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActApplyNoticeBinding
import com.zalvalio.cheers.entity.FindWineOrderListEntity
import com.zalvalio.cheers.entity.OrderUseraddScWineOrderBody
import com.zalvalio.cheers.entity.PayWineUserOrderBody
import com.zalvalio.cheers.http.HttpUtils
import com.zalvalio.cheers.popup.PayBeansPopup
import com.zalvalio.cheers.popup.Tips1Popup
import com.zalvalio.cheers.popup.Tips4Popup
import com.zalvalio.cheers.utils.NetworkUtil
import com.zalvalio.cheers.utils.PopupUtil
import com.zalvalio.cheers.viewmodel.FindWineViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Every coroutine here is launched in the view model's viewModelScope, so network work follows
 * that scope's lifetime, while UI updates inside it go through the binding and the progress
 * helpers.
 */
class ApplyNoticeAct : BaseFullscreenVMActivity<FindWineViewModel, ActApplyNoticeBinding>() {
    /**
     * A new client is created on each initLocation call that passes the debounce, and it is
     * released in onDestroy.
     */
    private var mLocationClient: AMapLocationClient? = null
    var mLocationOption: AMapLocationClientOption? = null
    var size=0
    /**
     * These two fields are cleared at the start of every orderUseraddScWineOrder request. onResume
     * sends a join for orderno with this ouType only while orderno is non-empty.
     */
    var ouType=""
    var orderno=""
    /**
     * Only the back arrow in the top bar is handled, and it closes the screen.
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }

        }
    }

    override fun initParms(parms: Bundle?) {
    }

    /**
     * Load-more does nothing because one call returns all three lists whole. Pull-to-refresh runs
     * that call again and stops its own spinner through finishRefresh.
     */
    override fun doBusiness(mContext: Context?) {
        getViewBinding().top.title.text = "我的申请"
        getViewBinding().top.linLeft.setOnClickListener(this)

        getViewBinding().smartRefresh.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {

            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                getWineOrderApply()
            }

        })
    }

    /**
     * Takes a single low-power location fix, stores it in NetworkUtil and then loads the lists. A
     * failed fix or a null result still loads the lists, using whatever coordinates NetworkUtil
     * already held.
     */
    fun initLocation() {
        val time = SystemClock.elapsedRealtime()
        // This is a 1000 ms debounce. For example, if the last accepted call was at 5000 ms and
        // this one comes at 5600 ms, 600 < 1000, so it returns without showing a spinner or
        // fetching anything.
        if (time - lastClickTime < 1000) {
            return
        }
        lastClickTime = time
        showProgress()
        //初始化定位
        //声明AMapLocationClientOption对象
        mLocationOption = AMapLocationClientOption()
        // With isOnceLocation set, the client delivers a single result, so the listener below
        // handles one fix per startLocation.
        mLocationOption!!.locationMode = AMapLocationMode.Battery_Saving
        mLocationOption!!.isOnceLocation = true//定位一次



        mLocationClient?.onDestroy()
        mLocationClient = AMapLocationClient(mContext)
        //设置定位参数
        mLocationClient!!.setLocationOption(mLocationOption)
        mLocationClient!!.setLocationListener(object : AMapLocationListener {
            // Every branch moves to the main dispatcher before it touches NetworkUtil, the spinner
            // or the lists.
            override fun onLocationChanged(amapLocation: AMapLocation?) {

                if (amapLocation != null) {
                    // An errorCode of 0 is AMap's success value. Any other code is handled like a
                    // null location: no coordinates are stored and the lists are fetched anyway.
                    if (amapLocation.errorCode == 0) {

                        //定位成功回调信息，设置相关消息

                        viewModel.viewModelScope.launch(Dispatchers.Main) {
                            // Longitude goes into GpsY and latitude into GpsX. getWineOrderApply
                            // passes (GpsX, GpsY), so the request receives latitude first and
                            // longitude second.
                            NetworkUtil.GpsY = "${amapLocation.longitude}"
                            NetworkUtil.GpsX = "${amapLocation.latitude}"
                            delay(200)
                            dismissProgress()
                            getWineOrderApply()
                        }


                    } else {
                        // On failure, the list request still runs, so the screen is never left
                        // without data just because the fix failed.
                        viewModel.viewModelScope.launch(Dispatchers.Main) {
                            delay(200)
                            getWineOrderApply()
                            //定位失败
                            dismissProgress()

                        }

                    }
                } else {
                    viewModel.viewModelScope.launch(Dispatchers.Main) {
                        delay(200)
                        getWineOrderApply()
                        //定位失败
                        dismissProgress()

                    }

                }
                // The coroutines above are already queued, so stopping the client here does not
                // cancel the dismiss and fetch they perform.
                mLocationClient!!.stopLocation()
            }
        })
        mLocationClient!!.startLocation()
    }
    /**
     * Safe calls are used because initLocation may never have run when GpsX was already known at
     * resume.
     */
    override fun onDestroy() {
        super.onDestroy()
        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
    }

    /**
     * Fetches the three lists for the stored coordinates. Each section (apply, agree, refuse) is
     * shown with a new adapter only when its list is non-null and non-empty; otherwise it is
     * hidden. Here a code of 0 means success, while orderUseraddScWineOrder gives 0, 1 and 2
     * separate meanings.
     */
    fun getWineOrderApply() {
        viewModel.viewModelScope.launch {
                showProgress()
                val result = viewModel.getWineOrderApply(NetworkUtil.GpsX,NetworkUtil.GpsY)
                dismissProgress()
                // The refresh is finished whatever the result, so a pull-to-refresh spinner always
                // stops.
                getViewBinding().smartRefresh.finishRefresh()

                if (result.code == 0) {
                    val data=result.data
                    // If the code is 0 but data is null, nothing is shown or hidden, and the
                    // sections keep their previous state.
                    data?.let {
                        if(it.apply!=null&&it.apply.size>0){
                            visible(getViewBinding().lin1)
                            setAdapter1(it.apply)
                        }else{
                            gone(getViewBinding().lin1)
                        }
                        if(it.agree!=null&&it.agree.size>0){
                            visible(getViewBinding().lin2)
                            setAdapter2(it.agree)
                        }else{
                            gone(getViewBinding().lin2)
                        }
                        if(it.refuse!=null&&it.refuse.size>0){
                            visible(getViewBinding().lin3)
                            setAdapter3(it.refuse)
                        }else{
                            gone(getViewBinding().lin3)
                        }
                    }

                } else {
                    // On any non-zero code the sections stay as they were and only the server
                    // message is shown.
                    toasterr(result.msg)
                }
        }
    }

    /**
     * Builds the pending list. The rows are read-only and carry a grey 等待审核 badge, and tapping a
     * row opens FeastInfoAct for its orderCode once the user is logged in.
     */
    fun setAdapter1(list: List<FindWineOrderListEntity.DataDTO.ListDTO>) {
        val adapter = object :
            CommonAdapter<FindWineOrderListEntity.DataDTO.ListDTO>(mContext, R.layout.item_notice,list) {
            override fun convert(
                holder: ViewHolder,
                t: FindWineOrderListEntity.DataDTO.ListDTO
            ) {

                // The status label is always hidden in these lists, and the area label is hidden
                // when areaNames is empty.
                holder.setVisible(R.id.tv_status,false)
                holder.setText(R.id.tv_areaNames,getEmptyString(t.areaNames))
                holder.setVisible(R.id.tv_areaNames,!TextUtils.isEmpty(t.areaNames))
                // The marker icon shows only for the exact string "1". Any other value, including
                // null, hides it.
                if("1".equals(t.orderIsLook)){
                    holder.setVisible(R.id.image_userIsLook,true)
                }else{
                    holder.setVisible(R.id.image_userIsLook,false)
                }

                GlideUtils.loadCircle(
                    mContext!!,
                    getEmptyString(t.userHeader),
                    holder.getView(R.id.image)
                )
                holder.setText(R.id.tv_orderDes, getEmptyString(t.orderDes))
                if(t.orderMoney>0){
                    (holder.getView(R.id.tv_orderMoney) as TextView).setTextColor(Color.parseColor("#00D9D8"))
                }else{
                    (holder.getView(R.id.tv_orderMoney) as TextView).setTextColor(Color.parseColor("#00D9D8"))

                }
                if(t.orderMoneyLook>0){
                    (holder.getView(R.id.tv_orderMoneyLook) as TextView).setTextColor(Color.parseColor("#00D9D8"))
                }else{
                    (holder.getView(R.id.tv_orderMoneyLook) as TextView).setTextColor(Color.parseColor("#00D9D8"))

                }
                // A positive orderMoney is shown through Utils.Decimal1 followed by 金豆, together
                // with tv_des. Zero or less turns the price white, shows 免费 and hides tv_des. For
                // example, orderMoney 0 gives 免费.
                if(t.orderMoney>0){
                    holder.setText(R.id.tv_orderMoney, Utils.Decimal1(getEmptyString(t.orderMoney.toString()))+"金豆")
                    holder.setVisible(R.id.tv_des,true)
                }else{
                    (holder.getView(R.id.tv_orderMoney) as TextView).setTextColor(Color.parseColor("#ffffff"))
                    holder.setText(R.id.tv_orderMoney, "免费")
                    holder.setVisible(R.id.tv_des,false)
                }
                // The viewing price follows the same rule, with tv_des1 in place of tv_des.
                if(t.orderMoneyLook>0){
                    holder.setText(R.id.tv_orderMoneyLook, Utils.Decimal1(t.orderMoneyLook.toString())+"金豆")

                    holder.setVisible(R.id.tv_des1,true)
                }else{
                    (holder.getView(R.id.tv_orderMoneyLook) as TextView).setTextColor(Color.parseColor("#ffffff"))
                    holder.setText(R.id.tv_orderMoneyLook, "免费")

                    holder.setVisible(R.id.tv_des1,false)
                }
                // Any exception while reading the list, such as the list being null, leaves the
                // count at 0.
                var lookers=0
                try {
                    lookers=t.userVipVoList.size
                }catch (e:Exception){}
                holder.setText(R.id.tv_orderLookerNum, lookers.toString())
                // With three lookers and an orderPlayerNum of 6, the row reads "3" followed by
                // "/6人".
                holder.setText(
                    R.id.tv_orderPlayerNum,
                    "/" + getEmptyString(t.orderPlayerNum.toString()) + "人"
                )
                holder.setText(R.id.tv_distance, Utils.getDistance(t.distance) + "km")
                if (!TextUtils.isEmpty(t.orderSceneStr)) {
                    holder.setVisible(R.id.tv_orderScene, true)
                    holder.setText(R.id.tv_orderScene, t.orderSceneStr)
                } else {
                    holder.setVisible(R.id.tv_orderScene, false)
                }
                (holder.getView(R.id.tv_info) as TextView).setBackgroundResource(R.drawable.shape_d7d7d7_y)
                (holder.getView(R.id.tv_info) as TextView).setTextColor(Color.parseColor("#666666"))

                // The badge is styled grey with dark text just above, which marks the row as
                // waiting and gives it no click action of its own.
                holder.setText(R.id.tv_info,"等待审核")

                // Without a token, a login prompt replaces the navigation, and no bundle is built.
                holder.itemView.setOnClickListener {
                    if(TextUtils.isEmpty(HttpUtils.TOKEN)){
                        PopupUtil.showLogin(mContext!!)
                        return@setOnClickListener
                    }
                    val bundle=Bundle()
                    bundle.putString("orderCode",t.orderCode)
                    startActivity(FeastInfoAct::class.java,bundle)
                }
            }
        }
        getViewBinding().recyclerview1.layoutManager=LinearLayoutManager(mContext)
        getViewBinding().recyclerview1.adapter=adapter
    }

    /**
     * Builds the accepted list. Rows render exactly as in the pending list, but the badge reads
     * 进入聚会 and is clickable.
     */
    fun setAdapter2(list: List<FindWineOrderListEntity.DataDTO.ListDTO>) {
        val adapter = object :
            CommonAdapter<FindWineOrderListEntity.DataDTO.ListDTO>(mContext, R.layout.item_notice,list) {
            override fun convert(
                holder: ViewHolder,
                t: FindWineOrderListEntity.DataDTO.ListDTO
            ) {
                holder.setVisible(R.id.tv_status,false)
                holder.setText(R.id.tv_areaNames,getEmptyString(t.areaNames))
                holder.setVisible(R.id.tv_areaNames,!TextUtils.isEmpty(t.areaNames))
                if("1".equals(t.orderIsLook)){

                    holder.setVisible(R.id.image_userIsLook,true)
                }else{
                    holder.setVisible(R.id.image_userIsLook,false)
                }

                GlideUtils.loadCircle(
                    mContext!!,
                    getEmptyString(t.userHeader),
                    holder.getView(R.id.image)
                )
                holder.setText(R.id.tv_orderDes, getEmptyString(t.orderDes))
                if(t.orderMoney>0){
                    (holder.getView(R.id.tv_orderMoney) as TextView).setTextColor(Color.parseColor("#00D9D8"))
                }else{
                    (holder.getView(R.id.tv_orderMoney) as TextView).setTextColor(Color.parseColor("#00D9D8"))

                }
                if(t.orderMoneyLook>0){
                    (holder.getView(R.id.tv_orderMoneyLook) as TextView).setTextColor(Color.parseColor("#00D9D8"))
                }else{
                    (holder.getView(R.id.tv_orderMoneyLook) as TextView).setTextColor(Color.parseColor("#00D9D8"))

                }
                if(t.orderMoney>0){
                    holder.setText(R.id.tv_orderMoney, Utils.Decimal1(getEmptyString(t.orderMoney.toString()))+"金豆")
                    holder.setVisible(R.id.tv_des,true)
                }else{
                    (holder.getView(R.id.tv_orderMoney) as TextView).setTextColor(Color.parseColor("#ffffff"))
                    holder.setText(R.id.tv_orderMoney, "免费")
                    holder.setVisible(R.id.tv_des,false)
                }
                if(t.orderMoneyLook>0){
                    holder.setText(R.id.tv_orderMoneyLook, Utils.Decimal1(t.orderMoneyLook.toString())+"金豆")

                    holder.setVisible(R.id.tv_des1,true)
                }else{
                    (holder.getView(R.id.tv_orderMoneyLook) as TextView).setTextColor(Color.parseColor("#ffffff"))
                    holder.setText(R.id.tv_orderMoneyLook, "免费")

                    holder.setVisible(R.id.tv_des1,false)
                }
                var lookers=0
                try {
                    lookers=t.userVipVoList.size
                }catch (e:Exception){}
                holder.setText(R.id.tv_orderLookerNum, lookers.toString())
                holder.setText(
                    R.id.tv_orderPlayerNum,
                    "/" + getEmptyString(t.orderPlayerNum.toString()) + "人"
                )
                holder.setText(R.id.tv_distance, Utils.getDistance(t.distance) + "km")
                if (!TextUtils.isEmpty(t.orderSceneStr)) {
                    holder.setVisible(R.id.tv_orderScene, true)
                    holder.setText(R.id.tv_orderScene, t.orderSceneStr)
                } else {
                    holder.setVisible(R.id.tv_orderScene, false)
                }

                holder.setText(R.id.tv_info,"进入聚会")
                // The badge has its own listener, separate from the row. A tap on the badge sends
                // a join request, and a tap anywhere else opens the details.
                val tv_info=holder.getView(R.id.tv_info) as TextView
                tv_info.setOnClickListener {
                    // The body carries only orderno and ouType "2". The login and permission
                    // checks happen inside orderUseraddScWineOrder, not here.
                    val bean= OrderUseraddScWineOrderBody()
                    bean.orderno=t.orderno
                    bean.ouType="2"
                    orderUseraddScWineOrder(bean,false)
                }

                holder.itemView.setOnClickListener {
                    if(TextUtils.isEmpty(HttpUtils.TOKEN)){
                        PopupUtil.showLogin(mContext!!)
                        return@setOnClickListener
                    }
                    val bundle=Bundle()
                    bundle.putString("orderCode",t.orderCode)
                    startActivity(FeastInfoAct::class.java,bundle)
                }
            }
        }
        getViewBinding().recyclerview2.layoutManager=LinearLayoutManager(mContext)
        getViewBinding().recyclerview2.adapter=adapter
    }


    /**
     * Opens a centred popup for an optional message. Save closes the popup and sends the request.
     * applyMsg is set only when the text is non-empty, so a blank field leaves the body's existing
     * value.
     */
    fun showApply(body:OrderUseraddScWineOrderBody) {
        val popup=Tips4Popup(mContext)
        popup.popupGravity=Gravity.CENTER
        popup.showPopupWindow()

        popup.tv_save.setOnClickListener {
            popup.dismiss()

            val content=popup.ed_applyMsg.text.toString()
            if(!TextUtils.isEmpty(content)){
                body.applyMsg=content
            }

            orderUseraddScWineOrder(body,false)
        }
    }
    /**
     * Builds the refused list. Rows render as in the other lists, and the 重新申请 badge asks for a
     * message through showApply before sending the ouType "2" request.
     */
    fun setAdapter3(list: List<FindWineOrderListEntity.DataDTO.ListDTO>) {
        val adapter = object :
            CommonAdapter<FindWineOrderListEntity.DataDTO.ListDTO>(mContext, R.layout.item_notice,list) {
            override fun convert(
                holder: ViewHolder,
                t: FindWineOrderListEntity.DataDTO.ListDTO
            ) {
                holder.setVisible(R.id.tv_status,false)
                holder.setText(R.id.tv_areaNames,getEmptyString(t.areaNames))
                holder.setVisible(R.id.tv_areaNames,!TextUtils.isEmpty(t.areaNames))
                if("1".equals(t.orderIsLook)){

                    holder.setVisible(R.id.image_userIsLook,true)
                }else{
                    holder.setVisible(R.id.image_userIsLook,false)
                }

                GlideUtils.loadCircle(
                    mContext!!,
                    getEmptyString(t.userHeader),
                    holder.getView(R.id.image)
                )
                holder.setText(R.id.tv_orderDes, getEmptyString(t.orderDes))
                if(t.orderMoney>0){
                    (holder.getView(R.id.tv_orderMoney) as TextView).setTextColor(Color.parseColor("#00D9D8"))
                }else{
                    (holder.getView(R.id.tv_orderMoney) as TextView).setTextColor(Color.parseColor("#00D9D8"))

                }
                if(t.orderMoneyLook>0){
                    (holder.getView(R.id.tv_orderMoneyLook) as TextView).setTextColor(Color.parseColor("#00D9D8"))
                }else{
                    (holder.getView(R.id.tv_orderMoneyLook) as TextView).setTextColor(Color.parseColor("#00D9D8"))

                }
                if(t.orderMoney>0){
                    holder.setText(R.id.tv_orderMoney, Utils.Decimal1(getEmptyString(t.orderMoney.toString()))+"金豆")
                    holder.setVisible(R.id.tv_des,true)
                }else{
                    (holder.getView(R.id.tv_orderMoney) as TextView).setTextColor(Color.parseColor("#ffffff"))
                    holder.setText(R.id.tv_orderMoney, "免费")
                    holder.setVisible(R.id.tv_des,false)
                }
                if(t.orderMoneyLook>0){
                    holder.setText(R.id.tv_orderMoneyLook, Utils.Decimal1(t.orderMoneyLook.toString())+"金豆")

                    holder.setVisible(R.id.tv_des1,true)
                }else{
                    (holder.getView(R.id.tv_orderMoneyLook) as TextView).setTextColor(Color.parseColor("#ffffff"))
                    holder.setText(R.id.tv_orderMoneyLook, "免费")

                    holder.setVisible(R.id.tv_des1,false)
                }
                var lookers=0
                try {
                    lookers=t.userVipVoList.size
                }catch (e:Exception){}
                holder.setText(R.id.tv_orderLookerNum, lookers.toString())
                holder.setText(
                    R.id.tv_orderPlayerNum,
                    "/" + getEmptyString(t.orderPlayerNum.toString()) + "人"
                )
                holder.setText(R.id.tv_distance, Utils.getDistance(t.distance) + "km")
                if (!TextUtils.isEmpty(t.orderSceneStr)) {
                    holder.setVisible(R.id.tv_orderScene, true)
                    holder.setText(R.id.tv_orderScene, t.orderSceneStr)
                } else {
                    holder.setVisible(R.id.tv_orderScene, false)
                }
                holder.setText(R.id.tv_info,"重新申请")

                val tv_info=holder.getView(R.id.tv_info) as TextView
                tv_info.setOnClickListener {
                    val bean= OrderUseraddScWineOrderBody()
                    bean.orderno=t.orderno
                    bean.ouType="2"
                    showApply(bean)
                }

                holder.itemView.setOnClickListener {
                    if(TextUtils.isEmpty(HttpUtils.TOKEN)){
                        PopupUtil.showLogin(mContext!!)
                        return@setOnClickListener
                    }
                    val bundle=Bundle()
                    bundle.putString("orderCode",t.orderCode)
                    startActivity(FeastInfoAct::class.java,bundle)
                }
            }
        }
        // Every refresh replaces both the layout manager and the adapter, so no row state carries
        // over between fetches.
        getViewBinding().recyclerview3.layoutManager=LinearLayoutManager(mContext)
        getViewBinding().recyclerview3.adapter=adapter




    }



    /**
     * Sends a join request. If the permission helper returns false, the method returns at once,
     * and its callback here is empty, so nothing resumes the request after the user grants access.
     * A missing token shows the login prompt instead.
     */
    fun orderUseraddScWineOrder(body:OrderUseraddScWineOrderBody,isPay:Boolean) {
        if (!PermissionUtil.cameraWriteReadRecord(
                this,
                "请允许" + resources.getString(R.string.app_name) + "使用相机、录音、存储权限",
                "需要获取您设备的相机、录音、存储功能,用于房间视频通话、语音通话、文件保存等场景中",
                false,
                object :
                    permissionType1 {
                    override fun cameraWriteReadRecord() {
                    }

                })
        ) {
            return
        }
        if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
            PopupUtil.showLogin(mContext!!)
            return
        }
        // The result code picks the next step: 1 means payment is needed, 2 refreshes the lists, 0
        // enters the chat, and any other code shows the server message.
        viewModel.viewModelScope.launch {

            // The fields are cleared before the request, so a later onResume will not resend this
            // order unless something sets them again.
            ouType = ""
            orderno = ""
            showProgress()
            val result = viewModel.orderUseraddScWineOrder( body)
            dismissProgress()
            if (result.code == 1) {
                // A code of 1 with null data ends here without any message.
                if (result.data == null) {

                    return@launch
                }
                delay(200)
                // The profile is fetched to show the user's balance next to the price, and a
                // failed check stops before the sheet opens.
                val result2 = viewModel.personalInfo()
                if (!checkHttpCode(result2.code, result2.msg)) {
                    return@launch
                }
                val popup = PayBeansPopup(getMContext())
                popup.popupGravity = Gravity.BOTTOM
                popup.showPopupWindow()
                // The sheet shows the order's payMoney and the user's userIntegral, both formatted
                // by Utils.Decimal.
                popup.setPrice(
                    Utils.Decimal(result.data!!.payMoney),
                    Utils.Decimal(result2.data!!.userIntegral)
                )
                popup.setSel(object : PayBeansPopup.Sel {
                    override fun pay() {
                        // The payment body takes orderNo and payMoney, as a string, from the first
                        // response captured by this closure.
                        viewModel.viewModelScope.launch {
                            delay(200)
                            showProgress()
                            val bean = PayWineUserOrderBody()
                            bean.orderno = result.data!!.orderNo
                            bean.payMoney = result.data!!.payMoney.toString()
                            val result = viewModel.payWineUserOrder(
                                bean
                            )
                            dismissProgress()
                            // Code 601 opens the recharge prompt. Confirming it opens
                            // GoldenBeanAct and closes the pay sheet, and the request is not
                            // resent.
                            if (result.code == 601) {

                                PopupUtil.showRechargePopup(
                                    mContext!!,
                                    object : Tips1Popup.OnSure {
                                        override fun sure() {
                                            _startActivity(GoldenBeanAct::class.java)
                                            popup.dismiss()
                                        }
                                    }
                                )
                                return@launch
                            }
                            if (!checkHttpCode(result.code, result.msg)) {
                                return@launch
                            }
                            // After a successful payment, the lists are reloaded and the same body
                            // is sent again, so the next result code decides the following step.
                            getWineOrderApply()

                            //发起视频通话
                            orderUseraddScWineOrder(body,false)


                        }
                    }

                })
            } else if (result.code == 2) {

                // Code 2 only reloads the lists.
                getWineOrderApply()
            } else if(result.code == 0){
                // Code 0 needs the permissions again. If the helper passes, the chat opens
                // directly below. Its callback builds the same bundle (ouType, orderCode, and
                // userCode under the key userCode2) and opens WineChatAct.
                if (!PermissionUtil.cameraWriteReadRecord(
                        this@ApplyNoticeAct,
                        "请允许" + resources.getString(R.string.app_name) + "使用相机、录音、存储权限",
                        "需要获取您设备的相机、录音、存储功能,用于房间视频通话、语音通话、文件保存等场景中",
                        false,
                        object :
                            permissionType1 {
                            override fun cameraWriteReadRecord() {
                                val bundle = Bundle()
                                bundle.putString("ouType", body.ouType)
                                bundle.putString("orderCode", result.data!!.orderCode)
                                bundle.putString("userCode2", result.data!!.userCode)
                                startActivity(WineChatAct::class.java, bundle)
                            }
                        })
                ) {
                    return@launch
                }
                val bundle = Bundle()
                bundle.putString("ouType", body.ouType)
                bundle.putString("orderCode", result.data!!.orderCode)
                bundle.putString("userCode2", result.data!!.userCode)
                startActivity(WineChatAct::class.java, bundle)
            }else {
                // Any other code shows the server message, and the lists are not reloaded.
                toasterr(result.msg)
            }

        }
    }

    /**
     * When orderno is set, the order's state is checked first. Code 3 reports 聚会不存在 and code 4
     * reports 聚会人满, and both stop there. Any other code reloads the lists and sends the join again
     * with isPay set to true.
     */
    override fun onResume() {
        super.onResume()

        if(!TextUtils.isEmpty(orderno)){
            viewModel.viewModelScope.launch {

                showProgress()
                val result = viewModel.getScWineOrderResult( orderno)

                dismissProgress()
                if (result.code == 3) {
                    toasterr("聚会不存在")
                    return@launch
                }
                if (result.code == 4) {
                    toasterr("聚会人满")
                    return@launch
                }
                getWineOrderApply()

                val bean = OrderUseraddScWineOrderBody()
                bean.orderno = orderno
                bean.ouType=ouType
                orderUseraddScWineOrder(bean,true)
            }
        }
        // Without a stored latitude, a location fix is taken first, and it loads the lists itself.
        // When orderno is set, this load runs alongside the one launched above.
        if(!TextUtils.isEmpty(NetworkUtil.GpsX)){
            getWineOrderApply()
        }else{
            initLocation()
        }



    }

}
