/*
 * Same links as ExpenseAmountConstraints: end-aligned and vertically centred in the parent.
 */
package com.generic.sa.page.integral.v

import androidx.constraintlayout.compose.ConstrainScope

internal val IncomeAmountConstraints: ConstrainScope.() -> Unit = { 
        end.linkTo(parent.end)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }
