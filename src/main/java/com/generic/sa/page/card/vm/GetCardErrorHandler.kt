/*
 * A suspend (Throwable) -> Unit handler whose invoke has no effect.
 */
package com.generic.sa.page.card.vm

internal class GetCardErrorHandler : suspend (Throwable) -> Unit {
  override suspend fun invoke(e: Throwable) {}
}
