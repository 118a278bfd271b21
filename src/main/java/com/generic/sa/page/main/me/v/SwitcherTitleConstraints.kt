/*
 * Puts the text at the parent's start and top, ending 10 dp above tv2. Combined with
 * SwitcherTextConstraints linking back to it, the two texts form a vertical chain inside the
 * parent.
 */
package com.generic.sa.page.main.me.v

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 第一行文字的约束：位于 tv2 上方
 */
internal class SwitcherTitleConstraints(
    private val tv2: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(tv2.top,10.dp)
        }
    }
}
