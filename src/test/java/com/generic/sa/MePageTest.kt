package com.generic.sa

import android.view.View
import android.widget.CheckBox
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.generic.sa.Backend.awaitMain
import com.generic.sa.Backend.latestToast
import com.generic.sa.page.user.m.logout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
// a phone-sized screen: the Me page does not scroll, and its last rows lie below the default 470dp
@Config(qualifiers = "w360dp-h800dp")
class MePageTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun waitFor(text: String, substring: Boolean = false) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

    @After
    fun askConsentAgain() = App.kv.putBoolean("init_alert_privacy", false)

    @Test
    fun entriesGoWhereTheCodeSends() {
        // the app's statics outlive a test here: start logged out, and agree unless an earlier test did
        logout()
        ShadowDialog.getShownDialogs().lastOrNull { it.findViewById<View>(R.id.cbPrivacy) != null }?.run {
            findViewById<CheckBox>(R.id.cbPrivacy).isChecked = true
            findViewById<View>(R.id.tvAgree).performClick()
        }
        waitFor("首页")
        rule.onNodeWithText("我的").performClick()
        rule.onNodeWithText("消息中心").performClick()
        waitFor("快速注册")
        rule.onNodeWithContentDescription("back").performClick()
        rule.onNodeWithText("隐私政策").performClick()
        waitFor("\u9690\u79c1\u4fdd\u62a4\u534f\u8bae")
        rule.onNodeWithContentDescription("back").performClick()
        rule.onNode(isToggleable()).performClick()
        rule.waitForIdle()
        assertFalse(App.kv.getBoolean("personalized_pushes", true))

        Backend.loginRealNamed("13800000007")
        waitFor("138******07", substring = true)
        rule.onNodeWithText("实名认证").performClick()
        awaitMain("already real-named") { latestToast() == "已实名认证" }
        rule.onNodeWithText("绑定手机").performClick()
        waitFor("解绑手机")
        rule.onNodeWithText("获取验证码").performClick()
        awaitMain("code sent") { "13800000007" in Backend.server.sentCodes }
        rule.onNode(hasSetTextAction()).performTextInput("0000")
        rule.onNodeWithText("确认解绑").performClick()
        awaitMain("wrong code refused") { latestToast() == "验证码错误" }
        rule.onNode(hasSetTextAction()).performTextReplacement(Backend.server.sentCodes.getValue("13800000007"))
        rule.onNodeWithText("确认解绑").performClick()
        waitFor("消息中心")
        assertEquals("", App.vm.userInfo.value?.mobile)
        assertNull(Backend.server.users.single { it.username == "13800000007" }.mobile)
    }
}
