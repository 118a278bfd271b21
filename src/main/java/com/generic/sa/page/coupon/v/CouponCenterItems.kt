/*
 * Holds a reassignable lazy-list item whose only content is EmptyView.
 */
package com.generic.sa.page.coupon.v

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.generic.sa.ui.components.EmptyView

internal object CouponCenterItems {
    var emptyItem: @Composable LazyItemScope.() -> Unit = {
        EmptyView()
    }
}
