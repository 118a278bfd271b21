/*
 * Stateless singleton for constrainAs that sets only the bottom link, leaving start, end and top
 * to other constraints.
 */
package com.generic.sa.page.main.me.v

import androidx.constraintlayout.compose.ConstrainScope

/**
 * 底部对齐父布局
 */
internal object SwitcherBottomConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            bottom.linkTo(parent.bottom)
        }
    }
}
