/*
 * Lets the user compose a chat red packet from a title, a cover and an amount, then pay for it in
 * beans. doBusiness wires the click listeners, limits the amount field to two decimals, mirrors
 * the amount into the price label and preloads the first cover from the image list. Choosing
 * another cover opens SelectRedPacketImageAct, and onActivityResult overwrites the same cover
 * fields with its result. Confirming validates the input, fetches personal info so PayBeansPopup
 * can show the bean balance, and only that popup's pay callback calls saveRedPacket. The cover
 * fields are shared state, written by both cover loaders and read when the request body is built.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View

import androidx.lifecycle.viewModelScope

import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.Utils

import com.pk.im.entity.SaveRedPacketBody
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActSendChatRedPacketBinding
import com.zalvalio.cheers.popup.PayBeansPopup
import com.zalvalio.cheers.popup.Tips1Popup
import com.zalvalio.cheers.utils.PopupUtil
import com.zalvalio.cheers.viewmodel.SendRedPacketViewModel

import kotlinx.coroutines.launch

//发聊天区红包
class SendChatRedPacketAct :
    BaseFullscreenVMActivity<SendRedPacketViewModel, ActSendChatRedPacketBinding>() {

    //用户id
    var userCode: String = ""

    //请求码
    var imageRequestCode: Int = 1001

    //红包封面
    var imgCode = ""
    var imgName = ""
    /**
     * redImg stays empty until the preload or a picked cover fills it, so the confirm handler uses
     * it to tell whether a cover exists yet.
     */
    var redImg = ""
    var imgUrl0 = ""
    var imgUrl1 = ""
    var imgUrl2 = ""

    /**
     * Handles the three views that doBusiness registers with this activity as their click
     * listener.
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left-> {
                finish()
            }
            R.id.layout_image -> {
                // The result comes back to onActivityResult, which matches it by imageRequestCode.
                _startActivityForResult(SelectRedPacketImageAct::class.java, imageRequestCode)
            }
            R.id.image_sure -> {
                val redTitle = viewBinding.tvRedTitle.text.toString()
                if(TextUtils.isEmpty(redTitle)){
                    toasterr("请输入红包标题")
                    return
                }

                if(TextUtils.isEmpty(redImg)){
                    toasterr("请选择红包封面")
                    return
                }
                // The amount is sent as the raw field text, for example "12.5", because the input
                // filter has already capped it at two decimals.
                val redMoney = viewBinding.edRedMoney.text.toString()
                if(TextUtils.isEmpty(redMoney)){
                    toasterr("请输入红包金额")
                    return
                }

                // The body is filled before any request starts, so the pay callback sends the
                // values as they stood when confirm was pressed.
                val mSaveRedPacketBody = SaveRedPacketBody()
                mSaveRedPacketBody.userCode = userCode
                mSaveRedPacketBody.redTitle = redTitle
                mSaveRedPacketBody.redImg = redImg
                mSaveRedPacketBody.redMoney = redMoney
                mSaveRedPacketBody.redImg0 = imgUrl0
                mSaveRedPacketBody.redImg1 = imgUrl1
                mSaveRedPacketBody.redImg2 = imgUrl2

                /**
                 * 支付豆请求
                 */
                viewModel.viewModelScope.launch {
                    showProgress()
                    // Personal info is fetched on every confirm, so the popup shows the current
                    // userIntegral as the balance.
                    val mPersonalInfoEntity = viewModel.personalInfo()
                    dismissProgress()
                    if (checkHttpCode(mPersonalInfoEntity.code, mPersonalInfoEntity.msg)) {
                        val popup = PayBeansPopup(mContext)
                        popup.popupGravity = Gravity.BOTTOM
                        popup.showPopupWindow()
                        popup.setPrice(
                            Utils.Decimal(redMoney),
                            Utils.Decimal(mPersonalInfoEntity.data!!.userIntegral))
                        popup.setSel(object : PayBeansPopup.Sel {
                            override fun pay() {
                                /**
                                 * 网络请求
                                 */
                                viewModel.viewModelScope.launch {
                                    showProgress()
                                    val it = viewModel.saveRedPacket(mSaveRedPacketBody)
                                    dismissProgress()
                                    // A 601 response opens the recharge popup instead of the
                                    // success path, and its sure action opens GoldenBeanAct.
                                    if(it.code == 601){
                                        PopupUtil.showRechargePopup(mContext!!, object :
                                            Tips1Popup.OnSure {
                                            override fun sure() {
                                                _startActivity(GoldenBeanAct::class.java)
                                            }
                                        })
                                        // Returning here skips finish(), so this screen stays open
                                        // behind the recharge page and the user can come back to
                                        // it.
                                        return@launch
                                    }
                                    if(it.code != 0){
                                        toasterr(it.msg)
                                        return@launch
                                    }
                                    toast("发送成功")
                                    finish()
                                }
                            }
                        })
                    }
                }
            }
        }
    }

    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text = "发红包"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.layoutImage.setOnClickListener(this)
        viewBinding.imageSure.setOnClickListener(this)

        // The filter checks the text as it would look after the edit. For example, dest "12.3"
        // plus a typed "4" gives "12.34": 5 minus a dotPos of 2 is 3, so the edit is kept. Adding
        // "5" gives "12.345": 6 minus 2 is 4, so returning "" drops it. Returning null accepts the
        // input unchanged.
        viewBinding.edRedMoney.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            //1.source 新输入的字符串    2.start - end 新输入的字符串的下标    3.dest ：输入之前文本框中的内容      4.dstart-dend：原内容的下标（ur要替换的内容）
            val temp = (dest.toString().substring(0, dstart)) + source.subSequence(start, end) + dest.toString().substring(dend)   //要输入后的总内容
            //查找小数点的位置
            val dotPos = temp.indexOf('.')
            //大于0说明有小数点
            if (dotPos >= 0) {
                //限制两位小数
                if (temp.length - dotPos > 3) {
                    return@InputFilter ""
                }
            }
            null
        })

        viewBinding.edRedMoney.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The label copies the text on every change, including when the field is empty.
                viewBinding.tvPrice.text = s.toString()
            }
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
        })

        /**
         *  红包图片
         */
        viewModel.viewModelScope.launch {
            showProgress()
            // Requests page 1 with 100 items, but only the first entry is used as the default
            // cover.
            val mScWinRaceRedImglistEntity = viewModel.scWinRaceRedImglist(1, 100)
            dismissProgress()
            if(mScWinRaceRedImglistEntity.code == 0){
                if(mScWinRaceRedImglistEntity.data?.list != null){
                    mScWinRaceRedImglistEntity.data?.list?.let {
                        if(it.size > 0){
                            imgCode = getEmptyString( it[0].imgCode )
                            imgName = getEmptyString( it[0].imgName )
                            redImg = getEmptyString(  it[0].imgUrl )
                            imgUrl0 = getEmptyString( it[0].imgUrl0 )
                            imgUrl1 = getEmptyString( it[0].imgUrl1 )
                            imgUrl2 = getEmptyString( it[0].imgUrl2 )
                            GlideUtils.load(mContext!!, getEmptyString(redImg), viewBinding.ivRedImg)
                        }
                    }
                }
            }else{
                dismissProgress()
                toasterr(mScWinRaceRedImglistEntity.msg)
            }
         }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick is ignored, so the cover that is already loaded stays in place.
        if (RESULT_OK == resultCode) {
            if (imageRequestCode == requestCode) {
                try {
                    // The picker returns the cover code under the extra key "data" and the other
                    // fields under their own names.
                    imgCode = data?.getStringExtra("data").toString()
                    imgName = data?.getStringExtra("imgName").toString()
                    redImg = data?.getStringExtra("redImg").toString()
                    imgUrl0 = data?.getStringExtra("imgUrl0").toString()
                    imgUrl1 = data?.getStringExtra("imgUrl1").toString()
                    imgUrl2 = data?.getStringExtra("imgUrl2").toString()
                    GlideUtils.load(mContext!!, getEmptyString(redImg), viewBinding.ivRedImg)

                } catch (e: Exception) {

                }
            }
        }
    }

    override fun initParms(parms: Bundle?) {
        parms?.let {
            // userCode defaults to an empty string when the extra is missing, and it is copied
            // into the request body as it stands.
            userCode = it.getString("userCode", "")
        }
    }

}
