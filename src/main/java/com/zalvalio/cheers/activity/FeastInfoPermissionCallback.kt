/*
 * Permission callback whose cameraWriteReadRecord does nothing when invoked.
 */
package com.zalvalio.cheers.activity

import cn.pk.mylibrary.util.permissionType1

class FeastInfoPermissionCallback : permissionType1 {
    override fun cameraWriteReadRecord() {

    }
}
