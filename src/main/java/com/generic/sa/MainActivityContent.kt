/*
 * Compose root of the main screen: a full-size Surface, padded for the navigation bar and
 * keyboard, that always composes the router at the splash route. Depending on the app-wide
 * lceState, it then draws the login, sign, privacy, user-protocol or register page after it.
 */
package com.generic.sa

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.generic.sa.page.policy.v.PrivacyPage
import com.generic.sa.page.policy.v.UserProtocolPage
import com.generic.sa.page.user.v.LoginPage
import com.generic.sa.page.user.v.RegisterPage
import com.generic.sa.page.user.v.SignerPage
import com.generic.sa.route.AppRoute
import com.generic.sa.route.PageRoute

public object MainActivityContent {

    private val routes: @Composable () -> Unit = @Composable {
        // Collecting the shared view model's flow recomposes this lambda on every lceState change;
        // any value outside -1 to -5 leaves only the splash route.
        val lceState by App.vm.lceState.collectAsState()
        AppRoute(PageRoute.Splash)
        // Negative state values overlay a page on top of the splash route
        when (lceState) {
            -1 -> LoginPage()
            -2 -> SignerPage()
            -3 -> PrivacyPage()
            -4 -> UserProtocolPage()
            -5 -> RegisterPage()
        }
    }

    public val content: @Composable (Bundle) -> Unit = @Composable {
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding()
                .imePadding(),
            content = routes
        )
    }
}
