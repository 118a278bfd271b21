/*
 * Builds the top item of the coupon center list.
 */
package com.generic.sa.page.coupon.v

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.generic.sa.route.PageRoute
import com.generic.sa.ui.components.CommonTitleBar
import com.generic.sa.ui.components.Space
import com.generic.sa.ui.components.StatusBar
import com.github.zsoltk.compose.router.BackStack

/**
 * Status bar, then a title bar whose click pops one route from backStack, then a Space of size 12
 * before the list content.
 */
internal fun CouponCenterHeader(backStack: BackStack<PageRoute>): @Composable LazyItemScope.() -> Unit = {
        StatusBar()
        CommonTitleBar(title = "领券中心", click = {
            // 返回事件
            backStack.pop()
        })
        Space(size = 12)
}
