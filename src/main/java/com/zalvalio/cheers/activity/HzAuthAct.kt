/*
 * Collects a real name, an ID card number and front and back ID card photos, then submits them as
 * an identity application through AboutUsViewModel. Tapping a photo frame records the side in
 * photo_state, checks or requests camera and storage permissions, and opens a single-image gallery
 * picker. The chosen file is uploaded through the view model, and the observer registered in
 * doBusiness stores the returned URL in the front or back field according to photo_state. The
 * submit button validates every input, sends the request in a coroutine, and on code 0 opens
 * ApplySuccessAct and closes this screen.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.Utils

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.permissionx.guolindev.PermissionX
import com.pk.im.engine.GlideEngine
import com.zalvalio.cheers.popup.PermissionPopup
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActHzAuthBinding
import com.zalvalio.cheers.entity.ApplyUserBody
import com.zalvalio.cheers.entity.UploadFileEntity
import com.zalvalio.cheers.viewmodel.AboutUsViewModel

import kotlinx.coroutines.launch

class HzAuthAct : BaseFullscreenVMActivity<AboutUsViewModel, ActHzAuthBinding>() {

    /**
     * Side being picked: 0 for front, any other value for back. It is read when the upload result
     * arrives, so the slot that gets filled depends on its value at that moment, not when the
     * picture was chosen.
     */
    var photo_state = 0
    var state = 0
    /**
     * Server URLs of the uploaded photos, empty until an upload returns code 0; both must be
     * non-empty before submission.
     */
    var idCardFrontPhoto = ""
    var idCardBackPhoto = ""
    var status = ""


    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }

            R.id.frame1 -> {
                photo_state = 0
                selPhoto(0)
            }

            R.id.frame2 -> {
                photo_state = 1
                selPhoto(1)
            }

            R.id.image_sure -> {
                var name = viewBinding.edRealName.text.toString()
                if (TextUtils.isEmpty(name)) {
                    showToast(1, "请输入真实姓名")
                    return
                }
                var idNum = viewBinding.edIdCardNumber.text.toString()
                if (TextUtils.isEmpty(idNum)) {
                    showToast(1, "请输入身份证号")
                    return
                }
                // The format check in Utils.isValidIDCard runs only after the empty check, so an
                // empty field gets its own message.
                if (!Utils.isValidIDCard(idNum)) {
                    showToast(1, "请填写正确的身份证号")
                    return
                }
                // Missing photos are checked last, so text errors are reported first.
                if (TextUtils.isEmpty(idCardFrontPhoto) || TextUtils.isEmpty(idCardBackPhoto)) {
                    showToast(1, "请上证件信息")
                    return
                }
                val body = ApplyUserBody()
                body.realName = name
                body.idCardNumber = idNum
                body.idCardFrontPhoto = idCardFrontPhoto
                body.idCardBackPhoto =  idCardBackPhoto
                // Runs in the view model's scope, so applyuser suspends without blocking the UI;
                // the progress dialog covers the request and is dismissed before the result code
                // is examined.
                viewModel.viewModelScope.launch {
                    showProgress()
                    val result = viewModel.applyuser(body)
                    dismissProgress()
                    // Only code 0 counts as success; any other code shows the server's msg and
                    // leaves the form filled for another attempt.
                    when (result.code) {
                        0 -> {
                            toast(result.msg)
                            val bundle = Bundle()
                            // finish then removes this screen, so back navigation from the success
                            // screen does not return to the completed form.
                            startActivity(ApplySuccessAct::class.java,bundle)
                            finish()
                        }
                        else -> showToast(1, result.msg)
                    }

                }

            }

        }

    }

    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text = "实名认证"
        viewBinding.top.title.setTextColor(ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._ffffff))
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.frame1.setOnClickListener(this)
        viewBinding.frame2.setOnClickListener(this)
        viewBinding.imageSure.setOnClickListener(this)


        // Registered once, with the activity as lifecycle owner; every upload started in selectPic
        // reports back here, and this observer also closes the progress dialog that selectPic
        // opened.
        viewModel?.uploadFileEntityLiveData?.observe(this, object : Observer<UploadFileEntity?> {

            override fun onChanged(t: UploadFileEntity?) {
                t?.let {
                    dismissProgress()
                    when (it.code) {
                        0 -> {
                            // A success code without data leaves both photos unchanged.
                            if (it.data != null) {
                                when (photo_state) {
                                    0 -> {
                                        idCardFrontPhoto = it.data.url
                                        GlideUtils.load(
                                            mContext,
                                            idCardFrontPhoto,
                                            viewBinding?.imgZ
                                        )
                                    }

                                    else -> {
                                        idCardBackPhoto = it.data.url
                                        GlideUtils.load(
                                            mContext,
                                            idCardBackPhoto,
                                            viewBinding?.imgF
                                        )
                                    }
                                }

                            }

                        }

                        else -> {
                            // On failure the URL already stored for that side is kept.
                            showToast(0, it.msg)
                        }
                    }

                }
            }
        })

    }

    override fun initParms(parms: Bundle?) {
        // parms!! throws when the activity starts without extras; missing keys default to 0 and an
        // empty string.
        state = parms!!.getInt("state", 0)
        status = parms.getString("status", "")
    }


    /**
     * 选择图片
     */
    fun selPhoto(state: Int) {
        // When all three permissions are already held the picker opens directly; otherwise an
        // explanation popup is shown and the system request is made only after the user confirms
        // it.
        if (Utils.hasPermissions(
                mContext!!,
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            selectPic()
            return
        }
        val popup = PermissionPopup(mContext)
        popup.setPopupGravity(Gravity.CENTER)
        popup.showPopupWindow()
        popup.settitle("请允许" + resources.getString(R.string.app_name) + "使用相机、存储权限")
        popup.setcount("我们需要获取您设备的相机、存储功能,用于在上传照片、发布等场景中读取和写入相册和文件内容")
        popup.setOnSure {
            PermissionX.init(this@HzAuthAct)
                .permissions(
                    android.Manifest.permission.CAMERA,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        selectPic()
                    }
                }
        }

    }

    /**
     * 跳转相册选择图片
     */
    fun selectPic() {

        // Limited to one image, so the loop in onResult normally runs once; each item would start
        // its own upload into the same slot.
        PictureSelector.create(mContext).openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(1)
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {

                override fun onResult(result: ArrayList<LocalMedia>?) {
                    for (item in result!!) {
                        var path: String
                        // From API 29 the picker path is parsed as a URI and resolved through
                        // Utils.getRealPathFromUri; on older versions item.path is used as is.
                        path = if (Build.VERSION.SDK_INT >= 29) {
                            Utils.getRealPathFromUri(
                                mContext,
                                Uri.parse(item.path)
                            )
                        } else {
                            item.path
                        }
                        // The uploadFileEntityLiveData observer set up in doBusiness dismisses
                        // this progress dialog.
                        showProgress()
                        viewModel.uploadfile(path)
                    }
                }

                // Cancelling the picker does nothing, so the stored photo and its preview stay as
                // they were.
                override fun onCancel() {
                }

            })
    }

}
