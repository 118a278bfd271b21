/*
 * All four sides link to sibling edges and none to the parent, so the cell moves whenever c2 or c4
 * moves, and it is centred in that box if smaller.
 */
package com.generic.sa.page.topic.v

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Constraints of a cell in c2's column and c4's row. */
internal class ThreeKingdomsCellConstraints(
    private val c2: ConstrainedLayoutReference,
    private val c4: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(c2.start)
            top.linkTo(c4.top)
            bottom.linkTo(c4.bottom)
            end.linkTo(c2.end)
        }
    }
}
