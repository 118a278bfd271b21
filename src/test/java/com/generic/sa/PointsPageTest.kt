/*
 * Walks the points tab on a 360x800dp screen. It signs in for the day, opens the mall and buys its
 * coupon with the points earned. On the way it checks that the ¥ sign sits below the coupon name's
 * top edge. Progress is followed through toasts and on-screen text.
 */
package com.generic.sa

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.generic.sa.Backend.awaitMain
import com.generic.sa.Backend.latestToast
import com.generic.sa.Backend.waitForText
import com.generic.sa.jni.AppTestRunner
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class PointsPageTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun signInThenBuyTheMallCouponWithThePoints() {
        Backend.freshStart()
        Backend.loginRealNamed("13800000010")
        rule.waitForText("首页")
        rule.onNodeWithText("积分").performClick()
        rule.waitForText("签到")
        rule.onNodeWithText("签到").performClick()
        awaitMain("signed in") { latestToast() == "签到成功" }
        rule.waitForText("您已连续签到1天", substring = true)
        rule.onNodeWithText("积分商城").performClick()
        rule.waitForText("满50可用")
        // the ¥ stands on the amount's baseline, not at the coupon's top edge
        assertTrue(rule.onNodeWithText("¥").getBoundsInRoot().top > rule.onNodeWithText("商城10元券").getBoundsInRoot().top)
        // Matches only the node that both shows this text and takes clicks.
        rule.onNode(hasText("免费领号") and hasClickAction()).performClick()
        awaitMain("bought with the day's 10 points") { latestToast() == "领取成功" }
    }
}
