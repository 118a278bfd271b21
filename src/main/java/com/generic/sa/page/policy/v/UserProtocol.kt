/*
 * Mirrors the privacy page but loads agreement.html under its own escaped title. The back stack is
 * optional: callers inside the router pass it, and the no-stack path drives the app-level view
 * model and dialog instead.
 */
package com.generic.sa.page.policy.v

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.generic.sa.App
import com.generic.sa.MainActivity
import com.generic.sa.data.consts.FastKey
import com.generic.sa.route.PageRoute
import com.generic.sa.ui.components.CommonTitleBar
import com.generic.sa.ui.components.StatusBar
import com.generic.sa.ui.theme.CF3
import com.generic.sa.utils.rememberWebViewWithLifecycle
import com.github.zsoltk.compose.router.BackStack

@Composable
fun UserProtocolPage(stack: BackStack<PageRoute>? = null) {
    val view = rememberWebViewWithLifecycle()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(CF3),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        StatusBar()
        CommonTitleBar("\u7528\u6237\u6ce8\u518c\u534f\u8bae", click = {
            if (stack == null) {
                // Restoring lceFrom switches the screen away from this page. The dialog call is
                // gated by the INIT_ALERT_PRIVACY flag and runs only while that flag is still
                // false or missing.
                App.vm.lceState.value = App.vm.lceFrom
                if (!App.kv.getBoolean(FastKey.INIT_ALERT_PRIVACY, false)) MainActivity.activity.showPrivacyDialog()
            } else {
                stack.pop()
            }
        })

        // Update runs after the factory and again on later updates, so the asset may be reloaded
        // into the same view.
        AndroidView(factory = { view }, modifier = Modifier
            .fillMaxSize(), update = { webView ->
            webView.loadUrl("file:////android_asset/agreement.html")
        })
    }
}
