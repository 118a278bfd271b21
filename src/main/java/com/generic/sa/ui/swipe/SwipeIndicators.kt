/*
 * Groups spinner composables under one nested object per swipe layout kind; all four draw the same
 * CircularProgressIndicator, a 36dp box with 4dp inner padding, leaving a 28dp spinner.
 */
package com.generic.sa.ui.swipe

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shared loading indicators used by the swipe-to-refresh and swipe-to-load layouts.
 */
internal object SwipeIndicators {

    object SwipeToRefresh {

        /**
         * A val, so unlike LoadingIndicators.indicator it cannot be swapped at run time.
         */
        internal val indicator: @Composable () -> Unit = {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(36.dp)
                    .padding(4.dp)
            )
        }
    }

    object SwipeToLoad {

        /**
         * Same drawing as the refresh spinner; changing one does not change the other.
         */
        internal val indicator: @Composable () -> Unit = {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(36.dp)
                    .padding(4.dp)
            )
        }
    }

    /**
     * Holds two spinners, one for the refresh edge and one for the load edge, currently identical.
     */
    object SwipeToRefreshAndLoad {
        internal val refreshIndicator: @Composable () -> Unit = {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(36.dp)
                    .padding(4.dp)
            )
        }

        internal val loadIndicator: @Composable () -> Unit = {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(36.dp)
                    .padding(4.dp)
            )
        }
    }

}
