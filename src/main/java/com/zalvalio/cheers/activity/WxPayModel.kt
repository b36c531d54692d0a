/*
 * Codes of the WeChat payment of a bill invitation: the goods id of a bill order and the payment
 * type WeChat ("1", as in the app's other payments).
 */
package com.zalvalio.cheers.activity

object WxPayModel {
    const val WEi_ORDER = "bill"
    const val WEI_PAY = "1"
}
