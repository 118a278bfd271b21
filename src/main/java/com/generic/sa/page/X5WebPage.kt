/*
 * Shows a web page under a status bar and a title bar with an empty title, where the back action
 * pops the route stack; the web view comes from a lifecycle helper and is filled with the given
 * url.
 */
package com.generic.sa.page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.generic.sa.route.PageRoute
import com.generic.sa.ui.components.CommonTitleBar
import com.generic.sa.ui.components.StatusBar
import com.generic.sa.utils.rememberWebViewWithLifecycle
import com.github.zsoltk.compose.router.BackStack

@Composable
fun WebPage(
    backStack: BackStack<PageRoute>,
    url: String
) {
    val webView = rememberWebViewWithLifecycle()
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        StatusBar()
        CommonTitleBar("") {
            backStack.pop()
        }
        AndroidView(factory = { webView }, modifier = Modifier.fillMaxSize()) {
            // The update block runs after the view is created and again on recomposition, so a
            // changed url loads into the same view.
            it.loadUrl(url)
        }
    }
}
