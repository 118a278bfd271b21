/*
 * Shows a privacy or account-deletion agreement screen, chosen by static flags in the companion
 * object that jumpPrivacy or jumpPolicy set just before starting the activity. onCreate hands the
 * Compose content to PrivacyActivityContent inside AppTheme. PrivacyPage draws a status bar, a
 * title bar whose click finishes the activity, and a WebView showing a bundled HTML page.
 * getDataList reads a text asset picked by isPrivacy and turns marked lines into PInfo entries.
 * When isNeedSure is set, the back key is swallowed so the user cannot leave that way.
 */
package com.generic.sa

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowCompat
import com.generic.sa.data.PInfo
import com.generic.sa.ext.showToast
import com.generic.sa.ui.components.CommonTitleBar
import com.generic.sa.ui.components.StatusBar
import com.generic.sa.ui.theme.AppTheme
import com.generic.sa.ui.theme.CF3
import com.generic.sa.utils.rememberWebViewWithLifecycle
import java.util.ArrayList

class PrivacyActivity : ComponentActivity() {

    /**
     * Builds the entries from privacy.txt when isPrivacy is true, otherwise from delete.txt,
     * reading the whole asset at once and closing the stream through use.
     */
    internal fun getDataList(): List<PInfo> {
        val list: ArrayList<PInfo> = ArrayList()
        val inputStream = this.assets.open(
            if (isPrivacy) {
                "privacy.txt"
            } else {
                "delete.txt"
            }
        )
        val bytes = inputStream.use { it.readBytes() }
        val s = String(bytes)
        // Splits on "\n" only, so a "\r" from CRLF line endings stays at the end of each entry's
        // text.
        val split = s.split("\n")
        for (string in split) {
            var s1 = string
            // Each line starts with a "#n#" marker that gives the entry type
            if (s1.length > 2) {
                val type = s1.substring(0, 3)
                // replace removes every copy of the marker in the line, not only the leading one;
                // for example "#2#Title" becomes PInfo(2, "Title").
                s1 = s1.replace(type, "")
                // Only the markers #0# to #3# produce entries; a line such as "#5#x", or one
                // without a marker, is dropped.
                when (type) {
                    "#0#" -> {
                        list.add(PInfo(0, s1))
                    }

                    "#1#" -> {
                        list.add(PInfo(1, s1))
                    }

                    "#2#" -> {
                        list.add(PInfo(2, s1))
                    }

                    "#3#" -> {
                        list.add(PInfo(3, s1))
                    }

                    else -> {
                    }
                }
            }
        }
        return list
    }

    companion object {
        /**
         * Process-wide state that the next instance reads, so it must be set before startActivity,
         * as both jump methods do.
         */
        var isPrivacy: Boolean = true
        var isNeedSure: Boolean = false

        fun jumpPrivacy(activity: Activity, isN: Boolean = false) {
            isPrivacy = true
            isNeedSure = isN
            activity.startActivity(Intent(activity, PrivacyActivity::class.java))
        }

        fun jumpPolicy(activity: Activity, isN: Boolean = false) {
            isPrivacy = false
            isNeedSure = isN
            activity.startActivity(Intent(activity, PrivacyActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            AppTheme(content = PrivacyActivityContent(this@PrivacyActivity))
        }
    }

    @Composable
    internal fun PrivacyPage() {

        // The factory below returns this already-created WebView rather than building a new view.
        val controller: WebView = rememberWebViewWithLifecycle()

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = CF3),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            StatusBar()
            CommonTitleBar(title = "隐私保护协议", click = { this@PrivacyActivity.finish() })

            AndroidView(
                factory = { controller },
                modifier = Modifier.fillMaxSize(),
                update = {
                    it.loadUrl("file:////android_asset/policy.html")

                }
            )
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back press, so the activity stays open and only a toast
        // appears; other keys, and back when confirmation is not needed, go to the default
        // handling.
        if (isNeedSure) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                "请滑动到底部,并点击按钮返回".showToast()
                return true
            }
        }

        return super.onKeyDown(keyCode, event)
    }
}
