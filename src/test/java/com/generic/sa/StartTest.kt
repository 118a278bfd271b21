/*
 * Drives a first launch of MainActivity end to end. It goes through the consent dialog and its
 * agreement link, a refused Agree without the tick box, and then the main tabs, the
 * customer-service page, a download entry and tab switching. The Backend helper supplies the
 * server, its request log and waitForText. The request log is read before consent and again after
 * the agreement page opens, to show that nothing was sent in between. The steps must run in this
 * order because each click acts on the screen the previous step left.
 */
package com.generic.sa

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import com.generic.sa.page.customer.BrowserActivity
import com.generic.sa.page.user.m.logout
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertTrue
import com.generic.sa.Backend.waitForText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import com.generic.sa.jni.AppTestRunner
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import java.util.zip.ZipInputStream

@RunWith(AppTestRunner::class)
class StartTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun consentThenSplashThenMainTabs() {
        Backend.start()
        logout() // the app's statics outlive a test here
        // Taken before any consent step; the assertion after the agreement page opens compares it
        // with the log read again at that point.
        val requests = Backend.server.requests
        // tvUP in the dialog shown at launch opens the agreement page, whose text is waited for
        // next.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tvUP).performClick()
        rule.waitForText("\u7528\u6237\u6ce8\u518c\u534f\u8bae")
        // The sleep and waitForIdle give any request the page might start time to reach the server
        // before the log is compared.
        Thread.sleep(1000)
        rule.waitForIdle()
        assertEquals("no request before consent", requests, Backend.server.requests)
        rule.onNodeWithContentDescription("back").performClick()
        // Fetched again after Back, so this is the dialog shown on return, and it must still be
        // showing.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue("the agreement's back returns to the consent dialog", dialog.isShowing)
        val agree = dialog.findViewById<android.view.View>(R.id.tvAgree)
        agree.performClick()
        rule.waitForIdle()
        // The first Agree press comes with cbPrivacy unticked, so the dialog must stay; ticking it
        // and pressing again must store init_alert_privacy as true in App.kv.
        assertTrue("consent refused without the tick", dialog.isShowing)
        dialog.findViewById<android.widget.CheckBox>(R.id.cbPrivacy).isChecked = true
        agree.performClick()
        assertTrue(App.kv.getBoolean("init_alert_privacy", false))

        rule.waitForText("首页")
        rule.onNodeWithText("首页").assertExists()
        rule.onNodeWithContentDescription("客服").performClick()
        // Robolectric records the customer-service click's started activity instead of launching
        // it, and the test reads that record to check the component is BrowserActivity.
        assertEquals(BrowserActivity::class.java.name, shadowOf(rule.activity).nextStartedActivity.component?.className)
        val downloadEntry = hasContentDescription("") and hasClickAction() and !hasText("", substring = true)
        // waitUntil polls for up to 10,000 ms until at least one node matches the download-entry
        // matcher, and fails the test otherwise.
        rule.waitUntil(10_000) { rule.onAllNodes(downloadEntry).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(downloadEntry).performClick()
        // The click starts an activity whose data is the download URL; the double bang throws if
        // no data was set. The URL must carry api=download, and when opened as a zip its first
        // entry must be AndroidManifest.xml.
        val download = shadowOf(rule.activity).nextStartedActivity.dataString!!
        assertTrue(download.contains("api=download"))
        assertEquals("AndroidManifest.xml", ZipInputStream(URL(download).openStream()).use { it.nextEntry?.name })
        rule.onNodeWithText("逛一逛").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("角色扮演").assertExists()
        rule.onNodeWithContentDescription("back").performClick()
        rule.onNodeWithText("游戏").performClick()
        // 首页 is enabled here because the 游戏 tab is current; after the click its content returns.
        rule.onNodeWithText("首页").assertIsEnabled().performClick()
        rule.onNodeWithText("逛一逛").assertExists()
        rule.onNodeWithText("首页").assertIsNotEnabled() // the tab shown is marked
        rule.onNodeWithText("积分").performClick()
        rule.onNodeWithText("礼包").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("我的").performClick()
        rule.waitForIdle()
        // The 我的 tab must show 未登录 somewhere, following the logout() call at the start.
        assertTrue(rule.onAllNodesWithText("未登录").fetchSemanticsNodes().isNotEmpty())
        rule.onNodeWithText("首页").performClick()
        rule.onNodeWithText("逛一逛").assertExists()
    }
}
