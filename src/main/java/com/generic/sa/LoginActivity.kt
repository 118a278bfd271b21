/*
 * Shows the login screen's Compose content in an activity that publishes itself in
 * MainActivity.loginActivity while alive, gives the composition a shared back-press handler, and
 * hands the saved Bundle to BundleScope.
 */
package com.generic.sa

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.CompositionLocalProvider
import androidx.core.view.WindowCompat
import com.generic.sa.ui.theme.AppTheme
import com.github.zsoltk.compose.backpress.BackPressHandler
import com.github.zsoltk.compose.backpress.LocalBackPressHandler
import com.github.zsoltk.compose.savedinstancestate.BundleScope

public class LoginActivity : ComponentActivity() {
    /**
     * One handler per activity instance, exposed through LocalBackPressHandler so nested
     * composables share it.
     */
    private val backPressHandler = BackPressHandler()
    override fun onDestroy() {
        super.onDestroy()
        // Cleared here so the shared reference does not outlive this activity.
        MainActivity.loginActivity = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        MainActivity.loginActivity = this
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            AppTheme {
                CompositionLocalProvider(LocalBackPressHandler provides backPressHandler) {
                    // Receives savedInstanceState so LoginActivityContent.content can restore
                    // state saved by an earlier instance.
                    BundleScope(
                        savedInstanceState = savedInstanceState,
                        LoginActivityContent.content
                    )
                }
            }
        }
    }
}
