package com.generic.sa.page.integral.v

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal val MyIntegralIncomeItemClosure1x2: ConstrainScope.() -> Unit = { 
        val p1 = this
        p1.apply {
            start.linkTo(parent.start)
            bottom.linkTo(parent.bottom, 8.dp)
        }
    }
