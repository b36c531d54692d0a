/*
 * Loads the profile, keeps its userCode on the activity when code is 0, calls getDictList, then
 * calls findLookOrder while linWgInfo is visible.
 */
package com.zalvalio.cheers.activity

import android.view.View

suspend fun FeastInfoAct.loadPersonalInfoForBusiness() {
    showProgress()
    val result = viewModel?.personalInfo()
    if (result!!.code == 0) {
      userCode = result.data!!.userCode
    }
    getDictList()
    if (viewBinding.linWgInfo.visibility == View.VISIBLE) {
      findLookOrder(true)
    }
}
