/*
 * Holds the default loading spinner for pages.
 */
package com.generic.sa.ui.pages

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object LoadingIndicators {
    /**
     * A var, so code in this module can replace it; the default sizes a 36dp box with 4dp padding,
     * leaving a 28dp spinner.
     */
    internal var indicator: @Composable () -> Unit =
        {
            CircularProgressIndicator(
                modifier =
                    Modifier
                        .size(36.dp)
                        .padding(4.dp),
            )
        }
}
