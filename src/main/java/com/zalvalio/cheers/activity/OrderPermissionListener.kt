/*
 * Permission callback whose cameraWriteReadRecord hook runs no code.
 */
package com.zalvalio.cheers.activity

import cn.pk.mylibrary.util.permissionType1

class OrderPermissionListener : permissionType1 {
    override fun cameraWriteReadRecord() {
    }
}
