/*
 * Reports false and the error message to cb, or fixed text when null.
 */
package com.generic.sa.page.user.vm

internal class UnBindMobileErrorHandler(
    private val cb: (Boolean, String) -> Unit
) : suspend (Throwable) -> Unit {

    override suspend fun invoke(e: Throwable) {
        cb.invoke(false  ,e.message ?:"解绑手机失败")
    }
}
