package com.generic.sa.page.game.v

/**
 * 空操作
 */
internal object CardDetailPageGameCardHItemClosure1x1x1x1 : () -> Unit {
    override fun invoke() {}
}
