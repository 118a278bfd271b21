/*
 * Adds a square blank gap of the given size in dp, callable as Space(8) or 8.Space().
 */
package com.generic.sa.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun Space(size : Int = 0) {
    Spacer(modifier = Modifier.size(size.dp))
}

@Composable
fun Int.Space() = Space(this)
