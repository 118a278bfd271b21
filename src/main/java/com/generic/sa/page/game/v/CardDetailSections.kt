/*
 * Holds the composable section heading for the card detail view, drawn by HomeSectionTitle with
 * the libao string resource.
 */
package com.generic.sa.page.game.v

import androidx.compose.runtime.Composable

import com.generic.sa.R
import com.generic.sa.page.main.home.v.HomeSectionTitle

internal object CardDetailSections {
    val sectionTitle: @Composable () -> Unit = {
        HomeSectionTitle(R.string.libao)
    }
}
