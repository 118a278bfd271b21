/*
 * Lays out one full-width row holding an optional leading icon, a title, an optional value text
 * and an optional trailing icon, in that order; a null icon bean draws nothing.
 */
package com.generic.sa.banner.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.generic.sa.banner.bean.IconBean
import com.generic.sa.banner.bean.TextBean
import com.generic.sa.banner.custom.icon.ComposableIcon
import com.generic.sa.banner.custom.text.ComposableText

@Composable
fun ItemCell(
    modifier: Modifier = Modifier,
    title: TextBean,
    iconBean: IconBean? = null,
    value: TextBean? = null,
    arrowBean: IconBean? = null) {
    // fillMaxWidth is appended to the caller's modifier, so the weights below divide the whole row
    // width.
    Row(modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        ComposableIcon(iconBean)
        // copies, so the caller's beans keep their own modifiers over recompositions
        ComposableText(title.copy().apply {
            this.modifier = this.modifier.weight(1f)
        })

        // When value is null only the title is weighted, so it takes all width the icons leave;
        // otherwise title and value each get half, with the value end-aligned.
        value?.copy()?.apply {
            this.modifier = this.modifier.weight(1f)
            this.textAlign = TextAlign.End
            ComposableText(this)
        }

        ComposableIcon(arrowBean)

    }
}
