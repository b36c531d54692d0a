/*
 * Shows the user's balance and account entries, and lets the user confirm pending withdrawals
 * through the WeChat merchant transfer flow. doBusiness sets the title, wires the click handlers
 * and creates the IWXAPI instance. After that, onResume reloads the balance and account list every
 * time the screen becomes visible; the two tabs switch the list between the account entries and
 * the withdrawal records. Network calls run in the view model's coroutine scope, and
 * their results switch the MultiStateView between content and empty. The withdrawal-record rows
 * store the tapped record in acCode and acMoney before requesting its transfer parameters, and
 * they rely on api having been created by regToWx.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.widget.MultiStateView

import com.google.android.material.tabs.TabLayout
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActMyWalletBinding
import com.zalvalio.cheers.entity.ListData2Entity
import com.zalvalio.cheers.entity.UserAccountEntity
import com.zalvalio.cheers.viewmodel.MyWalletViewModel
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.net.URLEncoder

import kotlinx.coroutines.launch

class MyWalletAct : BaseFullscreenVMActivity<MyWalletViewModel, ActMyWalletBinding>() {
    private var state = 0
    var cCode = "1207682167250583552"
    @JvmField
    var api: IWXAPI? = null
    /**
     * acCode and acMoney are overwritten with the tapped record's values on each confirm tap,
     * before extractStatus is called.
     */
    var acCode = ""
    var acMoney = ""
    var istrue = false
    var pos = 0

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }

            R.id.tv_sure -> {
                val bundle = Bundle()
                // The withdrawal screen receives pay_state = 2 in its extras.
                bundle.putInt("pay_state", 2)
                startActivity(WithdrawalAct::class.java, bundle)

            }
        }
    }

    override fun initParms(parms: Bundle) {

    }

    override fun doBusiness(mContext: Context) {
        getViewBinding().top.title.text = "我的余额"

        getViewBinding().top.linLeft.setOnClickListener(this)
        getViewBinding().tvSure.setOnClickListener(this)
        // Tab 0 lists the balance entries (getData), tab 1 the withdrawal records (exList).
        getViewBinding().tablayout.addTab(getViewBinding().tablayout.newTab().setText("余额明细"))
        getViewBinding().tablayout.addTab(getViewBinding().tablayout.newTab().setText("提现记录"))
        getViewBinding().tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                pos = tab.position
                if (pos == 0) getData() else exList()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // Runs during setup, so api already exists by the time list rows can be bound and tapped.
        regToWx()
    }

    /**
     * Shows CONTENT only for a non-empty list and EMPTY for null data, a null list or zero
     * entries; a non-zero result code leaves the view state as it was.
     */
    fun getData() {
        // 账户列表
        viewModel.viewModelScope.launch {
            val result = viewModel.listData2("970A2815C53F4D30939438A8B83F1A02")
            if (pos != 0) return@launch
            if (result.code == 0) {
                if (result.data != null && result.data?.account?.list != null) {
                    if (result.data?.account?.list!!.size > 0) {
                        viewBinding?.multiStateView?.setViewState(MultiStateView.ViewState.CONTENT)
                        setAapter(result.data!!.account!!.list!! as ArrayList<ListData2Entity.DataBean.AccountBean.AccountInfo>)
                    } else {
                        viewBinding?.multiStateView?.setViewState(MultiStateView.ViewState.EMPTY)
                    }
                } else {
                    viewBinding?.multiStateView?.setViewState(MultiStateView.ViewState.EMPTY)
                }
            }
        }

    }

    /**
     * Requests page 1 with a page size of 500; on a non-zero code it shows the server message and
     * the EMPTY state.
     */
    fun exList() {
        viewModel.viewModelScope.launch {
            viewModel.viewModelScope.launch {
                val result = viewModel.exList(1, 500)
                if (pos == 0) return@launch
                if (result.code == 0) {
                    if ((result.data?.list?.size ?: 0) > 0) {
                        viewBinding!!.multiStateView.setViewState(MultiStateView.ViewState.CONTENT)
                    } else {
                        viewBinding!!.multiStateView.setViewState(MultiStateView.ViewState.EMPTY)
                    }
                    // The adapter is installed even for an empty list, so rows from a previous
                    // load are replaced.
                    setTxAapter((result.data?.list ?: ArrayList<UserAccountEntity.DataDTO.ListDto>()) as ArrayList<UserAccountEntity.DataDTO.ListDto>)
                } else {
                    toasterr(result.msg)
                    viewBinding!!.multiStateView.setViewState(MultiStateView.ViewState.EMPTY)
                }
            }
        }
    }


    fun setTxAapter(list: ArrayList<UserAccountEntity.DataDTO.ListDto>) {

        val adapter: CommonAdapter<UserAccountEntity.DataDTO.ListDto> =
            object : CommonAdapter<UserAccountEntity.DataDTO.ListDto>(
                mContext,
                R.layout.item_tx_record,
                list,
            ) {
                // Each bind first shows tv_status and hides tv_sure, because recycled holders keep
                // what an earlier row set. A holder that showed the confirm button for a pending
                // row has it hidden again when reused for an arrived row.
                override fun convert(holder: ViewHolder, t: UserAccountEntity.DataDTO.ListDto) {

                    holder.setText(R.id.tv_title, t.extractType)
                    holder.setText(R.id.tv_time, t.createTime)
                    holder.setText(R.id.tv_price, t.acMoney)
                    holder.setVisible(R.id.tv_status, true)
                    holder.setVisible(R.id.tv_sure, false)

                    // An unrecognised ptCode hides the status text entirely.
                    when(t.ptCode){
                        "1205414939127541760" -> { // 已到账
                            holder.setText(R.id.tv_status, "已到账")
                        }
                        "1202763496896155648" -> { // 待审核
                            holder.setText(R.id.tv_status, "待审核")
                        }
                        "8209ccb10e0811f0a56000163e3a3869" -> { // 待确认
                            holder.setText(R.id.tv_status, "待确认")
                            holder.setVisible(R.id.tv_sure, true)
                        }else ->
                            holder.setVisible(R.id.tv_status, false)
                    }


                    val textView: TextView =
                        holder.getView<TextView>(R.id.tv_sure)
                    // The listener is reattached on every bind, so it always captures the record
                    // currently bound to this holder.
                    textView.setOnClickListener {

                        // TextUtils.isEmpty is true for null as well as "", so either case stops
                        // here with a toast.
                        if (TextUtils.isEmpty(t.acCode)) {
                            toasterr("acCode为空")
                        } else {
                            acMoney = (t.acMoney)
                            acCode = (t.acCode)
                            viewModel.viewModelScope.launch {
                                showProgress()
                                val result = viewModel.extractStatus(acCode)
                                dismissProgress()
                                if (result.code == 0) {

                                    // A success code with null data sends nothing and shows no
                                    // message.
                                    if (result.data != null) {

                                        val req = WXOpenBusinessView.Req()
                                        req.businessType = "requestMerchantTransfer"

                                        // Only package_info is URL-encoded because it is embedded
                                        // as one query value; for example, "a=b&c" becomes
                                        // "a%3Db%26c" and cannot split into extra parameters.
                                        val query =
                                            "mchId=" + result.data?.mch_id + "&appId=" + result.data?.appid + "&package=" + URLEncoder.encode(
                                                result.data?.package_info,
                                                "UTF-8"
                                            );
                                        Log.i("test66", "query=" + query);
                                        req.query = query
                                        // sendReq returns whether the request was handed to
                                        // WeChat, and that value is only logged.
                                        val ret = api!!.sendReq(req)
                                        Log.i("test66", "ret=" + ret);
                                    }
                                } else {
                                    toasterr(result.msg)
                                }
                            }
                        }


                    }

                }
            }
        viewBinding!!.recyclerview.setLayoutManager(LinearLayoutManager(mContext))
        viewBinding!!.recyclerview.setAdapter(adapter)
    }

    /**
     * The instance is created only when api is null, so repeated calls reuse it; a missing WeChat
     * client only triggers a toast and does not stop setup.
     */
    private fun regToWx() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        if (api == null) {
            api = WXAPIFactory.createWXAPI(
                this,
                "YOUR_WECHAT_APP_ID",
                false
            )
        }

        // 检查设备是否安装了微信客户端
        if (!api!!.isWXAppInstalled) {
            toast("您的设备未安装微信客户端")
        }

    }

    /**
     * acDes passes through getEmptyString before display, while the other fields are set as they
     * come.
     */
    fun setAapter(list: ArrayList<ListData2Entity.DataBean.AccountBean.AccountInfo>) {

        val adapter: CommonAdapter<ListData2Entity.DataBean.AccountBean.AccountInfo> =
            object : CommonAdapter<ListData2Entity.DataBean.AccountBean.AccountInfo>(
                mContext,
                R.layout.item_mx,
                list,
            ) {
                override fun convert(holder: ViewHolder, t: ListData2Entity.DataBean.AccountBean.AccountInfo) {
                    holder.setText(R.id.tv_title, t.cname)
                    holder.setText(R.id.tv_time, t.createTime)
                    holder.setText(R.id.tv_price, t.acMoney)
                    holder.setText(R.id.tv_acDes, getEmptyString(t.acDes))
                }
            }
        // This is the same recyclerview that setTxAapter fills, so whichever method runs last
        // decides what the list shows; each call also installs a fresh layout manager.
        viewBinding!!.recyclerview.setLayoutManager(LinearLayoutManager(mContext))
        viewBinding!!.recyclerview.setAdapter(adapter)
    }

    /**
     * Refreshes everything each time the activity returns to the foreground, for example after
     * WithdrawalAct or the WeChat transfer closes. The selected tab's list (getData or exList)
     * starts right away and runs alongside the balance request, because launch returns immediately.
     */
    override fun onResume() {
        super.onResume()
        viewModel.viewModelScope.launch {
            viewModel!!.viewModelScope.launch {
                showProgress()
                val result = viewModel?.personalInfo()
                dismissProgress()
                if (result!!.code == 0) {
                    // An empty or null balance leaves the previously displayed value unchanged.
                    if (!TextUtils.isEmpty(result.data!!.userBalance)) {
                        viewBinding.tvPrice.setText(result.data!!.userBalance)
                    }
                }
            }
        }
        if (pos == 0) getData() else exList()
    }
}
