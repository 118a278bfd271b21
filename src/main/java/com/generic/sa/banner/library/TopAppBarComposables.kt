/*
 * Holds one shared empty action-row lambda, built from TopAppBarSlot, for callers in this package.
 */
package com.generic.sa.banner.library

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object TopAppBarComposables {
    /**
     * The cast gives the lambda instance back the RowScope, composer and change-flag function type
     * that TopAppBarSlot implements.
     */
    @Suppress("UNCHECKED_CAST")
    internal val emptyActions: Function3<RowScope, Composer?, Int, Unit> = composableLambdaInstance(
        key = -2129840541,
        tracked = false,
        block = TopAppBarSlot,
    ) as Function3<RowScope, Composer?, Int, Unit>
}
