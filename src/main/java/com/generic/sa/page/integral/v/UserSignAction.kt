/*
 * Click handler that forwards each tap to IntegralViewModel.userSign().
 */
package com.generic.sa.page.integral.v

import com.generic.sa.page.integral.vm.IntegralViewModel

internal class UserSignAction(private val viewModel: IntegralViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.userSign()
    }
}
