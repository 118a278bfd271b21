/*
 * Click callback setting the shared dialog flag false; ShowUsageDialog sets it true.
 */
package com.generic.sa.page.coupon.v

import androidx.compose.runtime.MutableState

internal class HideUsageDialog(private val dlgState: MutableState<Boolean>): () -> Unit {
    override fun invoke() { dlgState.value = false }
}
