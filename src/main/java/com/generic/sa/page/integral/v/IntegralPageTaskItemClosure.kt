package com.generic.sa.page.integral.v

// Default no-op click handler for a task item.
internal object IntegralPageTaskItemClosure : () -> Unit {
    override fun invoke() {
    }
}
