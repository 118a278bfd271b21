/* Stand-in for compose-router's BundleScope (not served by any registry): hands its content the saved state bundle. */
package com.github.zsoltk.compose.savedinstancestate

import android.os.Bundle
import androidx.compose.runtime.Composable

@Composable
fun BundleScope(savedInstanceState: Bundle?, children: @Composable (Bundle) -> Unit) {
    children(savedInstanceState ?: Bundle())
}
