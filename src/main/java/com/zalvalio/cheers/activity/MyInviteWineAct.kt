/*
 * Shows a paged list of the wine orders returned by findMyWineOrder, split into two tabs that send
 * wineType 1 or 2. On start-up it uses the shared coordinates in NetworkUtil. If GpsX is empty, it
 * first runs a one-shot AMap location to fill them. It then loads the "wine_order_scene"
 * dictionary and only after that requests page 1. dictList both labels each row's scene and marks
 * that start-up is done. pageNum, refresh and wineType are shared between the click, refresh and
 * resume triggers and the coroutine that applies each page.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.Utils
import cn.pk.mylibrary.widget.MultiStateView
import cn.pk.mylibrary.widget.RoundImageView

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zalvalio.cheers.R
import com.zalvalio.cheers.R.id
import com.zalvalio.cheers.databinding.ActMyInviteWineBinding
import com.zalvalio.cheers.entity.DictListEntity
import com.zalvalio.cheers.entity.FindMyWineOrderEntity
import com.zalvalio.cheers.utils.NetworkUtil
import com.zalvalio.cheers.viewmodel.MyInviteWineViewModel

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MyInviteWineAct : BaseFullscreenVMActivity<MyInviteWineViewModel, ActMyInviteWineBinding>() {

    /**
     * Nothing is read from the launching Bundle; the screen always starts on tab 1.
     */
    override fun initParms(parms: Bundle) {

    }

    // 定义AMapLocationClient对象
    private var mLocationClient: AMapLocationClient? = null

    // 声明高德定位客户端参数类
    var mLocationOption: AMapLocationClientOption? = null

    /**
     * Built once in setAdapter. setData then replaces its rows on a refresh or appends to them on
     * a load-more.
     */
    var adapter: CommonAdapter<FindMyWineOrderEntity.DataDTO.ListDTO>? = null
    /**
     * Stays null until the dictionary request succeeds, so onResume does not reload the list
     * before start-up has finished.
     */
    var dictList: List<DictListEntity.DataBean>? = null

    /**
     * Either 1 or 2, chosen by the tabs and sent to the server as a string.
     */
    var wineType = 1
    /**
     * One-based page index. A load-more raises it before the request and lowers it again when the
     * page adds nothing or fails, so the next load-more asks for the same page.
     */
    var pageNum: Int = 1
    var pageSize: Int = 15
    /**
     * The coroutine in setData applies each result in the mode it was requested in, and drops a
     * load-more result once a later refresh has set this field.
     */
    var refresh = true

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }

            // Switching tabs swaps the text colours and the indicator underline, then reloads from
            // page 1 with the new wineType.
            R.id.tv_t1 -> {
                viewBinding.tvT1.setTextColor(ContextCompat.getColor(mContext!!, com.pk.im.R.color._75FBFB))
                viewBinding.tvT2.setTextColor(ContextCompat.getColor(mContext!!, com.pk.im.R.color._ffffff))
                visible(viewBinding.view1)
                invisible(viewBinding.view2)
                wineType = 1
                setData(true)
            }

            R.id.tv_t2 -> {
                viewBinding.tvT1.setTextColor(ContextCompat.getColor(mContext!!, com.pk.im.R.color._ffffff))
                viewBinding.tvT2.setTextColor(ContextCompat.getColor(mContext!!, com.pk.im.R.color._75FBFB))
                invisible(viewBinding.view1)
                visible(viewBinding.view2)
                wineType = 2
                setData(true)
            }
        }

    }

    override fun doBusiness(mContext: Context) {
        viewBinding.top.title.text = "我的聚会"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvT1.setOnClickListener(this)
        viewBinding.tvT2.setOnClickListener(this)

        // Starts with an empty list so that adapter exists before any page arrives.
        setAdapter(ArrayList())

        viewBinding!!.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                setData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                setData(false)
            }
        })


        // Coordinates left by an earlier location are reused as they are. Only an empty GpsX
        // starts a new location, and getDictList_2 dismisses the progress shown here.
        if (!TextUtils.isEmpty(NetworkUtil.GpsX)) {
            showProgress()
            getDictList_2()
        } else {
            initLocation()
        }

    }

    fun initLocation() {
        showProgress()
        // 初始化定位参数
        mLocationOption = AMapLocationClientOption()
        // 设置定位模式为低功耗模式
        mLocationOption!!.locationMode = AMapLocationClientOption.AMapLocationMode.Battery_Saving
        // One-shot mode means the listener fires once. stopLocation in the callback then stops
        // the client, and onDestroy releases it.
        mLocationOption!!.isOnceLocation = true//获取一次定位结果
        //初始化定位
        mLocationClient = AMapLocationClient(mContext)
        //设置定位参数
        mLocationClient!!.setLocationOption(mLocationOption)
        // 设置定位回调监听
        mLocationClient!!.setLocationListener(object : AMapLocationListener {
            override fun onLocationChanged(amapLocation: AMapLocation?) {
                // Both branches end in getDictList_2, so the list loads with or without a fix. On
                // failure GpsX and GpsY keep their previous values.
                if (amapLocation != null && amapLocation.errorCode == 0) {
                    //errCode等于0代表定位成功
                    viewModel.viewModelScope.launch(Dispatchers.Main) {
                        dismissProgress()
                        // Longitude goes into GpsY and latitude into GpsX. findMyWineOrder
                        // receives them in the order GpsX, GpsY.
                        NetworkUtil.GpsY = amapLocation.longitude.toString()
                        NetworkUtil.GpsX = amapLocation.latitude.toString()
                        delay(200)
                        getDictList_2()
                    }

                } else {
                    //定位失败时仍加载字典列表
                    viewModel.viewModelScope.launch(Dispatchers.Main) {
                        delay(200)
                        dismissProgress()
                        getDictList_2()
                    }

                }
                mLocationClient!!.stopLocation()
            }
        })

        //启动定位
        mLocationClient!!.startLocation()

    }


    /**
     * Coming back to this screen, for example from FeastInfoAct, reloads page 1. The first
     * onResume does nothing because dictList is still null.
     */
    override fun onResume() {
        super.onResume()
        if (dictList != null) {
            setData(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mLocationClient?.onDestroy()
    }


    //字典列表
    fun getDictList_2() {
        viewModel.viewModelScope.launch {
            val result = viewModel.getDictList("wine_order_scene")

            // Progress is dismissed on success and on failure alike. After a failure dictList
            // stays null, so neither the list nor onResume reloads.
            dismissProgress()
            if (result.code == 0) {
                dictList = result.data

                setData(true)
            } else {
                toasterr(result.msg)
            }
        }
    }

    /**
     * Example: a refresh sets pageNum to 1. A load-more with pageNum at 2 requests page 3, and if
     * that page adds nothing pageNum drops back to 2.
     */
    fun setData(refresh: Boolean) {
        if (refresh) {
            pageNum = 1
        } else {
            ++pageNum
        }
        this.refresh = refresh

        viewModel.viewModelScope.launch {
            val result =
                viewModel.findMyWineOrder(pageNum, pageSize, wineType.toString(), NetworkUtil.GpsX, NetworkUtil.GpsY)
            // Both indicators are closed whichever gesture started the request, and before the
            // result code is checked.
            viewBinding?.smartRefresh?.finishRefresh()
            viewBinding?.smartRefresh?.finishLoadMore()
            if (result.code == 0) {
                if (refresh) {
                    if (result.data != null && result.data.list != null) {
                        Log.i("test22", "size=" + result.data.list.size)
                        // On a refresh the adapter's rows are replaced outright. A null list
                        // clears them instead.
                        adapter?.datas = result.data.list
                    } else {
                        adapter?.clearDatas()
                    }
                } else {
                    if (this@MyInviteWineAct.refresh) {
                        return@launch
                    }
                    if (result.data != null && result.data.list != null) {
                        //判断是否还有更多数据
                        if (adapter!!.datas.size >= result.data.total) {
                            pageNum--

                            if (pageNum < 1) {
                                pageNum = 1
                            }
                            // Returning here skips the empty/content update below, which leaves
                            // the view state unchanged.
                            return@launch
                        }

                        //添加更多
                        adapter?.addDatas(result.data.list)
                    } else {
                        pageNum--

                        if (pageNum < 1) {
                            pageNum = 1
                        }
                        return@launch
                    }
                }


            } else {
                // On an error code the rows already shown are kept, and the state below is worked
                // out from them.
                if (!refresh && pageNum > 1) {
                    pageNum--
                }
                toasterr(result.msg)

            }

            Log.i("test22", "datassize=" + adapter!!.datas.size)


            // Shows EMPTY whenever the adapter holds no rows after a refresh, a load-more or an
            // error.
            if (adapter!!.datas.size == 0) {
                viewBinding.multiStateView.viewState = MultiStateView.ViewState.EMPTY
            } else {
                viewBinding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
            }
        }
    }

    /**
     * Binds one order per row. The bindings use dictList and mContext from the activity, so labels
     * reflect whatever dictionary was loaded when the row was drawn.
     */
    fun setAdapter(list: List<FindMyWineOrderEntity.DataDTO.ListDTO>) {
        // 创建适配器
        adapter = object :
            CommonAdapter<FindMyWineOrderEntity.DataDTO.ListDTO>(mContext, R.layout.item_invite_wine, list) {

            // 绑定数据
            override fun convert(holder: ViewHolder, t: FindMyWineOrderEntity.DataDTO.ListDTO) {
                holder.setText(id.tv_areaNames, getEmptyString(t.areaNames))
                holder.setVisible(id.tv_areaNames, TextUtils.isEmpty(t.areaNames).not())
                GlideUtils.loadCircle(mContext!!, getEmptyString(t.userHeader), holder.getView<ImageView>(id.image))

                holder.setText(id.tv_orderDes, getEmptyString(t.orderDes))
                // orderState 2 gets the grey "已关闭" style. Every other state gets the accent "查看详情"
                // style.
                if (t.orderState == 2) {
                    holder.getView<TextView>(id.tv_info).setBackgroundResource(R.drawable.shape_d7d7d7_y)
                    holder.getView<TextView>(id.tv_info).setTextColor(Color.parseColor("#666666"))
                    holder.setText(id.tv_info, "已关闭")
                } else {
                    holder.getView<TextView>(id.tv_info).setBackgroundResource(R.drawable.shape_00ddda_y)
                    holder.getView<TextView>(id.tv_info).setTextColor(Color.parseColor("#ffffff"))
                    holder.setText(id.tv_info, "查看详情")
                }
                // A positive amount shows "<amount>金豆" and reveals tv_des. Zero or less shows "免费"
                // and hides it. The same rule is applied to orderMoneyLook with tv_des1.
                if (Utils.Decimal1(t.orderMoney).toDouble() > 0) {
                    holder.setText(
                        id.tv_orderMoney, Utils.Decimal1(
                            getEmptyString(t.orderMoney.toString())
                        ) + "金豆"
                    )
                    holder.setVisible(id.tv_des, true)
                } else {
                    holder.setText(id.tv_orderMoney, "免费")
                    holder.setVisible(id.tv_des, false)
                }
                if (Utils.Decimal1(t.orderMoneyLook).toDouble() > 0) {
                    holder.setText(
                        id.tv_orderMoneyLook, Utils.Decimal1(
                            t.orderMoneyLook.toString()
                        ) + "金豆"
                    )
                    holder.setVisible(id.tv_des1, true)
                } else {
                    holder.setText(id.tv_orderMoneyLook, "免费")
                    holder.setVisible(id.tv_des1, false)
                }


                // If reading the size throws, as with a null userVipVoList, the count shown stays
                // 0.
                var uservipnum = 0

                try {
                    uservipnum = t.userVipVoList.size
                } catch (e: Exception) {
                }
                holder.setText(id.tv_orderLookerNum, "" + uservipnum)
                // Together with the previous field this reads as joined count over player count,
                // for example "2" then "/6人".
                holder.setText(id.tv_orderPlayerNum, "/" + getEmptyString(t.orderPlayerNum) + "人")


                holder.setText(id.tv_distance, "" + Utils.getDistance(t.distance) + "km")

                // Linear search for the dictionary entry whose dictValue equals orderScene. With
                // no match, or no dictionary, the scene label is hidden.
                var dictLabel = ""
                if (dictList != null) {
                    for (bean in dictList!!) {
                        if (bean.dictValue.equals(t.orderScene)) {
                            dictLabel = bean.dictLabel
                            break
                        }
                    }
                }

                if (!TextUtils.isEmpty(dictLabel)) {
                    holder.setVisible(id.tv_orderScene, true)
                    holder.setText(id.tv_orderScene, dictLabel)
                } else {
                    holder.setVisible(id.tv_orderScene, false)
                }

                // Tapping a row opens FeastInfoAct with the order's orderCode.
                holder.itemView.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString("orderCode", t.orderCode)
                    startActivity(FeastInfoAct::class.java, bundle)
                }

                val linimg = holder.getView<LinearLayout>(id.lin_img)
                // Rows are recycled, so the avatars from a previous binding are removed first.
                // Without this they would pile up.
                linimg?.removeAllViews()
                if (t.userVipVoList != null && t.userVipVoList.size > 0) {
                    visible(linimg)

                    // At most three avatars are drawn. Example: five users give three avatars
                    // followed by the ic_more icon.
                    var length = t.userVipVoList.size
                    if (length > 3) {
                        length = 3
                    }
                    for (i in 0 until length) {

                        val roundImageView = RoundImageView(mContext, 60F)
                        val layoutParams =
                            LinearLayout.LayoutParams(Utils.dpToPx(20F), Utils.dpToPx(20F))
                        if (i != 0) {
                            // Every avatar after the first overlaps the previous one by 5dp.
                            layoutParams.leftMargin = Utils.dpToPx(-5F)
                        }
                        roundImageView.layoutParams = layoutParams

                        var url: String = ""
                        if (t.userVipVoList?.get(i)?.userHeader != null) {
                            url = t.userVipVoList?.get(i)?.userHeader.toString()
                            Log.i("test33", "it=" + url)
                        }

                        GlideUtils.loadCircle(
                            mContext,
                            url,
                            roundImageView
                        )
                        linimg?.addView(roundImageView)
                    }

                    // The more icon is added only when users were left out, which means more than
                    // three.
                    if (t.userVipVoList!!.size > length) {
                        val imageView = ImageView(mContext)
                        val layoutParams =
                            LinearLayout.LayoutParams(Utils.dpToPx(20F), Utils.dpToPx(20F))
                        layoutParams.leftMargin = Utils.dpToPx(-5F)
                        imageView.layoutParams = layoutParams
                        GlideUtils.loadCircle(
                            mContext,
                            R.drawable.ic_more,
                            imageView
                        )
                        linimg?.addView(imageView)
                    }
                } else {
                    gone(linimg)
                }

                holder.itemView.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString("orderCode", t.orderCode)
                    startActivity(FeastInfoAct::class.java, bundle)
                }
            }
        }

        //设置recyclerview
        viewBinding.recyclerview.layoutManager = LinearLayoutManager(mContext)
        // Attaches the adapter created above to the list; setData later fills it.
        viewBinding.recyclerview.adapter = adapter
    }

}
