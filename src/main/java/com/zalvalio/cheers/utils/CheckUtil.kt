/*
 * Gates location-dependent actions behind a permission request. check reads a stored
 * "PermissionLOCATION" flag. If location is already granted, the listener runs at once. Otherwise, if
 * the flag is set, a centered TipsPopup offers to open the app's
 * settings page. Otherwise a top PermissionPopup1 explains the request while PermissionX asks for
 * fine and coarse location. The listener runs only on full grant.
 */
package com.zalvalio.cheers.utils

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import cn.pk.mylibrary.popup.PermissionPopup1
import cn.pk.mylibrary.util.SharePrefQxUtil

import com.permissionx.guolindev.PermissionX
import com.zalvalio.cheers.R
import com.zalvalio.cheers.popup.TipsPopup

object CheckUtil {
    fun check(mContext: FragmentActivity,tips:String,listener:CheckListener) {
        if (PermissionX.isGranted(mContext, "android.permission.ACCESS_FINE_LOCATION") &&
            PermissionX.isGranted(mContext, "android.permission.ACCESS_COARSE_LOCATION")) {
            listener.agreeLocation()
            return
        }
        // Any non-empty stored value counts as already asked, not just "1".
        if(!TextUtils.isEmpty(SharePrefQxUtil.getString(mContext,"PermissionLOCATION","")) ){
            val popup =
                TipsPopup(mContext)
            popup.setPopupGravity(Gravity.CENTER)
            popup.showPopupWindow()
            popup.setTopTitle("权限申请")
            popup.setTitle("获取定位权限，用户上传当前位置，授权后内容更精准~")
            popup.setleftTitle("再想想")
            popup.setRightTitle("去设置")
            popup.setSel(object : TipsPopup.Sel {
                override fun sure() {
                    popup.dismiss()
                    // If the app details screen cannot be started, the catch opens the general
                    // settings screen instead.
                    try {
                        val intent =
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(
                                Uri.fromParts("package", mContext.packageName, null)
                            )
                        mContext.startActivity(intent)
                    } catch (e: Exception) {
                        val intent = Intent(Settings.ACTION_SETTINGS)
                        mContext.startActivity(intent)
                    }

                }
            })
            return
        }
        val popup =
            PermissionPopup1(mContext)
        popup.setPopupGravity(Gravity.TOP)
        popup.showPopupWindow()
        popup.settitle("请允许" + mContext.resources.getString(R.string.app_name) + "使用定位权限")
        popup.setcount(tips)
        popup.setOnSure(object : PermissionPopup1.OnSure {
            override fun sure() {
                popup.dismiss()
            }
        })
        // The explanation popup is shown before the request so it is visible alongside the system
        // dialog, and the result callback dismisses it whatever the outcome.
        PermissionX.init(mContext)
            .permissions(
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"
            )
            .request { allGranted, grantedList, deniedList ->
                popup.dismiss()
                if (allGranted) {
                    listener.agreeLocation()
                } else {
                    Toast.makeText(mContext, "请手动去设置中打开相应权限", Toast.LENGTH_SHORT).show()
                }
                // The flag is written after a grant and after a denial alike, so every later call
                // skips the system prompt and goes straight to the settings tips.
                SharePrefQxUtil.saveString(mContext, "PermissionLOCATION", "1")
            }
    }
}
