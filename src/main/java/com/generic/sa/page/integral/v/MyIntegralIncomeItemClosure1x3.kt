package com.generic.sa.page.integral.v

import androidx.constraintlayout.compose.ConstrainScope

internal val MyIntegralIncomeItemClosure1x3: ConstrainScope.() -> Unit = { 
        val p1 = this
        p1.apply {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
