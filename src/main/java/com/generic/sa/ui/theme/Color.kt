/*
 * Compose color constants for the app: an orange main and status-bar tone, a grey scale, red and
 * orange text colors, and blue and orange tints at full and low alpha. Of these, the Theme
 * palettes use only the purple and teal values.
 */
package com.generic.sa.ui.theme

import androidx.compose.ui.graphics.Color

val Purple200 = Color(0xFFBB86FC)
val Purple500 = Color(0xFF6200EE)
val Purple700 = Color(0xFF3700B3)
val Teal200 = Color(0xFF03DAC5)

val MainColor = Color(0xFFFF8B29) //主色调

//首页适配
val HomeStateColor = Color(0xFFFF8B29) //状态栏颜色值

val WHITE = Color.White
val CE = Color(0xFFEEEEEE)

val BLACK = Color.Black
val C2 = Color(0xFF222222)
val C3 = Color(0xFF333333)
val C6 = Color(0xFF666666)
val C8 = Color(0xFF888888)
val C9 = Color(0xFF999999)

val TextRed = Color(0xFFFF3F20)
val TextOrange = Color(0xFFFF9100)

/**
 * Alpha 0xF0 is 240/255, about 94% opaque.
 */
val CF9=Color(0xF0F9F9F9)//半透明的灰白色
val CF3=Color(0xFFF3F3F3)
val CF8=Color(0xFFF8F8F8)

/**
 * White at alpha 0x4D, 77/255, about 30% opaque.
 */
val BgSearch = Color(0x4DFFFFFF) //搜索框颜色
val C277 = Color(0xFF288DFF)
/**
 * Same blue as C277 at alpha 0x1C, 28/255, about 11% opaque.
 */
val C277A11 = Color(0x1C288DFF)

val CCat=Color(0xFFFF9100)
val CCatA11=Color(0x1CFF9100)
