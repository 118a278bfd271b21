package com.generic.sa.page.card.v

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.generic.sa.ui.components.CommonTitleBar
import com.generic.sa.ui.components.EmptyView
import com.generic.sa.ui.components.HLine
import com.generic.sa.ui.components.Space
import com.generic.sa.ui.components.StatusBar

internal object ComposableSingletons {

    internal object CardCenterKt {

        internal val lambda_1: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
            1892258918, // 固定
            false, // 固定
            { it: LazyItemScope, composer: Composer, changed: Int -> // 要缓存的内容
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1892258918, changed, -1, "com.generic.sa.page.card.v.ComposableSingletons\$CardCenterKt.lambda-1.<anonymous> (cardCenter.kt:42)")
                    }
                    StatusBar()
                    CommonTitleBar(
                        title = "礼包中心"
                    )
                    HLine()

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        ) as Function3<LazyItemScope, Composer, Int, Unit>

    }

    internal object MyCardKt {

        internal val lambda_1: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
            -632785053, // 固定
            false, // 固定
            { it: LazyItemScope, composer: Composer, changed: Int -> // 要缓存的内容
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-632785053, changed, -1, "com.generic.sa.page.card.v.ComposableSingletons\$MyCardKt.lambda-1.<anonymous> (myCard.kt:62)")
                    }
                    Space(6)

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        ) as Function3<LazyItemScope, Composer, Int, Unit>

        internal val lambda_2: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
            -1749478905, // 固定
            false, // 固定
            { it: LazyItemScope, composer: Composer, changed: Int -> // 要缓存的内容
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1749478905, changed, -1, "com.generic.sa.page.card.v.ComposableSingletons\$MyCardKt.lambda-2.<anonymous> (myCard.kt:71)")
                    }
                    EmptyView()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        ) as Function3<LazyItemScope, Composer, Int, Unit>
    }
}
