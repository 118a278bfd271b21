package com.generic.sa.page.topic.v

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Constraints of a cell placed below c1 down to the parent's bottom. */
internal class WuxiaCellConstraints(
    private val c1: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(c1.start)
            top.linkTo(c1.bottom)
            bottom.linkTo(parent.bottom)
            end.linkTo(c1.end)
        }
    }
}
