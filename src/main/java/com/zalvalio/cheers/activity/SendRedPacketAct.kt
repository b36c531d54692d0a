/*
 * Lets the user send a gold-bean red packet to the gathering identified by raceno. doBusiness
 * wires the clicks, constrains the amount and count fields, and starts three independent
 * coroutines that load the member total, a default cover and the default recipients into fields
 * that widgetClick reads later. Sending goes through a summary popup, then a fresh personalInfo
 * balance lookup, then a PayBeansPopup whose pay callback submits the order. onActivityResult
 * overwrites the cover or recipient fields from picker screens. onResume polls order status
 * through payStatus whenever redCode is non-empty.
 */
package com.zalvalio.cheers.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.Toast

import androidx.lifecycle.viewModelScope

import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.Utils

import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActSendRedPacketBinding
import com.zalvalio.cheers.entity.ListWineRaceUserEntity
import com.zalvalio.cheers.entity.ScEcomOrderssaveRedBody
import com.zalvalio.cheers.popup.PayBeansPopup
import com.zalvalio.cheers.popup.RedPacketTypePopup
import com.zalvalio.cheers.popup.Tips1Popup
import com.zalvalio.cheers.popup.Tips9Popup
import com.zalvalio.cheers.utils.PopupUtil
import com.zalvalio.cheers.viewmodel.SendRedPacketViewModel
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SendRedPacketAct : BaseFullscreenVMActivity<SendRedPacketViewModel, ActSendRedPacketBinding>() {

    var ispay = false
    /**
     * Sum of onRace and onLook from getRaceUserNums. It prefills the count field and is the
     * ceiling passed to setMaxValue, and stays 0 if that request fails.
     */
    var total = 0

    var imageRequestCode = 1001 //选择红包封面
    var imgCode = ""  //红包封面id
    var imgName = "" //红包封面名称
    var raceno = "" //聚会ID
    var redTitle = "" //红包标题
    var redImg = "" //红包封面地址
    var redMoney = "" //金豆金额
    var redType = "0" //0-拼手气红包 1-平均分红包
    /**
     * payStatus runs on resume only while this is non-empty, and it clears the value once the
     * order reports success.
     */
    var redCode = "" //红包ID

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {  //返回
                finish()
            }

            // Checks run in order (count, title, cover, amount), and the first failure toasts and
            // returns before any popup. redTitle and redMoney are stored into the fields as they
            // are read, even if a later check stops the send.
            R.id.image_sure -> {  //确认发送
                //红包个数
                val count = getViewBinding().edRedCount.text.toString()
                if (TextUtils.isEmpty(count)) {
                    toasterr("请输入红包个数")
                    return
                }

                //标题
                getViewBinding().tvRedTitle.text.toString().also { redTitle = it }
                if (TextUtils.isEmpty(redTitle)) {
                    toasterr("请输入红包标题")
                    return
                }
                if (TextUtils.isEmpty(redImg)) {
                    toasterr("请选择红包封面")
                    return
                }
                //金额
                getViewBinding().edRedMoney.text.toString().also { redMoney = it }
                if (TextUtils.isEmpty(redMoney)) {
                    toasterr("请输入红包金额")
                    return
                }


                // This is only a summary of count and amount. Nothing is submitted until its sure
                // callback runs.
                val tips9Popup = Tips9Popup(getMContext())
                tips9Popup.setPopupGravity(Gravity.CENTER)
                tips9Popup.showPopupWindow()
                tips9Popup.settitle("红包个数：" + count + "个")
                tips9Popup.settitle1("金豆数量：" + redMoney + "金豆")
                tips9Popup.setcount("您确定要发送吗？")
                tips9Popup.setRightTitle("确认发送")
                tips9Popup.setOnSure(object : Tips9Popup.OnSure {
                    override fun sure() {
                        // Keeps the amount so payStatus can forward it to PaySuccessAct as
                        // "price".
                        pirce = redMoney
                        val scEcomOrderssaveRedBody = ScEcomOrderssaveRedBody()
                        scEcomOrderssaveRedBody.raceno = raceno
                        scEcomOrderssaveRedBody.redTitle = redTitle
                        scEcomOrderssaveRedBody.redImg = redImg
                        scEcomOrderssaveRedBody.redMoney = redMoney
                        scEcomOrderssaveRedBody.redType = redType
                        // count is non-empty here, and setMaxValue switches the field to numeric
                        // input and clamps it to total.
                        scEcomOrderssaveRedBody.redCount = count.toIntOrNull() ?: run {
                            toasterr("请输入红包个数")
                            return
                        }
                        scEcomOrderssaveRedBody.payFrom = "2"
                        // Either the comma-joined codes built by person() or the single value
                        // returned by the person picker, whichever was set last.
                        scEcomOrderssaveRedBody.to = userCode

                        var payBeansPopup: PayBeansPopup? = null
                        // The profile is fetched again so the popup can show the current
                        // userIntegral balance beside the amount. The pay popup appears only when
                        // checkHttpCode accepts the response.
                        viewModel.viewModelScope.launch {
                            showProgress()
                            val body = viewModel.personalInfo()
                            dismissProgress()
                            if (checkHttpCode(body.code, body.msg)) {
                                payBeansPopup = PayBeansPopup(getMContext())
                                payBeansPopup!!.setPopupGravity(Gravity.BOTTOM)
                                payBeansPopup!!.showPopupWindow()
                                payBeansPopup!!.setPrice(
                                    Utils.Decimal(redMoney),
                                    Utils.Decimal(body.data!!.userIntegral)
                                )
                                payBeansPopup!!.setSel(object : PayBeansPopup.Sel {  //确认支付
                                    override fun pay() {
                                        viewModel.viewModelScope.launch {
                                            showProgress()
                                            val body2 =
                                                viewModel.scEcomOrderssaveRed(
                                                    scEcomOrderssaveRedBody
                                                )
                                            dismissProgress()
                                            // Code 601 shows the recharge prompt, which can open
                                            // GoldenBeanAct, and return@launch keeps this screen
                                            // open so the user can retry.
                                            if (body2.code == 601) {
                                                PopupUtil.showRechargePopup(getMContext()!!,
                                                    object : Tips1Popup.OnSure {
                                                        override fun sure() {
                                                            _startActivity(GoldenBeanAct::class.java)
                                                        }

                                                    }
                                                )
                                                return@launch
                                            }
                                            if (!checkHttpCode(body2.code, body2.msg)) {
                                                return@launch
                                            }
                                            // On success the screen shows the toast and
                                            // closes, pausing 200 ms before and after the toast.
                                            delay(200)
                                            toast("发送成功")
                                            delay(200)
                                            finish()
                                        }
                                    }

                                })
                            }

                        }


                    }

                })

            }


            // Only redType and the label change here. The default "0" applies if the popup is
            // never used.
            R.id.lin_type -> {
                val redPacketTypePopup = RedPacketTypePopup(getMContext())
                redPacketTypePopup.setPopupGravity(Gravity.BOTTOM)
                redPacketTypePopup.showPopupWindow()
                redPacketTypePopup.setSel(object : RedPacketTypePopup.Sel {
                    override fun click1() { //拼手气红包
                        redType = "0"
                        getViewBinding().tvTypeTitle.text = "拼手气红包"
                    }

                    override fun click2() { //平均分红包
                        redType = "1"
                        getViewBinding().tvTypeTitle.text = "平均分红包"
                    }

                })
            }

            R.id.layout_image -> {
                // The chosen cover returns through onActivityResult under imageRequestCode (1001).
                _startActivityForResult(SelectRedPacketImageAct::class.java, imageRequestCode)
            }

            R.id.layout_select_person -> {  //选择拆红包人
                val bundle = Bundle()
                bundle.putString("raceno", raceno)
                // raceno goes along so the picker can list this gathering's members. The choice
                // returns under personRequestCode (1002).
                _startActivityForResult(SelectPersonAct::class.java, bundle, personRequestCode)
            }
        }
    }

    override fun doBusiness(mContext: Context) {
        getViewBinding().top.title.text = "发红包"
        getViewBinding().top.linLeft.setOnClickListener(this)
        getViewBinding().imageSure.setOnClickListener(this)
        getViewBinding().layoutImage.setOnClickListener(this)
        getViewBinding().linType.setOnClickListener(this)
        getViewBinding().layoutSelectPerson.setOnClickListener(this)

        // Builds the text the edit would produce and rejects it by returning "" when more than two
        // characters follow the first dot. Returning null accepts the input unchanged. Example:
        // "12.3" plus "4" gives "12.34", dot at 2, 5-2=3, accepted. Adding "5" gives "12.345",
        // 6-2=4, rejected.
        getViewBinding().edRedMoney.filters = arrayOf(object : InputFilter {
            override fun filter(
                source: CharSequence,
                start: Int,
                end: Int,
                dest: Spanned,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                val dest1 = dest.toString().substring(0, dstart) + source.subSequence(
                    start,
                    end
                ) + dest.toString().substring(dend)
                val dotIndex = dest1.indexOf('.')
                if (dotIndex >= 0 && dest1.length - dotIndex > 3) {
                    //小数点后超过两位，过滤该次输入
                    return ""
                }
                return null
            }
        })
        getViewBinding().edRedMoney.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Mirrors the raw amount text into tvPrice on every change, including partial input
            // such as "12.".
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                getViewBinding().tvPrice.text = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // Example: onRace 5 and onLook 3 give total 8 and prefill "8". Typing 12 later resets the
        // field to 8 with a toast. setMaxValue runs after the check whatever the response, so a
        // failed request leaves the ceiling at 0.
        viewModel.viewModelScope.launch {
            val body = viewModel.getRaceUserNums(raceno)

            if (checkHttpCode(body.code, body.msg)) {
                body.data?.let {
                    total = it.onRace + it.onLook
                    getViewBinding().tvNum.text = "本聚会共" + total + "位搭子"
                    getViewBinding().edRedCount.text = Editable.Factory.getInstance().newEditable("${total}")
                }
            }
            // Each call adds another watcher, and here it is called once per doBusiness.
            getViewBinding().edRedCount.setMaxValue(total)
        }
        // These two requests and the count request run concurrently, with no ordering between
        // them.
        scWinRaceRedImglist()
        person()
    }

    /**
     * Requests page 1 with size 100 and takes the first cover as the default. It fills imgCode,
     * imgName and redImg only when code is 0 and the list is non-empty. Otherwise redImg stays
     * empty and sending is blocked at the cover check until the picker returns one.
     */
    fun scWinRaceRedImglist() {
        viewModel.viewModelScope.launch {
            val body = viewModel.scWinRaceRedImglist(1, 100)
            if (body.code == 0) {
                body.data?.let {
                    body.data?.list?.let {
                        if (it.size > 0) {
                            imgCode = getEmptyString(it[0].imgCode)
                            imgName = getEmptyString(it[0].imgName)
                            redImg = getEmptyString(it[0].imgUrl)
                            GlideUtils.load(getMContext()!!, getEmptyString(redImg), getViewBinding().ivRedImg)
                        }
                    }
                }
            }
        }
    }


    /**
     * Member extension on EditText that forces numeric input and clamps typed values to maxValue.
     * Values beyond Int range throw NumberFormatException inside the watcher and are left as
     * typed.
     */
    public fun EditText.setMaxValue(maxValue: Int, showMessage: Boolean = true) {
        // 设置EditText的输入类型为数字
        this.inputType = InputType.TYPE_CLASS_NUMBER
        // 添加 TextWatcher 监听文本变化
        this.addTextChangedListener(object : TextWatcher {
            private var isEditing = false

            override fun afterTextChanged(s: Editable?) {
                // setText below re-enters afterTextChanged synchronously. The flag makes that
                // nested call return at once, and finally clears it afterwards.
                if (isEditing) return // 防止循环触发
                s?.let {
                    if (it.isNotEmpty()) {
                        try {
                            // 尝试将输入文本转换为 Int
                            val inputValue = it.toString().toInt()
                            // 如果输入的值大于最大限制
                            if (inputValue > maxValue) {
                                isEditing = true
                                // Replacing the text resets the cursor, so the next line moves it
                                // back to the end.
                                this@setMaxValue.setText("$maxValue") // 设置最大值
                                // 移动光标到文本的末尾
                                this@setMaxValue.setSelection(this@setMaxValue.text.length)
                                if (showMessage) {
                                    Toast.makeText(this@setMaxValue.context, "红包最大值: $maxValue", Toast.LENGTH_SHORT).show()
                                }
                            }
                        } catch (e: NumberFormatException) {
                            // 如果输入无效，则忽略
                        } finally {
                            isEditing = false
                        }
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    var personRequestCode = 1002 //选择拆红包人
    var userCode = "" //拆红包人ID
    var redNo = ""
    var from = ""
    var photo = ""
    var name = ""
    /**
     * Fetches the profile and then two member lists of 200 each, filtered by "4" and "3", one
     * after another within one coroutine. Only the "4" list feeds the default recipients. A
     * profile failure only toasts, and the lists are still processed.
     */
    fun person() {
        var fromList: MutableList<ListWineRaceUserEntity.DataDTO.ListDTO> = mutableListOf()
        var commonList: MutableList<ListWineRaceUserEntity.DataDTO.ListDTO> = mutableListOf()
        viewModel.viewModelScope.launch {
            showProgress()
            val body1 = viewModel?.personalInfo()

            val body = viewModel.listWineRaceUser(1, 200, raceno, "4", "")
            val body2 = viewModel.listWineRaceUser(1, 200, raceno, "3", "")

            dismissProgress()
            if (body1!!.code == 0) {
                // from, photo and name come from the profile only when code is 0.
                from = body1!!.data!!.userCode
                photo = getEmptyString(body1.data!!.userHeader)
                name = getEmptyString(body1.data!!.userName)
            } else {
                dismissProgress()
                toasterr(body1.msg)
            }

            if (body.code == 0) {
                body.data?.list?.let {
                    fromList = it
                }
            }

            if (body2.code == 0) {
                body2.data?.list?.let {
                    commonList = it
                }
            }

            // count is the number of entries in the "4" list. It picks the label form: 1 gives
            // "A可抢". "A;B;C" (5 chars) gives "A;B;C;3人可抢". "Alice;Bob;Carol" (15 chars) is cut to
            // its first 10 chars as "Alice;Bob;...等3人可抢".
            var count = 0
            val userCodeBuffer = StringBuffer()
            val userNameBuffer = StringBuffer()
            for (dto in fromList) {
                count++
                userCodeBuffer.append(dto.userCode).append(",")
                userNameBuffer.append(dto.userName).append(";")
            }

            for (dto in commonList) {
            }
            // Drops the trailing separator. With an empty list userCode and the label keep their
            // earlier values.
            if (userCodeBuffer.length > 0) {
                userCodeBuffer.deleteCharAt(userCodeBuffer.length - 1)
                userCode = userCodeBuffer.toString()
            }
            if (userNameBuffer.length > 0) {
                userNameBuffer.deleteCharAt(userNameBuffer.length - 1)
                if (count == 1) {
                    val userNameString = userNameBuffer.toString()
                    getViewBinding().tvSelectMsg.text = userNameString + "可抢"
                } else {
                    val userNameString = userNameBuffer.toString()
                    if (userNameString.length > 10) {
                        getViewBinding().tvSelectMsg.text = userNameString.subSequence(0, 10).toString() + "...等" + count + "人可抢"
                    } else {
                        getViewBinding().tvSelectMsg.text = userNameString.toString() + ";" + count + "人可抢"
                    }
                }
            }
        }
    }

    /**
     * Creates the IWXAPI client, registers APP_ID, and registers it again each time the refresh
     * broadcast arrives. The receiver holds the same api field.
     */
    private fun regToWx(APP_ID: String) {
        // IWXAPI 是第三方app和微信通信的openapi接口
        api = WXAPIFactory.createWXAPI(this, APP_ID, true)
        // 将该app注册到微信
        api?.registerApp(APP_ID)
        registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // 将该app注册到微信
                api!!.registerApp(APP_ID)
            }
        }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    }

    private var api: IWXAPI? = null

    /**
     * Only RESULT_OK is handled, so a cancelled picker leaves the current cover and recipients
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (RESULT_OK == resultCode) {
            if (imageRequestCode == requestCode) {
                try {
                    //选择红包封面
                    imgCode = data?.getStringExtra("data").toString()
                    imgName = data?.getStringExtra("imgName").toString()
                    redImg = data?.getStringExtra("redImg").toString()
                    GlideUtils.load(getMContext()!!, getEmptyString(redImg), getViewBinding().ivRedImg)
                } catch (e: Exception) {

                }
            } else if (personRequestCode == requestCode) {  //选择拆红包人
                // Replaces the default recipients from person() with the picker's userCode and
                // shows its name text as returned.
                userCode = data?.getStringExtra("userCode").toString()
                val userNameString = data?.getStringExtra("name").toString()
                getViewBinding().tvSelectMsg.text = userNameString
            }
        }
    }

    /**
     * Every request on this screen is keyed by raceno. It stays "" when no bundle is supplied.
     */
    override fun initParms(parms: Bundle?) {
        parms?.let {
            raceno = it.getString("raceno", "")
        }
    }


    override fun onResume() {
        super.onResume()
        // Every resume triggers a status check while redCode is non-empty, so returning from an
        // outside payment flow re-polls the order.
        if (!TextUtils.isEmpty(redCode)) {  //如果订单号不为空  表示是支付操作
            payStatus()
        }
    }

    var rbBcCode = ""
    var pirce = ""
    /**
     * Waits 500 ms, then queries the order by redCode. Only data whose toString is "1" counts as
     * paid. In that case redCode is cleared so later resumes skip polling, and PaySuccessAct opens
     * with price and bcCode before this screen finishes. Any other result leaves redCode set for
     * the next resume.
     */
    fun payStatus() {
        viewModel.viewModelScope.launch {
            delay(500)
            showProgress()
            val body = viewModel.findScWineOrderRedById(redCode)
            dismissProgress()
            if (checkHttpCode(body.code, body.msg)) {
                body.data?.let {
                    if ("1" == it.toString()) {  //支付成功
                        redCode = ""
                        val bundle = Bundle()
                        bundle.putString("price", pirce)
                        bundle.putString("bcCode", rbBcCode)
                        startActivity(PaySuccessAct::class.java, bundle)
                        finish()
                    }
                }
            }

        }
    }
}
