/*
 * Reports any error to cb as false plus its message, or a fixed fallback when null.
 */
package com.generic.sa.page.user.vm

internal class ModifyIconErrorHandler(
    private val cb: (Boolean, String) -> Unit
) : suspend (Throwable) -> Unit {

    override suspend fun invoke(e: Throwable) {
        cb.invoke(false, e.message ?: "修改头像失败")
    }
}
