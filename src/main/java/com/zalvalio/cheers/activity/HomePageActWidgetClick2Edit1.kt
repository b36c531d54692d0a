/*
 * Saves a new homepage description for the current homeCode. Only a successful response reloads
 * the homepage and closes the popup, so after an error the popup stays open for editing.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.entity.HomepageeditBody
import com.zalvalio.cheers.popup.EditPopup

suspend fun HomePageAct.editHomepage(content: String, popup: EditPopup) {
    showProgress()
    val body = HomepageeditBody()
    body.homeDes = content
    body.homeCode = homeCode
    val it = viewModel.homepageedit(body)
    dismissProgress()
    if (checkHttpCode(it.code,it.msg)) {
        findSocialHomepage()
        popup.dismiss()
    }
}
