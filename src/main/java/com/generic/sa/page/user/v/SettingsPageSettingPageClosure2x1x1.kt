package com.generic.sa.page.user.v

import com.generic.sa.route.PageRoute
import com.github.zsoltk.compose.router.BackStack

internal class SettingsPageSettingPageClosure2x1x1(
    private val bs: BackStack<PageRoute>,
) : () -> Unit {
    override fun invoke() {
        bs.pop()
    }
}
