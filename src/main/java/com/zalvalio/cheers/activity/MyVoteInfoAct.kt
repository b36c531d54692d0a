/*
 * Shows a vote the user started, and lets them end it, see its results, or join a gathering linked
 * to it. On start it takes one low-power location fix with the AMap client and passes the result,
 * or the failure, to the view model. Most data work goes through view-model calls launched in
 * viewModelScope, which call back into this activity's public methods and fields. vCode and vType
 * come from the launch bundle in initParms. ouType and orderno are cleared at the start of every
 * join request, and onResume replays a join only while orderno is non-empty.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.PermissionUtil
import cn.pk.mylibrary.util.Utils
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActMyVoteInfoBinding
import com.zalvalio.cheers.entity.FindWineOrderListEntity
import com.zalvalio.cheers.entity.OrderUseraddScWineOrderBody
import com.zalvalio.cheers.entity.ViewVoteEntity
import com.zalvalio.cheers.http.HttpUtils
import com.zalvalio.cheers.popup.PayBeansPopup
import com.zalvalio.cheers.popup.Tips1Popup
import com.zalvalio.cheers.popup.Tips4Popup
import com.zalvalio.cheers.utils.PopupUtil
import com.zalvalio.cheers.viewmodel.MyVoteViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MyVoteInfoAct : BaseFullscreenVMActivity<MyVoteViewModel, ActMyVoteInfoBinding>() {
    /**
     * Created and started in initLocation, and stopped after its first callback.
     */
    private var mLocationClient: AMapLocationClient? = null
    var mLocationOption: AMapLocationClientOption? = null

    /**
     * Routes clicks to three actions: leave the screen, open the results screen for the current
     * vCode, or confirm ending the vote.
     */
    override fun widgetClick(v: View?) {
        when(v?.id){
            R.id.lin_left->{
               finish()
            }
            R.id.tv_right->{
                val bundle=Bundle()
                bundle.putString("vCode",vCode)
                startActivity(MyVoteInfoResultAct::class.java,bundle)
            }
            R.id.tv_left->{
                val popup = Tips1Popup(mContext)

                popup.popupGravity = Gravity.CENTER
                popup.showPopupWindow()

                // The empty count text leaves only the title and the confirm button text set on
                // this dialog.
                popup.settitle("确认结束该投票吗？")
                popup.setcount("")
                popup.setRightTitle("确认结束")
                popup.setOnSure(object : Tips1Popup.OnSure {
                    override fun sure() {
                        // sureAction is a suspend call, so it is launched in viewModelScope and
                        // the dialog callback returns at once.
                        viewModel.viewModelScope.launch {
                            sureGameFinish()
                        }
                    }
                })
            }
        }
    }
    override fun doBusiness(mContext: Context){
        viewBinding.top.title.text="我发起的"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvRight.setOnClickListener(this)
        // linB starts hidden here.
        gone(viewBinding.linB)
        initLocation()
    }

    fun initLocation() {
        // The progress indicator is shown before the asynchronous location request and is not
        // dismissed in this method.
        showProgress()
        mLocationOption = AMapLocationClientOption()
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption!!.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving)
        //只定位一次
        mLocationOption!!.isOnceLocation = true
        mLocationClient = AMapLocationClient(mContext)
        //设置定位参数
        mLocationClient!!.setLocationOption(mLocationOption)
        //设置定位监听
        mLocationClient!!.setLocationListener(object : AMapLocationListener {
            // 定位回调监听
            override fun onLocationChanged(location: AMapLocation?) {
                // A null location and any nonzero errorCode both go to the failure handler, so the
                // view model always hears back once.
                if (location != null && location.errorCode == 0) {
                    // Both handlers run on the main dispatcher, so the view model can touch this
                    // activity's views.
                    viewModel.viewModelScope.launch(Dispatchers.Main) {
                        LocationChangedWithLocation(this@MyVoteInfoAct,location).execute()
                    }
                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因
                   viewModel.viewModelScope.launch(Dispatchers.Main) {
                       LocationChangedDelay(this@MyVoteInfoAct).execute()
                   }
                }

                // Stopping after the first callback, together with isOnceLocation, keeps the
                // client from reporting again.
                mLocationClient!!.stopLocation()
            }
        })
        //启动定位
        mLocationClient!!.startLocation()
    }

    /**
     * vCode and vType are filled by initParms and default to empty. orderno and ouType are reset
     * by each join request.
     */
    var vCode =""
    var userCode = ""
    var rgCode = ""
    var vType = ""
    var ouType = ""
    var orderno = ""
    /**
     * The show flag is passed straight to viewVoteTask and defaults to false, which every call in
     * this activity also uses.
     */
    fun viewVote(vCode: String,show: Boolean = false){
       viewModel.viewModelScope.launch {
           loadVoteInfo(show,vCode)
       }
    }

    fun setResultAdapter(list:ArrayList<ViewVoteEntity.DataDTO.VoteResultDTO.VoteResultDTO1>){
        // Each call builds a new adapter, so a refresh replaces the list rather than appending to
        // it.
        val adapter = VoteResultAdapter(list, mContext, R.layout.item_vote_sel)
        viewBinding.recyclerviewmax?.setLayoutManager(LinearLayoutManager(mContext))
        viewBinding.recyclerviewmax?.setAdapter(adapter)
    }

    /** 按dp设置按钮宽度（loadVoteInfo 按可见按钮数调整） */
    fun setWidthDp(view: View, dp: Int) {
        val params = view.layoutParams
        params.width = Utils.dpToPx(dp.toFloat())
        view.layoutParams = params
    }

    var adapter: CommonAdapter<FindWineOrderListEntity.DataDTO.ListDTO>? = null
    fun setAdapter(list:List<FindWineOrderListEntity.DataDTO.ListDTO>){
        // The adapter gets this activity, so row actions can call back into methods such as
        // intoWg.
        adapter= MyVoteInfoAdapter(list.toMutableList(),this, mContext!!, R.layout.item_wine)
        viewBinding.recyclerviewWine.setLayoutManager(LinearLayoutManager(mContext))
        viewBinding.recyclerviewWine.setAdapter(adapter)
    }

    /**
     * 确定围观
     */
    fun intoWg(orderno:String){
        val popup = Tips1Popup(mContext!!)

        popup.popupGravity = Gravity.CENTER
        popup.showPopupWindow()

        popup.settitle("确认围观聚会吗？")
        popup.setcount("")
        popup.setRightTitle("确认")
        popup.setOnSure(object : Tips1Popup.OnSure {
            override fun sure() {
                //判断是否符合参加条件
               if(vType.equals("1")){
                   //红酒直接进
                   val bundle=Bundle()
                   // When vType is "1", no order request is sent: the user goes straight to the
                   // party's detail screen (FeastInfoAct) with ouType "2" and the current vCode.
                   bundle.putString("orderno",orderno)
                   bundle.putString("ouType","2")
                   bundle.putString("vCode",vCode)
                   startActivity(FeastInfoAct::class.java,bundle)
                   return
               }
                // Otherwise a join request is built with ouType "2" and sent through the normal
                // order flow.
                val body = OrderUseraddScWineOrderBody()
                body.orderno=orderno
                body.ouType="2"
                body.vCode=vCode
               orderUseraddScWineOrder(body,false)
            }
        })
    }

    fun orderUseraddScWineOrder(body: OrderUseraddScWineOrderBody,isPay: Boolean){

        // When the permission check returns false, the method stops before any login check or
        // network call.
        if (!PermissionUtil.cameraWriteReadRecord(this, "请允许" + resources.getString(R.string.app_name) + "使用相机、录音、存储权限",
                "需要获取您设备的相机、录音、存储功能,用于房间视频通话、语音通话、文件保存等场景中", false, OrderPermissionListener(

            )
           )
        ) {
            return
        }

        // An empty token means the user is not logged in, so a login popup is shown instead of
        // sending the request.
        if(TextUtils.isEmpty(HttpUtils.TOKEN)){
            PopupUtil.showLogin(mContext!!)
            return
        }

        viewModel.viewModelScope.launch {

            // These are cleared before the request, so a later onResume does nothing unless
            // orderno is set again.
            ouType=""
            orderno=""

            showProgress()
            val result = viewModel.orderUseraddScWineOrder(body)
            dismissProgress()
            // Code 1 needs payment: fetch the user's points and open the pay popup. Code 2 reloads
            // the vote. Code 0 checks the user and opens the chat. Any other code shows the server
            // message.
            if (result.code==1) {
                if(result.data==null){
                    return@launch
                }
                // After a 200 ms pause, the user's profile is fetched to get the point balance for
                // the pay popup.
                delay(200)
                val result1=viewModel.personalInfo()
                if(checkHttpCode(result1.code,result1.msg)){
                    val popup = PayBeansPopup(mContext)
                    popup.popupGravity = Gravity.BOTTOM
                    popup.showPopupWindow()
                    // Both amounts go through Utils.Decimal, for example payMoney and userIntegral
                    // from the two responses, before the popup shows them.
                    popup.setPrice(Utils.Decimal(result.data!!.payMoney),Utils.Decimal(result1.data!!.userIntegral))
                    // PayBeansSel receives the activity, the order result, the request body and
                    // the popup, so it can finish the payment.
                    popup.setSel(PaySelListener(
                        this@MyVoteInfoAct,
                        result,
                        body,
                        popup
                    ))
                }

            }else if(result.code==2){
                viewVote(vCode,false)
            }else if(result.code==0){
                // Permissions are checked again. The retry callback keeps the body and result, so
                // the flow can resume once permission is granted.
                if (!PermissionUtil.cameraWriteReadRecord(
                        this@MyVoteInfoAct,
                        "请允许" + resources.getString(R.string.app_name)+"使用相机、录音、存储权限",
                        "需要获取您设备的相机、录音、存储功能,用于房间视频通话、语音通话、文件保存等场景中",
                        false,
                        ChatPermissionListener(this@MyVoteInfoAct,body,result)
                    )
                ) {
                    return@launch
                }
                //调取接口验证方法
                val o = viewModel.validateUser(result.data!!.orderno)
                // The chat screen opens only when validateUser returns code 0, and it gets the
                // order code and the other user's code from the order response.
                if(o.code==0){
                    val bundle=Bundle()
                    bundle.putString("ouType",body.ouType)
                    bundle.putString("orderCode",result.data!!.orderCode)
                    bundle.putString("userCode2",result.data!!.userCode)
                    startActivity(WineChatAct::class.java,bundle)
                }
            }else{
                toasterr(result.msg)
            }
        }

    }

    /**
     * Asks the user for a join message and resubmits the same body. A blank entry leaves any
     * earlier applyMsg on the body unchanged.
     */
    fun showApply(body: OrderUseraddScWineOrderBody) {

            val popup = Tips4Popup(mContext)
            popup.popupGravity = Gravity.CENTER
            popup.showPopupWindow()
            popup.tv_save.setOnClickListener {
                // The popup is dismissed before the request, so a second tap cannot submit twice
                // from the same popup.
                popup.dismiss()

                val applyMsg = popup.ed_applyMsg.text.toString()
                if (!TextUtils.isEmpty(applyMsg)) {
                    body.applyMsg = applyMsg
                }

                orderUseraddScWineOrder(body,false)

            }
    }

    override fun onResume() {
        super.onResume()
        // Runs only when orderno is non-empty, that is, when a join flow has left an order to
        // check on return to this screen.
        if(!TextUtils.isEmpty(orderno)){
            viewModel.viewModelScope.launch {
                showProgress()
                val result = viewModel.getScWineOrderResult(orderno)
                dismissProgress()

                // Codes 3 and 4 mean the gathering is gone or full. Either one ends the check
                // without resubmitting.
                if(result.code==3){
                    toasterr("聚会不存在")
                    return@launch
                }
                if(result.code==4){
                    toasterr("聚会人满")
                    return@launch
                }

                // In every other case the vote is reloaded and the order is resubmitted with the
                // saved ouType. That resubmission clears orderno, so the check runs once per
                // stored order.
                viewVote(vCode,false)
                val body=OrderUseraddScWineOrderBody()
                body.orderno=orderno
                body.ouType=ouType
                orderUseraddScWineOrder(body,true)

            }
        }
    }

    override fun onDestroy() {
        mLocationClient?.onDestroy()
        super.onDestroy()
    }

    override fun initParms(parms: Bundle?){
        parms?.apply {
            // A missing key yields "", so vCode and vType are never null. vType "1" selects the
            // direct-entry branch in intoWg.
            vCode=getString("vCode","")
            vType=getString("vType","")
        }
    }
}
