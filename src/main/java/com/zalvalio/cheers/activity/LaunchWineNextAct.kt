/*
 * Collects a gathering's fee, visibility and review settings, merges them into the order body from
 * the previous screen, and submits it as a new or edited order. initParms reads three bundle
 * strings. doBusiness turns them into body and orderDetail, seeds the four toggle flags and calls
 * setData to paint the switches and price rows. The confirm click writes the flags and amounts
 * into body and asks for location permission. initLocation then locates once, stamps coordinates
 * and area code into body, and calls editWineOrder when orderCode is non-empty or addWineOrder
 * otherwise; both dismiss the progress dialog shown by initLocation.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import androidx.lifecycle.viewModelScope

import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.PermissionUtil
import cn.pk.mylibrary.util.Utils

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.google.gson.Gson
import com.permissionx.guolindev.PermissionX
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActLaunchWineNextBinding
import com.zalvalio.cheers.entity.AddWineOrderBody
import com.zalvalio.cheers.entity.FindWineOrderDetailEntity.DataDTO
import com.zalvalio.cheers.event.LaunchWineExitEvent
import com.zalvalio.cheers.popup.PermissionPopup
import com.zalvalio.cheers.utils.CheckListener
import com.zalvalio.cheers.utils.CheckUtil
import com.zalvalio.cheers.utils.NetworkUtil
import com.zalvalio.cheers.viewmodel.LaunchWineNextViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

/*
*发起聚会 下一页
*/

class LaunchWineNextAct : BaseFullscreenVMActivity<LaunchWineNextViewModel, ActLaunchWineNextBinding>() {

    var isorderIsCharge=false//是否收费参加聚会，收费时需要输入聚会费用
    var lookIsCharge=false//是否收费查看聚会详情
    var mLocationClient: AMapLocationClient? = null //定位需要的声明
    var mLocationOption: AMapLocationClientOption? = null //定位需要的声明
    var orderDetail:DataDTO?=null//修改聚会时原先聚会的详细参数

    var orderIsCheck=false//是否需要初审

    var json=""//上个页面传过来的json
    var body= AddWineOrderBody()//新增或修改的聚会实体类
    /**
     * Raw text of edOrderMoney, captured only when confirm is pressed; it may be empty or
     * unparseable.
     */
    var orderMoney=""
    var isorderIsLook=true//是否需要报名才能查看聚会详情 默认true

    var orderMoneyLook=""//收费查看聚会账号价格
    var orderCode:String=""//如果不是第一次编辑  orderCode有值 第一次时 没值

    var orderDetailJson="";//修改聚会的时候赋值

    //定位区域码
    var areaCode: String = ""
    /**
     * A missing key falls back to an empty string. The isEmpty checks in doBusiness and
     * initLocation then treat an absent orderCode as create mode and an absent orderDetailJson as
     * nothing to prefill.
     */
    override fun initParms(parms: Bundle?) {
         parms?.let {
            json = it.getString("orderJson","")
             orderCode= it.getString("orderCode","")
             orderDetailJson= it.getString("orderDetailJson","")
         }

    }
/*
* 初始化界面和 点击事件
*/
    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text="发起聚会"

        viewBinding.top.linLeft.setOnClickListener(this)


        viewBinding.imageSure.setOnClickListener(this)

        viewBinding.imageOrderIsCharge.setOnClickListener(this);//是否收费参加聚会
        viewBinding.imageOrderIsLook.setOnClickListener(this);//是否报名后看到（隐私聚会）
        viewBinding.imageOrderIsCheck.setOnClickListener(this);//是否需要初审核
        viewBinding.imageLookIsCharge.setOnClickListener(this);//是否 收费查看详情


        //获得上一页传递过来的聚会实体类对象
      if(!TextUtils.isEmpty(json)){
          // The whole body is replaced by the previous page's data; with no json it stays a
          // default AddWineOrderBody, and this page only adds the settings and location fields on
          // top.
          body=  Gson().fromJson(json,AddWineOrderBody::class.java)
      }
        // A non-empty orderCode means edit mode: it changes the title and confirm image here, and
        // later decides between editWineOrder and addWineOrder.
        if (!TextUtils.isEmpty(orderCode)) {
            viewBinding.top.title.text = "聚会设置"
            viewBinding.imageSure.setImageResource(R.drawable.ic_qrxg)
        }

      if(!TextUtils.isEmpty(orderDetailJson)) {
          orderDetail=  Gson().fromJson(orderDetailJson,DataDTO::class.java)
          orderDetail?.let {
              // Stored flags use the string "1" for true. lookIsCharge comes from the amount, not
              // a flag: orderMoneyLook 0.0 leaves the switch off and the field empty, while 15.0
              // turns it on and shows "15.0".
              isorderIsCharge = "1" == it.orderIsCharge
              if(it.orderMoney > 0.00)
              viewBinding.edOrderMoney.setText(it.orderMoney.toString())
              isorderIsLook = "1" == it.orderIsLook
              lookIsCharge =it.orderMoneyLook > 0.00
              if(it.orderMoneyLook > 0.00)
              viewBinding.edOrderMoneyLook.setText(it.orderMoneyLook.toString())
              orderIsCheck = "1" == it.orderIsCheck
          }
      }
        // Runs after the prefill so the switches match the loaded order; with nothing loaded only
        // isorderIsLook is true, so only llWgPrice shows.
        setData()
    }

    /**
     * Maps each flag to the open or closed icon and shows or hides its row; orderIsCheck has an
     * icon but no row.
     */
    fun setData() {
        if (isorderIsCharge) {//是否收费
            visible(viewBinding.layoutPrice);
            viewBinding.imageOrderIsCharge.setImageResource(R.drawable.ic_s_open);
        } else {
            gone(viewBinding.layoutPrice);
            viewBinding.imageOrderIsCharge.setImageResource(R.drawable.ic_s_close);
        }
        if (isorderIsLook) {//报名查看
            visible(viewBinding.llWgPrice);
            viewBinding.imageOrderIsLook.setImageResource(R.drawable.ic_s_open);
        } else {
            gone(viewBinding.llWgPrice);
            viewBinding.imageOrderIsLook.setImageResource(R.drawable.ic_s_close);
        }
        if (lookIsCharge) {//收费查看
            visible(viewBinding.layoutLookIsCharge);
            viewBinding.imageLookIsCharge.setImageResource(R.drawable.ic_s_open);
        } else {
            gone(viewBinding.layoutLookIsCharge);
            viewBinding.imageLookIsCharge.setImageResource(R.drawable.ic_s_close);
        }
        if (orderIsCheck) {//审核查看
            viewBinding.imageOrderIsCheck.setImageResource(R.drawable.ic_s_open);
        } else {
            viewBinding.imageOrderIsCheck.setImageResource(R.drawable.ic_s_close);
        }
    }
    override fun widgetClick(v: View?) {
      when(v?.id){
          R.id.lin_left->{
              finish()
          }

          // Each toggle flips its flag and updates the icon and row in place, the same mapping
          // setData uses. Hiding a row keeps the typed amount; the amount is zeroed at confirm
          // instead.
          R.id.image_orderIsCharge->{
              if (isorderIsCharge) {
                  isorderIsCharge = !isorderIsCharge;
                  gone(viewBinding.layoutPrice);// 隐藏
                  viewBinding.imageOrderIsCharge.setImageResource(R.drawable.ic_s_close);
              } else {
                  isorderIsCharge = !isorderIsCharge;
                  visible(viewBinding.layoutPrice);// 显示
                  viewBinding.imageOrderIsCharge.setImageResource(R.drawable.ic_s_open);
              }
          }
          R.id.image_orderIsLook->{
              if (isorderIsLook) {//报名查看详情
                  isorderIsLook = !isorderIsLook;
                  gone(viewBinding.llWgPrice);// 隐藏
                  viewBinding.imageOrderIsLook.setImageResource(R.drawable.ic_s_close);
              } else {
                  isorderIsLook = !isorderIsLook;
                  visible(viewBinding.llWgPrice);// 显示
                  viewBinding.imageOrderIsLook.setImageResource(R.drawable.ic_s_open);
              }
          }

          R.id.image_lookIsCharge->{
              if (lookIsCharge) {
                  lookIsCharge = !lookIsCharge;
                  gone(viewBinding.layoutLookIsCharge);// 隐藏
                  viewBinding.imageLookIsCharge.setImageResource(R.drawable.ic_s_close);
              } else {
                  lookIsCharge = !lookIsCharge;
                  visible(viewBinding.layoutLookIsCharge);// 显示
                  viewBinding.imageLookIsCharge.setImageResource(R.drawable.ic_s_open);
              }
          }

          R.id.image_orderIsCheck->{
              orderIsCheck=!orderIsCheck
              if(orderIsCheck){
                  viewBinding.imageOrderIsCheck.setImageResource(R.drawable.ic_s_open)
              }else{
                  viewBinding.imageOrderIsCheck.setImageResource(R.drawable.ic_s_close)
              }

          }

          R.id.image_sure->{
            orderMoney=viewBinding.edOrderMoney.text.toString()
              // A fee is required only while charging is on; an empty fee with charging off passes
              // and becomes "0".
              if(isorderIsCharge&&TextUtils.isEmpty(orderMoney)){
                  toasterr("请输入聚会费用")
                  return
              }

              orderMoneyLook=viewBinding.edOrderMoneyLook.text.toString()

              // Empty or unparseable text stays 0.0: "abc" gives 0.0 and body.orderMoney "0",
              // while "12" gives 12.0 and "12.0".
              var   orderMoneyValue = 0.0
              try {
                  orderMoneyValue = orderMoney.toDouble()
              }catch (_:Exception){ }

              var   orderMoneyLookValue = 0.0
              try {
                  orderMoneyLookValue = orderMoneyLook.toDouble()
              }catch (_:Exception){ }
              body.orderIsCharge=if(isorderIsCharge)"1" else "0" //是否收费
              body.orderMoney=if(orderMoneyValue>0.00)orderMoneyValue.toString()else "0"
              body.orderIsLook=if(isorderIsLook)"1" else "0" //是否报名查看详情
              body.orderMoneyLook=if(orderMoneyLookValue>0.00)orderMoneyLookValue.toString() else "0"//收费查看聚会费用

              body.orderIsCheck=if(orderIsCheck)"1" else "0" //是否需要初审核订单 0 否 1 是
              body.lookIsCharge=if(!lookIsCharge) "0" else "1"//是否收费查看

              // The order of these steps matters. First, a switch that is off forces its amount to
              // "0". Next, turning off signup-to-view clears the paid-view fields too. Last, any
              // amount still at zero turns its charge flag off. Example: charging on with "0"
              // typed ends as orderMoney "0" and orderIsCharge "0".
              if(!isorderIsCharge){
                  body.orderMoney="0"
              }
              if(!lookIsCharge){
                  body.orderMoneyLook="0"
              }

              if(!isorderIsLook){
                  body.lookIsCharge="0"
                  body.orderMoneyLook="0"
              }
              if(body.orderMoney.toDouble()<=0.00){
                  body.orderIsCharge="0"
              }
              if(body.orderMoneyLook.toDouble()<=0.00){
                  body.lookIsCharge="0"
              }

              // Submission happens only through initLocation. It runs at once if permission is
              // already granted, otherwise after the user agrees in CheckUtil's prompt. If neither
              // happens, nothing is sent.
              if(PermissionUtil.hasPermissionLocation(mContext!!)){
                  initLocation()
              }else{
                  CheckUtil.check(this, "需要获取您设备的定位功能,用于上传当前位置信息等场景中", object : CheckListener {
                      override fun agreeLocation() {
                          initLocation()
                      }

                  })
              }
          }
      }
    }

    /**
     * Another permission path: it requires both fine and coarse location. If either is missing it
     * shows PermissionPopup, and on confirm it asks through PermissionX. initLocation runs only
     * when every requested permission is granted.
     */
    fun Permission() {
        if(Utils.hasPermissions(mContext!!,
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            )){
            initLocation()
        }else{
            PermissionPopup(getMContext()).apply {
                setPopupGravity(Gravity.CENTER)
                showPopupWindow()
                settitle("请允许${resources.getString(R.string.app_name)}使用定位权限")
                setcount("需要获取您设备的定位功能,用于提供聚会信息发布上传当前位置信息场景中")
               setOnSure(object :PermissionPopup.OnSure{
                   override fun sure() {
                       PermissionX.init(this@LaunchWineNextAct)
                           .permissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                               android.Manifest.permission.ACCESS_COARSE_LOCATION
                           ) //需要申请的权限
                           .request { allGranted, grantedList, deniedList ->
                               if(allGranted){
                                   initLocation()
                               }
                           }
                   }
               })


            }

        }
    }

//添加聚会
    fun addWineOrder() {
        // The progress dialog is dismissed whatever the result. On success with data, the order
        // number goes under "id" and the whole data object under "info" to WineSuccessAct, and
        // this screen closes; a null data leaves the screen open.
        viewModel.viewModelScope.launch {
           val result = viewModel.addWineOrder(body)
            dismissProgress()
                if(checkHttpCode(result.code,result.msg)){
                val data=result.data
                if (data!=null) {
                    val bundle = Bundle()
                    bundle.putString("id",data.orderno)
                    bundle.putSerializable("info",data)
                    startActivity(WineSuccessAct::class.java,bundle)
                    finish()
                }
            }
        }
    }
    //修改聚会
    fun editWineOrder() {
        // Runs in viewModelScope. orderCode is copied into body just before the request so the
        // edit targets the existing order.
        viewModel.viewModelScope.launch {
            body.orderCode = orderCode//把orderCode赋值
            val result = viewModel.editWineOrder(body)
            dismissProgress()
            if(checkHttpCode(result.code,result.msg)){
                // The 200 ms pauses space the toast from the dismissed dialog and from closing.
                // LaunchWineExitEvent goes out on EventBus so its subscribers can react before
                // this screen finishes.
                delay(200)
                toast(result.msg)
                delay(200)
                EventBus.getDefault().post(LaunchWineExitEvent())
                finish()
            }
        }
    }

    /**
     * Stops and destroys any earlier client, then builds a new one-shot, battery-saving client on
     * every call and overwrites the field, so the client to stop and destroy is always the latest one.
     */
    fun initLocation() {
        showProgress()
        mLocationOption = AMapLocationClientOption()
        //选择定位模式
        mLocationOption!!.locationMode = AMapLocationClientOption.AMapLocationMode.Battery_Saving
        //单次定位
        mLocationOption!!.isOnceLocation =true

        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
        mLocationClient = AMapLocationClient( getMContext())
        //设置定位参数
        mLocationClient!!.setLocationOption(mLocationOption)
        // 设置定位监听
        mLocationClient!!.setLocationListener(object : AMapLocationListener {
            override fun onLocationChanged(amapLocation: AMapLocation?) {

                // Error code 0 is the success case. Any other code, or a null result, takes the
                // else branch and submits without fresh coordinates.
                if (amapLocation != null && amapLocation.errorCode == 0) {
                        //定位成功回调信息，设置相关消息
                        viewModel.viewModelScope.launch(Dispatchers.Main) {

                            // The work moves to Main through viewModelScope because it touches the
                            // activity. The client is stopped before submitting so the listener
                            // does not fire again.
                            mLocationClient!!.stopLocation()

                            // Longitude is stored as GpsY and latitude as GpsX in the shared
                            // NetworkUtil fields. The same pair is then copied into body.orderGpsX
                            // and orderGpsY, and the converted adCode into areaCode.
                            NetworkUtil.GpsY = amapLocation.longitude.toString()

                            NetworkUtil.GpsX = amapLocation.latitude.toString()

                            areaCode = Utils.getCode(amapLocation.adCode)

                            NetworkUtil.city = amapLocation.city

                            NetworkUtil.Address = amapLocation.address

                            body.orderGpsX=NetworkUtil.GpsX
                            body.orderGpsY=NetworkUtil.GpsY
                            body.areaCode=areaCode

                           if(!TextUtils.isEmpty(orderCode)){
                               editWineOrder()
                           } else{
                               addWineOrder()
                           }
                        }

                }else{
                        //定位失败时不带位置信息继续提交
                        viewModel.viewModelScope.launch(Dispatchers.Main) {
                            // On failure body keeps whatever location fields came from the
                            // previous page's json, and the same orderCode check as the success
                            // path picks edit or add.
                            delay(200)
                            mLocationClient!!.stopLocation()
                            dismissProgress()
                            if(!TextUtils.isEmpty(orderCode)){
                                editWineOrder()
                            } else{
                                addWineOrder()
                            }
                        }

                }
            }
        })
        //启动定位
        mLocationClient!!.startLocation()


    }

    fun showMyVide() {
    }

    /**
     * Location is stopped and the client released only if initLocation ever created one.
     */
    override fun onDestroy() {
        super.onDestroy()
        mLocationClient?.let {
            mLocationClient!!.stopLocation() //停止定位。
            mLocationClient!!.onDestroy() // 销毁定位对象。
        }
    }

}
