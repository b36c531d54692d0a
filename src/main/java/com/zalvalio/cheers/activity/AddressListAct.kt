/*
 * Shows the user's saved addresses and lets them set a default, edit, delete, or pick one to
 * return to the caller. onResume shows progress and calls Addrlist. The list observer fills the
 * adapter and switches MultiStateView between EMPTY and CONTENT. Setting a default goes through
 * Addrsave and deleting goes through Addrdelete1; both observers call Addrlist again on code 0, so
 * the list observer always ends the refresh. doBusiness installs the adapter before registering
 * observers, because the list observer dereferences it.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.Utils
import cn.pk.mylibrary.widget.MultiStateView

import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActAddressListBinding
import com.zalvalio.cheers.entity.AddrlistEntity
import com.zalvalio.cheers.entity.AddrsaveBody
import com.zalvalio.cheers.entity.BaseEntity
import com.zalvalio.cheers.popup.Tips1Popup
import com.zalvalio.cheers.viewmodel.AddressListViewModel

import java.io.Serializable

class AddressListAct : BaseFullscreenVMActivity<AddressListViewModel, ActAddressListBinding>() {
    /**
     * Created once in setAapter; later loads only replace its datas, so the RecyclerView keeps the
     * same adapter.
     */
    private var adapter: CommonAdapter<AddrlistEntity.DataBean.ListBean>? = null
    /**
     * One dp converted to pixels, used as the bottom-bar inset on the default row.
     */
    var px_1: Int = 0

    /**
     * Read from the launch bundle; 1 makes a row tap return that row's addrCode and close the
     * screen.
     */
    var state=0

    /**
     * Also read from the launch bundle; 1 has the same return-on-tap effect as state, checked
     * after it.
     */
    var type = 0
    private var addrCode = ""
    private var addr_sort: String = ""
    override fun initParms(parms: Bundle?) {
        // The bundle is dereferenced with !!, so the screen must be launched with extras; missing
        // keys fall back to 0, which means plain browsing.
        type = parms!!.getInt("type", 0)
        state = parms.getInt("state", 0)
    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }

            R.id.view_add -> {
                val bundle = Bundle()
                // Add opens MyAddressAct with state 0 and no entry, while the edit button sends
                // state 1 plus the entry under "info".
                bundle.putInt("state", 0)
                startActivity(MyAddressAct::class.java, bundle)
            }
        }
    }

    override fun doBusiness(mContext: Context) {
        viewBinding.top.title.setText("我的地址")
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.viewAdd.setOnClickListener(this)
        // Must be set before rows bind, since convert reads px_1 for the default row's margins.
        px_1 = Utils.dpToPx(1f)
        // An empty adapter is attached up front so the list observer's adapter!! never sees null,
        // even if the first load fails.
        setAapter(ArrayList())
        // On success the spinner is left showing; the follow-up Addrlist response dismisses it. On
        // failure it is dismissed here and the message shown.
        viewModel.addrsaveLiveData.observe(
            this,
            Observer<BaseEntity> {
                if (it != null) {
                    if (it.code == 0) {
                        viewModel.Addrlist()
                    } else {
                        dismissProgress()
                        toast(it.msg)
                    }
                }
            })
        // The spinner is dismissed and then shown again on success so it stays visible through the
        // refetch; the server message is toasted either way.
        viewModel.addrdeleteLiveData.observe(
            this,
            Observer<BaseEntity> {
                if (it != null) {
                    dismissProgress()
                    if (it.code == 0) {
                        showProgress()
                        viewModel.Addrlist()
                    }
                    toast(it.msg)
                }

            })
        // Rows are replaced only when code is 0 and data and list are non-null; an error keeps the
        // old rows. The empty check then reads the adapter's current rows, so a failed first load
        // with no rows shows EMPTY, while a failed reload with rows keeps CONTENT.
        viewModel.addrlistEntityLiveData.observe(
            this,
            Observer<AddrlistEntity> {
                if (it != null) {
                    dismissProgress()
                    if (it.code == 0) {
                        if (it.data != null) {
                            if (it.data.list != null) {
                                if (adapter != null) {
                                    adapter?.datas = it.data.list
                                }
                            }
                        }
                    } else {
                        toast(it.msg)
                    }
                    if (adapter!!.datas.size == 0) {
                        viewBinding?.multiStateView?.viewState = MultiStateView.ViewState.EMPTY
                    } else {
                        viewBinding?.multiStateView?.viewState = MultiStateView.ViewState.CONTENT
                    }
                }

            })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so edits and additions made in MyAddressAct appear
        // after coming back.
        showProgress()
        viewModel.Addrlist()
    }

    fun setAapter(list: ArrayList<AddrlistEntity.DataBean.ListBean>) {
        adapter = object :
            CommonAdapter<AddrlistEntity.DataBean.ListBean>(mContext, R.layout.item_address, list) {
            override fun convert(holder: ViewHolder?, t: AddrlistEntity.DataBean.ListBean) {
                // Bottom bar whose margins depend on whether the row is the default.
                var ll: LinearLayout? = holder?.getView(R.id.lin_bottom) as LinearLayout?

                if (!TextUtils.isEmpty(t.userName)) {
                    holder?.setText(R.id.tv_name, t.userName)
                } else {
                    holder?.setText(R.id.tv_name, "")
                }
                if (!TextUtils.isEmpty(t?.userMobile)) {
                    holder?.setText(R.id.tv_userMobile, t?.userMobile)
                } else {
                    holder?.setText(R.id.tv_userMobile, "")
                }
                holder?.setText(R.id.tv_address, t?.areaNames+t?.addrAddr)

                // The default row gets the selected icon, the highlighted background and a one-dp
                // inset on its bottom bar. Every other row resets to zero margins, because
                // recycled views keep the margins from their last binding.
                if (t.isDefault == 1) {
                    (holder?.getView(R.id.img) as? ImageView)?.setImageResource(R.drawable.ic_sel)
                    (holder?.getView(R.id.lin) as? LinearLayout)?.setBackgroundResource(R.drawable.shape_142fdd_ffffff_r_15)
                    var ll_parms = ll?.layoutParams as LinearLayout.LayoutParams
                    ll_parms.setMargins(px_1, 0, px_1, px_1); //4个参数按顺序分别是左上右下
                    ll?.setLayoutParams(ll_parms)

                } else {
                    (holder?.getView(R.id.img) as? ImageView)?.setImageResource(R.drawable.ic_nor1)
                    (holder?.getView(R.id.lin) as? LinearLayout)?.setBackgroundResource(R.drawable.shape_141e30_r15)
                    var ll_parms = ll?.layoutParams as LinearLayout.LayoutParams
                    ll_parms.setMargins(0, 0, 0, 0); //4个参数按顺序分别是左上右下
                    ll?.setLayoutParams(ll_parms)

                }
                (holder?.getView(R.id.constraint_set) as? ConstraintLayout)?.setOnClickListener {
                    // Confirming builds an AddrsaveBody from every field of this row with
                    // isDefault 1, so the save rewrites the same address and marks it as default.
                    var popup = Tips1Popup(mContext)
                    popup.setPopupGravity(Gravity.CENTER)
                    popup.showPopupWindow()
                    popup.settitle("确认设置默认地址吗?")
                    popup.setcount("")
                    popup.setRightTitle("确认")
                    popup.setOnSure(object : Tips1Popup.OnSure {
                        override fun sure() {
                            popup.dismiss()
                            showProgress()
                            addr_sort =
                                getEmptyString(t?.addrSort)
                            addrCode = getEmptyString(t?.addrCode)
                            val body = AddrsaveBody().apply {
                                setIsDefault(1)
                                setAddrCode(t?.addrCode)
                                setUserName(t?.userName)
                                setUserMobile(t?.userMobile)
                                setUserCode(t?.userCode)
                                setAreaCode(t?.areaCode)
                                setAddrAddr(t?.addrAddr)
                                setAddrDes(t?.addrDes)
                                setAddrSort(getEmptyString(t?.addrSort))

                            }
                            viewModel.Addrsave(body)
                            popup.dismiss()
                        }

                    })

                }
                (holder?.getView(R.id.lin) as? LinearLayout)?.setOnClickListener {
                    // Only in picking mode (state or type equal to 1) does a tap return the
                    // addrCode with RESULT_OK; otherwise the tap does nothing.
                    if (state == 1) {
                        val intent = Intent()
                        intent.putExtra("addrCode", t?.addrCode)
                        setResult(RESULT_OK, intent)
                        finish()
                    } else if (type == 1) {
                        val intent = Intent()
                        intent.putExtra("addrCode", t?.addrCode)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }
                (holder?.getView(R.id.constraint_edit) as? ConstraintLayout)?.setOnClickListener {
                    // Edit sends state 1 and the row entry, so MyAddressAct gets the existing
                    // data; onResume reloads the list afterwards.
                    val bundle = Bundle()
                    bundle.putInt("state", 1)
                    bundle.putSerializable("info", t as Serializable)
                    startActivity(MyAddressAct::class.java, bundle)
                }
                (holder?.getView(R.id.constraint_del) as? ConstraintLayout)?.setOnClickListener {
                    // Delete asks for confirmation first; the delete observer then reloads the
                    // list.
                    var popup = Tips1Popup(mContext)
                    popup.setPopupGravity(Gravity.CENTER)
                    popup.showPopupWindow()
                    popup.settitle("确认删除收货地址吗?")
                    popup.setcount("")
                    popup.setOnSure(object : Tips1Popup.OnSure {
                        override fun sure() {
                            popup.dismiss()
                            showProgress()
                            viewModel.Addrdelete1(t.addrCode)
                        }

                    })

                }

            }
        }
        // Vertical linear layout, attached after the adapter has been built.
        viewBinding!!.recyclerview.layoutManager = LinearLayoutManager(mContext)
        viewBinding!!.recyclerview.adapter = adapter
    }

}
