/*
 * Shows the current user's real-name verification status and lets them preview the uploaded ID
 * photos. doBusiness sets up the title bar, then starts one coroutine in the view model's scope
 * that fetches the user record through viewuser. From that record it picks the status text and
 * icon, masks the ID number, and loads both photos. The photo tap handlers are attached only after
 * the data arrives, so taps do nothing before loading finishes. When verification has failed, the
 * confirm button sends the user back to HzAuthAct and closes this screen.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import com.pk.im.act.PreViewAct
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.AcHzAuthStatusBinding
import com.zalvalio.cheers.viewmodel.AboutUsViewModel
import kotlinx.coroutines.launch
import cn.pk.mylibrary.R as LibR
import com.pk.im.R as ImR

class HzAuthStatusAct : BaseFullscreenVMActivity<AboutUsViewModel, AcHzAuthStatusBinding>() {

    /**
     * Declared but not read or written anywhere in this class.
     */
    var status = ""

    override fun initParms(parms: Bundle?) {

    }

    override fun widgetClick(v: View?) {

        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }

            // This button is only made visible in the "5" status branch, so this path runs only
            // after a failed verification.
            R.id.image_sure -> {
                val bundle = Bundle()
                // "state" = 1 goes to HzAuthAct so it knows it was opened for a resubmission.
                // finish() then removes this screen from the back stack.
                bundle.putInt("state", 1)
                startActivity(
                    HzAuthAct::class.java,
                    bundle
                )
                finish()
            }
        }
    }

    override fun doBusiness(mContext: Context?) {


        viewBinding.top.title.text = "实名认证"
        // The non-null assertion throws NullPointerException if the base class passes a null
        // context.
        viewBinding.top.title.setTextColor(ContextCompat.getColor(mContext!!, LibR.color._ffffff))
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.top.linRight.setOnClickListener(this)
        viewBinding.imageSure.setOnClickListener(this)

        // The view model's scope ties the request to the view model's lifetime rather than to a
        // single view instance. The progress dialog is shown and dismissed around the suspend
        // call.
        viewModel.viewModelScope.launch {
            showProgress()
           val response = viewModel.viewuser()
            dismissProgress()
            // If data is null, nothing below runs and the fields keep their layout defaults.
            response.data?.let {
                when(it.applyStatus){
                    "3"->{
                        viewBinding.tvStatus.setTextColor(ContextCompat.getColor(mContext!!, ImR.color._ffffff))
                        viewBinding.imageStatus.setImageResource(R.drawable.ic_rz_cg)
                        viewBinding.tvStatus.text = "认证成功!"
                    }
                    "5"->{
                        viewBinding.tvStatus.setTextColor(ContextCompat.getColor(mContext!!, ImR.color._ffffff))
                        visible(viewBinding.imageSure)
                        viewBinding.tvStatus.text = "认证失败"
                        viewBinding.imageStatus.setImageResource(R.drawable.ic_rz_sb)
                    }
                    else->{
                        viewBinding.tvStatus.text = "审核中"
                        viewBinding.imageStatus.setImageResource(R.drawable.ic_rz_shz)
                    }
                }
                viewBinding.tvUserName.text = it.realName
                if (!TextUtils.isEmpty(it.idCardNumber)){
                    try {
                        // Keeps the first and last four characters around nine asterisks. An
                        // 18-character number becomes 4 + 9 + 4 = 17 characters. A value shorter
                        // than four characters makes substring throw, and the catch then shows the
                        // number unmasked.
                        viewBinding.tvIdCardNumber.text = it.idCardNumber.substring(0, 4) + "*********" + it.idCardNumber.substring(it.idCardNumber.length-4)
                    }catch (e : Exception){
                        viewBinding.tvIdCardNumber.text = it.idCardNumber
                    }

                }
                GlideUtils.load(mContext, it.idCardFrontPhoto, viewBinding.imgZ)
                GlideUtils.load(mContext, it.idCardBackPhoto, viewBinding.imgF)

                // The lambda parameter is ignored with "_" so that "it" still refers to the
                // fetched user data. An empty photo URL makes the tap a no-op.
                viewBinding.imgZ.setOnClickListener { _ ->
                    if (TextUtils.isEmpty(it.idCardFrontPhoto)){
                        return@setOnClickListener
                    }
                    val list: ArrayList<String> = java.util.ArrayList()
                    list.add(it.idCardFrontPhoto)

                    // PreViewAct receives a one-item list, starts at index 0 and gets an empty
                    // "columnNum".
                    val intent = Intent(mContext, PreViewAct::class.java)
                    intent.putStringArrayListExtra("preview_pic", list)
                    intent.putExtra("position", 0)
                    intent.putExtra("columnNum", "")
                    startActivity(intent)
                }

                // Mirrors the front-photo handler for the back photo.
                viewBinding.imgF.setOnClickListener { _ ->
                    if (TextUtils.isEmpty(it.idCardBackPhoto)){
                        return@setOnClickListener
                    }
                    val list: ArrayList<String> = java.util.ArrayList()
                    list.add(it.idCardBackPhoto)

                    val intent = Intent(mContext, PreViewAct::class.java)
                    intent.putStringArrayListExtra("preview_pic", list)
                    intent.putExtra("position", 0)
                    intent.putExtra("columnNum", "")
                    startActivity(intent)
                }
            }
        }
    }


}
