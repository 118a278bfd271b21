package com.generic.sa.page.integral.v

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class IntegralPageIntegralPageClosure1x1x1x7x1(private val reference: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {

    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            centerHorizontallyTo(parent)
            top.linkTo(reference.top)
        }
    }
}
