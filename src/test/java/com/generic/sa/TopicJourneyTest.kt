/*
 * Runs the topic flow through the view models alone, against the Backend helper's server. It picks
 * a picture for a post, posts it to game 101, then lists, likes, replies and reports. MainActivity
 * is built only to host the picker, and answerPicker supplies the result the picker activity
 * receives. Each awaitMain call names the state the test waits for, and each step relies on the
 * server state the step before left.
 */
package com.generic.sa

import android.content.Intent
import android.net.Uri
import android.graphics.Bitmap
import com.generic.sa.Backend.answerPicker
import com.generic.sa.Backend.awaitMain
import com.generic.sa.Backend.latestToast
import com.generic.sa.page.topic.vm.GYGViewModel
import com.generic.sa.page.topic.vm.PublishViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.generic.sa.jni.AppTestRunner
import java.io.File

@RunWith(AppTestRunner::class)
class TopicJourneyTest {
    @Test
    fun publishWithPictureLikeReplyAndReport() {
        Backend.loginRealNamed("13800000003")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A real 64×64 JPEG in the cache, so the byte comparison after the pick checks that the
        // picture arrives intact.
        val picture = File(activity.cacheDir, "shot.jpg").apply {
            outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        val publish = PublishViewModel()
        publish.selectImages()
        answerPicker(activity) { album ->
            assertEquals(Intent.ACTION_GET_CONTENT, album.action)
            Intent().setData(Uri.fromFile(picture))
        }
        // The kept file has its own path but must hold the same bytes as the original; single()
        // also fails if more or fewer than one image was kept.
        assertEquals(picture.readBytes().toList(), File(publish.images.value.single()).readBytes().toList())
        val picked = publish.images.value
        publish.selectImages()
        answerPicker(activity) { null } // cancelled: the pick stays
        assertEquals(picked, publish.images.value)
        var posted = false
        publish.requestTopicAdd(101, "第一条话题") { posted = true }
        awaitMain("posted with its picture") { posted }

        val topics = GYGViewModel()
        topics.requestTopicList(101)
        // singleOrNull keeps the wait going, rather than failing, while the list is still empty or
        // holds more than one topic.
        awaitMain("the game's topics") { topics.topic.value?.singleOrNull()?.content == "第一条话题" }
        val topic = topics.topic.value!!.single()
        assertEquals(1, topic.pics?.size)
        topics.requestLike(topic.tid!!)
        awaitMain("liked") { topics.topic.value?.single()?.likeCount == 1 }
        // A second like by the same user must not count; the refusal reaches the user as a toast
        // with that text.
        topics.requestLike(topic.tid!!)
        awaitMain("one like per user") { latestToast() == "已经点过赞了" }

        topics.replyTid.value = topic.tid!!
        var replied: Boolean? = null
        topics.requestApply("说得好") { replied = it }
        awaitMain("reply posted") { replied == true }
        // requestTopicReply is called again after the second reply, and the expected two-element
        // list shows the earlier result is not appended to.
        topics.requestTopicReply()
        awaitMain("reply listed") { topics.replyList.map { it.content } == listOf("说得好") }
        replied = null
        topics.requestApply("再来一条") { replied = it }
        awaitMain("second reply posted") { replied == true }
        topics.requestTopicReply()
        awaitMain("replies not piled up") { topics.replyList.map { it.content } == listOf("说得好", "再来一条") }

        // Reporting must empty the game's topic list at once, since it is checked without waiting.
        topics.requestWarningTopicList(101, topic.tid)
        assertEquals(emptyList<Any>(), topics.topic.value)
    }
}
