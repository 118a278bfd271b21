package com.generic.sa

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.generic.sa.data.PInfo
import com.generic.sa.ui.components.CenterText
import com.generic.sa.ui.theme.C2

class PrivacyActivityOnCreateClosure1x1x1x1x1x2x1x1x1(private val info: PInfo) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        CenterText(text = info.c, color = C2, fontSize = 18, fontWeight = FontWeight.ExtraBold)
    }
}
