/*
 * Same rule as the load threshold: both arguments are ignored and the switch point is half the
 * distance between anchors.
 */
package com.generic.sa.ui.swipe

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.ThresholdConfig

@OptIn(ExperimentalMaterialApi::class)
internal object RefreshAndLoadRefreshThreshold : (Boolean, Boolean) -> ThresholdConfig {
    override fun invoke(isPrimary: Boolean, clientPrimary: Boolean): ThresholdConfig =
        FractionalThreshold(0.5f)
}
