package com.generic.sa.page.integral.v

// Default no-op click handler for a task item.
internal object NoTaskAction : () -> Unit {
    override fun invoke() {
    }
}
