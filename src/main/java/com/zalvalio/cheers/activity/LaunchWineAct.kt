/*
 * Drives a screen for creating or editing a gathering, and for joining an existing gathering by
 * its number. Pickers, dictionary lookups and the background selector fill shared fields with the
 * scene, start time, duration and background. On submit, those fields are checked and copied into
 * an AddWineOrderBody, which is passed as JSON to LaunchWineNextAct. The join flow sends a request
 * and branches on the result code: code 1 leads to payment, code 2 to an application popup, and
 * code 0 to the chat screen. The screen registers with EventBus so that a LaunchWineExitEvent
 * closes it.
 */
package com.zalvalio.cheers.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope

import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.popup.WheelViewPopup
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.PermissionUtil
import cn.pk.mylibrary.util.Utils
import cn.pk.mylibrary.util.permissionType1

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.google.gson.Gson
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActLaunchWineBinding
import com.zalvalio.cheers.entity.AddWineOrderBody
import com.zalvalio.cheers.entity.DictListEntity
import com.zalvalio.cheers.entity.FindWineOrderDetailEntity
import com.zalvalio.cheers.entity.OrderUseraddScWineOrderBody
import com.zalvalio.cheers.entity.PayWineUserOrderBody
import com.zalvalio.cheers.event.LaunchWineExitEvent
import com.zalvalio.cheers.popup.PayBeansPopup
import com.zalvalio.cheers.popup.Tips1Popup
import com.zalvalio.cheers.popup.Tips4Popup
import com.zalvalio.cheers.utils.PopupUtil
import com.zalvalio.cheers.viewmodel.LaunchWineViewModel

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 发起聚会
 */
class LaunchWineAct : BaseFullscreenVMActivity<LaunchWineViewModel, ActLaunchWineBinding>() {

    var pvTime: TimePickerBuilder? = null
    /**
     * Request body that is reused for every submit; only its fields are overwritten before it is
     * serialized.
     */
    val body=AddWineOrderBody()
    /**
     * Holds the dictionary dictValue of the chosen scene, while tvSel shows the label; it stays
     * empty until a scene is set, and while empty it blocks submit.
     */
    var orderScene=""
    /**
     * Formatted start time; it is filled by the defaults, by the loaded order detail, or by
     * TimePicker.
     */
    var orderBeginTime=""
    /**
     * Duration as a dictionary value in minutes, kept without the "分钟" suffix that the label
     * shows.
     */
    var orderTimeLength=""
    var orderBackimg=""
    /**
     * Whichever dictionary was loaded last, scene or duration; each wheel popup looks up its
     * selection here, so it must still hold the list that filled that popup.
     */
    var datalist: List<DictListEntity.DataBean>?=null
    /**
     * Request code used to match the SelBgAct result in onActivityResult.
     */
    private var RequestCode=10
    /**
     * A non-empty value puts the screen into edit mode for that existing order.
     */
    var orderCode=""
    /**
     * Loaded order detail in edit mode; when it is set, it is forwarded to the next screen as
     * orderDetailJson.
     */
    var orderDetail:FindWineOrderDetailEntity.DataDTO?=null

    var ouType=""
    var orderno=""
    /**
     * Routes every registered click by view id; most branches either load dictionary data and open
     * a picker, or validate the fields and move on.
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left ->finish()
            // Fetches the "wine_order_scene" dictionary on each tap; the labels go to the picker,
            // and datalist keeps the entries so a label can be mapped back to its value.
            R.id.layout_orderScene -> {
                viewModel.viewModelScope.launch {
                    showProgress()
                    val result =viewModel.getDictList("wine_order_scene")
                    dismissProgress()
                    if (result?.code == 0) {
                        if (result.data != null) {
                            datalist=result.data
                            val list= ArrayList<String>()
                            result.data?.forEach {
                                list.add(it.dictLabel)
                            }
                            // This step is skipped when the response code is 0 but data is null; a
                            // non-zero code shows the server message instead.
                            showWheelview(list)
                        }
                    } else
                        showToast(1, result.msg)
                }
            }
            R.id.layout_orderBeginTime -> {
                TimePicker()
            }
            R.id.layout_orderTimeLength -> {
                viewModel.viewModelScope.launch {
                    showProgress()
                    val result =viewModel.getDictList("wine_order_time_length")
                    dismissProgress()
                    if (result?.code == 0) {
                        if (result.data != null) {
                            datalist=result.data
                            val list= ArrayList<String>()
                            result.data?.forEach {
                                // Each label gets the "分钟" suffix, so dictLabel 120 is shown as
                                // "120分钟"; showWheelview1 strips the suffix again before matching.
                                list.add("${it.dictLabel}分钟")
                            }
                            showWheelview1(list)
                        }
                    } else
                        showToast(1, result.msg)
                }
            }
            R.id.layout_sel_bg ->{
                _startActivityForResult(SelBgAct::class.java,Bundle(),RequestCode)
            }
            // The checks run in on-screen order and stop at the first missing value, so only one
            // error toast appears at a time.
            R.id.image_sure ->{
                val orderDes=viewBinding.edOrderDes.text.toString()
                if (TextUtils.isEmpty(orderDes)) {
                    toasterr("请输入主题")
                    return
                }
                if (TextUtils.isEmpty(orderScene)) {
                    toasterr("请选择场景类型")
                    return
                }
                if (TextUtils.isEmpty(orderBeginTime)) {
                    toasterr("请选择开始时间")
                    return
                }
                if (TextUtils.isEmpty(orderTimeLength)) {
                    toasterr("请选择聚会时长")
                    return
                }
                val orderPlayerNum=viewBinding.edOrderPlayerNum.text.toString()
                if (TextUtils.isEmpty(orderPlayerNum)) {
                    toasterr("请设定聚会人数")
                    return
                }
                if (TextUtils.isEmpty(orderBackimg)) {
                    toasterr("请选择聚会背景图")
                    return
                }
                body.orderDes=orderDes
                body.orderScene=orderScene
                body.orderBeginTime=orderBeginTime
                body.orderTimeLength=orderTimeLength
                // The player count text is converted to Int here; the emptiness check above is the
                // only guard before the conversion.
                body.orderPlayerNum=orderPlayerNum.toInt()
                body.orderBackimg=orderBackimg
                val bundle=Bundle()
                // The body is passed as JSON and not as a Parcelable; LaunchWineNextAct gets
                // orderCode as well, which is empty when creating a new gathering.
                bundle.putString("orderJson",Gson().toJson(body))
                bundle.putString("orderCode",orderCode)
                if(orderDetail!=null)
                    bundle.putString("orderDetailJson",Gson().toJson(orderDetail))
                startActivity(LaunchWineNextAct::class.java, bundle)
            }
            // The search box takes a gathering number; it is sent with ouType "2" and show=true,
            // so a code-2 reply can open the application popup.
            R.id.iv_search-> {
                val id=viewBinding.edContent.text.toString()
                if (TextUtils.isEmpty(id)) {
                    toasterr("请输入或粘贴聚会号")
                    return
                }
                viewModel.viewModelScope.launch {
                    val body=OrderUseraddScWineOrderBody()
                    body.orderno =id
                    body.setOuType("2")
                    orderUseraddScWineOrder(body,false)
                }
            }
        }
    }

    /**
     * Joins or requests access to a gathering; isPay is not read in this body, and show controls
     * whether a code-2 reply may open the application popup.
     */
    fun orderUseraddScWineOrder(body:OrderUseraddScWineOrderBody,isPay:Boolean,show:Boolean=true){
        // The request is sent only when PermissionUtil reports that the camera, recording and
        // storage permissions are granted; the callback does nothing, so once permission is
        // granted the user has to act again.
        if(!PermissionUtil.cameraWriteReadRecord(this,"请允许${resources.getString(R.string.app_name)}使用相机、录音、存储权限","需要获取您设备的相机、录音、存储功能,用于房间视频通话、语音通话、文件保存等场景中",false,object :permissionType1{
                override fun cameraWriteReadRecord() {
                }
            }))
            return
        viewModel.viewModelScope.launch {
            ouType = ""
            orderno = ""
            showProgress()
            val result=viewModel.orderUseraddScWineOrder(body)
            dismissProgress()
            // Code 1 starts the payment flow: it loads the user's balance, then shows the price
            // next to that balance in PayBeansPopup.
            if(result?.code==1){
                if(result.data==null)
                    return@launch
                delay(200)
                val result1 =viewModel.personalInfo()
                if (checkHttpCode(result1?.code, result1?.msg)) {
                    val popup = PayBeansPopup(mContext)
                    popup.setPopupGravity(Gravity.BOTTOM)
                    popup.showPopupWindow()
                    // payMoney and userIntegral are formatted by Utils.Decimal only for display;
                    // the payment request below uses payMoney.toString().
                    popup.setPrice(Utils.Decimal(result.data!!.payMoney),Utils.Decimal(result1.data!!.userIntegral))
                    popup.setSel(object :PayBeansPopup.Sel{
                        override fun pay() {
                            viewModel.viewModelScope.launch {
                                delay(200)
                                showProgress()
                                val payBody=PayWineUserOrderBody()
                                payBody.orderno =result.data!!.orderNo
                                payBody.setPayMoney(result.data!!.payMoney.toString())
                                val result1 =viewModel.payWineUserOrder(payBody)
                                dismissProgress()
                                 // Code 601 from the payment call opens the recharge popup;
                                 // confirming it goes to GoldenBeanAct and closes the pay popup.
                                 if(  result1?.code==601){
                                    PopupUtil.showRechargePopup(mContext!!,object : Tips1Popup.OnSure {
                                        override fun sure() {
                                            _startActivity(GoldenBeanAct::class.java)
                                            popup.dismiss()
                                        }
                                    } )
                                }else if (checkHttpCode(result1?.code, result1?.msg)) {
                                    // After a successful payment, the same join body is sent again
                                    // so the server can now answer with code 0 and the chat opens.
                                    orderUseraddScWineOrder(body, false)
                                }
                            }
                        }
                    })
                }
            }else if(result?.code==2){//需要申请
                if(show)
                    showApply(body)
            }else if(result?.code==0){
                // Code 0 means the user may enter; the order code and the user code from the
                // response are passed to WineChatAct along with ouType.
                val bundle=Bundle()
                bundle.putString("ouType",body.ouType)
                bundle.putString("orderCode",result.data!!.orderCode)
                bundle.putString("userCode2",result.data!!.userCode)
                startActivity(WineChatAct::class.java, bundle)
            }
            else {
                toasterr(result?.msg)
            }
        }
    }

    /**
     * Collects an optional application message and resends the join request; an empty message
     * leaves body.applyMsg unchanged.
     */
    fun showApply(body:OrderUseraddScWineOrderBody){
        val popup = Tips4Popup(mContext)
        popup.setPopupGravity(Gravity.CENTER)
        popup.showPopupWindow()
        popup.tv_save.setOnClickListener {
            popup.dismiss()
            val applyMsg=popup.ed_applyMsg.text.toString()
            if(!TextUtils.isEmpty(applyMsg))
                body.applyMsg=applyMsg
            orderUseraddScWineOrder(body,false,false)
        }
    }

    /**
     * Wires the click listeners, registers with EventBus, and then fills the form from either an
     * existing order or defaults.
     */
    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text = "发起聚会"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.ivSearch?.setOnClickListener(this)
        viewBinding.imageSure?.setOnClickListener(this)
        viewBinding.layoutSelBg?.setOnClickListener(this)
        viewBinding.layoutOrderScene?.setOnClickListener(this)
        viewBinding.ivSearch.setOnClickListener(this)
        viewBinding.layoutOrderBeginTime?.setOnClickListener(this)
        viewBinding.layoutOrderTimeLength?.setOnClickListener(this)
        // The matching unregister is in onDestroy; the @Subscribe handler below depends on this
        // registration.
        EventBus.getDefault().register(this)


        // Edit mode changes the title and header image, then loads the order so that its values
        // replace the defaults.
        if(!TextUtils.isEmpty(orderCode)){
            viewBinding.top.title.text = "聚会设置"
            viewBinding.ivTop?.setImageResource(R.drawable.ic_jjxx)
            findWineOrderDetail()
        }else{
            // New-gathering mode: the three requests run one after another under a single progress
            // dialog, then each result fills its field on its own.
            viewModel.viewModelScope.launch {
                showProgress()
                val result1 =viewModel.personalInfo()
                val result=viewModel.getDictList("wine_order_scene")
                val result2 =viewModel.scWineOrderBackgroundlist()
                dismissProgress()
                if (checkHttpCode(result1?.code, result1?.msg)) {
                    result1?.data?.let {
                        viewBinding.edOrderDes.setText("${it.userName}的聚会")
                    }
                }

                // The first scene entry becomes the default, so a user who never opens the picker
                // can still submit.
                if(result?.code==0&& result?.data!=null&&result!!.data!!.isNotEmpty()){
                    viewBinding.tvSel.setTextColor(ContextCompat.getColor(mContext!!,cn.pk.mylibrary.R.color._ffffff))
                    orderScene=result!!.data!![0].dictValue.getEmptyString()
                    viewBinding.tvSel.text=result.data[0].dictLabel.getEmptyString()
                }

                // The default start time is now, formatted by Utils.getCurrentTime2; TimePicker's
                // future-time check does not run on this default.
                orderBeginTime=Utils.getCurrentTime2()
                viewBinding.tvDate?.text=orderBeginTime
                viewBinding.tvDate.setTextColor(ContextCompat.getColor(mContext!!,cn.pk.mylibrary.R.color._ffffff))

                viewBinding.tvSel1.setTextColor(ContextCompat.getColor(mContext!!,cn.pk.mylibrary.R.color._ffffff))
                // The default duration is the literal "120", so orderTimeLength is non-empty even
                // before the duration dictionary is fetched.
                orderTimeLength="120"
                viewBinding.tvSel1.text= "${orderTimeLength}分钟"
                if(result2?.code==0){
                    result2?.data?.let {
                        it.list?.let {
                            if(it.size>0) {
                                // The first background in the list becomes the default; if the
                                // list is empty, orderBackimg stays empty and submit asks for a
                                // background.
                                orderBackimg= it[0].backBackimg.getEmptyString()
                                GlideUtils.load(mContext!!, orderBackimg, viewBinding.imageBg)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads an existing order by orderCode, keeps it in orderDetail, and copies its values into
     * both the form fields and the backing state.
     */
    fun findWineOrderDetail(){
        viewModel.viewModelScope.launch {
            showProgress()
            val result1=viewModel.findWineOrderDetail(orderCode)
            dismissProgress()
            if(checkHttpCode(result1?.code,result1?.msg)){
                result1?.data?.let {
                    orderDetail=it
                    viewBinding.edOrderDes.setText(it.orderDes.getEmptyString())

                    viewBinding.tvSel.setTextColor(ContextCompat.getColor(mContext!!,cn.pk.mylibrary.R.color._ffffff))
                    orderScene=it.orderScene.getEmptyString()
                    viewBinding.tvSel.text=it.orderSceneStr.getEmptyString()

                    orderBeginTime=it.orderBeginTime
                    viewBinding.tvDate?.text=orderBeginTime
                    viewBinding.tvDate.setTextColor(ContextCompat.getColor(mContext!!,cn.pk.mylibrary.R.color._ffffff))

                    viewBinding.tvSel1.setTextColor(ContextCompat.getColor(mContext!!,cn.pk.mylibrary.R.color._ffffff))
                    // The numeric duration from the detail is stored as text, for example 90
                    // becomes "90", and shown as "90分钟".
                    orderTimeLength=it.orderTimeLength.toString()
                    viewBinding.tvSel1.text= "${orderTimeLength}分钟"

                    viewBinding.edOrderPlayerNum?.setText(it.orderPlayerNum.toString().getEmptyString())

                    orderBackimg=it.orderBackimg.getEmptyString()
                    GlideUtils.load(mContext!!, orderBackimg, viewBinding.imageBg)

                }
            }
        }
    }

    /**
     * Only an OK result with the background request code is handled; the "data" extra becomes the
     * new background and is shown at once.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            if (RequestCode == requestCode) {
                val name = data?.getStringExtra("name")
                orderBackimg=data?.getStringExtra("data").getEmptyString()
                GlideUtils.load(mContext!!,orderBackimg,viewBinding.imageBg)
            }
        }
    }

    /**
     * Builds a date-time picker that shows year through minute, with seconds hidden, limited to
     * the range from one minute after now to one year after now.
     */
    fun TimePicker(){
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MINUTE, 1)

        val calendar2 = Calendar.getInstance()
        calendar2.add(Calendar.YEAR,1)
        val builder = TimePickerBuilder(this, object : OnTimeSelectListener{
            override fun onTimeSelect(date: Date?, v: View?) {
                // The range already starts one minute ahead, but this check rejects any chosen
                // time that is in the past when the user confirms.
                if(System.currentTimeMillis()>date!!.getTime()){
                    toasterr("开始时间应大于当前时间")
                    return
                }
                orderBeginTime=Utils.getTime1(date)
                viewBinding.tvDate?.text=orderBeginTime
                viewBinding.tvDate.setTextColor(ContextCompat.getColor(mContext!!,cn.pk.mylibrary.R.color._ffffff))
            }
        })
        builder.setLineSpacingMultiplier(2.4f)
        builder.setTitleBgColor(ContextCompat.getColor(mContext!!,com.pk.im.R.color._f4f4f4))
        builder.setSubmitColor(ContextCompat.getColor(mContext!!,com.pk.im.R.color._9171F6))
        builder.setCancelColor(ContextCompat.getColor(mContext!!,com.pk.im.R.color._333333))
        builder.setOutSideCancelable(false).setType(booleanArrayOf(true, true, true, true, true, false)) .setRangDate(calendar, calendar2).build().show()
    }

    /**
     * Scene picker: an empty selection falls back to the first label, and the label shown is
     * mapped back to its dictValue through datalist.
     */
    fun showWheelview(list: List<String>){
        val popup = WheelViewPopup(mContext!!, list)
        popup.setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        popup.showPopupWindow()
        popup.setData()

        popup.setWheelViewClick(object : WheelViewPopup.WheelViewClick{
            override fun click(data: String?) {
                viewBinding.tvSel.setTextColor(ContextCompat.getColor(mContext!!,cn.pk.mylibrary.R.color._ffffff))
                if (TextUtils.isEmpty(data)) {
                    viewBinding.tvSel.text = list[0]
                } else {
                    viewBinding.tvSel.text = data
                }
                val orderSceneStr=viewBinding.tvSel.text.toString()
                // If no label matches, the loop leaves orderScene unchanged, so only the text on
                // screen changes.
                for (bean in datalist!!) {
                    if(bean.dictLabel==orderSceneStr) {
                        orderScene=bean.dictValue
                        break
                    }
                }
                popup.dismiss()
            }
        })
    }

    /**
     * Duration picker; it works like showWheelview but writes to tvSel1 and orderTimeLength.
     */
    fun showWheelview1(list: List<String>){
        val popup = WheelViewPopup(mContext!!, list)
        popup.setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        popup.showPopupWindow()
        popup.setData()

        popup.setWheelViewClick(object : WheelViewPopup.WheelViewClick{
            override fun click(data: String?) {
                viewBinding.tvSel1.setTextColor(ContextCompat.getColor(mContext!!,cn.pk.mylibrary.R.color._ffffff))
                if (TextUtils.isEmpty(data)) {
                    viewBinding.tvSel1.text = list[0]
                } else {
                    viewBinding.tvSel1.text = data
                }
                val orderSceneStr=viewBinding.tvSel1.text.toString()
                for (bean in datalist!!) {
                    // "120分钟" becomes "120" and is compared with dictLabel; the matching dictValue
                    // becomes orderTimeLength.
                    if(bean.dictLabel==orderSceneStr.replace("分钟","")) {
                        orderTimeLength=bean.dictValue
                        break
                    }
                }
                popup.dismiss()
            }
        })
    }
    /**
     * Reads orderCode from the launch extras; a missing key gives an empty string, which means
     * create mode.
     */
    override fun initParms(parms: Bundle?) {
        if(parms!=null){
            orderCode=parms.getString("orderCode","")
        }
    }
    /**
     * Any LaunchWineExitEvent that is posted closes this screen.
     */
    @Subscribe
    fun event(ev: LaunchWineExitEvent) {
        finish()
    }
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
