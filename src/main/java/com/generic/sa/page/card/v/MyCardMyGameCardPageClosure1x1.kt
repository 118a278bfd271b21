package com.generic.sa.page.card.v

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.generic.sa.route.PageRoute
import com.generic.sa.ui.components.CommonTitleBar
import com.generic.sa.ui.components.HLine
import com.generic.sa.ui.components.StatusBar
import com.github.zsoltk.compose.router.BackStack

internal class MyCardMyGameCardPageClosure1x1(
    val bs: BackStack<PageRoute>,
) : Function3<LazyItemScope, Composer, Int, Unit>{

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -579029978,//固定id
                    changed,
                    -1,
                    "com.generic.sa.page.card.v.MyGameCardPage.<anonymous>.<anonymous> (myCard.kt:55)"
                )
            }
            StatusBar()
            CommonTitleBar(
                title = "我的游戏礼包",
                click = { bs.pop() })
            HLine()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

}
