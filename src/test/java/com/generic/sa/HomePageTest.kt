/*
 * Drives the home screen through Compose semantics on a 360x800dp screen. One test goes from the
 * list into a game's detail, its coupon list and its screenshot preview, and back each time. The
 * other opens a banner's web page and returns. Each test starts with freshStart because the app's
 * statics outlive a test, and every step waits for text to appear instead of sleeping for a fixed
 * time.
 */
package com.generic.sa

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import com.generic.sa.Backend.waitForText
import com.generic.sa.jni.AppTestRunner
import com.generic.sa.route.PageRoute
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class HomePageTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun fromTheHomeListToTheCouponsAndAScreenshot() {
        Backend.freshStart()
        rule.waitForText("星海远征")
        // The game's name can appear in more than one node, so the first match is clicked.
        rule.onAllNodesWithText("星海远征").onFirst().performClick()
        rule.waitForText("领取 >")
        rule.onNodeWithText("5").assertExists() // ¥ the game's coupons come to
        rule.onNodeWithText("领取 >").performClick()
        rule.waitForText("满30可用")
        rule.onNodeWithContentDescription("back").performClick()
        rule.waitForText("商品详情")
        // the screenshot, in its scrolling row below the fold (its click is called, not touched)
        rule.onNode(hasContentDescription("") and hasClickAction() and hasAnyAncestor(hasScrollAction())).performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForText("预览")
        rule.onNodeWithContentDescription("back").performClick()
        rule.waitForText("商品详情")
    }

    @Test
    fun theBannerOpensItsWebPageAndBackReturns() {
        Backend.freshStart()
        rule.waitForText("首页")
        // A banner item is matched as any clickable node below a node that has a horizontal scroll
        // range.
        val bannerItem = hasClickAction() and hasAnyAncestor(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange))
        rule.waitUntil(10_000) { rule.onAllNodes(bannerItem).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(bannerItem).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        // Leaving the home screen is detected by its tab label disappearing. Only then is the web
        // route's url checked.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("首页").fetchSemanticsNodes().isEmpty() }
        assertEquals("http://appapi.gamesite.example/ok.txt", PageRoute.Web.url)
        rule.onNodeWithContentDescription("back").performClick()
        // Back from the web page must land on the home tab again.
        rule.waitForText("首页")
    }
}
