/*
 * The guide shown once after the user agrees to the consent: three pages in a banner. Entering or
 * skipping stores the LeadEntity with state 1 that StartPageAct checks, so the next start goes
 * straight on, and opens MainAct.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActGuideBinding
import com.zalvalio.cheers.databinding.LayoutGuideOneBinding
import com.zalvalio.cheers.databinding.LayoutGuideThreeBinding
import com.zalvalio.cheers.databinding.LayoutGuideTwoBinding
import com.zalvalio.cheers.entity.LeadEntity
import com.zalvalio.cheers.viewmodel.GuideViewModel
import kotlinx.coroutines.launch

class GuideAct : BaseFullscreenVMActivity<GuideViewModel, ActGuideBinding>() {

    override fun initParms(parms: Bundle?) {}

    override fun widgetClick(v: View?) {}

    override fun doBusiness(mContext: Context?) {
        viewBinding.bannerGuideForeground.setData(
            listOf(
                LayoutGuideOneBinding.inflate(layoutInflater).root,
                LayoutGuideTwoBinding.inflate(layoutInflater).root,
                LayoutGuideThreeBinding.inflate(layoutInflater).root
            )
        )
        viewBinding.bannerGuideForeground.setEnterSkipViewIdAndDelegate(R.id.btn_guide_enter, R.id.tv_main) {
            viewModel.viewModelScope.launch {
                viewModel.insertLead(LeadEntity().apply { state = 1 })
                _startActivity(MainAct::class.java)
                finish()
            }
        }
    }
}
