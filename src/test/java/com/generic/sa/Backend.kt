package com.generic.sa

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import com.donkingliang.imageselector.ImageSelectorActivity
import com.generic.sa.data.http.URL
import com.generic.sa.page.user.m.logout
import com.generic.sa.page.user.vm.UserViewModel
import com.generic.sa.server.BackendServer
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The backend stand-in, started once for the tests, and a wait that runs the main looper meanwhile. */
object Backend {
    val server by lazy { BackendServer(File("stubs/server/backend-seed.json")) }

    /** Starts the backend; requests go to it once HostHelper's probe (or the URL it starts from) points at it. */
    fun start() {
        server
        awaitMain("the app's backend is the local one") { URL.REQUEST_URL == "https://appapi.gamesite.example/" }
    }

    /** A real-named account made on the backend, logged in through the app. */
    fun loginRealNamed(mobile: String) {
        start()
        server.users.add(BackendServer.User(server.users.size + 1001, mobile, "secret1", mobile).apply { realName = "李四"; idcard = "110101199001011234" })
        UserViewModel().login(mobile, "secret1")
        awaitMain("logged in") { App.vm.userInfo.value?.mobile == mobile }
    }

    /** Logs out and agrees to the consent dialog unless an earlier test did: the app's statics outlive a test here. */
    fun freshStart() {
        start()
        logout()
        ShadowDialog.getShownDialogs().lastOrNull { it.findViewById<View>(R.id.cbPrivacy) != null }?.run {
            findViewById<CheckBox>(R.id.cbPrivacy).isChecked = true
            findViewById<View>(R.id.tvAgree).performClick()
        }
    }

    /** Waits until a node on the screen shows the text. */
    fun AndroidComposeTestRule<*, *>.waitForText(text: String, substring: Boolean = false) =
        waitUntil(10_000) { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

    fun awaitMain(what: String, done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        fail("timed out: $what")
    }

    /**
     * Answers the app's picture request as the device does: the picker activity asks the system,
     * gets [answer]'s reply to that request (null: cancelled) and its result goes back to [app].
     */
    fun answerPicker(app: Activity, answer: (Intent) -> Intent?) {
        val request = shadowOf(app).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(ImageSelectorActivity::class.java, request.intent).setup().get()
        val system = shadowOf(picker).nextStartedActivityForResult.intent
        val reply = answer(system)
        shadowOf(picker).receiveResult(system, if (reply == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, reply)
        shadowOf(app).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    /** The text of the latest toast, whether shown as text or in the toast's own view (as ToastUtils does). */
    fun latestToast(): String? {
        val toast = ShadowToast.getLatestToast() ?: return null
        fun find(v: View?): String? = when (v) {
            is TextView -> v.text.toString()
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return ShadowToast.getTextOfLatestToast() ?: find(toast.view)
    }
}
