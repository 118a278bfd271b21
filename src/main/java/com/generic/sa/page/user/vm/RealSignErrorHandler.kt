/*
 * Sends cb false and the error message, or fixed fallback text when it is null.
 */
package com.generic.sa.page.user.vm

internal class RealSignErrorHandler(
    private val cb: (Boolean, String) -> Unit
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        cb.invoke(false, e.message ?: "实名认证失败")
    }
}
