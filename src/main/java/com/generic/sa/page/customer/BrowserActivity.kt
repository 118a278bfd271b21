/*
 * Shows a WebView that loads one fixed page. initWebView sets the clients and the download
 * listener before the settings and the load, so every navigation passes through them. weixin,
 * alipay, mailto and tel links go to other apps, and other links load in the same view. A file
 * input on the page becomes a GET_CONTENT intent, and mFileCB holds the page's callback until
 * onActivityResult answers it. Pause, resume, stop and destroy are passed on to the WebView.
 */
package com.generic.sa.page.customer

import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.webkit.DownloadListener
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.generic.sa.databinding.ActivityBrowserBinding

class BrowserActivity : AppCompatActivity() {
    lateinit var mWeb: WebView
    lateinit var mSetting: WebSettings
    /**
     * Holds the last URL seen by shouldOverrideUrlLoading. It is written only there and starts
     * empty.
     */
    private var url: String = ""
    /**
     * The page's pending file callback. It is set by onShowFileChooser and cleared after
     * onActivityResult answers it or when no picker can be launched. Null means no pick is
     * waiting.
     */
    private var mFileCB: ValueCallback<Array<Uri>?>? = null
    val INPUT_FILE_REQUEST_CODE = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityBrowserBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.imgBack.setOnClickListener {
            finish()
        }
        mWeb = binding.web
        mSetting = mWeb.settings
        initWebView()
    }

    private fun initWebView() {
        mWeb.setDownloadListener(getDownloadListener())
        mWeb.setWebChromeClient(getWebChromeClient())
        mWeb.setWebViewClient(getWebViewClient())

        mSetting.setAllowContentAccess(true)
        mSetting.setAllowFileAccess(true)
        mSetting.blockNetworkImage = false
        mSetting.blockNetworkLoads = false
        mSetting.setBuiltInZoomControls(false)
        mSetting.saveFormData = false
        mSetting.javaScriptEnabled = true
        mSetting.javaScriptCanOpenWindowsAutomatically = true
        mSetting.useWideViewPort = true
        mSetting.setSupportMultipleWindows(true)
        mSetting.cacheMode = WebSettings.LOAD_NO_CACHE
        mSetting.databaseEnabled = true
        mSetting.setGeolocationEnabled(false)
        // safeBrowsingEnabled exists only from API 26, so older devices skip this call.
        if (Build.VERSION.SDK_INT >= 26) {
            mSetting.safeBrowsingEnabled = false
        }
        mSetting.domStorageEnabled = true
        mWeb.addJavascriptInterface(this, "play")
        mWeb.loadUrl("https://your-tenant-id.kefu.easemob.com/webim/im.html?configId=YOUR_CONFIG_ID")
    }

    private fun getWebViewClient(): WebViewClient {
        val webViewClient: WebViewClient = object : WebViewClient() {
            // On any certificate error the mixed-content mode is switched to always allow, but
            // handler.cancel() still rejects the failing load, so that page does not display.
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?,
            ) {
                view?.getSettings()?.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW)
                handler?.cancel()
            }

            // Returning true stops the WebView from loading the URL on its own. This method then
            // either hands the URL to another app or calls loadUrl on it directly.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest,
            ): Boolean {
                url = request.url.toString()

                try {
                    if (url.startsWith("weixin://")
                        || url.startsWith("alipays://")
                        || url.startsWith("alipay://")
                        || url.startsWith("mailto:")
                        || url.startsWith("tel:")
                    ) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                        return true
                    }
                } catch (e: Exception) {
                    return false
                }
                view.loadUrl(url)
                return true
            }
        }
        return webViewClient
    }

    private fun getWebChromeClient(): WebChromeClient {
        val webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>?>,
                fileChooserParams: FileChooserParams,
            ): Boolean {
                mFileCB = filePathCallback

                val intent = Intent(Intent.ACTION_GET_CONTENT)
                fileChooserParams.acceptTypes?.let { accept ->
                    if (accept.isNotEmpty()) {
                        val imageType = accept[0]
                        if (imageType.contains("video")) {
                            intent.type = "video/*"
                        } else {
                            intent.type = "image/*"
                        }
                    }
                }

                if (intent.resolveActivity(packageManager) != null) {
                    startActivityForResult(intent, INPUT_FILE_REQUEST_CODE)
                    return true
                }
                // no picker app: the WebView's own handling answers the page
                mFileCB = null
                return false
            }

            // Cancelling and returning true suppresses every alert dialog, so the page's alert()
            // returns at once and nothing is shown.
            override fun onJsAlert(
                view: WebView,
                url: String,
                message: String,
                result: JsResult,
            ): Boolean {
                result.cancel()
                return true
            }
        }

        return webChromeClient
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == INPUT_FILE_REQUEST_CODE) {
            // a pick gives its file, a cancel answers null, so that the page can ask again
            val result = if (resultCode == RESULT_OK) data?.getData() else null
            mFileCB?.onReceiveValue(result?.let { arrayOf(it) })
            // The callback is dropped after its one answer, so a repeated result with this code
            // calls nothing.
            mFileCB = null
        }
    }


    /**
     * Back walks the WebView's history first and closes the activity only when no earlier page
     * remains.
     */
    override fun onBackPressed() {
        if (mWeb.canGoBack()) {
            mWeb.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        mWeb.onResume()
        super.onResume()
    }

    override fun onPause() {
        mWeb.onPause()
        super.onPause()
    }

    override fun onStop() {
        mWeb.stopLoading()
        super.onStop()
    }

    override fun onDestroy() {
        mWeb.destroy()
        super.onDestroy()
    }

    /**
     * The listener's body is empty, so a download the page starts fetches nothing and opens
     * nothing.
     */
    private fun getDownloadListener(): DownloadListener {
        val listener = DownloadListener { url, _userAgent, _contentDisposition, _mimetype, _contentLength ->
        }
        return listener
    }
}
