/*
 * App-wide values that screens share while the app runs: the last location fix (latitude GpsX,
 * longitude GpsY, address, city, area code), the push registration id and the referrer (parentId)
 * that the login bodies carry, whether a chat screen is open, the gift picked in the room, and how
 * often the location permission was asked.
 */
package com.zalvalio.cheers.utils

object NetworkUtil {
    @JvmField var GpsX: String = ""
    @JvmField var GpsY: String = ""
    @JvmField var Address: String? = ""
    @JvmField var city: String? = ""
    @JvmField var areaCode: String? = ""
    @JvmField var registrationID: String = ""
    @JvmField var parentId: String = ""
    @JvmField var into_chat: Boolean = false
    @JvmField var gcode: String? = ""
    @JvmField var gtype: Int = 0
    @JvmField var Permissionstate: Int = 0
}
