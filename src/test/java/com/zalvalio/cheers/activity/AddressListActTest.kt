package com.zalvalio.cheers.activity

import android.widget.ListView
import androidx.fragment.app.DialogFragment
import com.zalvalio.cheers.Peer
import com.zalvalio.cheers.R
import com.zalvalio.cheers.ShopTest
import org.junit.Assert.assertEquals
import org.junit.Test

class AddressListActTest : ShopTest() {

    private fun addresses(p: Peer) = p.get("api/frame/scFrameUserAddr/page/list").getAsJsonObject("data")
        .getAsJsonArray("list").map { it.asJsonObject }

    /** Picks a city in MyAddressAct's region picker. */
    private fun pickCity(act: MyAddressAct, city: String) {
        click(act.viewBinding.root, R.id.lin_address)
        waitUntil { act.supportFragmentManager.findFragmentByTag("CityPicker") != null }
        val dialog = (act.supportFragmentManager.findFragmentByTag("CityPicker") as DialogFragment).requireDialog()
        val list = views<ListView>(dialog.window!!.decorView).single()
        val i = (0 until list.adapter.count).first { list.adapter.getItem(it) == city }
        list.performItemClick(list.getChildAt(i), i, i.toLong())
    }

    // J74: add an address (the first becomes the default), add a second, edit one, make the other the default, delete one.
    @Test
    fun addsEditsSetsDefaultAndDeletesAddresses() {
        val p = buyer()
        val list = start(AddressListAct::class.java)
        val b = list.get().viewBinding
        click(b.root, R.id.view_add)
        val add = follow(MyAddressAct::class.java)
        val a = add.viewBinding
        a.edUserName.setText("李四")
        a.edUserMobile.setText("13900001111")
        pickCity(add, "杭州")
        assertEquals("杭州", a.tvAddress.text.toString())
        a.edAddressInfo.setText("文三路100号")
        click(a.root, R.id.image_sure)
        awaitToast("保存成功")
        assertEquals(listOf("李四|13900001111|杭州|文三路100号|1"),
            addresses(p).map { listOf("userName", "userMobile", "areaNames", "addrAddr", "isDefault").joinToString("|") { k -> it[k].asString } })

        address(p, "王五")
        list.comeBack()
        assertEquals(listOf("李四", "王五"), rows(b.recyclerview, 2).map { it.findViewById<android.widget.TextView>(R.id.tv_name)!!.text.toString() })

        click(rows(b.recyclerview, 2)[0], R.id.constraint_edit)
        val edit = follow(MyAddressAct::class.java)
        assertEquals("李四", edit.viewBinding.edUserName.text.toString())
        edit.viewBinding.edUserName.setText("李四四")
        click(edit.viewBinding.root, R.id.image_sure)
        waitUntil { edit.isFinishing }
        assertEquals(listOf("李四四", "王五"), addresses(p).map { it["userName"].asString })

        list.comeBack()
        waitUntil { texts(rows(b.recyclerview, 2)[0]).contains("李四四") }
        click(rows(b.recyclerview, 2)[1], R.id.constraint_set)
        click(latestPopup(), R.id.tv_save)
        waitUntil { addresses(p).first()["userName"].asString == "王五" }
        assertEquals(listOf("1", "0"), addresses(p).map { it["isDefault"].asString })

        waitUntil { texts(rows(b.recyclerview, 2)[0]).contains("王五") }
        click(rows(b.recyclerview, 2)[1], R.id.constraint_del)
        click(latestPopup(), R.id.tv_save)
        waitUntil { addresses(p).size == 1 && b.recyclerview.adapter!!.itemCount == 1 }
        assertEquals("王五", addresses(p).single()["userName"].asString)
    }

    // J74 checks: each empty field of the address form gives its own message, and nothing is saved.
    @Test
    fun emptyFieldsAreRefused() {
        val p = buyer()
        val add = launch(MyAddressAct::class.java)
        val a = add.viewBinding
        click(a.root, R.id.image_sure)
        assertEquals("请输入收货人姓名", toast())
        a.edUserName.setText("李四")
        click(a.root, R.id.image_sure)
        assertEquals("请输入手机号", toast())
        a.edUserMobile.setText("13900001111")
        click(a.root, R.id.image_sure)
        assertEquals("请选择所在地区", toast())
        pickCity(add, "杭州")
        click(a.root, R.id.image_sure)
        assertEquals("请输入详细地址", toast())
        assertEquals(0, addresses(p).size)
    }
}
