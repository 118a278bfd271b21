/*
 * Builds a full-screen scrolling page whose status bar and title bar, both tinted with c, stay
 * pinned above the caller's composables.
 */
package com.generic.sa.page

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.generic.sa.route.PageRoute
import com.generic.sa.ui.components.CommonTitleBar
import com.generic.sa.ui.components.StatusBar
import com.github.zsoltk.compose.router.BackStack

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun NormalBasePage(bs: BackStack<PageRoute>, title: String, c: Color, vararg children: @Composable () -> Unit) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        stickyHeader {
            StatusBar(c)
            // Pressing the title bar's back action pops the top route off bs.
            CommonTitleBar(title, c) { bs.pop() }
        }
        // All children share one lazy item, so they are composed together as a block in their
        // argument order rather than lazily one by one.
        item {
            children.forEach { it.invoke() }
        }
    }
}
