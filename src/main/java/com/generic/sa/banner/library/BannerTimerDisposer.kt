/*
 * DisposableEffect result that, on disposal, cancels the given Timer and then the given coroutine
 * scope.
 */
package com.generic.sa.banner.library

import androidx.compose.runtime.DisposableEffectResult
import java.util.Timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class BannerTimerDisposer(
    private val timer: Timer,
    private val coroutineScope: CoroutineScope,
) : DisposableEffectResult {
    override fun dispose() {
        timer.cancel()
        coroutineScope.cancel()
    }
}
