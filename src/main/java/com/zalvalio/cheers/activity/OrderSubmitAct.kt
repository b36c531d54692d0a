/*
 * Runs an order-submission screen. It reads the order's line items from a JSON launch extra and
 * fetches the user's profile to get wallet and bean balances. It shows a local price estimate,
 * which the server-computed price then replaces, and it submits the order with the chosen payment
 * type. The address LiveData observer fills addrCode on its own path, while doBusiness parses the
 * items, builds the adapter and prices them. The flags isuserBalance, isuserIntegral and payType
 * are shared state read by both the pricing calls and the submit call. Once a submit returns an
 * order, orderCode is set, so each onResume asks whether it is paid and moves to the success
 * screen when it is.
 */
package com.zalvalio.cheers.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActOrderSubmitBinding
import com.zalvalio.cheers.entity.AddrlistEntity
import com.zalvalio.cheers.entity.OrderDetailEntity
import com.zalvalio.cheers.entity.OrderMoneyDetailBody
import com.zalvalio.cheers.entity.ScEcomOrderssaveBody
import com.zalvalio.cheers.viewmodel.OrderSubmitViewModel
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.lang.reflect.Type
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrderSubmitAct : BaseFullscreenVMActivity<OrderSubmitViewModel, ActOrderSubmitBinding>() {
    /**
     * Stays null until setAdapter runs, which only happens when orderJson is non-empty. setPrice,
     * getOrderMoneyDetail and scEcomOrderssave all dereference it with !!, so they must run after
     * the list is built.
     */
    var adapter: CommonAdapter<OrderDetailEntity>?=null
    var isVip: Boolean = false
    /**
     * Reset to false on every address-list emission and set true only when an entry is matched and
     * shown.
     */
    var isaddress = false
    var orderList :List<OrderDetailEntity>?=null
    var userBalance: Double = 0.0
    var userIntegral: Double = 0.0
    /**
     * Filled by initParms and parsed as a JSON array of OrderDetailEntity after the profile loads.
     */
    var orderJson = ""
    /**
     * The chosen address sent as addressId on submit. While it is empty, the submit button only
     * shows a toast.
     */
    private var addrCode = ""
    var gson = Gson()
    /**
     * Both flags start true, so the first local estimate and the first server quote apply balance
     * and beans. They are sent as "1" or "0" in the yue and jifen fields.
     */
    var isuserBalance = true
    var isuserIntegral = true
    /**
     * Request code used to launch AddressListAct and to recognise its result in onActivityResult.
     */
    private var RequestCode1: Int = 12

    /**
     * Address code returned by the picker. When it is non-empty, the observer looks for this entry
     * instead of the default one.
     */
    var seladdrCode: String = ""
    /**
     * Read only when submitting: 1 takes the WeChat request path and 2 hands payInfo to
     * OrderSubmitPayInfo. The default of 1 matches the WeChat row.
     */
    var payType: Int = 1
    /**
     * Empty until a submit returns an order. Once it is non-empty, onResume starts payStatus.
     */
    var orderCode = ""
    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text = "提交订单"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.imageSure.setOnClickListener(this)
        viewBinding.imageUserIntegralStatus.setOnClickListener(this)
        viewBinding.imageUserBalanceStatus.setOnClickListener(this)
        viewBinding.linAddress.setOnClickListener(this)
        viewBinding.layoutPayZfb.setOnClickListener(this)
        viewBinding.layoutPayWx.setOnClickListener(this)
        // The two requests run one after the other inside viewModelScope, and a single progress
        // dialog covers both.
        getViewModel()!!.viewModelScope.launch {
            showProgress()
            val myInfo = getViewModel()?.personalInfo()
            val jifenTransfer = getViewModel()?.getJifenTransfer()
            dismissProgress()
            if (myInfo!!.code == 0) {
                val userinfoDTO = myInfo.data
                if (userinfoDTO != null) {
                    // userLevel is parsed as an integer. For example, "2" sets isVip, while "1" or
                    // an empty string leaves it false.
                    if (!TextUtils.isEmpty(userinfoDTO.userLevel) && userinfoDTO.userLevel.toInt() > 1) {
                        isVip = true
                    }
                    // A non-numeric balance throws and is swallowed, leaving 0.0, which then hides
                    // that row below.
                    try {
                        userBalance = userinfoDTO.userBalance.toDouble()
                    } catch (e: Exception) {
                    }
                    try {
                        userIntegral = userinfoDTO.userIntegral.toDouble()
                    } catch (e: Exception) {
                    }
                    Log.i("test22","userIntegral="+userIntegral)
                    //总钱包
                    viewBinding.tvUserBalance.text = "钱包余额：¥" + Utils.Decimal1("" + userBalance)
                    //金豆
                    viewBinding.tvUserIntegral.text = "金豆余额：" + Utils.Decimal("" + userIntegral)
                    // Example: balance 5.0 and beans 0.0 show the discount section with only the
                    // balance row. If both are 0.0, the whole section is hidden.
                    if (userBalance > 0.0 || userIntegral > 0.0) {
                        visible(viewBinding.layoutYh)
                        if (userIntegral > 0.0) {
                            visible(viewBinding.layoutUserIntegral)
                        } else {
                            gone(viewBinding.layoutUserIntegral)
                        }
                        if (userBalance > 0.0) {
                            visible(viewBinding.layoutUserBalance)
                        } else {
                            gone(viewBinding.layoutUserBalance)
                        }
                    } else {
                        gone(viewBinding.layoutYh)
                    }
                    // The items are parsed only after a successful profile reply, so the adapter
                    // and the prices depend on that reply.
                    if (!TextUtils.isEmpty(orderJson)) {
                        val type: Type = object : TypeToken<List<OrderDetailEntity>>() {}.type
                        orderList = gson.fromJson<List<OrderDetailEntity>>(orderJson, type)
                        setAdapter(orderList!!)
                    }
                    // setPrice already ends by calling getOrderMoneyDetail when the list is
                    // non-empty, so this line sends a second quote request. Whichever reply is
                    // handled last sets tvTotal and tvYh.
                    setPrice()
                    getOrderMoneyDetail()
                }
            }else{
                toasterr(myInfo.msg)
            }
        }
        // Handles each address-list reply from Addrlist. It shows the entry matching seladdrCode
        // if one is set, otherwise the default entry, and records its code in addrCode.
        getViewModel().AddrlistEntityLiveData.observe(this, object: Observer<AddrlistEntity?> {
            override fun onChanged(addrlistEntity: AddrlistEntity?) {
                if (addrlistEntity != null) {
                    // addrCode is not cleared here, so if no entry matches, the previous addrCode
                    // stays and the info row stays visible below.
                    isaddress = false
                    if (addrlistEntity.code == 0) {
                        if (addrlistEntity.data != null && addrlistEntity.data.list != null && addrlistEntity.data.list.size > 0) {
                            visible(viewBinding.linAddressInfo)
                            gone(viewBinding.tvNoData)
                            // The loop breaks at the first matching entry, so only one address is
                            // ever shown.
                            for (addrlistDTO in addrlistEntity.data.list) {
                                if (!TextUtils.isEmpty(seladdrCode)) {
                                    if (addrlistDTO.addrCode == seladdrCode) {
                                        isaddress = true
                                        addrCode = addrlistDTO.addrCode
                                        if (addrlistDTO.isDefault == 1) {
                                            visible(viewBinding.imageDef)
                                        } else {
                                            gone(viewBinding.imageDef)
                                        }
                                        viewBinding.tvAreaNames.text = addrlistDTO.areaNames
                                        viewBinding.tvAddress.text = addrlistDTO.addrAddr
                                        var userMObile = ""
                                        try {
                                            // Masks the middle of the phone number. For example,
                                            // "13812345678" becomes "138****5678". A number
                                            // shorter than three characters throws, and the raw
                                            // value is shown instead.
                                            val phonestart: String = addrlistDTO.userMobile.substring(0, 3)
                                            val phoneend: String = addrlistDTO.userMobile.substring(addrlistDTO.userMobile.length - 4)
                                            userMObile = "$phonestart****$phoneend"
                                        } catch (e: Exception) {
                                            userMObile = addrlistDTO.userMobile
                                        }
                                        viewBinding.tvUser.text = addrlistDTO.userName + "   " + userMObile
                                        break
                                    }
                                } else {
                                    // Without a picker choice, only an entry with isDefault == 1
                                    // is taken. Inside this branch the inner check is always true,
                                    // so the default marker is shown.
                                    if (addrlistDTO.isDefault == 1) {
                                        isaddress = true
                                        addrCode = addrlistDTO.addrCode
                                        if (addrlistDTO.isDefault == 1) {
                                            visible(viewBinding.imageDef)
                                        } else {
                                            gone(viewBinding.imageDef)
                                        }
                                        viewBinding.tvAreaNames.text = addrlistDTO.areaNames
                                        viewBinding.tvAddress.text = addrlistDTO.addrAddr
                                        var userMObile = ""
                                        try {
                                            val phonestart: String = addrlistDTO.userMobile.substring(0, 3)
                                            val phoneend: String = addrlistDTO.userMobile.substring(addrlistDTO.userMobile.length - 4)
                                            userMObile = "$phonestart****$phoneend"
                                        } catch (e: Exception) {
                                            userMObile = addrlistDTO.userMobile
                                        }
                                        viewBinding.tvUser.text = addrlistDTO.userName + "   " + userMObile
                                        break
                                    }
                                }
                            }
                            // Visibility follows addrCode rather than whether this reply contained
                            // a match.
                            if (!TextUtils.isEmpty(addrCode)) {
                                visible(viewBinding.linAddressInfo)
                                gone(viewBinding.tvNoData)
                            } else {
                                invisible(viewBinding.linAddressInfo)
                                visible(viewBinding.tvNoData)
                            }
                        } else {
                            invisible(viewBinding.linAddressInfo)
                            visible(viewBinding.tvNoData)
                        }
                    } else {
                        toast(addrlistEntity.msg)
                    }
                }
            }
        })
        // Only starts the load. The result arrives through the observer registered above.
        getViewModel().Addrlist()
    }

    /**
     * Asks the server for the payable amount. It sends the same line items and the same 1/0
     * balance and bean flags as the submit call, and its reply overwrites the local estimate from
     * setPrice.
     */
    fun getOrderMoneyDetail() {
        getViewModel().viewModelScope.launch {
            showProgress()
            var body = OrderMoneyDetailBody()
            body.yue = (if (isuserBalance) 1 else 0).toString()
            body.jifen = (if (isuserIntegral) 1 else 0).toString()
            var list = ArrayList<ScEcomOrderssaveBody.OrderDetailParamsListDTO>()
            for (entity in adapter!!.datas) {
                var shoppDto = ScEcomOrderssaveBody.OrderDetailParamsListDTO()
                shoppDto.remarks = entity.remarks
                shoppDto.gcode = entity.gcode
                shoppDto.gorderCount = entity.gorderCount
                // shoppingcartId is copied only when non-empty. Otherwise the DTO keeps its own
                // default.
                if (!TextUtils.isEmpty(entity.shoppingcartId)) {
                    shoppDto.shoppingcartId = entity.shoppingcartId
                }
                list.add(shoppDto)
            }
            body.setOrderDetailParamsList(list)
            val orderMoneyDetail = getViewModel().getOrderMoneyDetail(body)
            dismissProgress()
            // On a non-zero code no message is shown, and the local estimate from setPrice stays
            // on screen.
            if(orderMoneyDetail!!.code==0){
                viewBinding.tvTotal.text = Utils.Decimal1(orderMoneyDetail.data!!.orderMoneyShifu.toString())

                // The deduction is orderJifen plus orderYue, computed in BigDecimal from their
                // string forms. For example, 3.5 and 10 give 13.5. VIP users also see orderYouhui
                // as a separate discount.
                if("1".equals(orderMoneyDetail.data!!.isVip)){
                    var orderMoneyYh = BigDecimal(orderMoneyDetail.data!!.orderJifen.toString()).add(BigDecimal(orderMoneyDetail.data!!.orderYue.toString()))
                    viewBinding.tvYh.text = " 已抵扣"+Utils.Decimal1(orderMoneyYh.toString())+"元，VIP优惠"+Utils.Decimal1(orderMoneyDetail.data!!.orderYouhui.toString())+"元"
                } else {
                    var orderMoneyYh = BigDecimal(orderMoneyDetail.data!!.orderJifen.toString()).add(BigDecimal(orderMoneyDetail.data!!.orderYue.toString()))
                    viewBinding.tvYh.text = "已优惠"+Utils.Decimal1(orderMoneyYh.toString())+"元"
                }
            }
        }
    }

    /**
     * Submits the order, then either opens the success screen, starts payment through
     * OrderSubmitPayInfo for payType 2, or sends a WeChat pay request for payType 1.
     */
    fun scEcomOrderssave() {
        // The items are known only once the profile reply has built the adapter.
        if (adapter == null) return
        getViewModel().viewModelScope.launch {
            showProgress()
            val body: ScEcomOrderssaveBody = ScEcomOrderssaveBody()
            body.addressId = addrCode
            body.payType = payType
            body.jifen = (if (isuserIntegral) 1 else 0).toString()
            body.yue = (if (isuserBalance) 1 else 0).toString()
            body.remarks = viewBinding.edRemark.text.toString()


            var list = java.util.ArrayList<ScEcomOrderssaveBody.OrderDetailParamsListDTO>()
            for (entity in adapter!!.datas) {
                var shoppDto = ScEcomOrderssaveBody.OrderDetailParamsListDTO()
                shoppDto.remarks = entity.remarks
                shoppDto.gcode = entity.gcode
                shoppDto.gorderCount = entity.gorderCount
                if (!TextUtils.isEmpty(entity.shoppingcartId)) {
                    shoppDto.shoppingcartId = entity.shoppingcartId
                }
                list.add(shoppDto)
            }
            body.setOrderDetailParamsList(list)

            val entity = getViewModel().scEcomOrderssave(body)
            // When checkHttpCode returns false, the progress dialog is closed and nothing else
            // happens.
            if (!checkHttpCode(entity.code, entity.msg)) {
                dismissProgress()
                return@launch
            }
            val data = entity.data
            if (data == null) {
                dismissProgress()
                return@launch
            }
            // Stored before branching, so that returning from a payment app lets onResume poll
            // this order.
            orderCode = getEmptyString(data.orderCode)

            // When either completion flag is set, no payment step runs and the screen is replaced
            // by the success screen.
            if (data.isIsCompleted() || data.isComplete()) {
                val bundle = Bundle()
                bundle.putString("orderCode", orderCode)
                startActivity(OrderSubmitSuccessAct::class.java, bundle)
                finish()
                return@launch
            }

            //付款方式1=微信,2=支付宝
            if ("2".equals(payType.toString())) {
                // Calls OrderSubmitPayInfo with the server's payInfo on the IO dispatcher, and
                // this coroutine waits for it to return.
                withContext(Dispatchers.IO){
                    OrderSubmitPayInfo(this@OrderSubmitAct, data.payInfo)
                }

            }
            if ("1".equals(payType.toString())) {
                if (TextUtils.isEmpty(data.appid)) {
                    toasterr("appid为空")
                    return@launch
                }
                // Registers the app id and a refresh receiver on the api field before the request
                // below is built.
                regToWx(data.appid)

                // A second IWXAPI instance is created here. Every request field except the fixed
                // packageValue is copied unchanged from the server reply.
                val msgApi = WXAPIFactory.createWXAPI(mContext, data.appid)
                msgApi.registerApp(data.appid)
                val request = PayReq()
                request.appId = data.appid
                request.partnerId = data.partnerid
                request.prepayId = data.prepayid
                request.packageValue = "Sign=WXPay"
                request.nonceStr = data.noncestr
                request.timeStamp = data.timestamp
                request.sign = data.sign

                Log.i("test15", Gson().toJson(request))
                // The pay outcome is not read here. Confirmation comes later from payStatus when
                // the activity resumes.
                msgApi.sendReq(request)
            }
            dismissProgress()

        }
    }
    /**
     * 微信支付相关
     */
    private var api: IWXAPI? = null

    /**
     * Creates the IWXAPI with the third argument set to true and registers appId. It also
     * registers a receiver that registers appId again whenever the refresh broadcast arrives. Each
     * call adds a new receiver.
     */
    private fun regToWx(appId: String) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, appId, true);

        // 将该app注册到微信
        api?.registerApp(appId)
        //建议动态监听微信启动广播进行注册到微信
        registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // 将该app注册到微信
                api!!.registerApp(appId)
            }
        }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    }

    /**
     * Local estimate: it sums price × gorderCount over the adapter items and subtracts the enabled
     * balance and beans, never going below zero. Example: 2×30 + 1×15 = 75, and with balance 20
     * and beans 10 the total is 45 with 30 shown as the discount. Until the profile reply has
     * built the adapter there is nothing to price; that reply prices with the flags as they are.
     */
    fun setPrice() {
        if (adapter == null) return
        var uservalue = if (isuserBalance) userBalance else 0.0
        var userIntegralvalue = if (isuserIntegral) userIntegral else 0.0
        // Building BigDecimal from the string form keeps 0.1 exactly 0.1, rather than the long
        // binary expansion that BigDecimal(0.1) would give.
        var zkValue = BigDecimal(uservalue.toString()).add(BigDecimal(userIntegralvalue.toString()))
        Log.i("test22","zkValue="+zkValue)
        var jgList = ArrayList<BigDecimal>()
        for (it in adapter!!.datas) {
            jgList.add(BigDecimal(it.price.toString()).multiply(BigDecimal(it.gorderCount.toString())))
        }
        if (jgList.size > 0) {
            var totalli = jgList.stream().reduce(BigDecimal.ZERO, BigDecimal::add)
            // If the deductions reach or exceed the sum, for example 100 against 75, the total
            // shows 0 and the discount is capped at the full 75.
            if (zkValue.toDouble() >= totalli.toDouble()) {
                viewBinding.tvTotal.text = Utils.Decimal1("0")
                viewBinding.tvYh.text = "已优惠"+Utils.Decimal1(totalli.toString())+"元"
            } else {
                var total = totalli.subtract(zkValue)
                viewBinding.tvTotal.text = Utils.Decimal1("" + total)
                viewBinding.tvYh.text = "已优惠"+Utils.Decimal1(zkValue.toString())+"元"
            }
            // The server quote then replaces both labels once it succeeds.
            getOrderMoneyDetail()
        } else {
            // An empty item list shows an error toast and sends no quote request.
            toasterr("数据错误")
        }
    }

    fun setAdapter(data: List<OrderDetailEntity>) {
        Log.i("test66", "isVip=" + isVip)
        // The activity itself is passed to the adapter along with the parsed items.
        adapter = OrderSubmitDetailAdapter(data, this, mContext!!, R.layout.item_order_detail)
        viewBinding.recyclerview.layoutManager = LinearLayoutManager(mContext)
        viewBinding.recyclerview.adapter = adapter
    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
            R.id.image_userIntegral_status -> {
                // Each toggle flips its flag, swaps the icon and reprices both locally and through
                // the server.
                isuserIntegral = !isuserIntegral
                if (isuserIntegral) {
                    viewBinding.imageUserIntegralStatus.setImageResource(R.drawable.ic_sel1)
                } else {
                    viewBinding.imageUserIntegralStatus.setImageResource(R.drawable.ic_nor1)
                }
                setPrice()
            }
            R.id.image_userBalance_status -> {
                isuserBalance = !isuserBalance
                if (isuserBalance) {
                    viewBinding.imageUserBalanceStatus.setImageResource(R.drawable.ic_sel1)
                } else {
                    viewBinding.imageUserBalanceStatus.setImageResource(R.drawable.ic_nor1)
                }
                setPrice()
            }
            R.id.image_sure -> {
                // An order can only be submitted once an address has been resolved into addrCode.
                if (TextUtils.isEmpty(addrCode)) {
                    toasterr("请先选择地址")
                    return
                }
                scEcomOrderssave()
            }
            R.id.lin_address -> {
                val bundle = Bundle()
                bundle.putInt("type", 1)
                // Opens the picker with type 1, and its answer comes back through onActivityResult
                // with RequestCode1.
                _startActivityForResult(AddressListAct::class.java, bundle, RequestCode1);
            }
            R.id.layout_pay_zfb -> {
                viewBinding.imageZfbStatus.setImageResource(R.drawable.ic_sel1)
                viewBinding.imageWxStatus.setImageResource(R.drawable.ic_nor1)
                // Only the icons and payType change here. The choice takes effect at the next
                // submit.
                payType = 2
            }
            R.id.layout_pay_wx -> {
                viewBinding.imageWxStatus.setImageResource(R.drawable.ic_sel1)
                viewBinding.imageZfbStatus.setImageResource(R.drawable.ic_nor1)
                payType = 1
            }
        }
    }

    /**
     * On RESULT_OK, the returned addrCode becomes seladdrCode, and reloading the list makes the
     * observer show that entry.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            RequestCode1 -> if (RESULT_OK == resultCode) {
                try {
                    seladdrCode = data?.getStringExtra("addrCode").toString()
                } catch (e: Exception) {
                }
                getViewModel().Addrlist()
            }
        }
    }

    override fun initParms(parms: Bundle?) {
        if (parms != null) {
            // Without this extra, orderJson stays empty, no adapter is built and no price is
            // computed.
            orderJson = parms.getString("orderJson", "")
        }
    }

    override fun onResume() {
        super.onResume()
        // orderCode is set only after a submit reply, so this polling happens only after an order
        // exists, for example when coming back from a payment app.
        if (!TextUtils.isEmpty(orderCode)) {
            payStatus()
        }
    }

    /**
     * Asks the server whether orderCode is paid and moves to the success screen when it is. The
     * query starts 500 ms after it is called, and every resume repeats it.
     */
    fun payStatus() {
        getViewModel().viewModelScope.launch {
            delay(500)
            showProgress()
            // Copies the field into a local before the request, so the same code is used for the
            // query and the success bundle.
            val orderCode = orderCode
            val entity = getViewModel().getOrderPayResult(orderCode)
            dismissProgress()
            if (!checkHttpCode(entity.code, entity.msg)) return@launch
            if (entity.data == null) return@launch

            //1 = 已支付
            if ("1".equals((entity.data).toString())) {
                val bundle = Bundle()
                bundle.putString("orderCode", orderCode)
                startActivity(OrderSubmitSuccessAct::class.java, bundle)
                finish()
            }
        }
    }
}
