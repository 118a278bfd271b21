/*
 * Drives BrowserActivity by calling its web clients directly, with no page loaded. It checks the
 * title the activity sets, a tel: link passed to the system, and the file chooser both without and
 * with an app that can pick images. The WebView's client and chrome client come from the
 * Robolectric shadow and are called as the WebView would call them. Each started activity is read
 * back from the activity's shadow and answered with a result. The chooser steps depend on order:
 * the first call runs with no resolver registered, and the later ones run after one is added.
 */
package com.generic.sa

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import com.generic.sa.page.customer.BrowserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.generic.sa.jni.AppTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class BrowserTest {
    @Test
    fun titleTelLinkAndFileChooser() {
        val activity = Robolectric.buildActivity(BrowserActivity::class.java).setup().get()
        assertEquals("在线客服", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        val web = activity.findViewById<WebView>(R.id.web)
        val tel = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("tel:10086")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // Only the started ACTION_VIEW intent with the tel: URI is checked, not the method's
        // return value.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, tel)
        val system = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "tel:10086", system.action to system.dataString)

        val picks = mutableListOf<Array<Uri>?>()
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
        }
        assertFalse("no picker app: the WebView's own handling", shadowOf(web).webChromeClient.onShowFileChooser(web, { picks.add(it) }, params))
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "gallery"; name = "Pick"; applicationInfo = ApplicationInfo() } })
        shadowOf(web).webChromeClient.onShowFileChooser(web, { picks.add(it) }, params)
        val chooser = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_CANCELED, null)
        // This second request is answered through the intent captured from the first. Its
        // RESULT_OK reply should land in picks[1] as the single content URI.
        shadowOf(web).webChromeClient.onShowFileChooser(web, { picks.add(it) }, params)
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/1")))
        assertNull("a cancel answers null", picks[0])
        assertEquals(listOf(Uri.parse("content://media/1")), picks[1]?.toList())
    }
}
