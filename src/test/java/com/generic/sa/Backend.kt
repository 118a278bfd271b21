package com.generic.sa

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.generic.sa.data.http.ApiHelper
import com.generic.sa.data.http.HostHelper
import com.generic.sa.data.http.URL
import com.generic.sa.page.user.vm.UserViewModel
import com.generic.sa.server.BackendServer
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The backend stand-in, started once for the tests, and a wait that runs the main looper meanwhile. */
object Backend {
    private const val LOCAL = "http://appapi.gamesite.example/"
    val server by lazy { BackendServer(File("stubs/server/backend-seed.json")) }

    /** Starts the backend; when the app's start probed before it ran, probes again as a new start would. */
    fun start() {
        server
        if (URL.REQUEST_URL != LOCAL) {
            HostHelper::class.java.getDeclaredField("isRequest").apply { isAccessible = true }.setBoolean(null, false)
            ApiHelper.initApi()
        }
        awaitMain("the probe picks the local backend") { URL.REQUEST_URL == LOCAL }
    }

    /** A real-named account made on the backend, logged in through the app. */
    fun loginRealNamed(mobile: String) {
        start()
        server.users.add(BackendServer.User(server.users.size + 1001, mobile, "secret1", mobile).apply { realName = "李四"; idcard = "110101199001011234" })
        UserViewModel().login(mobile, "secret1")
        awaitMain("logged in") { App.vm.userInfo.value?.mobile == mobile }
    }

    fun awaitMain(what: String, done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        fail("timed out: $what")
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
