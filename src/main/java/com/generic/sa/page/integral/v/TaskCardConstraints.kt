/*
 * Constraint block filling the area under the given reference. It spans the parent's width and,
 * because its height is fillToConstraints, stretches from the reference's bottom down to 20 dp
 * above the parent's bottom.
 */
package com.generic.sa.page.integral.v

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class TaskCardConstraints(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom, 20.dp)
            top.linkTo(reference.bottom)
            // Without fillToConstraints, the card would keep its own height and only be centred
            // between the two vertical links.
            height = Dimension.fillToConstraints
        }
    }
}
