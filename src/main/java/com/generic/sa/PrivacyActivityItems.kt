/*
 * Shared pieces of the privacy list: the Space(14) gap item for type-0 entries, and the confirm
 * button's label. The label names the home page or the deletion page as the return target,
 * according to PrivacyActivity.isPrivacy.
 */
package com.generic.sa

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.generic.sa.ui.components.CenterText
import com.generic.sa.ui.components.Space

object PrivacyActivityItems {
    val spacerItem: @Composable LazyItemScope.() -> Unit = @Composable {
        Space(14)
    }
    val confirmButtonText: @Composable RowScope.() -> Unit = @Composable {
        CenterText(
            text = "我已阅读完毕,返回${if (PrivacyActivity.isPrivacy) "主页" else "注销页面"}",
            color = Color.White,
            fontSize = 16
        )
    }
}
