/*
 * A shared () -> Unit whose invoke has no effect, usable wherever a callback is required but a tap
 * should change nothing.
 */
package com.generic.sa.page.game.v

/**
 * 空操作
 */
internal object NoCardAction : () -> Unit {
    override fun invoke() {}
}
