/*
 * Reports any failure to the callback as false with the exception message, or with a default
 * deletion-failure text when it is null.
 */
package com.generic.sa.page.user.vm

/** 注销用户错误回调 */
internal class DestroyUserErrorHandler(
    private val cb: (state: Boolean, err: String) -> Unit
) : suspend (Throwable) -> Unit {

    override suspend fun invoke(e: Throwable) {
        cb(false, e.message ?: "注销失败")
    }
}
