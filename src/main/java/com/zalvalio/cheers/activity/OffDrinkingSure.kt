/*
 * Confirm handler that only dismisses its Tips7Popup and takes no further action.
 */
package com.zalvalio.cheers.activity

import com.zalvalio.cheers.popup.Tips7Popup

class OffDrinkingSure(private val popup : Tips7Popup) :  Tips7Popup.OnSure{
    override fun sure() {
        popup.dismiss()
    }
}
