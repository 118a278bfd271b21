/*
 * Adds one lazy-list row per Coupon in the list given at construction, each drawn by the item
 * lambda and followed by Space(18); new data needs a new instance.
 */
package com.generic.sa.page.coupon.v

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import com.generic.sa.page.main.game.m.Coupon
import com.generic.sa.ui.components.Space

internal class CouponListItems(private val list: List<Coupon>, private val item: @Composable (item: Coupon) -> Unit): (LazyListScope) -> Unit {
    override fun invoke(it: LazyListScope) {
        it.items(list.size) { index ->
            item(list[index])
            Space(18)
        }
    }
}
