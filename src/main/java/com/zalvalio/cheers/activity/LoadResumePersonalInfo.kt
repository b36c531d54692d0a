/*
 * Loads the profile, keeps its userCode on the activity when code is 0, then calls getDictList.
 */
package com.zalvalio.cheers.activity

suspend fun FeastInfoAct.loadPersonalInfoOnResume() {
    showProgress()
    val result = viewModel?.personalInfo()
    if (result!!.code == 0) {
      userCode = result.data!!.userCode
    }
    getDictList()
}
