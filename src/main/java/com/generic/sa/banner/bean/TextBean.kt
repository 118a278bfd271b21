package com.generic.sa.banner.bean

import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

/** A text of an ItemCell with its modifier and alignment. */
data class TextBean(
    var text: String = "",
    var modifier: Modifier = Modifier,
    var textAlign: TextAlign? = null,
)
