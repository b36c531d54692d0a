package com.zalvalio.cheers.activity

import com.amap.api.location.AMapLocationClient
import com.zalvalio.cheers.PartyTest
import com.zalvalio.cheers.R
import com.zalvalio.cheers.feedFix
import com.zalvalio.cheers.field
import com.zalvalio.cheers.utils.NetworkUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** J32: 我的聚会 lists the parties I launched and the ones I joined. */
class MyInviteWineActTest : PartyTest() {

    // J32: the first tab lists what I launched, the second what I joined; a row opens the party.
    @Test
    fun listsLaunchedAndJoinedParties() {
        val other = peer("13800020111")
        val joined = other.openParty("朋友的生日局")
        val me = signIn("13800020112")
        me.openParty("我的第一场")
        me.openParty("我的第二场")
        me.join(joined["orderno"].asString, "2")
        NetworkUtil.GpsX = ""
        val mine = start(MyInviteWineAct::class.java)
        feedFix(mine.field<AMapLocationClient>("mLocationClient"), 31.23, 121.47, "310101", "上海市")
        waitUntil { rows(mine.viewBinding.recyclerview).containsAll(listOf("我的第一场", "我的第二场")) }
        assertFalse(rows(mine.viewBinding.recyclerview).contains("朋友的生日局"))
        click(mine.viewBinding.root, R.id.tv_t2)
        waitUntil { rows(mine.viewBinding.recyclerview) .contains("朋友的生日局") && !rows(mine.viewBinding.recyclerview).contains("我的第一场") }
        row(mine.viewBinding.recyclerview, "朋友的生日局").performClick()
        assertEquals(joined["orderCode"].asString, started(FeastInfoAct::class.java).getString("orderCode"))
    }
}
