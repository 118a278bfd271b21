/*
 * A Material Typography built entirely from the library's default text styles.
 */
package com.generic.sa.ui.theme

import androidx.compose.material.Typography

val Typography = Typography()
