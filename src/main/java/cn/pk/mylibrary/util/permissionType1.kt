/*
 * Listener that cameraWriteReadRecord calls once camera, microphone and storage are all granted.
 */
package cn.pk.mylibrary.util

interface permissionType1 {
    fun cameraWriteReadRecord()
}
