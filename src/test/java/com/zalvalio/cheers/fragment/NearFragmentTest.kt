package com.zalvalio.cheers.fragment

import android.view.View
import com.amap.api.location.AMapLocationClient
import com.zalvalio.cheers.PartyTest
import com.zalvalio.cheers.R
import com.zalvalio.cheers.activity.HomePageAct
import com.zalvalio.cheers.activity.MainAct
import com.zalvalio.cheers.feedFix
import com.zalvalio.cheers.field
import com.zalvalio.cheers.tab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J16: the 附近 tab shows the users near the fix the device hands over. */
class NearFragmentTest : PartyTest() {

    private fun nearTab(phone: String): NearFragment {
        signIn(phone)
        grantDevice()
        val main = start(MainAct::class.java)
        click(main.window.decorView, R.id.lin_near)
        val near = main.tab<NearFragment>()
        // Showing the tab asks for a fresh fix on a new client once a second has passed since the start's.
        waitUntil { !near.isHidden && near.field<AMapLocationClient?>("mLocationClient") != null }
        return near
    }

    private fun NearFragment.shown(): List<View> {
        val slots = viewBinding!!.layoutUser
        return (0 until slots.childCount).map { slots.getChildAt(it) }.filter { it.visibility == View.VISIBLE }
    }

    // J16: users who reported places in Kunming show as avatars after a Kunming fix, one from Beijing does not; a tap opens the profile.
    @Test
    fun nearbyUsersOfTheFixedCityShowAndOpenTheirPage() {
        val a = peer("13800020041").also { it.get("api/frame/scFrameUserVip/updateGPS", "gpsX" to "25.05", "gpsY" to "102.72", "areaCode" to "530100", "address" to "翠湖") }
        val b = peer("13800020042").also { it.get("api/frame/scFrameUserVip/updateGPS", "gpsX" to "25.02", "gpsY" to "102.69", "areaCode" to "530100", "address" to "滇池") }
        peer("13800020043").get("api/frame/scFrameUserVip/updateGPS", "gpsX" to "39.9", "gpsY" to "116.4", "areaCode" to "110100", "address" to "北京")
        val near = nearTab("13800020044")
        feedFix(near.field("mLocationClient"), 25.04, 102.71, "530102", "昆明市")
        waitUntil { near.shown().size == 2 }
        assertEquals("昆明市", near.viewBinding!!.tvCity.text.toString())
        near.shown()[0].performClick()
        assertTrue(started(HomePageAct::class.java).getString("userCode") in setOf(a.userCode, b.userCode))
        val seen = a.get("api/frame/scFrameUserVip/findNearbyUser", "pageNum" to 1, "pageSize" to 10, "areaCode" to "530100", "userName" to nameOf("13800020044"))
            .getAsJsonObject("data").getAsJsonArray("list")
        assertEquals(1, seen.size())
    }

    // J16 rule: the search box narrows the avatars to the matching name.
    @Test
    fun searchNarrowsTheAvatarsToTheName() {
        peer("13800020045").get("api/frame/scFrameUserVip/updateGPS", "gpsX" to "26.57", "gpsY" to "106.71", "areaCode" to "520100", "address" to "甲秀楼")
        peer("13800020046").get("api/frame/scFrameUserVip/updateGPS", "gpsX" to "26.58", "gpsY" to "106.72", "areaCode" to "520100", "address" to "黔灵山")
        val near = nearTab("13800020047")
        feedFix(near.field("mLocationClient"), 26.57, 106.70, "520102", "贵阳市")
        waitUntil { near.shown().size == 2 }
        near.viewBinding!!.edContent.setText("酒友0046")
        near.viewBinding!!.tvSearch.performClick()
        waitUntil { near.shown().size == 1 }
    }
}
