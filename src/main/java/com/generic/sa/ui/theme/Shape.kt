/*
 * Material shape scale passed to MaterialTheme by AppTheme, plus circle and rounded-corner shapes
 * for direct use.
 */
package com.generic.sa.ui.theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

/**
 * Corner radii rise 4, 6, 10 dp from small to large.
 */
val Shapes: Shapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(6.dp),
    large = RoundedCornerShape(10.dp)

)

//圆形
val CS = CircleShape

//圆角8角度
val RS8 = RoundedCornerShape(8.dp)

//圆角10角度
val RS10 = RoundedCornerShape(10.dp)

//首页搜索框使用
val HomePageSearchBgShape = RoundedCornerShape(17.dp)
