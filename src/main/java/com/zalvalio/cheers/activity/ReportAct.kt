/*
 * Lets the user report another user: it loads report reasons from a dictionary, shows them as a
 * single-choice list, and submits the chosen reason with typed text. doBusiness creates an empty
 * adapter first, and getDictList later swaps in the loaded items. A row click stores that reason's
 * code in complianCause, and the submit button checks that value before sending the report for
 * userCode2.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.ScreenUtil
import cn.pk.mylibrary.util.Utils

import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActReportBinding
import com.zalvalio.cheers.entity.ComplainaddBody
import com.zalvalio.cheers.entity.SelectEntity
import com.zalvalio.cheers.viewmodel.LogoutViewModel

import kotlinx.coroutines.launch

//用户举报
class ReportAct : BaseFullscreenVMActivity<LogoutViewModel, ActReportBinding>(){
    var ScreenWidth = 0
    var Lin_height = 0
    var adapter: CommonAdapter<SelectEntity>? = null
    var contVideoTime = ""
    var contVideoImg = ""

    /**
     * A null bundle or a missing key leaves userCode2 as an empty string.
     */
    override fun initParms(parms: Bundle?) {
        parms?.let {
            userCode2 = it.getString("userCode2", "")
        }
    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
            R.id.tv_sure->{
                // Submission needs both a chosen reason and non-empty content. Each check shows an
                // error toast and returns early, so no request is made.
                if (TextUtils.isEmpty(complianCause)){
                    toasterr("请选择举报原因")
                    return
                }
                complianContent=getViewBinding().edComplianContent.text.toString()
                if (TextUtils.isEmpty(complianContent)){
                    toasterr("请输入举报内容")
                    return
                }
                complianImg=""
                // The request runs in the view model's scope, and the progress dialog is dismissed
                // before the result is checked. Code 0 closes the screen; any other code shows the
                // server's message.
                viewModel.viewModelScope.launch {
                    showProgress()
                    val body= ComplainaddBody()
                    body.userCode=userCode2
                    body.reportReason=complianCause
                    body.reportContent=complianContent
                    val result=viewModel.complainadd(body)
                    dismissProgress()
                    if (result.code==0){
                        toast("举报成功")
                        finish()
                    }else{
                        toasterr(result.msg)
                    }
                }
            }
        }
    }

    override fun doBusiness(mContext: Context) {
        viewBinding.top.title.text = "用户举报"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)
        ScreenWidth = ScreenUtil.getScreenWidth(mContext)
        // One third of the screen width after subtracting 60dp. For example, a 1080px screen at
        // density 3 gives (1080 - 120 - 60) / 3 = 300.
        Lin_height = (ScreenWidth - Utils.dpToPx(40f) - Utils.dpToPx(20f)) / 3
        setAapter(ArrayList())
        getDictList()
    }

    fun getDictList(){
        viewModel.viewModelScope.launch {
            showProgress()
            val result=viewModel.getDictList("sc_social_report_reason")
            dismissProgress()
            if (result.code==0){
                val list= arrayListOf<SelectEntity>()
                // Each entry starts unselected, with the label as its title and the value as its
                // code. Null data produces an empty list, which still replaces the adapter's
                // items.
                result.data?.forEachIndexed { index, dataBean ->
                    list.add(SelectEntity(dataBean.dictLabel,false,dataBean.dictValue))
                }
                adapter?.datas=list
            }else{
                showToast(1,result.msg)
            }
        }
    }

    private fun getFirstFrameFromVideo(videoUrl: String): Bitmap? {
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(videoUrl)
        return retriever.frameAtTime
    }

    fun setAapter(list: ArrayList<SelectEntity>) {
        adapter = object : CommonAdapter<SelectEntity>(
            mContext,
            R.layout.item_report,
            list
        ) {
            override fun convert(holder: ViewHolder, t: SelectEntity) {
                holder.setText(R.id.tv_title,t.title)
                // Both branches set the icon because recycled holders would otherwise keep the
                // previous row's image.
                if (t.isSelect){
                    holder.getView<ImageView>(R.id.img).setImageResource(R.drawable.ic_sel)
                }else{
                    holder.getView<ImageView>(R.id.img).setImageResource(R.drawable.ic_nor1)
                }
                // Clearing every flag before setting this one keeps exactly one reason selected.
                // notifyDataSetChanged then redraws all the icons.
                holder.itemView.setOnClickListener {
                    adapter!!.getDatas().forEachIndexed { index, t -> t.isSelect=false }
                    t.isSelect=true
                    complianCause=t.code
                    adapter?.notifyDataSetChanged()
                }
            }
        }
        viewBinding!!.recyclerview.layoutManager = LinearLayoutManager(mContext)
        viewBinding!!.recyclerview.adapter = adapter
    }

    var previewPaths: ArrayList<String> =ArrayList()
    /**
     * Holds the selected reason's code and stays empty until a row is clicked.
     */
    var complianCause=""
    var userCode2=""
    var complianContent=""
    var complianImg=""
    var complianVideo=""
}
