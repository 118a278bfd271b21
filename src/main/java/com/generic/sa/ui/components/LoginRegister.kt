/*
 * Builds two Compose pieces for a form screen: LRTitle stacks a bold heading, a spacer and a
 * coloured line in a Column, and InputRow lays out a leading image, a single-line text field and
 * optional trailing content. InputRow does not own its text; the caller passes a MutableState,
 * each edit is written into it, and the row shows whatever that state holds when it recomposes.
 */
package com.generic.sa.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.generic.sa.ui.theme.BLACK
import com.generic.sa.ui.theme.C2
import com.generic.sa.ui.theme.C277
import com.generic.sa.ui.theme.C9

@Composable
fun LRTitle(text: String) {
    // The width grows with the title length at 24 dp per character plus 12, so a 5-character title
    // is 5*24+12 = 132 dp wide.
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .width(width = (text.length * 24 + 12).dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = text,
            color = BLACK,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold
        )
        // 10 / 3 is integer division, so Space receives 3.
        Space(10 / 3)
        // HLine is called after the spacer, so the Column places it below the heading text.
        HLine(0, color = C277, lineHeight = 3)
    }
}

@Composable
fun InputRow(
    state: MutableState<String>, icon: Int, placeHolder: String = "",
    visualTransformation: VisualTransformation = VisualTransformation.None, rightIcon: Int = -1,
    rightBox: @Composable (() -> Unit)? = null, height: Int = 54,
    rightClick: (() -> Unit)? = null
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(height.dp)
            .padding(horizontal = 28.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = painterResource(id = icon), contentDescription = "")
        Space(10)
        // weight(1f) gives the field all the width left over by the leading image, the spacer and
        // any trailing content.
        Input(
            value = state.value,
            onValueChange = { state.value = it },
            modifier = Modifier.weight(1f),
            textStyle = TextStyle.Default.copy(
                color = C2,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            ),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            placeholder = placeHolder,
            visualTransformation = visualTransformation,
            singleLine = true,
            placeholderStyle = TextStyle.Default.copy(
                fontSize = 13.sp,
                color = C9,
                fontWeight = FontWeight.Normal
            )
        )
        // -1 means no right icon. Any other value is used as the drawable resource id through this
        // inside apply.
        rightIcon.takeIf { it != -1 }?.apply {
            Image(
                painter = painterResource(id = this),
                contentDescription = "",
                modifier = Modifier
                    .size(48.dp)
                    .clickable {
                        // rightClick is optional. With null, the tap is still taken by clickable
                        // but does nothing. clickable comes before padding, so the whole 48 dp box
                        // responds while the image sits inside a 12 dp inset.
                        rightClick?.invoke()
                    }
                    .padding(12.dp),
                contentScale = ContentScale.FillBounds
            )
        }
        // rightBox is placed after the right icon when both are given, so both can appear together
        // at the row's end.
        rightBox?.invoke()
    }
}
