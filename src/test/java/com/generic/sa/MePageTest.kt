package com.generic.sa

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.KeyEvent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import com.generic.sa.Backend.answerPicker
import com.generic.sa.Backend.awaitMain
import com.generic.sa.Backend.latestToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.generic.sa.Backend.waitForText
import com.generic.sa.jni.AppTestRunner
import com.generic.sa.server.BackendServer
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
// a phone-sized screen: the Me page does not scroll, and its last rows lie below the default 470dp
@Config(qualifiers = "w360dp-h800dp")
class MePageTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun askConsentAgain() = App.kv.putBoolean("init_alert_privacy", false)

    /** The Me tab, logged out. */
    private fun meTab() {
        Backend.freshStart()
        rule.waitForText("首页")
        rule.onNodeWithText("我的").performClick()
    }

    @Test
    fun entriesGoWhereTheCodeSends() {
        meTab()
        rule.onNodeWithText("消息中心").performClick()
        rule.waitForText("快速注册")
        rule.onNodeWithText("立即登录").performClick()
        awaitMain("agreement not ticked") { latestToast() == "请先阅读并勾选隐私政策和用户服务协议." }
        // The login page's only toggleable node is the agreement box. Ticking it moves the refusal
        // on from the agreement to the empty fields.
        rule.onNode(isToggleable()).performClick()
        rule.onNodeWithText("立即登录").performClick()
        awaitMain("empty fields") { latestToast() == "用户名或密码不正确" }
        rule.onNodeWithContentDescription("back").performClick()
        rule.onNodeWithText("隐私政策").performClick()
        rule.waitForText("\u9690\u79c1\u4fdd\u62a4\u534f\u8bae")
        rule.onNodeWithContentDescription("back").performClick()
        // Back on the Me tab, the toggleable node is the pushes switch. Turning it off stores
        // false under personalized_pushes.
        rule.onNode(isToggleable()).performClick()
        rule.waitForIdle()
        assertFalse(App.kv.getBoolean("personalized_pushes", true))

        Backend.loginRealNamed("13800000007")
        // The masked number is matched as a substring of a longer label.
        rule.waitForText("138******07", substring = true)
        rule.onNodeWithText("消息中心").performClick()
        rule.waitForText("我的消息")
        rule.onNodeWithText("互动消息").performClick()
        // The message page counts as left once its heading text is gone.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("我的消息").fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithContentDescription("back").performClick()
        rule.waitForText("我的消息")
        rule.onNodeWithContentDescription("back").performClick()
        rule.waitForText("消息中心")
        rule.onNodeWithText("实名认证").performClick()
        awaitMain("already real-named") { latestToast() == "已实名认证" }
        rule.onNodeWithText("绑定手机").performClick()
        rule.waitForText("解绑手机")
        rule.onNodeWithText("获取验证码").performClick()
        awaitMain("code sent") { "13800000007" in Backend.server.sentCodes }
        rule.onNode(hasSetTextAction()).performTextInput("0000")
        rule.onNodeWithText("确认解绑").performClick()
        awaitMain("wrong code refused") { latestToast() == "验证码错误" }
        // Replaces the wrong code with the one the backend recorded for this number.
        rule.onNode(hasSetTextAction()).performTextReplacement(Backend.server.sentCodes.getValue("13800000007"))
        rule.onNodeWithText("确认解绑").performClick()
        rule.waitForText("消息中心")
        // After unbinding, the app's user holds an empty mobile while the backend's record holds
        // null.
        assertEquals("", App.vm.userInfo.value?.mobile)
        assertNull(Backend.server.users.single { it.username == "13800000007" }.mobile)
    }

    @Test
    fun expiredCouponsLoadTheirSecondPageOnASwipeUp() {
        meTab()
        Backend.loginRealNamed("13800000012")
        // Adds thirteen coupons, ids "81" to "813", each with end time 0.
        Backend.server.users.single { it.mobile == "13800000012" }.coupons.addAll((1..13).map { mutableMapOf<String, Any?>("coupon_id" to "8$it", "coupon_name" to "过期券$it", "endtime" to 0) })
        rule.onNodeWithText("我的优惠券").performClick()
        rule.onNodeWithText("已过期").performClick()
        rule.waitForText("过期券1")
        // the list runs to its end, then the swipe raises the loader, which asks for the next page
        repeat(8) {
            // Swipes only while the last coupon is missing, at most 8 times, so no swipe follows
            // once it has loaded.
            if (rule.onAllNodesWithText("过期券13").fetchSemanticsNodes().isEmpty()) rule.onNode(hasScrollAction()).performTouchInput { swipeUp() }
        }
        rule.waitForText("过期券13")
    }

    @Test
    fun forgottenPasswordResetByCodeThenLoginAndNickname() {
        meTab()
        // Adds a user straight to the backend with password secret1, which the reset below
        // replaces with secret9.
        Backend.server.users.add(BackendServer.User(Backend.server.users.size + 1001, "13800000010", "secret1", "13800000010"))
        rule.onNodeWithText("消息中心").performClick()
        rule.onNodeWithText("忘记密码").performClick()
        // The reset page's fields are used in order: phone, code, new password.
        val fields = rule.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("13800000010")
        rule.onNodeWithText("获取验证码").performClick()
        awaitMain("code sent") { "13800000010" in Backend.server.sentCodes }
        fields[1].performTextInput("0000")
        fields[2].performTextInput("secret9")
        rule.onNodeWithText("确认修改").performClick()
        awaitMain("wrong code refused") { latestToast() == "验证码错误" }
        fields[1].performTextReplacement(Backend.server.sentCodes.getValue("13800000010"))
        rule.onNodeWithText("确认修改").performClick()
        rule.waitForText("快速注册")
        // The login page's fields are fetched again, since the earlier list belonged to the reset
        // page.
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("13800000010")
        rule.onAllNodes(hasSetTextAction())[1].performTextInput("secret9")
        rule.onNode(isToggleable()).performClick()
        rule.onNodeWithText("立即登录").performClick()
        awaitMain("logged in with the new password") { App.vm.userInfo.value?.mobile == "13800000010" }

        rule.onNodeWithText("系统设置").performClick()
        rule.onNodeWithText("昵称").performClick()
        rule.onNode(hasSetTextAction()).performTextInput("星海旅人")
        rule.onNodeWithText("确定").performClick()
        awaitMain("nickname saved") { latestToast() == "修改昵称成功" }
        rule.waitForText("星海旅人")
    }

    @Test
    fun avatarFromTheCameraIsCompressedAndUploaded() {
        meTab()
        Backend.loginRealNamed("13800000008")
        rule.onNodeWithText("系统设置").performClick()
        rule.onNodeWithText("头像").performClick()
        rule.onNodeWithText("拍照").performClick()
        rule.waitForIdle()
        // answerPicker plays both the picker and the camera. The reply writes a 64x64 JPEG to the
        // output URI in the camera intent and returns a non-null intent, which counts as
        // RESULT_OK.
        answerPicker(rule.activity) { camera ->
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
            val shot = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
            rule.activity.contentResolver.openOutputStream(shot)!!.use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            Intent()
        }
        awaitMain("avatar uploaded and the user info reloaded") { App.vm.userInfo.value?.user_icon?.contains("/files/icon") == true }
        assertEquals("修改头像成功", latestToast())
        // The upload is looked up by the part of the icon URL after "/files/" and must be
        // non-empty.
        assertTrue(Backend.server.files.getValue(App.vm.userInfo.value!!.user_icon!!.substringAfter("/files/")).isNotEmpty())
    }

    @Test
    fun deletionAgreementReadBeforeTheBoxCanBeTicked() {
        meTab()
        Backend.loginRealNamed("13800000009")
        // Removing read_delete leaves the agreement unread, so the first tick of the box is
        // refused.
        App.kv.remove("read_delete")
        rule.onNodeWithText("系统设置").performClick()
        rule.onNodeWithText("注销账号", substring = true).performClick()
        rule.onNode(isToggleable()).performClick()
        awaitMain("agreement not read yet") { latestToast() == "请先阅读《注销协议》" }
        rule.onNodeWithText("《注销协议》").performClick()
        // The agreement activity is built from the intent that the Compose activity started.
        val agreement = Robolectric.buildActivity(PrivacyActivity::class.java, shadowOf(rule.activity).nextStartedActivity).setup().get()
        // Pressing back before reaching the button is refused with a toast, and the activity stays
        // open.
        agreement.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals("请滑动到底部,并点击按钮返回", latestToast())
        assertFalse(agreement.isFinishing)
        // The button lies below the fold and is scrolled into view first. Once it is clicked the
        // agreement activity finishes and the box then ticks.
        rule.onNodeWithText("我已阅读完毕,返回注销页面").performScrollTo().performClick()
        assertTrue(agreement.isFinishing)
        rule.onNode(isToggleable()).performClick().assertIsOn()
    }
}
