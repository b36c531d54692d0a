/*
 * Lets the user page through red-packet cover images fetched from the view model, showing one at a
 * time, and returns the chosen one to the calling screen. doBusiness wires the click handlers and
 * launches the load. When entries arrive, setData copies the entry at pos into the string fields
 * and refreshes the name and preview. Left and right clicks move pos within bounds and call
 * setData again. Confirm returns the fields as Intent extras with RESULT_OK, or shows an error if
 * no entry has been shown yet.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.viewModelScope

import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils

import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActSelectRedPacketImageBinding
import com.zalvalio.cheers.entity.ScWinRaceRedImglistEntity
import com.zalvalio.cheers.viewmodel.SendRedPacketViewModel

import kotlinx.coroutines.launch

class SelectRedPacketImageAct : BaseFullscreenVMActivity<SendRedPacketViewModel, ActSelectRedPacketImageBinding>() {

    /**
     * Null until the load returns a non-null list; the arrow handlers do nothing while it is null
     * or empty.
     */
    var list: List<ScWinRaceRedImglistEntity.DataDTO.ListDTO>? = null
    /**
     * Index of the shown entry, kept within 0..size-1; with 3 entries, pressing right at index 2
     * stays at 2.
     */
    var pos: Int = 0
    /**
     * Stays empty until setData runs, which is how the confirm click tells that nothing has been
     * shown yet.
     */
    var imgCode = ""
    var imgName = ""
    /**
     * Holds the entry's imgUrl, the same URL that is loaded into the preview image.
     */
    var redImg = ""
    var imgUrl0 = ""
    var imgUrl1 = ""
    var imgUrl2 = ""

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()
            R.id.layout_left -> {
                if (list != null && list!!.size != 0) {
                    // Decrements and then clamps, so pressing left at index 0 just redraws entry
                    // 0.
                    pos--
                    if (pos < 0) {
                        pos = 0
                    }
                    setData()
                }
            }
            R.id.layout_right -> {
                if (list != null && list!!.size != 0) {
                    pos++
                    if (pos > list!!.size - 1) {
                        pos = list!!.size - 1
                    }
                    setData()
                }
            }
            R.id.tv_sure -> {
                if (TextUtils.isEmpty(imgCode)) {
                    toasterr("请选择红包封面")
                } else {
                    val intent = Intent()
                    // These extra keys are what the calling screen reads back from the result; the
                    // image code goes under "data".
                    intent.putExtra("data", imgCode)
                    intent.putExtra("imgName", imgName)
                    intent.putExtra("redImg", redImg)
                    intent.putExtra("imgUrl0", imgUrl0)
                    intent.putExtra("imgUrl1", imgUrl1)
                    intent.putExtra("imgUrl2", imgUrl2)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    override fun doBusiness(mContext: Context) {
        viewBinding.top.title.text = "选择红包封面"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.layoutLeft.setOnClickListener(this)
        viewBinding.layoutRight.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)
        viewModel.viewModelScope.launch {
            showProgress()
            val result = viewModel.scWinRaceRedImglist(1, 100)
            dismissProgress()
            // On a non-zero code the error message is shown and list stays null, so the arrows
            // stay inert.
            if (result.code == 0) {
                val data = result.data
                if (data != null) {
                    val dataList = data.list
                    if (dataList != null) {
                        list = dataList
                        // pos starts at 0, so the first entry is shown as soon as the load
                        // succeeds.
                        if (list!!.size > 0) {
                            setData()
                        }
                    }
                }
            } else {
                dismissProgress()
                toasterr(result.msg)
            }
        }
    }

    /**
     * Needs list non-null and pos inside it; both callers check the size first. Every field goes
     * through getEmptyString before it is stored or shown.
     */
    fun setData() {
        imgCode = getEmptyString(list!![pos].imgCode)
        imgName = getEmptyString(list!![pos].imgName)
        redImg = getEmptyString(list!![pos].imgUrl)
        imgUrl0 = getEmptyString(list!![pos].imgUrl0)
        imgUrl1 = getEmptyString(list!![pos].imgUrl1)
        imgUrl2 = getEmptyString(list!![pos].imgUrl2)
        viewBinding.tvImgName.text = getEmptyString(list!![pos].imgName)
        // Requires mContext to be non-null by the time an entry is shown.
        GlideUtils.load(mContext!!, getEmptyString(list!![pos].imgUrl), viewBinding.image)
    }

    /**
     * Reads no launch arguments; all data comes from the request in doBusiness.
     */
    override fun initParms(parms: Bundle?) {}
}
