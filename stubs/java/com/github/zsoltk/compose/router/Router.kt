/* Stand-in for compose-router's Router (not served by any registry): keeps a BackStack and pops it on Back. */
package com.github.zsoltk.compose.router

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import com.github.zsoltk.compose.backpress.LocalBackPressHandler

@Composable
fun <T> Router(contextId: String, defaultRouting: T, children: @Composable (BackStack<T>) -> Unit) {
    val backStack = remember(contextId) { BackStack(defaultRouting) }
    val handler = LocalBackPressHandler.current
    DisposableEffect(handler, backStack) {
        val listener = { backStack.pop() }
        handler.listeners.add(listener)
        onDispose { handler.listeners.remove(listener) }
    }
    children(backStack)
}
