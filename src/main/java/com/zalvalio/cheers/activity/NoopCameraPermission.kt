/*
 * permissionType1 callback whose handler is empty, so running it has no effect.
 */
package com.zalvalio.cheers.activity

import cn.pk.mylibrary.util.permissionType1

class NoopCameraPermission : permissionType1 {

  override fun cameraWriteReadRecord() {
  }
}
