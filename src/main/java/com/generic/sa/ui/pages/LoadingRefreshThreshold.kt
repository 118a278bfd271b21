/*
 * Returns the same 50% fractional threshold for any pair of states, so a swipe settles on the
 * farther anchor once past halfway.
 */
package com.generic.sa.ui.pages

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.ThresholdConfig

@OptIn(ExperimentalMaterialApi::class)
internal object LoadingRefreshThreshold : (Boolean, Boolean) -> ThresholdConfig {
    override fun invoke(from: Boolean, to: Boolean): ThresholdConfig = FractionalThreshold(0.5F)
}
