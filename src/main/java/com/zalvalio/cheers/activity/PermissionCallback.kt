/*
 * Result of the camera and storage permission request on the review screen, asked after the
 * explanation popup. Once granted, the next tap on the add tile opens the gallery; what was refused
 * is logged.
 */
package com.zalvalio.cheers.activity

import android.util.Log

import com.permissionx.guolindev.callback.RequestCallback

class PermissionCallback : RequestCallback {
    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        if (!allGranted) {
            Log.i("test44", "denied=$deniedList")
        }
    }
}
