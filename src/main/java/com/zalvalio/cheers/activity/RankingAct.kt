/*
 * Shows the tip ranking for one race, identified by the raceno from the launch bundle. The top
 * three entries appear on a podium above a list of all returned entries. The request runs once
 * from doBusiness in the view model's coroutine scope, with a progress indicator shown only while
 * it is awaited. The podium stays hidden until a non-empty list arrives, and an empty list
 * switches the state view to its empty layout.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.lifecycle.viewModelScope

import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.widget.MultiStateView

import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActRankingBinding
import com.zalvalio.cheers.entity.ScWineRaceRanklistEntity
import com.zalvalio.cheers.utils.AdapterUtil
import com.zalvalio.cheers.viewmodel.RankingViewModel

import kotlinx.coroutines.launch

/**
 * 打赏排行榜
 */
class RankingAct : BaseFullscreenVMActivity<RankingViewModel, ActRankingBinding>(){

    /**
     * Race number sent with the request. It stays empty when the bundle has no raceno entry.
     */
    var raceno = ""



    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
        }
    }

    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text  = "打赏排行榜"
        viewBinding.top.linLeft.setOnClickListener(this)
        // Hidden up front so that no blank podium shows while the request is running.
        gone(viewBinding.linRankTop)
        //请求接口
        scWineRaceRanklist()

    }


    fun scWineRaceRanklist(){

        viewModel.viewModelScope.launch {
            showProgress()
            var result = viewModel.scWineRaceRanklist(1,200,raceno)
            dismissProgress()
            // A false result from checkHttpCode ends the coroutine here, leaving the podium hidden
            // and the state view unchanged.
            if (!checkHttpCode(result.code, result.msg)) return@launch

            // A null data or null list likewise ends without touching the podium or the state
            // view.
            if(null != result.data){
                val data = result.data as ScWineRaceRanklistEntity.DataDTO

                if(null != data.list){

                    if(data.list.size == 0){
                        gone(viewBinding.linRankTop)
                        viewBinding.multiStateView1.viewState = MultiStateView.ViewState.EMPTY
                        return@launch
                    }


                    // Each slot hides the ones after it, and the next check reveals them again.
                    // With two entries, the center and left slots show and the right stays
                    // invisible. With one entry, only the center shows. Invisible rather than gone
                    // keeps the podium layout in place.
                    if(data.list.size > 0){

                        visible(viewBinding.linRankTop)
                        val item = data.list.get(0)
                        GlideUtils.load(mContext,getEmptyString(item.userHeader),viewBinding.imageCenterHead)
                        viewBinding.tvCenterName.text = getEmptyString(item.userName)
                        viewBinding.tvCenterPrice.text = "${item.totalConsume}"

                        invisible(viewBinding.clLeft)
                        invisible(viewBinding.clRight)
                    }

                    if(data.list.size > 1){
                        visible(viewBinding.clLeft)

                        val item = data.list.get(1)
                        GlideUtils.load(mContext,getEmptyString(item.userHeader),viewBinding.imageLeftHead)
                        viewBinding.tvLeftName.text = getEmptyString(item.userName)
                        viewBinding.tvLeftPrice.text = "${item.totalConsume}"

                        invisible(viewBinding.clRight)
                    }

                    // Only the first three entries reach the podium. Any beyond index 2 appear
                    // only in the list below.
                    if(data.list.size > 2){
                        visible(viewBinding.clRight)

                        val item = data.list.get(2)
                        GlideUtils.load(mContext,getEmptyString(item.userHeader),viewBinding.imageRightHead)
                        viewBinding.tvRightName.text = getEmptyString(item.userName)
                        viewBinding.tvRightPrice.text = "${item.totalConsume}"
                    }

                    viewBinding.multiStateView1.viewState = MultiStateView.ViewState.CONTENT

                    // The adapter gets the whole list, so the top three appear in the list as well
                    // as on the podium.
                    AdapterUtil.setRankingAdapter(mContext!!,viewBinding.recyclerview, data.list as ArrayList<ScWineRaceRanklistEntity.DataDTO.ListDTO>)

                }



            }
        }



    }

    /**
     * Fills raceno from the launch bundle. The request sends whatever value is set when
     * scWineRaceRanklist runs.
     */
    override fun initParms(parms: Bundle?) {
        parms?.run {
            raceno = getString("raceno","")
        }
    }
}
