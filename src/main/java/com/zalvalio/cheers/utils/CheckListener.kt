/*
 * A callback that CheckUtil.check invokes only once every requested location permission has been
 * granted.
 */
package com.zalvalio.cheers.utils

interface CheckListener {
    fun agreeLocation()
}
