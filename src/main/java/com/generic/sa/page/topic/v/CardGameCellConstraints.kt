/*
 * All four sides are linked to the two references, so the cell takes c3's horizontal extent and
 * c4's vertical extent, centred between those edges if its own size differs.
 */
package com.generic.sa.page.topic.v

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Constraints of a cell in c3's column and c4's row. */
internal class CardGameCellConstraints(
    private val c3: ConstrainedLayoutReference,
    private val c4: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(c3.start)
            top.linkTo(c4.top)
            bottom.linkTo(c4.bottom)
            end.linkTo(c3.end)
        }
    }
}
