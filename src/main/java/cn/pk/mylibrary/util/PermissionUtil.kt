/*
 * Gates app features behind Android runtime permissions and, when isFile is set on Android 11+,
 * all-files access. Each gate method first checks the current grants and returns true when the
 * caller may go ahead at once. Otherwise it shows an explanatory popup at the top, starts a
 * PermissionX request and returns false. Any follow-up comes later, through the request callback,
 * a permissionType1 or permissionType listener, or the activity result for request code 100. When
 * runtime permissions are held but all-files access is not, a gate instead shows a
 * PermissionPopup2 that leads to the all-files settings page. Only cameraWriteReadRecord keeps
 * state across calls, in a shared-preference flag that marks that it has asked once.
 */
package cn.pk.mylibrary.util

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity

import androidx.fragment.app.FragmentActivity

import cn.pk.mylibrary.popup.PermissionPopup1
import cn.pk.mylibrary.popup.PermissionPopup2
import cn.pk.mylibrary.popup.TipsPkPopup

import com.permissionx.guolindev.PermissionX

object PermissionUtil {


    /**
     * Returns exactly what Utils.hasPermissions reports for the fine and coarse location pair;
     * unlike location(), it never prompts or requests anything.
     */
    fun hasPermissionLocation(context: Context): Boolean {
        return if (Utils.hasPermissions(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            true
        } else {
            false
        }
    }

    /**
     * 检查位置服务是否可用
     */
    fun isLocationServiceEnabled(context: Context): Boolean {
        // Checks the device-wide location switch, not the app's permission: the result is true
        // when either the GPS or the network provider is on, so a device with only network
        // positioning still counts as enabled.
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return gpsEnabled || networkEnabled
    }

    /**
     * 打开位置设置
     */
    fun openLocationSettings(context: Context) {
        // Opens the system location-source settings screen; no task flag is added to the intent,
        // so the context passed in should be an Activity.
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        context.startActivity(intent)
    }

    // 授权语音、本地关键词
    fun record(
        activity: FragmentActivity,
        title: String,
        des: String,
        isFile: Boolean
    ): Boolean {
            // Here hasPermission is true when a runtime request must still be made. With isFile on
            // Android 11+: microphone granted but no all-files access shows the all-files popup
            // and returns false at once; microphone missing yields true; all-files access present
            // yields true only if the microphone is missing. Without isFile, or below Android 11,
            // only the microphone grant matters.
            val hasPermission = if (isFile) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Android 11 及以上
                    // 检查麦克风权限
                    val isPermissionGranted = Utils.hasPermissions(
                        activity, Manifest.permission.RECORD_AUDIO
                    )

                    if (!Environment.isExternalStorageManager()) {
                        if (isPermissionGranted) {
                            // The runtime grant is already in place, so only the all-files step
                            // remains; no runtime request is made, and the popup is left to send
                            // the user to settings.
                            isExternalStorageManagerRecord(activity)
                            return false
                        } else {
                            true
                        }
                    } else {
                        // With all-files access already present, the result depends on the
                        // microphone grant alone.
                        if (Environment.isExternalStorageManager() && isPermissionGranted) {
                            false
                        } else {
                            true
                        }
                    }
                } else {
                    !Utils.hasPermissions(
                        activity, Manifest.permission.RECORD_AUDIO
                    )
                }

            } else {
                !Utils.hasPermissions(
                    activity, Manifest.permission.RECORD_AUDIO
                )
            }

            // Returning false after starting the flow means only that the outcome will arrive
            // asynchronously; the caller should not treat it as a denial and must call again, or
            // react later, to proceed.
            if (hasPermission) {
                // The popup is shown at the top before the system dialog, so the title and des
                // explanation stay visible while the user decides; its confirm button only
                // dismisses it.
                val popup = PermissionPopup1(activity)
                popup.popupGravity = Gravity.TOP
                popup.showPopupWindow()
                popup.settitle(title)
                popup.setcount(des)
                popup.setOnSure(object : PermissionPopup1.OnSure {
                    override fun sure() {
                        popup.dismiss()
                    }
                })
                // The callback dismisses the explanatory popup on every outcome. Only a full grant
                // continues: with isFile on Android 11+ and no all-files access, it then opens
                // this package's all-files access page.
                PermissionX.init(activity)
                    .permissions(Manifest.permission.RECORD_AUDIO)
                    .request { allGranted, grantedList, deniedList ->
                        popup.dismiss()
                        if (allGranted) {
                            if (isFile && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                if (!Environment.isExternalStorageManager()) {
                                    val intent =
                                        Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                                    intent.setData(Uri.parse("package:" + AppUtils.getPackageName(activity)))
                                    // The settings result comes back to this activity under
                                    // request code 100, so the activity handles that code to learn
                                    // when the user returns.
                                    activity.startActivityForResult(intent, 100)
                                }
                            }
                        }
                    }
                return false
            }
        // Reached only when no request was needed: the microphone, plus all-files access when
        // isFile is set on Android 11+, can be used immediately.
        return true
    }

    // 授权相机、录音、读写
    fun cameraWriteReadRecord(
        activity: FragmentActivity,
        title: String,
        des: String,
        isFile: Boolean,
        type: permissionType1
    ): Boolean {
        // Same decision as in record(), but over camera, both storage permissions and the
        // microphone. True means a runtime request is needed, and the path that shows the
        // all-files popup returns false early.
        val hasPermission = if (isFile) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Android 11 及以上
                val isPermissionGranted = Utils.hasPermissions(
                    activity, Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                    , Manifest.permission.RECORD_AUDIO
                )

                if (!Environment.isExternalStorageManager()) {
                    if (isPermissionGranted) {
                        isExternalStorageManager(activity)
                        return false
                    } else {
                        true
                    }
                } else {
                    if (Environment.isExternalStorageManager() && isPermissionGranted) {
                        false
                    } else {
                        true
                    }
                }
            } else {
                !Utils.hasPermissions(
                    activity, Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                    , Manifest.permission.RECORD_AUDIO
                )
            }

        } else {
            !Utils.hasPermissions(
                activity, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.RECORD_AUDIO
            )
        }

        // A non-empty value under PermissioncameraWriteReadRecord means this request was made
        // before, so the user is offered the app's settings page instead of being asked again. The
        // first request stores "1" just before asking, so every later call with any permission
        // still missing takes this branch.
        if (hasPermission) {
            //这个需要键值对保存
            if (!TextUtils.isEmpty(
                    SharePrefQxUtil.getString(
                        activity,
                        "PermissioncameraWriteReadRecord",
                        ""
                    )
                )
            ) {
                // Centered TipsPkPopup with fixed texts; its sure() callback handles the
                // go-to-settings choice.
                val popup = TipsPkPopup(activity)
                popup.popupGravity = Gravity.CENTER
                popup.showPopupWindow()
                popup.setTopTitle("权限申请")
                popup.setTitle("获取相机、录音、存储权限，授权后可开启聚会~")
                popup.setleftTitle("再想想")
                popup.setRightTitle("去设置")
                popup.setSel(object : TipsPkPopup.Sel {
                    override fun sure() {
                        popup.dismiss()
                        // Tries the app's own details page first, and falls back to the general
                        // settings screen if starting that activity throws.
                        try {
                            val intent = Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            ).setData(Uri.fromParts("package", activity.packageName, null))
                            activity.startActivity(intent)
                        } catch (e: Exception) {
                            val intent = Intent(Settings.ACTION_SETTINGS)
                            activity.startActivity(intent)
                        }
                    }
                })
                // Returns false without any runtime request; nothing on this path reports back, so
                // the caller sees a grant only on a later call.
                return false
            }
            // The flag is saved before the request starts, so even a dismissed or denied first
            // dialog counts as having asked.
            SharePrefQxUtil.saveString(
                activity,
                "PermissioncameraWriteReadRecord",
                "1"
            )
            val popup = PermissionPopup1(activity)
            popup.popupGravity = Gravity.TOP
            popup.showPopupWindow()
            popup.settitle(title)
            popup.setcount(des)
            popup.setOnSure(object : PermissionPopup1.OnSure {
                override fun sure() {
                    popup.dismiss()
                }
            })
            PermissionX.init(activity)
                .permissions(
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .request { allGranted, grantedList, deniedList ->
                    popup.dismiss()
                    // type.cameraWriteReadRecord() runs on a full runtime grant, before and
                    // regardless of the all-files step that may follow on Android 11+, so the
                    // listener cannot assume all-files access.
                    if (allGranted) {
                        type.cameraWriteReadRecord()
                        if (isFile && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            if (!Environment.isExternalStorageManager()) {
                                val intent =
                                    Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                                intent.setData(Uri.parse("package:" + AppUtils.getPackageName(activity)))
                                activity.startActivityForResult(intent, 100)
                            }
                        }
                    }
                }

            return false
        } else {
            return true
        }

    }

    // 授权相机、读写
    fun cameraWriteRead(
        activity: FragmentActivity,
        title: String,
        des: String,
        isFile: Boolean
    ): Boolean {
        // Same gate as record(), but over camera and both storage permissions and with no
        // listener: a full grant calls nothing back, so the caller must call again to proceed.
        val hasPermission = if (isFile) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Android 11 及以上
                val isPermissionGranted = Utils.hasPermissions(
                    activity, Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )

                if (!Environment.isExternalStorageManager()) {
                    if (isPermissionGranted) {
                        // Uses the overload that shows PermissionPopup2 without setting its
                        // message text.
                        isExternalStorageManager(activity)
                        return false
                    } else {
                        true
                    }
                } else {
                    if (Environment.isExternalStorageManager() && isPermissionGranted) {
                        false
                    } else {
                        true
                    }
                }
            } else {
                !Utils.hasPermissions(
                    activity, Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }

        } else {
            !Utils.hasPermissions(
                activity, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }

        // From here the flow matches record(): a top popup explains the need, and the request
        // below dismisses it whatever the result.
        if (hasPermission) {

            val popup = PermissionPopup1(activity)
            popup.popupGravity = Gravity.TOP
            popup.showPopupWindow()
            popup.settitle(title)
            popup.setcount(des)

            popup.setOnSure(object : PermissionPopup1.OnSure {
                override fun sure() {
                    popup.dismiss()
                }
            })
            PermissionX.init(activity)
                .permissions(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .request { allGranted, grantedList, deniedList ->
                    popup.dismiss()
                    if (allGranted) {
                        if (isFile && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            if (!Environment.isExternalStorageManager()) {
                                val intent =
                                    Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                                intent.setData(Uri.parse("package:" + AppUtils.getPackageName(activity)))
                                activity.startActivityForResult(intent, 100)
                            }
                        }
                    }
                }
            // False here means only that the request has started, not that it was refused.
            return false
        } else {
            return true
        }

    }

    // 授权读写
    fun writeRead(
        activity: FragmentActivity,
        title: String,
        des: String,
        isFile: Boolean
    ): Boolean {
        // Storage-only version of the same gate; camera and microphone are neither checked nor
        // requested.
        val hasPermission = if (isFile) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Android 11 及以上
                val isPermissionGranted = Utils.hasPermissions(
                    activity, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )

                if (!Environment.isExternalStorageManager()) {
                    if (isPermissionGranted) {
                        isExternalStorageManager(activity)
                        return false
                    } else {
                        true
                    }
                } else {
                    if (Environment.isExternalStorageManager() && isPermissionGranted) {
                        false
                    } else {
                        true
                    }
                }
            } else {
                !Utils.hasPermissions(
                    activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }

        } else {
            !Utils.hasPermissions(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }

        if (hasPermission) {

            val popup = PermissionPopup1(activity)
            popup.popupGravity = Gravity.TOP
            popup.showPopupWindow()
            popup.settitle(title)
            popup.setcount(des)

            popup.setOnSure(object : PermissionPopup1.OnSure {
                override fun sure() {
                    popup.dismiss()
                }
            })
            // Only the two storage permissions are requested; with isFile on Android 11+, a full
            // grant still leads on to the all-files page when that access is missing.
            PermissionX.init(activity)
                .permissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .request { allGranted, grantedList, deniedList ->
                    popup.dismiss()
                    if (allGranted) {
                        if (isFile && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            if (!Environment.isExternalStorageManager()) {
                                val intent =
                                    Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                                intent.setData(Uri.parse("package:" + AppUtils.getPackageName(activity)))
                                activity.startActivityForResult(intent, 100)
                            }
                        }
                    }
                }
            return false
        } else {
            return true
        }
    }

    /**
     * Overload of cameraWriteRead that differs only in passing storagedMessage to the all-files
     * popup. That popup appears when camera and storage are granted but all-files access is
     * missing on Android 11+.
     */
    fun cameraWriteRead(
        activity: FragmentActivity,
        title: String,
        des: String,
        storagedMessage: String,
        isFile: Boolean
    ): Boolean {
        val hasPermission = if (isFile) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Android 11 及以上
                val isPermissionGranted = Utils.hasPermissions(
                    activity, Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )

                if (!Environment.isExternalStorageManager()) {
                    if (isPermissionGranted) {
                        // The caller's text explains why all-files access is needed, in place of
                        // the unset message used by the four-argument overload.
                        isExternalStorageManager(activity, storagedMessage)
                        return false
                    } else {
                        true
                    }
                } else {
                    if (Environment.isExternalStorageManager() && isPermissionGranted) {
                        false
                    } else {
                        true
                    }
                }
            } else {
                !Utils.hasPermissions(
                    activity, Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }

        } else {
            !Utils.hasPermissions(
                activity, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }

        if (hasPermission) {
            val popup = PermissionPopup1(activity)
            popup.popupGravity = Gravity.TOP
            popup.showPopupWindow()
            popup.settitle(title)
            popup.setcount(des)

            popup.setOnSure(object : PermissionPopup1.OnSure {
                override fun sure() {
                    popup.dismiss()
                }
            })
            PermissionX.init(activity)
                .permissions(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .request { allGranted, grantedList, deniedList ->
                    popup.dismiss()
                    if (allGranted) {
                        if (isFile && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            if (!Environment.isExternalStorageManager()) {
                                val intent =
                                    Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                                intent.setData(Uri.parse("package:" + AppUtils.getPackageName(activity)))
                                activity.startActivityForResult(intent, 100)
                            }
                        }
                    }
                }
            return false
        } else {
            return true
        }

    }


    /**
     * Does nothing below Android 11 or when all-files access is already held. Otherwise it shows a
     * centered popup carrying storagedMessage; its confirm button dismisses the popup and opens
     * this package's all-files access page, with the result delivered to the activity under
     * request code 100.
     */
    fun isExternalStorageManager(activity: FragmentActivity, storagedMessage: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                val popup = PermissionPopup2(activity)
                popup.popupGravity = Gravity.CENTER
                popup.showPopupWindow()
                popup.setcount(storagedMessage)
                popup.setOnSure(object : PermissionPopup2.OnSure {
                    override fun sure() {
                        popup.dismiss()
                        val intent =
                            Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                        intent.setData(Uri.parse("package:" + AppUtils.getPackageName(activity)))
                        activity.startActivityForResult(intent, 100)
                    }
                })
            }
        }
    }

    /**
     * Same flow as the overload above, but the popup's message is left unset.
     */
    fun isExternalStorageManager(activity: FragmentActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                val popup = PermissionPopup2(activity)
                popup.popupGravity = Gravity.CENTER
                popup.showPopupWindow()
                popup.setOnSure(object : PermissionPopup2.OnSure {
                    override fun sure() {
                        popup.dismiss()
                        val intent =
                            Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                        intent.setData(Uri.parse("package:" + AppUtils.getPackageName(activity)))
                        activity.startActivityForResult(intent, 100)
                    }
                })
            }
        }
    }


    /**
     * Variant used by record(): the same flow with a fixed message saying that speech recognition
     * and local keyword recognition need all-files access.
     */
    fun isExternalStorageManagerRecord(activity: FragmentActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                val popup = PermissionPopup2(activity)
                popup.popupGravity = Gravity.CENTER
                popup.showPopupWindow()
                popup.setcount("语音识别、本地关键词识别，需要开启授予管理所有文件的权限")
                popup.setOnSure(object : PermissionPopup2.OnSure {
                    override fun sure() {
                        popup.dismiss()
                        val intent =
                            Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                        intent.setData(Uri.parse("package:" + AppUtils.getPackageName(activity)))
                        activity.startActivityForResult(intent, 100)
                    }
                })
            }
        }
    }


    /**
     * Location gate. It returns true at once when Utils.hasPermissions reports fine and coarse
     * location as held. Otherwise it shows the top explanation popup, requests both, returns
     * false, and calls type.location() only if both are granted. It does not look at whether
     * location services are switched on; isLocationServiceEnabled covers that.
     */
    fun location(
        activity: FragmentActivity,
        title: String,
        des: String,
        type: permissionType
    ): Boolean {
        if (!Utils.hasPermissions(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            val popup = PermissionPopup1(activity)
            popup.popupGravity = Gravity.TOP
            popup.showPopupWindow()
            popup.settitle(title)
            popup.setcount(des)
            popup.setOnSure(object : PermissionPopup1.OnSure {
                override fun sure() {
                    popup.dismiss()
                }
            })
            // Fine and coarse location are requested together and allGranted needs both, so a user
            // who grants only approximate location does not trigger type.location().
            PermissionX.init(activity)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .request { allGranted, grantedList, deniedList ->
                    popup.dismiss()
                    if (allGranted) {
                        type.location()
                    }
                }
            return false
        } else {
            return true
        }
    }

}
