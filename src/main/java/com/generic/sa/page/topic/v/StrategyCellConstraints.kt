/*
 * Anchored to the parent's top and start and bounded by c4's top below and c2's start on the
 * right, so the cell is centred in the area above c4 and left of c2.
 */
package com.generic.sa.page.topic.v

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Constraints of the top-left grid cell. */
internal class StrategyCellConstraints(
    private val c4: ConstrainedLayoutReference,
    private val c2: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(c4.top)
            end.linkTo(c2.start)
        }
    }
}
