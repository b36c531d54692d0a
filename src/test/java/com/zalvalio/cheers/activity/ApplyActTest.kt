/*
 * Friend requests (ApplyAct). Nothing in the app opens this screen or sends a request (J98 stays
 * unjoined, see the report), so it is started as an intent would start it, with requests other
 * users sent to the server.
 */
package com.zalvalio.cheers.activity

import android.widget.TextView
import com.zalvalio.cheers.R
import com.zalvalio.cheers.SocialTest
import org.junit.Assert.assertEquals
import org.junit.Test

class ApplyActTest : SocialTest() {

    // J98: incoming requests listed; agree (both now follow each other) and refuse, each confirmed; the list empties.
    @Test
    fun agreeAndRefuseRequests() {
        val me = me()
        val (a, b) = listOf(peer(), peer())
        for (p in listOf(a, b)) p.post("api/social/scSocialRelationApply/add", """{"userCode":"${me.userCode}"}""")
        val act = launch(ApplyAct::class.java)
        waitUntil { act.getAdapter()!!.datas.size == 2 }
        val rows = items(act.viewBinding.recyclerview)
        assertEquals(listOf(b.name, a.name), rows.map { it.findViewById<TextView>(R.id.tv_userName)!!.text.toString() })

        click(rows[1], R.id.tv_agree)
        assertEquals("确认要同意申请吗", latestPopup().findViewById<TextView>(R.id.tv_title)!!.text.toString())
        click(latestPopup(), R.id.tv_save)
        waitUntil { act.getAdapter()!!.datas.size == 1 }
        settled(act.viewBinding.smartRefresh)
        click(items(act.viewBinding.recyclerview)[0], R.id.tv_refuse)
        click(latestPopup(), R.id.tv_save)
        waitUntil { act.getAdapter()!!.datas.isEmpty() }

        val friends = list(me.get("api/social/relation/getFriendList", "pageNum" to 1, "pageSize" to 20, "userName" to ""))
        assertEquals(listOf(a.userCode), friends.map { it.asJsonObject["userCode"].asString })
    }
}
