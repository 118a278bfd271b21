package com.generic.sa.page.topic.v

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Constraints of a cell placed right of c1 and left of c2. */
internal class RolePlayCellConstraints(
    private val c1: ConstrainedLayoutReference,
    private val c2: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(c1.end)
            top.linkTo(c1.top)
            bottom.linkTo(c1.bottom)
            end.linkTo(c2.start)
        }
    }
}
