/*
 * Checks that a reported topic leaves a game's group page. It posts one topic to game 102 through
 * PublishViewModel and waits for the post to finish before touching the UI. It then walks from the
 * 逛一逛 tab into the 角色扮演 category and the 剑影江湖 group, and reports the topic.
 */
package com.generic.sa

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.generic.sa.Backend.awaitMain
import com.generic.sa.Backend.waitForText
import com.generic.sa.jni.AppTestRunner
import com.generic.sa.page.topic.vm.PublishViewModel
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class TopicPagesTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun fromGuangyiguangToAGameGroupWhereAReportedTopicGoes() {
        Backend.freshStart()
        Backend.loginRealNamed("13800000011")
        var posted = false
        PublishViewModel().requestTopicAdd(102, "江湖再见") { posted = true }
        awaitMain("a topic in the group") { posted }
        rule.waitForText("首页")
        rule.onNodeWithText("逛一逛").performClick()
        rule.waitForText("角色扮演")
        rule.onNodeWithText("角色扮演").performClick()
        rule.waitForText("剑影江湖")
        rule.onNodeWithText("进圈").performClick()
        rule.waitForText("江湖再见")
        rule.onNodeWithText("举报").performClick()
        // The topic's text must vanish within 10,000 ms of the report, or waitUntil fails the
        // test.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("江湖再见").fetchSemanticsNodes().isEmpty() }
    }
}
