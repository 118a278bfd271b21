package com.generic.sa.page.card.vm

internal class CardViewModelRequestGetCardClosure2 : suspend (Throwable) -> Unit {
  override suspend fun invoke(e: Throwable) {}
}
