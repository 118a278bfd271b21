/*
 * Compose root of the login screen: a full-size Surface, padded for the navigation bar and the
 * on-screen keyboard, that hosts the app router starting at the login route.
 */
package com.generic.sa

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.generic.sa.route.AppRoute
import com.generic.sa.route.PageRoute

public object LoginActivityContent {
    /**
     * Held in a field, so Surface receives the same lambda instance at every recomposition.
     */
    private val loginRoute: @Composable () -> Unit = @Composable { AppRoute(PageRoute.Login) }

    public val content: @Composable (Bundle) -> Unit = @Composable {
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding()
                .imePadding(),
            content = loginRoute
        )
    }
}
