/*
 * Singleton with no fields, so the one instance can be reused for any number of constrainAs calls.
 */
package com.generic.sa.page.main.me.v

import androidx.constraintlayout.compose.ConstrainScope

/**
 * 开关的约束：垂直居中并靠右
 */
internal object SwitchConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            centerVerticallyTo(parent)
            end.linkTo(parent.end)
        }
    }
}
