/*
 * Nested objects group shared composable slots. The tip is held once as a RowScope lambda that
 * every caller reuses, and its text comes from a string resource for the current locale.
 */
package com.generic.sa.page.lce

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.generic.sa.R

object LceItems {

    object LcePage {

        // Button content showing the bad network tip text
        internal val badNetworkTip: @Composable RowScope.() -> Unit = {
            Text(text = stringResource(R.string.bad_network_view_tip))
        }

    }
}
