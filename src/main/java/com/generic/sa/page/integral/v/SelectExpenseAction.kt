/*
 * Switches the view model to expense mode by clearing isIncome, but only while isLeft is true;
 * otherwise a tap does nothing.
 */
package com.generic.sa.page.integral.v

import androidx.compose.runtime.State
import com.generic.sa.page.integral.vm.IntegralViewModel

internal class SelectExpenseAction(val vm: IntegralViewModel, private val isLeft: State<Boolean>):
    (() -> Unit) {

    override fun invoke() {
        if (isLeft.value)
            vm.isIncome.value = false
    }
}
