package com.generic.sa.page.card.v

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.generic.sa.page.card.m.MyGameCardData
import com.generic.sa.ui.components.HLine

internal class MyCardMyGameCardPageClosure1x2(
    val listDelegate: State<List<MyGameCardData>>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit>{

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // 记录 index 是否发生变化
        if ((dirty and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if ((dirty and 0x2D1) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1514549817,
                    dirty,
                    -1,
                    "com.generic.sa.page.card.v.MyGameCardPage.<anonymous>.<anonymous> (myCard.kt:66)"
                )
            }
            MyGameCardItem(listDelegate.value[index])
            HLine(15)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
