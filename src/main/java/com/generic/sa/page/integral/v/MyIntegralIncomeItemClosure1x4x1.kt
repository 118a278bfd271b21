package com.generic.sa.page.integral.v

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal fun MyIntegralIncomeItemClosure1x4x1(reference: ConstrainedLayoutReference): ConstrainScope.() -> Unit = { 
        val p1 = this
        p1.apply {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(reference.start, 4.dp)
        }
    }
