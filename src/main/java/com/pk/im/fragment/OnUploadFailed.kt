/*
 * Shows an upload-failed toast and closes the upload progress dialog.
 */
package com.pk.im.fragment

internal fun ChatDanmakuFragment.onUploadFailed() {
    toast("上传失败")
    uplaodprogressDialog?.dismiss()
}
