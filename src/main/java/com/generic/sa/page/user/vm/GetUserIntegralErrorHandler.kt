/*
 * Reports any error to cb as false, its message or a fixed fallback, and 0.
 */
package com.generic.sa.page.user.vm

internal class GetUserIntegralErrorHandler(
    private val cb: (Boolean, String, Int) -> Unit
) : suspend (Throwable) -> Unit {

    override suspend fun invoke(e: Throwable) {
        cb.invoke(false, e.message ?: "获取失败", 0)
    }
}
