/*
 * Supplies row content that draws nothing: each call either skips its group or runs an empty body
 * wrapped in optional trace events keyed like the wrapping lambda.
 */
package com.generic.sa.banner.library

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/** Empty row content, written in compiled form with an explicit composer. */
internal object TopAppBarSlot : Function3<RowScope, Composer?, Int, Unit> {
    override operator fun invoke(
        rowScope: RowScope,
        composer: Composer?,
        changed: Int,
    ) {
        // Skips only when the masked change flags equal 16 and the composer reports skipping, and
        // the composer must be non-null on this path.
        if ((changed and 0x51) == 16 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            // No content sits between the two trace calls, so they only record that this empty
            // body ran.
            if (isTraceInProgress()) {
                traceEventStart(
                    -2129840541,
                    changed,
                    -1,
                    "com.generic.sa.banner.library.ComposableSingletons\$TopAppBarKt.lambda-1.<anonymous> (TopAppBar.kt:36)",
                )
            }

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
