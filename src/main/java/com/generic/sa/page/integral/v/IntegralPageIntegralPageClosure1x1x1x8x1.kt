package com.generic.sa.page.integral.v

import com.generic.sa.page.integral.vm.IntegralViewModel

internal class IntegralPageIntegralPageClosure1x1x1x8x1(private val viewModel: IntegralViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.userSign()
    }
}
