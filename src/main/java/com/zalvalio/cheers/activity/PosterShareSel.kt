/*
 * Handles the share popup's choice: picking wx closes the popup, waits 200 ms, then shares the
 * host activity's order codes through ShareUtils along with the user's avatar.
 */
package com.zalvalio.cheers.activity

import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.entity.ResponseResult
import com.zalvalio.cheers.entity.PersonalInfoEntity
import com.zalvalio.cheers.popup.SharePopup
import com.zalvalio.cheers.utils.ShareUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 订单分享到微信（海报）
 */
class PosterShareSel(
  private val act: FeastInfoAct,
  private val popup: SharePopup,
  private val info: ResponseResult<PersonalInfoEntity.DataBean>,
) : SharePopup.Sel {

  override fun sure() {

  }

  override fun wx() {
    act.viewModel.viewModelScope.launch {
      popup.dismiss()
      delay(200)
      // Avatar of the current user, empty when the profile could not be loaded
      var header = ""
      // A non-zero code or null data leaves the avatar empty, and the share still goes ahead
      // without it.
      if (info.code == 0) {
        val data = info.data
        if (data != null) {
          header = act.getEmptyString(data.userHeader)
        }
      }
      ShareUtils.shareWxOrder(
        act.mContext!!,
        act.orderCode,
        act.code,
        header
      )
    }
  }

}
