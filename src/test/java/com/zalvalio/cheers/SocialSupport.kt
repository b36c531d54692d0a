/*
 * Shared setup of the social tests: new users of the social area (phones 1380003xxxx) as Peers, the
 * user under test logged into the app, gold beans or VIP bought through a paid card order, and the
 * rows a list shows once laid out.
 */
package com.zalvalio.cheers

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import org.robolectric.shadows.ShadowToast

abstract class SocialTest : AppTest() {

    /** A new user of the server. */
    fun peer(): Peer = Peer(server, newPhone())

    /** A new user, also logged into the app (as LoginPhoneAct would). */
    fun me(): Peer = peer().also { loginAs(it.phone) }

    /** Pays a card order for the peer: V1 makes it VIP, K2 brings 310 gold beans. */
    fun buy(p: Peer, card: String) {
        server.markPaid(p.post("api/frameCard/cardOrder/save", """{"cardCode":"$card","payType":"1"}""").getAsJsonObject("data")["orderNo"].asString)
    }

    /** A post of the peer, with its contentCode. */
    fun post(p: Peer, text: String): String {
        p.post("api/social/socialTimeContent/add", """{"contContent":"$text"}""")
        return list(p.get("api/social/socialTimeContent/list", "userCode" to p.userCode, "pageNum" to 1, "pageSize" to 20))
            .first { it.asJsonObject["contContent"].asString == text }.asJsonObject["contentCode"].asString
    }

    fun list(page: JsonObject) = page.getAsJsonObject("data").getAsJsonArray("list")

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** The item views a recycler view shows once laid out. */
    fun items(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The name the server gives a new user. */
    val Peer.name: String get() = "用户" + phone.takeLast(4)

    companion object {
        fun newPhone(): String = synchronized(System.getProperties()) {
            val n = (System.getProperty("social.phones") ?: "0").toInt() + 1
            System.setProperty("social.phones", "$n")
            "1380003" + "%04d".format(n)
        }
    }
}
