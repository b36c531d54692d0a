package com.zalvalio.cheers.activity

import android.app.Activity
import android.content.Intent
import com.zalvalio.cheers.AppTest
import com.zalvalio.cheers.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import me.yokeyword.fragmentation.ISupportFragment
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * J01 from the launcher, as the README's start command runs it: a first start shows the consent,
 * agreeing leads through the guide to the main tabs; a second start goes straight to MainAct.
 * Each screen reached is printed and saved as a screenshot.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartPageActTest : AppTest() {

    private fun show(activity: Activity, name: String) {
        waitUntil { true }
        val root = activity.window.decorView
        println("== $name: " + texts(root).joinToString(" | "))
        println("   screenshot: " + screenshot(root, name).absolutePath)
    }

    private fun startFromLauncher(): StartPageAct {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, StartPageAct::class.java)
        return Robolectric.buildActivity(StartPageAct::class.java, intent).setup().get()
    }

    @Test
    fun firstStartAgreesThroughGuideToMainTabsAndSecondStartGoesStraightOn() {
        val splash = startFromLauncher()
        show(splash, "1-start-page")
        waitUntil { shadowOf(app).latestPopupWindow?.isShowing == true }
        val consent = latestPopup()
        println("== consent popup: " + texts(consent).joinToString(" | "))
        println("   screenshot: " + screenshot(consent, "2-consent").absolutePath)
        click(consent, R.id.tv_save)

        val guide = follow(GuideAct::class.java)
        assertTrue(splash.isFinishing)
        show(guide, "3-guide")
        click(guide.window.decorView, R.id.tv_main)
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val main = follow(MainAct::class.java)
        show(main, "4-main")

        val again = startFromLauncher()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val main2 = follow(MainAct::class.java)
        assertTrue(again.isFinishing)
        show(main2, "5-second-start-main")
        assertEquals(4, main2.supportFragmentManager.fragments.count { it is ISupportFragment })
    }
}
