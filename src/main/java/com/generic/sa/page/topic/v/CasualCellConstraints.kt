package com.generic.sa.page.topic.v

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Constraints of a cell placed right of c2 up to the parent's end, aligned with c1. */
internal class CasualCellConstraints(
    private val c2: ConstrainedLayoutReference,
    private val c1: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(c2.end)
            top.linkTo(c1.top)
            bottom.linkTo(c1.bottom)
            end.linkTo(parent.end)
        }
    }
}
