/*
 * Fetches the user's profile and then the vote for vCode, and fills MyVoteInfoAct's views from the
 * result. It stores userCode and the vote's rgCode on the activity, where later calls such as
 * sureGameFinish read rgCode. A nonzero response code shows only an error toast and changes no
 * views.
 */
package com.zalvalio.cheers.activity

import android.text.TextUtils
import android.view.View

import com.zalvalio.cheers.R
import com.zalvalio.cheers.entity.FindWineOrderListEntity
import com.zalvalio.cheers.entity.ViewVoteEntity
import com.zalvalio.cheers.utils.NetworkUtil

//通过投票编号查询投票信息
suspend fun MyVoteInfoAct.loadVoteInfo(showLoading: Boolean, vCode: String) {
    if (showLoading) {
        showProgress()
    }
    // The two requests run one after the other, so the progress dialog stays up until the vote
    // lookup returns. userCode is set even when that lookup fails.
    val userInfo = viewModel.personalInfo()
    val response = viewModel.viewVote(vCode, NetworkUtil.GpsX, NetworkUtil.GpsY)
    if (showLoading) {
        dismissProgress()
    }
    userInfo.data?.let {
        userCode = getEmptyString(it.userCode)
    }
    if (response.code == 0) {
        viewBinding.linB.visibility = if ("1".equals(vType)) View.VISIBLE else View.GONE
        response.data?.let {
            rgCode = getEmptyString(it.rgCode)
            viewBinding.layoutWine.visibility = if (TextUtils.isEmpty(it.raceno)) View.GONE else View.VISIBLE
            //赛酒
            it.order?.let {
                // The single order is wrapped in a one-element list because setAdapter takes a
                // list.
                val list:ArrayList<FindWineOrderListEntity.DataDTO.ListDTO> = ArrayList()
                list.add(it)
                setAdapter(list)
            }
            visible(viewBinding.tvLeft)
            if ("2".equals(it.gameStatus)) {
                viewBinding.tvLeft.setBackgroundResource(R.drawable.shape_d7d7d7_r15)
                viewBinding.tvLeft.text = "已结束投票"
                gone(viewBinding.tvLeft)
                viewBinding.tvLeft.setOnClickListener {

                }
            }else{
                viewBinding.tvLeft.setBackgroundResource(R.drawable.shape_ff0000_r15)
                viewBinding.tvLeft.text = "结束投票"
                // The activity itself receives the click.
                viewBinding.tvLeft.setOnClickListener(this)
            }
            // Counts how many of the two buttons are visible so they can be sized. One visible
            // button gives both 180 dp, two give both 140 dp, and zero leaves the widths
            // unchanged.
            val number = (if (viewBinding.tvLeft.visibility == View.VISIBLE) 1 else 0) + (if (viewBinding.tvRight.visibility == View.VISIBLE) 1 else 0)
            if (number==1){
                setWidthDp(viewBinding.tvLeft,180)
                setWidthDp(viewBinding.tvRight,180)
            }
            if (number==2){
                setWidthDp(viewBinding.tvLeft,140)
                setWidthDp(viewBinding.tvRight,140)
            }

            viewBinding.edVTitle.setText(getEmptyString(it.vTitle))
            viewBinding.tvNum.text = it.vNums.toString()
            visible(viewBinding.linType)
            // Maps vTo to an audience label. A null or unrecognised value hides the linType row.
            it.vTo?.let {
                when (it) {
                    "0" -> {
                        viewBinding.tvType.text="全体用户"
                    }
                    "1" -> {
                        viewBinding.tvType.text="仅限上麦用户"
                    }
                    "2" -> {
                        viewBinding.tvType.text="仅限围观用户"
                    }
                    else->{
                        gone(viewBinding.linType)
                    }
                }
            }?:run {
                gone(viewBinding.linType)
            }

            if (TextUtils.isEmpty(it.raceno)){
                gone(viewBinding.linType)
            }else if ("0" == it.vTo || "1" == it.vTo || "2" == it.vTo){
                visible(viewBinding.linType)
            }

            // The vote-count row is hidden only when vCate is "2".
            if ("2" == it.vCate){
                gone(viewBinding.linNum)
            }else{
                visible(viewBinding.linNum)
            }

            // Result options are listed only when both the outer and the inner voteResult are
            // non-null.
            it.voteResult?.voteResult?.let {
                setResultAdapter(it as ArrayList<ViewVoteEntity.DataDTO.VoteResultDTO.VoteResultDTO1>)
            }
        }
    } else {
        toasterr(response.msg)
    }

}
