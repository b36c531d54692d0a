/*
 * Builds the personal-center screen: a header with the user's balance, points, avatar, sex, age
 * and membership, a row of order shortcuts, and a grid of feature tiles that each open their own
 * activity. Two things decide login state: whether HttpUtils.TOKEN is empty, and the login field,
 * which is set once a profile load succeeds. Features that need an account send the user to
 * LoginPhoneAct instead. MineViewModel suspend calls run in viewModelScope and write their results
 * straight into viewBinding views. onResume rebuilds the tiles each time, and after the fragment
 * has first been shown through onHiddenChanged it also refreshes orders, profile and notice dots.
 */
package com.zalvalio.cheers.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager

import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseVMFragment
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.SharePrefUtil
import cn.pk.mylibrary.util.Utils

import com.pk.im.http.HttpUtil
import com.pk.im.socket.WebSocketManager
import com.zalvalio.cheers.MyApplication
import com.zalvalio.cheers.R
import com.zalvalio.cheers.activity.AddressListAct
import com.zalvalio.cheers.activity.FriendsAct
import com.zalvalio.cheers.activity.GoldenBeanAct
import com.zalvalio.cheers.activity.HomePageAct
import com.zalvalio.cheers.activity.HzAuthAct
import com.zalvalio.cheers.activity.HzAuthStatusAct
import com.zalvalio.cheers.activity.LoginPhoneAct
import com.zalvalio.cheers.activity.MyInviteWineAct
import com.zalvalio.cheers.activity.MyMessageAct
import com.zalvalio.cheers.activity.MyOrderAct
import com.zalvalio.cheers.activity.MyShareAct
import com.zalvalio.cheers.activity.MyVoteAct
import com.zalvalio.cheers.activity.MyWalletAct
import com.zalvalio.cheers.activity.PayWebViewAct
import com.zalvalio.cheers.activity.SettingAct
import com.zalvalio.cheers.activity.SignInAct
import com.zalvalio.cheers.activity.UpdateInfoAct
import com.zalvalio.cheers.activity.VipAct
import com.zalvalio.cheers.activity.VoteAct
import com.zalvalio.cheers.databinding.FragmentMineBinding
import com.zalvalio.cheers.entity.LogoffBody
import com.zalvalio.cheers.entity.TestBean
import com.zalvalio.cheers.http.HttpUtils
import com.zalvalio.cheers.popup.Tips1Popup
import com.zalvalio.cheers.utils.NetworkUtil
import com.zalvalio.cheers.viewmodel.MineViewModel

import java.text.SimpleDateFormat
import java.util.ArrayList

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Relies on BaseVMFragment for viewModel, viewBinding, mContext and the visibility helpers, and
 * for sending clicks from views registered with this fragment to widgetClick.
 */
class MineFragment : BaseVMFragment<MineViewModel, FragmentMineBinding>() {


    /**
     * Set true only after personalInfo succeeds, and set false by noLogin or by the empty-token
     * branch of onHiddenChanged. Tile clicks, tv_login and tv_exit read it, while most header
     * buttons check the token directly.
     */
    var login: Boolean = false
    /**
     * Filled from the last successful profile response and passed as the userCode extra to
     * HomePageAct; it stays empty until then.
     */
    var userCode = ""
    /**
     * Set true only when the server switch answers "1"; while it is false, getRegistrationID
     * returns at once.
     */
    var aurora = false

    /**
     * Replaced on every setAdapter call, so the grid always shows the tile list most recently
     * built in onResume.
     */
    private var adapter: CommonAdapter<TestBean>? = null
    override fun initParms(parms: Bundle?) {
    }

    /**
     * Registers every clickable header and order view with this fragment so their clicks reach
     * widgetClick, then queries the push switch once per initData call.
     */
    override fun initData() {
        viewBinding!!.top.title.text = "个人中心"
        // The title tap opens VoteAct with no login check.
        viewBinding!!.top.title.setOnClickListener {
            _startActivity(VoteAct::class.java)
        }

        viewBinding!!.linMyMoney.setOnClickListener(this)
        viewBinding!!.imageHome.setOnClickListener(this)
        viewBinding!!.tvAll.setOnClickListener(this)
        viewBinding!!.linOrder1.setOnClickListener(this)
        viewBinding!!.linOrder2.setOnClickListener(this)
        viewBinding!!.linOrder3.setOnClickListener(this)
        viewBinding!!.linOrder4.setOnClickListener(this)
        viewBinding!!.linOrder5.setOnClickListener(this)
        viewBinding!!.top.linRight.setOnClickListener(this)
        viewBinding!!.imageEdit.setOnClickListener(this)
        viewBinding!!.imgHead.setOnClickListener(this)
        viewBinding!!.linMyJf.setOnClickListener(this)
        viewBinding!!.linUserIntegral.setOnClickListener(this)
        viewBinding!!.tvOpenVip.setOnClickListener(this)

        viewBinding!!.tvExit.setOnClickListener(this)
        viewBinding!!.tvLogin.setOnClickListener(this)
        getSysKeyValue()


    }

    /**
     * Any answer other than code 0 with data exactly "1" leaves push uninitialized and aurora
     * false, so no registration ID is stored.
     */
    fun getSysKeyValue() {
        viewModel!!.viewModelScope.launch {
            val aurora = viewModel!!.getSysKeyValue("aurora")
            // push is only set up when the server switch "aurora" is "1"
            if (aurora.code == 0 && aurora.data != null) {
                if ("1" == aurora.data) {
                    this@MineFragment.aurora = true
                    // Consent is granted before JPushInterface.init, and both calls receive the
                    // application context rather than the activity.
                    JCollectionAuth.setAuth(
                        requireActivity().applicationContext,
                        true
                    )
                    JPushInterface.init(requireActivity().applicationContext)
                    getRegistrationID()
                }
            }
        }
    }

    /**
     * Shows the pending-payment dot only when toPay is above zero. A non-zero code or null data
     * leaves num at 0, which hides the dot; for example, toPay = 3 shows it and toPay = 0 hides
     * it.
     */
    fun getOrderNums() {
        viewModel!!.viewModelScope.launch {
            val orderNums = viewModel!!.getOrderNums()
            var num = 0
            if (orderNums.code == 0) {
                if (orderNums.data != null) {
                    num = orderNums.data?.toPay!!
                }
            }
            Log.i("test99", "num=$num")
            viewBinding!!.vDotPay.visibility = if (num > 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Guarded by aurora, so this is reached with effect only after getSysKeyValue has initialized
     * push.
     */
    fun getRegistrationID() {
        if (!aurora) {
            return
        }
        viewModel!!.viewModelScope.launch {

            // The ID is read 200 ms after launch and then copied into NetworkUtil.registrationID,
            // where other code can pick it up.
            delay(200)
            val registrationID = JPushInterface.getRegistrationID(mContext)

            NetworkUtil.registrationID = registrationID
            Log.i("test55", "registrationID=$registrationID")
        }
    }

    /**
     * Starts true, so onResume skips the account refresh until onHiddenChanged has reported the
     * fragment visible. The shown code only ever sets it to false after that.
     */
    var Onhidden = true

    /**
     * The tile's id, not its position, chooses the click target, so reordering the list in
     * onResume does not change what a tile does. Ids 5 and 7 work without login; every other id
     * goes to LoginPhoneAct while login is false.
     */
    fun setAdapter(list: ArrayList<TestBean>) {

        adapter = object : CommonAdapter<TestBean>(mContext, R.layout.item_icon, list) {
            override fun convert(holder: ViewHolder, t: TestBean) {
                holder.setText(R.id.tv_title, t.title)
                holder.setImageResource(R.id.img, t.drawable)

                holder.itemView.setOnClickListener {

                    when (t.id) {
                        1 -> {
                            if (!login) {
                                _startActivity(LoginPhoneAct::class.java)
                            } else {
                                _startActivity(MyInviteWineAct::class.java)
                            }
                        }

                        2 -> {
                            if (!login) {
                                _startActivity(LoginPhoneAct::class.java)
                            } else {
                                _startActivity(FriendsAct::class.java)
                            }
                        }

                        3 -> {
                            if (!login) {
                                _startActivity(LoginPhoneAct::class.java)
                            } else {
                                _startActivity(AddressListAct::class.java)
                            }
                        }

                        4 -> {
                            if (!login) {
                                _startActivity(LoginPhoneAct::class.java)
                            } else {
                                _startActivity(MyShareAct::class.java)
                            }
                        }

                        5 -> {
                            _startActivity(SettingAct::class.java)
                        }

                        6 -> {
                            if (!login) {
                                _startActivity(LoginPhoneAct::class.java)
                            } else {
                                // Looks up the real-name status. A code-0 response with data opens
                                // HzAuthStatusAct. Code 0 with null data, or code 500, opens
                                // HzAuthAct. Any other code only hides the progress dialog.
                                viewModel!!.viewModelScope.launch {
                                    showProgress()
                                    val result = viewModel!!.viewuser()
                                    dismissProgress()
                                    if (result.code == 0) {
                                        if (result.data != null) {
                                            var bundle = Bundle()
                                            startActivity(HzAuthStatusAct::class.java, bundle)
                                            if ("3" == result.data!!.applyStatus) {
                                            } else {
                                            }
                                        } else {
                                            _startActivity(HzAuthAct::class.java)
                                        }
                                    } else if (result.code == 500) {
                                        _startActivity(HzAuthAct::class.java)
                                    }
                                }
                            }
                        }

                        // Opens PayWebViewAct with a title and a fixed page address as extras, and
                        // needs no login.
                        7 -> {

                            val intent = Intent(
                                mContext,
                                PayWebViewAct::class.java
                            )
                            intent.putExtra("title", "客服")
                            intent.putExtra(
                                "url",
                                "https://work.weixin.qq.com/kfid/KF_ID_PLACEHOLDER"
                            )
                            startActivity(intent)


                        }

                        8 -> {
                            if (!login) {
                                _startActivity(LoginPhoneAct::class.java)
                            } else {
                                _startActivity(MyVoteAct::class.java)
                            }
                        }

                        // Opens the same screen as tile 8 but adds isTime = true to the bundle.
                        9 -> {
                            if (!login) {
                                _startActivity(LoginPhoneAct::class.java)
                            } else {
                                val bundle = Bundle()
                                bundle.putBoolean("isTime", true)
                                startActivity(MyVoteAct::class.java, bundle)
                            }
                        }


                        else -> {}
                    }

                }
            }
        }

        // Lays the grid out four tiles per row. The full nine-tile list fills two rows plus one
        // tile; the two-tile list from mode state 1 fills half a row.
        viewBinding!!.recyclerview.layoutManager = GridLayoutManager(mContext, 4)
        viewBinding!!.recyclerview.adapter = adapter
    }


    /**
     * Only the shown case acts. With no token, it resets the header to the logged-out look and
     * clears stored preferences and HttpUtils. With a token, it refreshes the pending-payment dot,
     * the profile and the notice dot.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            Onhidden = false
            if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
                login = false
                gone(viewBinding!!.vDotPay)
                invisible(viewBinding!!.top.vDot)
                gone(viewBinding!!.linUserInfo)
                visible(viewBinding!!.tvLogin)
                viewBinding!!.tvExit.text = "登录账号"
                GlideUtils.loadCircle(
                    mContext,
                    com.pk.im.R.drawable.default_avatar, viewBinding!!.imgHead
                )
                visible(viewBinding!!.tvExit)
                SharePrefUtil.clear(mContext)
                HttpUtils.clear()
            } else {
                getOrderNums()
                personalInfo()
                findUserMsg()
            }
        }
    }

    /**
     * Rebuilds the tile grid on every resume from loadMode. State 1 hides the home button and the
     * follow, VIP and two other sections, leaving only the support and settings tiles. A null
     * entity or any other state shows those sections and adds seven more tiles first.
     */
    override fun onResume() {
        super.onResume()
        viewModel!!.viewModelScope.launch {
            val modeEntity = viewModel!!.loadMode()
            var tagItems = ArrayList<TestBean>()
            if (modeEntity != null && modeEntity.state == 1) {
                gone(viewBinding!!.imageHome)
                invisible(viewBinding!!.linFollow)
                gone(viewBinding!!.linVip)
                gone(viewBinding!!.linSc)
                gone(viewBinding!!.linSc1)

            } else {
                visible(viewBinding!!.imageHome)
                visible(viewBinding!!.linFollow)
                visible(viewBinding!!.linVip)
                visible(viewBinding!!.linSc)
                visible(viewBinding!!.linSc1)

                tagItems.add(TestBean(1, "我的聚会", R.drawable.ic_my_yj))
                tagItems.add(TestBean(8, "我的投票 ", R.drawable.icon_my_vote))
                tagItems.add(TestBean(9, "约个时间 ", R.drawable.icon_my_time))

                tagItems.add(TestBean(2, "我的好友", R.drawable.ic_my_hy))
                tagItems.add(TestBean(6, "实名认证", R.drawable.ic_my_smrz))
                tagItems.add(TestBean(3, "我的地址", R.drawable.ic_my_dz))
                tagItems.add(TestBean(4, "我的分享", R.drawable.ic_my_fx))

            }
            // These two tiles are appended after the mode-dependent ones, so they always end the
            // grid.
            tagItems.add(TestBean(7, "我的客服 ", R.drawable.ic_my_kf))
            tagItems.add(TestBean(5, "系统设置 ", R.drawable.ic_my_setting))
            setAdapter(tagItems)

        }

        // The launch above returns at its first suspension, so this check runs without waiting for
        // loadMode or the new grid.
        if (!Onhidden) {
            if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
                noLogin()
            } else {
                getOrderNums()
                personalInfo()
                findUserMsg()
            }
        }


    }

    /**
     * With no token, the bell dot is made invisible and no request is sent. Otherwise the dot is
     * set to gone before the count is checked, so a failed call or null data leaves it gone. It is
     * shown only when system plus friend notices exceed zero; for example, 0 + 2 shows it and 0 +
     * 0 makes it invisible.
     */
    fun findUserMsg() {
        if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
            invisible(viewBinding!!.top.vDot)
            return
        }
        viewModel!!.viewModelScope.launch {
            val nums = viewModel!!.getNoticeNums()
            gone(viewBinding!!.top.vDot)
            if (nums.code == 0) {
                if (nums.data != null) {
                    viewBinding!!.top.vDot.visibility =
                        if (nums.data!!.systemNums + nums.data!!.friendNums > 0) View.VISIBLE else View.INVISIBLE
                }
            }
        }
    }

    /**
     * The mobile number from the last successful profile load; it is sent in the LogoffBody when
     * logout is confirmed.
     */
    var phone = ""
    /**
     * Code 0 marks the user logged in, switches tv_exit to the logout label and fills the header.
     * Any other code falls through to noLogin, which also wipes stored preferences and HTTP helper
     * state.
     */
    fun personalInfo() {
        viewModel!!.viewModelScope.launch {
            showProgress()
            val personalInfo = viewModel?.personalInfo()
            dismissProgress()
            if (personalInfo!!.code == 0) {
                phone = getEmptyString(personalInfo.data?.userMobile)
                login = true
                viewBinding!!.tvExit.text = "退出账号"
                visible(viewBinding!!.linUserInfo)
                gone(viewBinding!!.tvLogin)
                if (personalInfo != null && personalInfo.data != null) {
                    // The balance is shown after the yuan sign as formatted by Utils.Decimal1, and
                    // points as formatted by Utils.Decimal.
                    viewBinding?.tvUserBalance?.text = "¥" + Utils.Decimal1(personalInfo.data?.userBalance)
                    viewBinding?.tvUserIntegral?.text = Utils.Decimal(personalInfo.data!!.userIntegral)
                    userCode = personalInfo.data!!.userCode
                    GlideUtils.loadCircle(mContext, if (TextUtils.isEmpty(personalInfo.data?.userHeader)) "" else personalInfo.data?.userHeader, viewBinding!!.imgHead)
                    viewBinding!!.tvName.text = personalInfo.data?.userName
                    //会员信息
                    if (!TextUtils.isEmpty(personalInfo.data?.userTypeStr)) {
                        visible(viewBinding!!.layoutLabel)
                    } else {
                        gone(viewBinding!!.layoutLabel)
                    }
                    viewBinding!!.tvUserTypeStr.text = getEmptyString(personalInfo.data?.userTypeStr)

                    // Membership means userLevel parses to more than 1. For example, "2" shows the
                    // VIP badge, the renew label and an expiry line, while "1" or an empty value
                    // shows the join prompt.
                    if ((!TextUtils.isEmpty(personalInfo.data?.userLevel) && personalInfo.data?.userLevel?.toInt()!! > 1)) {
                        viewBinding?.imageVip?.let { visible(it) }
                        viewBinding?.tvOpenVip?.text = "立即续费"
                        personalInfo.data?.expireDate.let {
                            if (!TextUtils.isEmpty(it)) {
                                // The expiry is parsed as yyyy-MM-dd and reformatted by
                                // Utils.getTime2. An empty expireDate leaves tvMemberInfo showing
                                // whatever it held before.
                                val formatter = SimpleDateFormat("yyyy-MM-dd")
                                val d = formatter.parse(it)
                                viewBinding?.tvMemberInfo?.text = "您的会员将在" + Utils.getTime2(d) + "到期"
                            }
                        }
                    } else {
                        viewBinding?.imageVip?.let { gone(it) }
                        viewBinding?.tvOpenVip?.text = "立即开通"
                        viewBinding?.tvMemberInfo?.text = "解锁会员享更多权益"
                    }
                    // Sex "0" and "1" pick the blue and pink icon sets and age colors. Any other
                    // value keeps the icons and color already set.
                    if ("0" == personalInfo.data!!.userSex) {
                        viewBinding!!.imgSex.setImageResource(R.drawable.ic_nan)
                        viewBinding!!.ivSex1.setImageResource(R.drawable.ic_nan2)
                        viewBinding!!.tvAge.setTextColor(ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._55BEF8))
                    } else if ("1" == personalInfo.data!!.userSex) {
                        viewBinding!!.imgSex.setImageResource(R.drawable.ic_nv)
                        viewBinding!!.ivSex1.setImageResource(R.drawable.ic_nv2)
                        viewBinding!!.tvAge.setTextColor(ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._FF76D0))
                    }
                    // An empty or non-positive age blanks the text, hides flSex and shows the
                    // separate ivSex1 icon. A positive age such as "25" prints the number, shows
                    // flSex and hides ivSex1; the also blocks carry these visibility side effects.
                    viewBinding!!.tvAge.text =
                        if (TextUtils.isEmpty(personalInfo.data?.userAge) || personalInfo.data?.userAge?.toInt()!! <= 0) "".also { gone(viewBinding?.flSex)
                            visible(viewBinding?.ivSex1) } else personalInfo.data!!.userAge.also { visible(viewBinding?.flSex)
                            gone(viewBinding?.ivSex1) }

                }
            } else {
                noLogin()
            }
        }
    }

    /**
     * Resets every account view to the logged-out defaults, marks login false and clears
     * preferences plus both HttpUtils and HttpUtil. It is called from onResume when there is no
     * token and from personalInfo when the profile call fails.
     */
    fun noLogin() {
        viewBinding?.tvUserBalance?.text = "¥0.00"
        viewBinding?.tvUserIntegral?.text = "0"
        gone(viewBinding!!.vDotPay)

        viewBinding?.imageVip?.let { gone(it) }
        viewBinding?.tvOpenVip?.text = "立即开通"
        viewBinding?.tvMemberInfo?.text = "解锁会员享更多权益"

        login = false
        gone(viewBinding!!.linUserInfo)
        visible(viewBinding!!.tvLogin)
        viewBinding!!.tvExit.text = "登录账号"
        visible(viewBinding!!.tvExit)
        invisible(viewBinding!!.top.vDot)
        GlideUtils.loadCircle(
            mContext,
            com.pk.im.R.drawable.default_avatar, viewBinding!!.imgHead
        )

        SharePrefUtil.clear(mContext)
        HttpUtils.clear()
        HttpUtil.clear()
    }

    /**
     * Handles the clicks registered in initData by view id. Most branches check for an empty
     * HttpUtils.TOKEN rather than the login flag, so they go ahead as soon as a token exists, even
     * before the profile has loaded.
     */
    override fun widgetClick(v: View?) {

        when (v?.id) {
            R.id.tv_open_vip -> {
                if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
                    _startActivity(LoginPhoneAct::class.java)
                } else {
                    _startActivity(VipAct::class.java)
                }
            }

            R.id.img_head -> {
                if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
                    _startActivity(LoginPhoneAct::class.java)
                } else {
                    var bundle = Bundle()
                    bundle.putString("userCode", userCode)
                    startActivity(HomePageAct::class.java, bundle)
                }


            }

            // Does nothing once login is true; while logged in, this view is hidden by
            // personalInfo.
            R.id.tv_login -> {
                if (!login) {
                    _startActivity(LoginPhoneAct::class.java)
                }
            }

            R.id.image_edit -> {
                if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
                    _startActivity(LoginPhoneAct::class.java)
                } else {
                    _startActivity(UpdateInfoAct::class.java)
                }
            }

            R.id.lin_userIntegral -> {
                if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
                    _startActivity(LoginPhoneAct::class.java)
                } else {
                    _startActivity(SignInAct::class.java)
                }
            }

            R.id.lin_my_jf -> {
                if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
                    _startActivity(LoginPhoneAct::class.java)
                } else {
                    _startActivity(GoldenBeanAct::class.java)
                }
            }

            R.id.image_home -> {
                if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
                    _startActivity(LoginPhoneAct::class.java)
                } else {
                    var bundle = Bundle()
                    bundle.putString("userCode", userCode)
                    startActivity(HomePageAct::class.java, bundle)
                }
            }

            R.id.lin_right -> {
                if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
                    _startActivity(LoginPhoneAct::class.java)
                } else {
                    _startActivity(MyMessageAct::class.java)
                }
            }

            // When logged in, this asks for confirmation before logging out. When logged out, the
            // same button, relabeled by noLogin, just opens the login screen.
            R.id.tv_exit -> {
                if (login) {
                    val popup = Tips1Popup(getMContext())
                    popup.setPopupGravity(Gravity.CENTER)
                    popup.showPopupWindow()
                    popup.settitle("确认退出账号吗?")
                    popup.setcount("")
                    popup.setRightTitle("确定")
                    popup.setOnSure(object : Tips1Popup.OnSure {
                        override fun sure() {
                            // The confirm work hops through the disk executor onto the main
                            // thread. There it clears preferences and both HTTP helpers, empties
                            // the WebSocket token and disconnects, and opens LoginPhoneAct. Only
                            // then does it send the logoff request with the saved phone.
                            MyApplication.instance.mAppExecutors?.diskIO()?.execute {
                                MyApplication.instance.mAppExecutors?.mainThread()?.execute {
                                    SharePrefUtil.clear(mContext)
                                    HttpUtils.clear()
                                    HttpUtil.clear()
                                    WebSocketManager.token = ""
                                    WebSocketManager.getInstance()!!.disconnect()
                                    _startActivity(LoginPhoneAct::class.java)
                                    viewModel!!.viewModelScope.launch {
                                        var bean = LogoffBody()
                                        bean.phoneNumber = phone
                                        viewModel!!.logoff(bean)
                                    }
                                }
                            }
                            // The popup closes immediately; the executor work above runs later.
                            popup.dismiss()
                        }
                    })
                } else {
                    _startActivity(LoginPhoneAct::class.java)
                }
            }

            R.id.lin_my_money -> {
                if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
                    _startActivity(LoginPhoneAct::class.java)
                } else {
                    _startActivity(MyWalletAct::class.java)
                }
            }

            // Opens MyOrderAct with no pos extra. The order shortcuts below pass pos 1, 2 and 3,
            // and pos 6 for both the fourth and fifth shortcuts.
            R.id.tv_all -> {
                if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
                    _startActivity(LoginPhoneAct::class.java)
                } else {
                    _startActivity(MyOrderAct::class.java)
                }
            }

            // Like every order shortcut, this checks the token first and puts its pos value in a
            // new bundle for MyOrderAct.
            R.id.lin_order_2 -> {
                if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
                    _startActivity(LoginPhoneAct::class.java)
                } else {
                    var bundle = Bundle()
                    bundle.putInt("pos", 2)
                    startActivity(MyOrderAct::class.java, bundle)
                }
            }


            R.id.lin_order_3 -> {
                if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
                    _startActivity(LoginPhoneAct::class.java)
                } else {
                    var bundle = Bundle()
                    bundle.putInt("pos", 3)
                    startActivity(MyOrderAct::class.java, bundle)
                }
            }


            R.id.lin_order_4 -> {
                if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
                    _startActivity(LoginPhoneAct::class.java)
                } else {
                    var bundle = Bundle()
                    bundle.putInt("pos", 6)
                    startActivity(MyOrderAct::class.java, bundle)
                }
            }

            R.id.lin_order_5 -> {
                if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
                    _startActivity(LoginPhoneAct::class.java)
                } else {
                    var bundle = Bundle()
                    bundle.putInt("pos", 6)
                    startActivity(MyOrderAct::class.java, bundle)
                }
            }


            R.id.lin_order_1 -> {
                if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
                    _startActivity(LoginPhoneAct::class.java)
                } else {
                    var bundle = Bundle()
                    bundle.putInt("pos", 1)
                    startActivity(MyOrderAct::class.java, bundle)
                }
            }

        }
    }
}
