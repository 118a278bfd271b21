/*
 * Renders a TextBean by passing its text, modifier and alignment straight to Material Text.
 */
package com.generic.sa.banner.custom.text

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.generic.sa.banner.bean.TextBean

@Composable
fun ComposableText(bean: TextBean) = Text(text = bean.text, modifier = bean.modifier, textAlign = bean.textAlign)
