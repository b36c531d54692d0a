/*
 * Hosts the app's four-tab home screen and routes incoming intents, event-bus events and socket
 * messages to other screens. initParms fills orderCode, open and orderno from the launch bundle,
 * and doBusiness reads them afterwards. doBusiness builds the tab fragments, wires the tab bar,
 * shows the first-run step guide and starts a 5-second loop that keeps the web socket logged in.
 * onResume refreshes the card visibility, socket login, age check and order badge each time the
 * screen returns. LoginWebSocket stores the user's own code, photo and name, which showMessage
 * later passes to the floating notification service.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.PermissionUtil
import cn.pk.mylibrary.util.SharePrefUtil
import cn.pk.mylibrary.util.Utils
import com.amap.api.location.AMapLocationClient
import com.amap.api.services.core.ServiceSettings
import com.google.gson.Gson
import com.pk.im.entity.SocketBody
import com.pk.im.event.Billvent
import com.pk.im.event.LoadBillvent
import com.pk.im.event.MessageEvent
import com.pk.im.event.RaceEvent
import com.pk.im.event.SocketEvent
import com.pk.im.event.UserInfoEvent
import com.pk.im.socket.WebSocketManager
import com.pk.im.utils.ActivityLifecycleManager
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActMainBinding
import com.zalvalio.cheers.entity.IdentityEntity
import com.zalvalio.cheers.entity.SaveBillLogBody
import com.zalvalio.cheers.fragment.MainTabFragment
import com.zalvalio.cheers.fragment.MineFragment
import com.zalvalio.cheers.fragment.NearFragment
import com.zalvalio.cheers.fragment.ShopFragment
import com.zalvalio.cheers.http.Constant
import com.zalvalio.cheers.http.HttpUtils
import com.zalvalio.cheers.popup.PayBeansPopup
import com.zalvalio.cheers.popup.Tips1Popup
import com.zalvalio.cheers.service.FloatingNotificationService
import com.zalvalio.cheers.utils.NetworkUtil
import com.zalvalio.cheers.utils.PopupUtil
import com.zalvalio.cheers.utils.SharePrefStepUtil
import com.zalvalio.cheers.viewmodel.MainViewModel
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.yokeyword.fragmentation.ISupportFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Tab host and event hub; fragments, handlers and the EventBus registration live as long as this
 * activity.
 */
class MainAct : BaseFullscreenVMActivity<MainViewModel, ActMainBinding>() {
    /**
     * Indexed by tab position: 0 main, 1 near, 2 shop, 3 mine. setPos uses the same index to pick
     * the fragment to show, so this order must match the cases in setPos and widgetClick.
     */
    private val mFragments = arrayOfNulls<ISupportFragment?>(4)

    /**
     * Filled in initParms from the launch bundle. An empty string means no deep link, which
     * doBusiness checks with TextUtils.isEmpty before routing.
     */
    var orderCode = ""
    var open = ""
    var orderno = ""
    var size = 1

    /**
     * One click handler for the tab bar and the add button; each tab id maps to the fragment index
     * that setPos takes.
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_tab_main -> {
                setPos(0)
            }

            R.id.lin_near -> {
                setPos(1)
            }

            R.id.lin_shop -> {
                setPos(2)
            }

            R.id.lin_tab_mine -> {
                setPos(3)
            }

            R.id.img_add -> {
                _startActivity(MyPartyAct::class.java)
            }
        }
    }

    override fun doBusiness(mContext: Context?) {
        // Privacy display and agreement flags for the map SDK are set first, before the tab
        // fragments are loaded below.
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        ServiceSettings.updatePrivacyShow(this, true, true)
        ServiceSettings.updatePrivacyAgree(this, true)

        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
        // Paired with unregister in onDestroy; event() only receives posts made after this
        // registration.
        EventBus.getDefault().register(this)
        mFragments[0] = MainTabFragment()
        mFragments[1] = NearFragment()
        mFragments[2] = ShopFragment()
        mFragments[3] = MineFragment()
        viewBinding.imgAdd.setOnClickListener(this)
        // All four fragments are added at once with index 0 visible. Later tab switches only show
        // or hide them, so each fragment keeps its state between switches.
        loadMultipleRootFragment(
            R.id.fl_container,
            0,
            mFragments[0],
            mFragments[1],
            mFragments[2],
            mFragments[3]
        )

        // When the stored mode entity has state 1, the Mine tab is selected. The 100 ms delay
        // makes the switch run after the root fragments were loaded above.
        viewModel.viewModelScope.launch {
            val entity = viewModel.loadMode()
            if (entity != null) {
                if (entity.state == 1) {
                    delay(100)
                    setPos(3)
                }
            }
        }
        viewBinding.linTabMain.setOnClickListener(this)
        viewBinding.linNear.setOnClickListener(this)
        viewBinding.linShop.setOnClickListener(this)
        viewBinding.linTabMine.setOnClickListener(this)
        // Persists an IdentityEntity whose state is 1 through the view model, in its own
        // coroutine.
        insert(1)
        // Starts the repeating socket check; its first run comes 5 seconds from now.
        isconnect()
        // mContext is force-unwrapped here, so a null context passed in by the base class throws.
        if (!PermissionUtil.isLocationServiceEnabled(this)) PermissionUtil.openLocationSettings(
            mContext!!
        )
        // A non-empty code from the launch bundle opens the feast detail, but only after
        // intoFesatInfo's token check.
        if (!TextUtils.isEmpty(orderCode))
            intoFesatInfo(orderCode)

        // An empty "step" preference means the guide was never closed. close() writes "1", so the
        // overlay appears only until the user closes it or finishes it once.
        if (TextUtils.isEmpty(SharePrefStepUtil.getString(mContext!!, "step", ""))) {
            visible(viewBinding.clBg)

            // Both guide pages start hidden; step1 reveals the first one.
            viewBinding?.layoutStep1?.let { gone(it) }
            viewBinding?.layoutStep2?.let { gone(it) }

            viewBinding.ivStepClose.setOnClickListener {
                close()
            }
            step1()
        } else {
            close()
        }
        // Launch-bundle values go through the same into() routing that onNewIntent uses.
        if (!TextUtils.isEmpty(open))
            into(open, orderno)
        check()

        viewModel.viewModelScope.launch {
            delay(4000)
        }
    }

    /**
     * Shows the first guide page. Tapping its image hides it and calls step2, which ends in
     * close(), so the pages always appear in order 1, 2.
     */
    fun step1() {
        viewBinding?.layoutStep1?.let { visible(it) }
        viewBinding?.ivStep1?.setOnClickListener {
            viewBinding?.layoutStep1?.let { it1 -> gone(it1) }
            step2()
        }
    }

    fun step2() {
        viewBinding?.layoutStep2?.let { visible(it) }
        viewBinding?.ivStep2?.setOnClickListener {
            viewBinding?.layoutStep2?.let { it1 -> gone(it1) }
            close()
        }
    }

    /**
     * Marks the guide as seen and hides the overlay and both pages. It is called from the close
     * icon, from the last step, and directly when the guide was already seen.
     */
    fun close() {
        SharePrefStepUtil.saveString(mContext!!, "step", "1")

        gone(viewBinding.clBg)
        viewBinding?.layoutStep1?.let { gone(it) }
        viewBinding?.layoutStep2?.let { gone(it) }
    }

    /**
     * Without a token the login popup is shown and nothing opens. Otherwise FeastInfoAct starts
     * 300 ms later with the code as its "orderCode" extra.
     */
    fun intoFesatInfo(orderCode: String) {
        viewModel.viewModelScope.launch {
            if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
                PopupUtil.showLogin(mContext!!)
                return@launch
            }
            //宴会召集
            delay(300)
            val intent = Intent(this@MainAct, FeastInfoAct::class.java)
            intent.putExtra("orderCode", orderCode)
            startActivity(intent)
        }
    }

    /**
     * Handles an intent delivered to the running activity, reading the same keys that initParms
     * reads from the launch bundle.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Exceptions in this block are swallowed, so the open/orderno routing below still runs
        // even if this part fails.
        try {
            val  parentId = intent?.getStringExtra("parentId")
            val  orderCode = intent?.getStringExtra("orderCode")
            val  name = intent?.getStringExtra("name")
            Log.i("test55", "name=${name}")
            Log.i("test55", "parentId=${parentId}")
            Log.i("test55", "orderCode=${orderCode}")
            if (!TextUtils.isEmpty(parentId))
                // parentId is kept globally in NetworkUtil rather than on this activity.
                NetworkUtil.parentId = parentId.toString()
            if (!TextUtils.isEmpty(orderCode))
                intoFesatInfo(orderCode!!)
        } catch (e: Exception) {

        }
        val open = intent?.getStringExtra("open")
        val orderno = intent?.getStringExtra("orderno")
        Log.i("test55", "orderno=${orderno}")
        if (!TextUtils.isEmpty(open))
            into(open, orderno)
    }

    /**
     * Routing by open: "1" opens CheckOrderAct. "2" with a non-empty orderno opens FeastInfoAct
     * with it under "orderno", and "2" without one opens ApplyNoticeAct. Null or any other value
     * does nothing; for example, open "3" is ignored.
     */
    fun into(open: String?,orderno: String?) {
        if (open == "1") {
            _startActivity(CheckOrderAct::class.java)
        } else if (open == "2") {
            //进入宴会详情
            if (!TextUtils.isEmpty(orderno)){
                val bundle = Bundle()
                bundle.putString("orderno", orderno)
                startActivity(FeastInfoAct::class.java, bundle)
            }else{
                _startActivity(ApplyNoticeAct::class.java)
            }
        }
    }

    /**
     * Wraps the given state in a new IdentityEntity and stores it through the view model in a
     * coroutine.
     */
    fun insert(state: Int) {
        viewModel.viewModelScope.launch {
            val entity = IdentityEntity()
            entity.state = state
            viewModel.insertIdentity(entity)
        }
    }


    /**
     * Resets all four icons and labels to their unselected look, then highlights pos and shows its
     * fragment. pos must be 0..3, because it indexes mFragments directly.
     */
    fun setPos(pos: Int) {
        viewBinding.imgMain.setImageResource(R.drawable.ic_sy_nor)
        viewBinding.imgMyNear.setImageResource(R.drawable.ic_sy_near_nor)
        viewBinding.imgShop.setImageResource(R.drawable.ic_sy_shop_nor)
        viewBinding.imgMine.setImageResource(R.drawable.ic_sy_mine_nor)

        viewBinding.tvMain.setTextColor(ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._717F98))
        viewBinding.tvNear.setTextColor(ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._717F98))
        viewBinding.tvShop.setTextColor(ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._717F98))
        viewBinding.tvMine.setTextColor(ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._717F98))

        when (pos) {
            0 -> {
                viewBinding.imgMain.setImageResource(R.drawable.ic_sy_sel1)
                viewBinding.tvMain.setTextColor(ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._34FDED))
            }

            1 -> {
                viewBinding.imgMyNear.setImageResource(R.drawable.ic_sy_near)
                viewBinding.tvNear.setTextColor(ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._34FDED))
            }

            2 -> {
                viewBinding.imgShop.setImageResource(R.drawable.ic_sy_shop)
                viewBinding.tvShop.setTextColor(ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._34FDED))
            }

            3 -> {
                viewBinding.imgMine.setImageResource(R.drawable.ic_sy_mine)
                viewBinding.tvMine.setTextColor(ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._34FDED))
            }
        }


        showHideFragment(mFragments[pos])
    }


    /**
     * On every resume, a mode entity with state 1 hides the card. Any other state, or no entity at
     * all, shows it.
     */
    override fun onResume() {
        super.onResume()
        viewModel.viewModelScope.launch {
            val entity = viewModel.loadMode()
            if (entity != null) {
                if (entity.state==1) {
                    show(false)
                }else{
                    show(true)
                }
            }else{
                show(true)
            }
        }
        LoginWebSocket()
        personalInfo()
        // Without a token there are no pending orders to count, so only the order icon is hidden;
        // the dot is left as it was.
        if (!TextUtils.isEmpty(HttpUtils.TOKEN)) {
            getCheckOrderNum()
        } else {
            gone(viewBinding.imageMessage)
        }
    }

    private fun setOppoBadge(context: Context, count: Int) {
        try {
            val bundle = Bundle();
            bundle.putInt("app_badge_count", count)
            context.getContentResolver()
                .call(Uri.parse("content://com.android.badge/badge"), "setAppBadgeCount", null, bundle);
        } catch (e: java.lang.Exception) {
            e.printStackTrace();
        }
    }

    /**
     * On code 0, both indicators are hidden first and then shown again as needed. The icon appears
     * when check parses above zero: "3" shows it, while "0" or an empty value leaves it hidden.
     * check must be numeric for parseInt. The dot appears whenever isRead is not "1", including
     * null. Other result codes leave both indicators unchanged.
     */
    fun getCheckOrderNum() {
        viewModel.viewModelScope.launch {
            val result = viewModel.getCheckOrderNum()
            if (result.code == 0) {
                gone(viewBinding.imageMessage)
                gone(viewBinding.ivMessageDot)
                result.data?.apply {
                    if (!TextUtils.isEmpty(this.check)) {
                        if (Integer.parseInt(this.check) > 0)
                            visible(viewBinding.imageMessage)
                    }
                    if (!"1".equals(this.isRead)) {
                        visible(viewBinding.ivMessageDot)
                    }
                    viewBinding.imageMessage.setOnClick {
                        _startActivity(CheckOrderAct::class.java)
                    }
                }
            }
        }
    }

    /**
     * An unparseable or missing age stays 0 and counts as under 18. For example, "17" or "abc"
     * both open EditAgeAct, while "18" does not.
     */
    fun personalInfo() {
        viewModel.viewModelScope.launch {
            val result = viewModel.personalInfo()
            if (result.code == 0) {
                result.data?.let {
                    var age = 0
                    try {
                        age = Integer.parseInt(it.userAge)
                    } catch (e: Exception) {

                    }
                    if (age < 18) {
                        _startActivity(EditAgeAct::class.java)
                    }
                }
            } else if (result.code == 501) {
                SharePrefUtil.clear(mContext)
                HttpUtils.clear()
                PopupUtil.showLoginError(mContext!!)
            }
        }
    }

    /**
     * The user's own identity, set by LoginWebSocket and forwarded to FloatingNotificationService
     * in showMessage; each stays empty until a login succeeds.
     */
    var mycode = ""
    var myphoto = ""
    var myname = ""
    /**
     * Subscribes to Any, so every posted event reaches this method, which then branches on the
     * concrete event type.
     */
    @Subscribe
    fun event(event: Any) {
        if (event is SocketEvent) {
            val str = event.message
            Log.i("test20", "str=${str}")
            if (TextUtils.isEmpty(str))
                return



            // Parsing and UI work run on the main dispatcher. Any parse or field error is
            // swallowed by the catch below.
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                try {
                    var socketBody = gson.fromJson(str, SocketBody::class.java)
                    // opType "14" refreshes the order badge before the chat and overlay-permission
                    // checks. That refresh therefore happens even when no floating notification is
                    // shown.
                    if ("14" == socketBody.opType) {
                        getCheckOrderNum()
                    }
                    if (NetworkUtil.into_chat) {
                        return@launch
                    }

                    if (!Utils.isSystemAlertWindowPermissionGranted(mContext)) {
                        return@launch
                    }

                    //消息通知
                    if ("1"==socketBody.opType) {
                        // The default label is kept for unrecognised types. Text messages show
                        // their own text, and image, audio and video messages get a fixed label.
                        var message = "[未知消息]"
                        when (socketBody.type) {
                            "text" -> {
                                message = socketBody.text.message
                            }

                            "image" -> {
                                message = "[图片]"
                            }

                            "audio" -> {
                                message = "[音频]"
                            }
                            "video" -> {
                                message = "[视频]"
                            }
                        }
                        showMessage(socketBody.photo, socketBody.name, message, socketBody.from)
                    }
                } catch (e: java.lang.Exception) {
                }
            }
        } else if (event is RaceEvent) {
            // RaceEvent opens the feast detail for its orderCode.
            val bundle = Bundle()
            bundle.putString("orderCode", event.orderCode)
            startActivity(FeastInfoAct::class.java, bundle)
        }else if (event is MessageEvent){
            // Only the "sendRed" message opens SendChatRedPacketAct; other MessageEvent texts are
            // ignored.
            if ("sendRed" == event.message) {
                val bundle = Bundle()
                bundle.putString("userCode", event.userCode)
                startActivity(SendChatRedPacketAct::class.java, bundle)
            }
        }else if(event is UserInfoEvent){
            val bundle = Bundle()
            bundle.putString("userCode", event.userCode);
            startActivity(HomePageAct::class.java, bundle)
        }else if(event is Billvent){
            // With isIntoInfo set, the bill event only opens the feast detail and skips the
            // payment flow.
            if (event.isIntoInfo){
                val bundle = Bundle()
                bundle.putString("orderCode", event.orderCode)
                startActivity(FeastInfoAct::class.java, bundle)
                return
            }
            viewModel.viewModelScope.launch {
                showProgress()
                // Profile data is fetched to get the user's balance, userIntegral. The popup then
                // shows both the bill amount and the balance.
                val result = viewModel.personalInfo()
                dismissProgress()
                if (checkHttpCode(result.code, result.msg)) {
                    // Popups and toasts attach to ActivityLifecycleManager's current activity,
                    // which may be another screen on top of this one.
                    var popup = PayBeansPopup(ActivityLifecycleManager.getCurrentActivity())
                    popup.popupGravity = Gravity.BOTTOM
                    popup.showPopupWindow()
                    popup.setPrice(Utils.Decimal(event.rbMoney),Utils.Decimal(result.data!!.userIntegral))
                    popup.setSel(object : PayBeansPopup.Sel {
                        override fun pay() {
                            viewModel.viewModelScope.launch {
                                delay(200)

                                showProgress()
                                val body = SaveBillLogBody()
                                body.rbno = event.rbno
                                // The payment posts the bill number with payFrom "2" through
                                // saveBillLog.
                                body.payFrom = "2"
                                val payResult = viewModel.saveBillLog(body)
                                dismissProgress()
                                // Code 601 shows the recharge popup instead of the generic error.
                                // Confirming it opens GoldenBeanAct and closes the payment popup.
                                if (payResult.code == 601) {
                                    PopupUtil.showRechargePopup(ActivityLifecycleManager.getCurrentActivity()!!, object : Tips1Popup.OnSure {
                                        override fun sure() {
                                            _startActivity(GoldenBeanAct::class.java)
                                            popup.dismiss()
                                        }
                                    })
                                    return@launch
                                }

                                if (checkHttpCode(payResult.code, payResult.msg)) {
                                    Toast.makeText(ActivityLifecycleManager.getCurrentActivity()!!, "支付成功", Toast.LENGTH_SHORT).show()
                                    // After a successful payment, LoadBillvent is posted 500 ms
                                    // later so listeners can reload bills.
                                    viewModel.viewModelScope.launch {
                                        delay(500)
                                        EventBus.getDefault().post(LoadBillvent())
                                    }
                                }
                            }
                        }
                    })
                }
            }
        }
    }


    /**
     * Handler used only to stop the floating notification service after a delay.
     */
    private val handlemessage = Handler()
    /**
     * Clearing pending callbacks first restarts the 3-second window for each new message. For
     * example, messages at 0 s and 2 s stop the service at 5 s, not at 3 s.
     */
    fun showMessage(photo: String, name: String, message: String, code: String) {
        handlemessage.removeCallbacksAndMessages(null)
        val intent = Intent(this, FloatingNotificationService::class.java)
        intent.putExtra("photo", photo)
        intent.putExtra("name", name)
        intent.putExtra("message", message)
        intent.putExtra("code", code)
        intent.putExtra("mycode", mycode)
        intent.putExtra("myphoto", myphoto)
        intent.putExtra("myname", myname)
        startService(intent)
        handlemessage.postDelayed({
            stopService(Intent(this, FloatingNotificationService::class.java))
        }, 3000)
    }

    /**
     * Shared Gson instance used to parse socket payloads in event().
     */
    val gson = Gson()
    private val handle = Handler()
    /**
     * Every 5 seconds, a user with a token whose socket is disconnected gets LoginWebSocket called
     * again. The runnable reposts itself, so the loop runs until onDestroy clears this handler.
     */
    fun isconnect() {
        handle.postDelayed(object : Runnable {
            override fun run() {
                Log.i("mysocket", "isconnect")
                if (!TextUtils.isEmpty(HttpUtils.TOKEN)) {
                    if (!WebSocketManager.getInstance().isConnect()) {
                        LoginWebSocket()
                    }
                }
                handle.postDelayed(this, 5000)
            }
        }, 5000)
    }


    /**
     * Called on each resume and by the reconnect loop. Without a token it disconnects the socket;
     * with one it fetches the profile before connecting.
     */
    fun LoginWebSocket() {
        Log.i("mysocket", "LoginWebSocket")
        viewModel.viewModelScope.launch {
            if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
                WebSocketManager.getInstance().disconnect()
                return@launch
            }
            WebSocketManager.token = HttpUtils.TOKEN
            val personalInfoEntity = viewModel.personalInfo()
            if (personalInfoEntity.code == 0) {
                try {
                    // Each identity field falls back to an empty string when data or the field is
                    // missing, so one bad field does not block the connection.
                    mycode = personalInfoEntity.data!!.userCode
                } catch (e: java.lang.Exception) {
                    mycode = ""
                }

                try {
                    myphoto =
                        if (TextUtils.isEmpty(personalInfoEntity.data!!.userHeader)) "" else personalInfoEntity.data!!.userHeader
                } catch (e: java.lang.Exception) {
                    myphoto = ""
                }

                try {
                    myname = personalInfoEntity.data!!.userName
                } catch (e: java.lang.Exception) {
                    myname = ""
                }
                // The sender id and the socket URL suffix both come from userCode.
                // connectWebSocket is skipped when a connection already exists, so repeated calls
                // do not open a second socket.
                WebSocketManager.From = personalInfoEntity.data?.userCode
                Log.i("mysocket", "Constant.Socket_HOST1=${Constant.Socket_HOST1}")
                if (!WebSocketManager.getInstance().isConnect()) {
                    WebSocketManager.getInstance()
                        .connectWebSocket(Constant.Socket_HOST1 + personalInfoEntity.data?.userCode)
                }
            }

        }

    }
    fun check(){

    }
    /**
     * Toggles the card between visible and gone; onResume calls it with the mode entity's result.
     */
    fun show(isshow: Boolean) {
        viewBinding.cardview.visibility =
            if (isshow) View.VISIBLE else View.GONE
    }
    /**
     * Disconnects the socket, stops the reconnect loop and unregisters from EventBus, undoing what
     * doBusiness started.
     */
    override fun onDestroy() {
        super.onDestroy()
        WebSocketManager.getInstance().disconnect();
        if (handle != null) handle.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this)
    }

    /**
     * Reads the launch bundle before doBusiness runs; each missing key becomes an empty string. A
     * non-empty parentId is stored globally in NetworkUtil, just as in onNewIntent.
     */
    override fun initParms(parms: Bundle?) {
        parms?.apply {
            orderCode = getString("orderCode", "")
            open = getString("open", "")
            orderno = getString("orderno", "")
            val parentId = getString("parentId", "")
            Log.i("test55", "parentId=${parentId}")
            Log.i("test55", "orderCode=${orderCode}")
            if (!TextUtils.isEmpty(parentId))
                NetworkUtil.parentId = parentId
        }
    }
}
