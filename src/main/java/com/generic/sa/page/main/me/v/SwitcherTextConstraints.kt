/*
 * Puts the text at the parent's start, 10 dp below tv1, with its bottom at the parent's bottom.
 * When tv1 uses SwitcherTitleConstraints pointing back at this element, the mutual links form a
 * vertical chain.
 */
package com.generic.sa.page.main.me.v

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 第二行文字的约束：位于 tv1 下方
 */
internal class SwitcherTextConstraints(
    private val tv1: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start)
            top.linkTo(tv1.bottom,10.dp)
            bottom.linkTo(parent.bottom)
        }
    }
}
