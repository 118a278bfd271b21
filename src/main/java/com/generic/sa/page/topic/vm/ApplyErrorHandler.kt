/*
 * Ignores the Throwable and reports failure to cb(false), for any error type.
 */
package com.generic.sa.page.topic.vm

//使能网络异常
internal class ApplyErrorHandler(
    private val cb: (Boolean) -> Unit
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        cb(false)
    }
}
