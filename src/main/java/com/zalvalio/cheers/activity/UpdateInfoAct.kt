/*
 * Lets the user view and edit their own profile: avatar, nickname, sex, profile text and a masked
 * phone number. doBusiness wires the row clicks to widgetClick, observes avatar upload results and
 * loads the current profile through personalInfo, which copies server values into the private
 * fields and the views. Each edit path updates one field and then calls save. These paths are the
 * name popup, the sex popup, the wheel picker, an avatar upload and a result handled in
 * onActivityResult. save always resends every cached field, so the fields must hold the latest
 * values before it runs.
 */
package com.zalvalio.cheers.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.popup.WheelViewPopup
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.Utils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.permissionx.guolindev.PermissionX
import com.pk.im.engine.GlideEngine
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActUpdateInfoBinding
import com.zalvalio.cheers.entity.SaveBody
import com.zalvalio.cheers.popup.PermissionPopup
import com.zalvalio.cheers.popup.SexPopup
import com.zalvalio.cheers.popup.UpdateNamePopup
import com.zalvalio.cheers.viewmodel.UpdateInfoViewModel
import kotlinx.coroutines.launch
import java.util.ArrayList

class UpdateInfoAct : BaseFullscreenVMActivity<UpdateInfoViewModel, ActUpdateInfoBinding>() {
    var wheelViewPopup: WheelViewPopup? = null
    /**
     * Request codes compared in onActivityResult to tell which returned screen a result belongs
     * to.
     */
    private var RequestCode = 10
    private var RequestCode1 = 11
    /**
     * Cached profile values, filled by personalInfo and changed by the edit paths; save copies all
     * of them into one SaveBody, so an empty string here is sent as an empty string.
     */
    private var userName = ""
    /**
     * Replaced only when the server returns a non-empty value, so an empty response keeps the
     * previous one.
     */
    private var viewCode = ""
    private var userIdcard = ""
    private var userMobile = ""
    private var userPhoto = ""
    /**
     * Holds "0", "1" or "" for unknown, as written by personalInfo, the sex popup and the wheel
     * picker.
     */
    private var userSex = ""
    var userProfile = "";
    var userAge = "";

    /**
     * Dispatches clicks by view id; ids with no branch here do nothing.
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_head -> {  //用户头像
                checkCameraPermissions()
            }
            R.id.lin_left -> {   //返回
                finish()
            }
            R.id.lin_nickname -> {  //用户昵称
                var popup = UpdateNamePopup(getMContext())
                popup!!.setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                popup!!.showPopupWindow()
                // The popup is prefilled only when a name is already known, and only after it is
                // shown.
                if (!TextUtils.isEmpty(userName)) {
                    popup.setContent(userName)
                }
                popup.setSel(object : UpdateNamePopup.Sel {
                    override fun sure(str: String) {
                        if (TextUtils.isEmpty(str)) {
                            toasterr("请输入昵称")
                            return
                        }
                        // Empty input or more than 10 characters keeps the popup open with an
                        // error. For example, an 11-character name is rejected, while a
                        // 10-character name is shown, saved and the popup dismissed.
                        if (str.length > 10) {
                            toasterr("请输入1~10字符的昵称")
                            return
                        }
                        userName = str
                        viewBinding.tvName.text = userName
                        save()
                        popup.dismiss()
                    }
                })
            }
            R.id.lin_sex -> {
                var popup = SexPopup(getMContext())
                popup!!.setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                popup!!.showPopupWindow()
                popup.setSexClick(object : SexPopup.SexClick {
                    override fun sure(sex: Int) {
                        // Sex 0 stores "0" and shows 男; any other int is stored as its own digits
                        // and shows 女.
                        userSex = sex.toString()
                        viewBinding.tvSex.text = if (sex == 0) "男" else "女"
                        save()
                    }
                })
            }
            R.id.lin_phone -> {  //绑定手机号码
                _startActivityForResult(UpdatePhoneAct::class.java, RequestCode1)
            }
        }
    }

    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text = "我的资料"
        viewBinding.top.linRight.visibility = View.GONE
        viewBinding.linHead.setOnClickListener(this)
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.linNickname.setOnClickListener(this)
        viewBinding.linSex.setOnClickListener(this)
        viewBinding.linPhone.setOnClickListener(this)
        viewBinding.linUserProfile.setOnClickListener(this)
        // Upload results arrive here after selHead calls uploadfile; a null emission returns
        // before dismissProgress.
        viewModel?.UploadFileEntityLiveData?.observe(this, Observer {
            if (it == null)
                return@Observer
            dismissProgress()
            // On code 0 the returned url becomes the avatar, is drawn as a circle and saved with
            // all other fields; otherwise the server message is shown.
            if (it.code == 0) {
                it.data?.let {
                    userPhoto = it.url
                    GlideUtils.loadCircle(mContext, userPhoto, viewBinding?.img)
                    save()
                }
            } else {
                showToast(0, it.msg)
            }
        })
        // A loaded mode with state 1 hides the sex and phone rows; any other state, or a null
        // result, shows them.
        viewModel!!.viewModelScope.launch {
            var kind = viewModel!!.loadMode()
            if (kind?.state == 1) {
                gone(viewBinding.linSex)
                gone(viewBinding.linPhone)
            } else {
                visible(viewBinding.linSex)
                visible(viewBinding.linPhone)
            }
        }
        // Runs as its own coroutine, so its order relative to the loadMode launch above is not
        // fixed.
        personalInfo()
    }

    //检查相机权限
    fun checkCameraPermissions() {
        // If camera and both storage permissions are already held, the picker opens at once.
        // Otherwise an explanation popup is shown first, and only its confirm button leads on to
        // selHead.
        if (Utils.hasPermissions(
                getMContext()!!,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            selHead()
        } else {
            val permissionPopup = PermissionPopup(getMContext())
            permissionPopup!!.setPopupGravity(Gravity.CENTER)
            permissionPopup!!.showPopupWindow()
            permissionPopup!!.settitle("请允许" + resources.getString(R.string.app_name) + "使用相机、存储权限")
            permissionPopup!!.setcount("我们需要获取您设备的相机、存储功能,用于在上传照片、头像上传等场景中")
            permissionPopup!!.setOnSure(object : PermissionPopup.OnSure {
                override fun sure() {
                    selHead()
                }
            })
        }
    }

    //相机相册
    fun selHead() {
        // Requests the three permissions at runtime; the gallery opens only when all are granted,
        // and a denial ends the flow here.
        PermissionX.init((this))
            .permissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    //单选图片
                    PictureSelector.create(getMContext())
                        .openGallery(SelectMimeType.ofImage())
                        .setMaxSelectNum(1)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            // At most one image can be picked, so the loop normally runs once;
                            // each item shows progress and starts an upload whose result comes
                            // back through uploadFileEntityLiveData.
                            override fun onResult(result: ArrayList<LocalMedia>) {
                                for (data in result) {
                                    var path = ""
                                    // From Android Q the picker path is parsed as a Uri and
                                    // resolved to a file path; on older versions the path is used
                                    // as is.
                                    path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        Utils.getRealPathFromUri(getMContext(), Uri.parse(data.path))
                                    } else { //其他版本
                                        data.path
                                    }
                                    showProgress()
                                    viewModel.uploadfile(path)
                                }
                            }

                            // Cancelling the picker leaves the avatar unchanged.
                            override fun onCancel() {
                            }
                        })
                }
            }
    }


    /**
     * Builds the body from the cached fields every time, so a single change resends everything;
     * the response message is toasted whether the save succeeded or not.
     */
    fun save() {
        viewModel.viewModelScope.launch {
            showProgress()
            var body = SaveBody()
            body!!.userHeader = userPhoto
            body!!.viewCode = viewCode
            body!!.userName = userName
            body!!.userMobile = userMobile
            // Appending an empty string leaves the value as it is, so an unknown sex is sent as
            // "".
            body!!.userSex = userSex + ""
            body!!.userProfile = userProfile
            body!!.userAge = userAge
            var result = viewModel.save(body!!)
            dismissProgress()
            toast(result.msg)
        }
    }

    /**
     * Shows a wheel of choices and writes the pick into the sex view. An empty pick falls back to
     * the first entry: with list [男, 女] and an empty pick, the view shows 男 and userSex becomes
     * "0".
     */
    fun showWheelview(list: List<String>) {
        wheelViewPopup = WheelViewPopup(getMContext()!!, list)
        wheelViewPopup!!.setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        wheelViewPopup!!.showPopupWindow()
        wheelViewPopup!!.setData()
        wheelViewPopup!!.setWheelViewClick(object : WheelViewPopup.WheelViewClick {
            override fun click(data: String) {
                if (TextUtils.isEmpty(data)) {
                    viewBinding.tvSex.text = list[0]
                } else {
                    viewBinding.tvSex.text = data
                }
                // userSex is derived from the displayed text, so any text other than 男 becomes
                // "1".
                var textSex = viewBinding.tvSex.text.toString()
                // "0" is male, as in personalInfo and the sex popup
                if (!TextUtils.isEmpty(textSex) && "男" == textSex) {
                    userSex = "0"
                } else {
                    userSex = "1"
                }
                save()
                wheelViewPopup!!.dismiss()
            }
        })
    }

    override fun initParms(intent: Bundle?) {}
    protected override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled; other result codes are ignored.
        when (resultCode) {
            RESULT_OK
            -> {
                if (RequestCode == requestCode) {
                    // A missing "state" extra defaults to 0, so such a result is treated as a
                    // nickname change.
                    var state = data?.getIntExtra("state", 0);
                    if (state != null) {
                        when (state) {
                            0 -> {  // 修改昵称
                                var value = data?.getStringExtra("data")
                                // An empty or missing "data" extra changes nothing; otherwise the
                                // view, the field and the server are updated in that order.
                                if (!TextUtils.isEmpty(value)) {
                                    viewBinding.tvName.setText(value)
                                    userName = value!!
                                    save()
                                }
                            }
                            2 -> {  //修改个人介绍
                                var value = data?.getStringExtra("data")
                                if (!TextUtils.isEmpty(value)) {
                                    viewBinding.tvUserProfile.setText(value)
                                    userProfile = value!!
                                    save()
                                }
                            }
                        }
                    }
                }
                // Results for RequestCode1 reload the whole profile from the server instead of
                // reading extras.
                if (RequestCode1 == requestCode) {
                    personalInfo()
                }
            }
        }
    }

    /**
     * Overwrites every cached field from the response, so later saves send what the server last
     * returned plus any edits made after this call.
     */
    fun personalInfo() {
        viewModel.viewModelScope.launch {
            showProgress()
            val result = viewModel.personalInfo()
            dismissProgress()
            // On a non-zero code or null data, views and fields keep their previous values and no
            // message is shown.
            if (result.code == 0) {  //成功
                result.data?.let { it ->
                    if (!TextUtils.isEmpty(it.viewCode)) {
                        viewCode = it.viewCode
                    }
                    userAge = getEmptyString(it.userAge)
                    userProfile = getEmptyString(it.userProfile)
                    viewBinding.tvUserProfile.text = userProfile

                    if (!TextUtils.isEmpty(it.userName)) {
                        viewBinding.tvName.setText(it.userName)
                        userName = it.userName
                    } else {
                        viewBinding.tvName.text = ""
                        userName = ""
                    }

                    // Without a header url the default drawable is shown and userPhoto is cleared,
                    // so the next save sends an empty header.
                    var isNullOrEmpty = TextUtils.isEmpty(it.userHeader)
                    if (!isNullOrEmpty) {
                        userPhoto = it.userHeader
                        GlideUtils.loadCircle(getMContext(), it.userHeader, viewBinding?.img)
                    } else {
                        userPhoto = ""
                        GlideUtils.loadCircle(
                            getMContext(),
                            cn.pk.mylibrary.R.drawable.default_avatar,
                            viewBinding?.img
                        )
                    }
                    // Any non-empty value other than "0" shows 女 and is normalised to "1"; an
                    // empty value shows 未知 and keeps userSex empty.
                    if (!TextUtils.isEmpty(it.userSex)) {
                        if ("0" == it.userSex) {
                            viewBinding.tvSex.setText("男")
                            userSex = "0"
                        } else {
                            viewBinding.tvSex.setText("女")
                            userSex = "1"
                        }
                    } else {
                        viewBinding.tvSex.setText("未知")
                        userSex = ""
                    }
                    // The full number is cached unmasked, so save sends it whole.
                    if (!TextUtils.isEmpty(it.userMobile)) {
                        userMobile = it.userMobile
                    } else {
                        userMobile = ""
                    }
                    if (!TextUtils.isEmpty(it.userMobile)) {
                        // Numbers longer than 6 characters show the first 3, then ****, then the
                        // last 4; for example, 12345678901 shows 123****8901. Shorter or empty
                        // numbers leave tvPhone unchanged.
                        if (it.userMobile.length > 6) {
                            viewBinding.tvPhone.setText(
                                it.userMobile.substring(0, 3)
                                        + "****" + it.userMobile.substring(
                                    it.userMobile.length - 4,
                                    it.userMobile.length
                                )
                            )
                        }
                    }
                }

            }
        }
    }
}
