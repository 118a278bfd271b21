/*
 * Lazy-list item for type-1 policy entries: the entry's content through CenterText at 18sp,
 * extra-bold, in C2, the largest policy text style.
 */
package com.generic.sa

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.generic.sa.data.PInfo
import com.generic.sa.ui.components.CenterText
import com.generic.sa.ui.theme.C2

fun PolicyTitleItem(info: PInfo): @Composable LazyItemScope.() -> Unit = { 
        CenterText(text = info.content, color = C2, fontSize = 18, fontWeight = FontWeight.ExtraBold)
    }
