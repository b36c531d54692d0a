/*
 * A user's homepage (HomePageAct): visiting and following, editing the signature, publishing,
 * liking, commenting on and deleting posts, and the more menu (report, block).
 */
package com.zalvalio.cheers.activity

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvalio.cheers.R
import com.zalvalio.cheers.SocialTest
import com.zalvalio.cheers.entity.PicBean
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

class HomePageActTest : SocialTest() {

    private fun open(userCode: String): HomePageAct =
        launch(HomePageAct::class.java, Bundle().apply { putString("userCode", userCode) })

    private fun rows(act: HomePageAct) = items(act.viewBinding.recyclerview)

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun relation(p: com.zalvalio.cheers.Peer, of: String) =
        p.get("api/social/homepage/findSocialHomepage", "userCode" to of).getAsJsonObject("data")

    // J89: a visitor sees the user's profile and posts, follows (chat appears) and unfollows.
    @Test
    fun visitorSeesPostsThenFollowsAndUnfollows() {
        val me = me()
        val host = peer()
        post(host, "周五去哪喝")
        post(host, "新开的酒吧不错")
        val act = open(host.userCode)
        val b = act.viewBinding
        waitUntil { act.adapter!!.datas.size == 2 }
        assertEquals("TA的主页", b.top.title.text.toString())
        assertEquals(host.name, b.tvUserName.text.toString())
        assertEquals(listOf("新开的酒吧不错", "周五去哪喝"), rows(act).map { it.text(R.id.tv_contContent) })
        assertEquals("+ 关注", b.tvGz.text.toString())

        click(b.root, R.id.tv_gz)
        waitUntil { b.tvGz.text.toString() == "已关注" }
        assertEquals("1", b.tvFanNums.text.toString())
        assertEquals(View.VISIBLE, b.imageChat.visibility)
        assertEquals("1", relation(me, host.userCode)["isRelation"].asString)

        click(b.root, R.id.tv_gz)
        waitUntil { b.tvGz.text.toString() == "+ 关注" }
        assertEquals("0", b.tvFanNums.text.toString())
        assertEquals("0", relation(me, host.userCode)["fanNums"].asString)
    }

    // J93: the owner shares the homepage: the card shows the name and a QR code of the download link
    // with the user as parentId; 微信 closes the card.
    @Test
    fun ownerSharesHomepageQrCode() {
        val me = me()
        val act = open(me.userCode)
        waitUntil { act.viewBinding.tvUserName.text.toString() == me.name }
        click(act.viewBinding.root, R.id.lin_right)
        waitUntil { shadowOf(app).latestPopupWindow?.isShowing == true }
        val card = latestPopup()
        assertEquals(me.name, card.text(R.id.tv_name))
        val qr = (card.findViewById<ImageView>(R.id.img_code)!!.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        val link = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels)))).text
        assertEquals("https://app.example/wx/#/download?parentId=" + me.userCode, link)
        click(card, R.id.lin_wx)
        waitUntil { !shadowOf(app).latestPopupWindow.isShowing }
    }

    // J89 checks: following needs a token (login popup), and a homepage that failed to load.
    @Test
    fun followNeedsLoginAndALoadedHomepage() {
        val host = peer()
        val guest = open(host.userCode)
        waitUntil { guest.homeCode.isNotEmpty() }
        click(guest.viewBinding.root, R.id.tv_gz)
        waitUntil { texts(latestPopup()).contains("您还未登录，请先登录") }

        me()
        val missing = open("U-none")
        waitUntil { missing.viewBinding.multiStateView.viewState == cn.pk.mylibrary.widget.MultiStateView.ViewState.EMPTY }
        click(missing.viewBinding.root, R.id.tv_gz)
        assertEquals("主页信息获取失败", toast())
    }

    // J90: the owner edits the signature; an empty one is refused.
    @Test
    fun ownerEditsSignature() {
        val me = me()
        val act = open(me.userCode)
        val b = act.viewBinding
        waitUntil { act.ismy && act.homeCode.isNotEmpty() }
        assertEquals("我的主页", b.top.title.text.toString())
        click(b.root, R.id.image_edit)
        val popup = latestPopup()
        click(popup, R.id.tv_sure)
        assertEquals("请输入个性签名", toast())
        popup.findViewById<EditText>(R.id.ed_content)!!.setText("今晚不醉不归")
        click(popup, R.id.tv_sure)
        waitUntil { b.tvHomeDes.text.toString() == "今晚不醉不归" }
        assertEquals("今晚不醉不归", relation(me, me.userCode)["homeDes"].asString)
    }

    // J91: the owner publishes a post with two pictures (the picker's files, uploaded); empty text is refused.
    @Test
    fun ownerPublishesPostWithPictures() {
        val me = me()
        val act = open(me.userCode)
        waitUntil { act.ismy }
        click(act.viewBinding.root, R.id.image_sure)
        val popup = latestPopup()
        click(popup, R.id.image_sure)
        assertEquals("请输入动态内容", toast())

        for (name in listOf("a.jpg", "b.jpg")) {
            val f = File(app.cacheDir, name).apply { writeBytes(byteArrayOf(1, 2, 3, name[0].code.toByte())) }
            act.addpic(f.path)
        }
        waitUntil { act.dynamicsPopup!!.adapter!!.datas.count { it.state == 0 } == 2 }
        popup.findViewById<EditText>(R.id.ed_content)!!.setText("今晚的酒")
        click(popup, R.id.image_sure)
        waitUntil { act.adapter!!.datas.size == 1 }
        assertEquals("添加成功", toast())
        val saved = list(me.get("api/social/socialTimeContent/list", "userCode" to me.userCode)).single().asJsonObject
        assertEquals("今晚的酒", saved["contContent"].asString)
        assertEquals(2, saved["contImg"].asString.split(",").size)
        assertEquals(2, items(rows(act)[0].findViewById<RecyclerView>(R.id.maxrecyclerview)!!).size)
    }

    // J91 rules: pictures and a video don't mix, one video only, at most nine pictures.
    @Test
    fun picturesAndVideoDoNotMix() {
        val me = me()
        val act = open(me.userCode)
        waitUntil { act.ismy }
        click(act.viewBinding.root, R.id.image_sure)
        val datas = act.dynamicsPopup!!.adapter!!.datas
        datas.add(PicBean(2))
        act.addPicorVideo()
        click(latestPopup(), R.id.tv_pic)
        assertEquals("图片和视频只能存在一个哦", toast())
        act.addPicorVideo()
        click(latestPopup(), R.id.tv_video)
        assertEquals("视频只能上传一个", toast())
        datas[1] = PicBean(0)
        act.addPicorVideo()
        click(latestPopup(), R.id.tv_video)
        assertEquals("图片和视频只能存在一个哦", toast())
        repeat(8) { datas.add(PicBean(0)) }
        act.addPic()
        assertTrue(texts(latestPopup()).contains("图片最多9张"))
    }

    // J92: on the homepage rows: like and unlike, comment (empty refused), delete own post.
    @Test
    fun likeCommentAndDeletePostRows() {
        val me = me()
        val code = post(me, "第一杯")
        post(me, "第二杯")
        val act = open(me.userCode)
        waitUntil { act.adapter!!.datas.size == 2 }
        val row = rows(act)[1]
        click(row, R.id.lin_zan)
        waitUntil { row.text(R.id.tv_likeNum) == "1" }
        val view = me.get("api/social/socialTimeContent/view", "contentCode" to code).getAsJsonObject("data")
        assertEquals("true", view["myIsLike"].asString)
        click(row, R.id.lin_zan)
        waitUntil { row.text(R.id.tv_likeNum) == "0" }

        val shown = act.adapter!!.datas
        click(row, R.id.lin_pl)
        val edit = latestPopup()
        click(edit, R.id.tv_sure)
        assertEquals("请输入内容", toast())
        edit.findViewById<EditText>(R.id.ed_content)!!.setText("干杯")
        click(edit, R.id.tv_sure)
        waitUntil { toast() == "评论成功" }
        val replies = list(me.get("api/social/socialTimeContentReply/list", "contentCode" to code))
        assertEquals("干杯", replies.single().asJsonObject["replyMsg"].asString)
        // The comment reloads the list; the row is deleted once that reload has landed.
        waitUntil { act.adapter!!.datas !== shown }
        settled(act.viewBinding.smartRefresh)
        waitUntil { rows(act).getOrNull(1)?.text(R.id.tv_replyNum) == "1" }

        click(rows(act)[1], R.id.lin_del)
        val confirm = latestPopup()
        assertTrue(texts(confirm).contains("您是否要删除此动态"))
        click(confirm, R.id.tv_save)
        // The deleted row leaves with the list's remove animation.
        waitUntil { act.adapter!!.datas.size == 1 && rows(act).map { it.text(R.id.tv_contContent) } == listOf("第二杯") }
        assertEquals(1, list(me.get("api/social/socialTimeContent/list", "userCode" to me.userCode)).size())
    }

    // J95: blocking needs VIP (else the VIP prompt leads to VipAct); a VIP blocks and the follow ends.
    @Test
    fun blockNeedsVipThenBlocksUser() {
        val me = me()
        val other = peer()
        me.post("api/social/relation/add", """{"userCode":"${other.userCode}"}""")
        var act = open(other.userCode)
        waitUntil { act.homeCode.isNotEmpty() && act.userCode.isNotEmpty() }
        click(act.viewBinding.root, R.id.image_more)
        click(latestPopup(), R.id.layout_lh)
        click(latestPopup(), R.id.tv_save)
        follow(VipAct::class.java)

        buy(me, "V1")
        act = open(other.userCode)
        waitUntil { act.isvip && act.isRelation == "1" }
        click(act.viewBinding.root, R.id.image_more)
        click(latestPopup(), R.id.layout_lh)
        waitUntil { toast() == "拉黑成功" }
        waitUntil { act.viewBinding.tvGz.text.toString() == "+ 关注" }
        assertEquals("0", relation(me, other.userCode)["isRelation"].asString)
    }
}
