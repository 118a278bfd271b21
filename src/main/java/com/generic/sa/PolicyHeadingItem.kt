/*
 * Lazy-list item for type-2 policy entries: the entry's content through VCenterStartText at 15sp,
 * semi-bold, in color C3.
 */
package com.generic.sa

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.generic.sa.data.PInfo
import com.generic.sa.ui.components.VCenterStartText
import com.generic.sa.ui.theme.C3

fun PolicyHeadingItem(info: PInfo): @Composable LazyItemScope.() -> Unit = { 
        VCenterStartText(
            text = info.content, color = C3, fontSize = 15, fontWeight = FontWeight.SemiBold
        )
    }
