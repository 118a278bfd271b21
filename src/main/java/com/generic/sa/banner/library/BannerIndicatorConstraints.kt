package com.generic.sa.banner.library

import androidx.constraintlayout.compose.ConstrainScope

/** Centers horizontally in the parent and pins to the parent's bottom. */
internal object BannerIndicatorConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerHorizontallyTo(constrainAs.parent)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
