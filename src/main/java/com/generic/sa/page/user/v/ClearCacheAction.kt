/*
 * After a one-second pause, shows a success toast and records a cache size of zero and the current
 * time, both in the shared int state and in App.kv under APP_CACHE_SIZE and APP_CACHE_TIME.
 */
package com.generic.sa.page.user.v

import androidx.compose.runtime.MutableIntState
import com.generic.sa.App
import com.generic.sa.ext.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ClearCacheAction(
    private val scope: CoroutineScope,
    private val cacheSize: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            delay(1000)
            // The toast, the Compose state write and both kv writes all run on the main
            // dispatcher, whatever dispatcher scope itself uses.
            withContext(Dispatchers.Main) {
                "清理缓存成功".showToast()
                cacheSize.intValue = 0
                App.kv.putInt("APP_CACHE_SIZE", 0)
                App.kv.putLong("APP_CACHE_TIME", System.currentTimeMillis())
            }
        }
    }
}
