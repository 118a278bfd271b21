/*
 * Holds a reassignable lazy-list item that inserts only a Space(15) gap.
 */
package com.generic.sa.page.coupon.v

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.generic.sa.ui.components.Space

internal object GameCouponItems {
    var spacerItem: @Composable LazyItemScope.() -> Unit = {
        Space(15)
    }
}
