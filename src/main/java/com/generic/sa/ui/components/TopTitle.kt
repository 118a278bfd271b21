/*
 * Draws two 48dp-tall top bars in Compose. The first has an optional back button, a centered title
 * and a slot on the right. The second has a back button, a rounded keyword field and a search
 * label. Each bar passes its background color to App.vm.updateColor every time it composes, so the
 * shared view model holds the color of whichever bar composed last. The search bar keeps the typed
 * text in remembered state and hands it out only when the search label is tapped.
 */
package com.generic.sa.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.generic.sa.App
import com.generic.sa.R
import com.generic.sa.ui.theme.C2
import com.generic.sa.ui.theme.CF3
import com.generic.sa.ui.theme.TextOrange
import com.generic.sa.ui.theme.WHITE

/**
 * 通用标题栏
 * */
@Composable
fun CommonTitleBar(
    title: String,
    color: Color = WHITE,
    textColor: Color = C2,
    weight: FontWeight = FontWeight.Bold,
    rightButton: @Composable () -> Unit = {},
    isWhite: Boolean = false,
    click: (() -> Unit)? = null
) {
    // This runs as a side effect during composition, so it repeats on every recomposition, not
    // only on first display.
    App.vm.updateColor(color)

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(color = color)
    ) {
        // With a null click there is no back button and no touch target, but the title stays
        // centered because each child of the Box aligns on its own.
        if (click != null) {
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .clickable {
                        click.invoke()
                    }
            ) {
                // When isWhite is false the dark arrow is used; true selects the white arrow for
                // dark bar colors.
                Image(
                    painter = painterResource(id = if (!isWhite) R.mipmap.back_black else R.mipmap.white_back),
                    contentDescription = "back",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(22.dp)
                )
            }
        }

        // The title is centered on the full bar width, whether or not the back button or
        // right-side content is shown.
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            color = textColor,
            fontSize = 16.sp,
            fontWeight = weight
        )

        // The right-side content is pinned to the end edge; the default empty lambda draws nothing
        // there.
        Box(modifier = Modifier.align(Alignment.CenterEnd)) {
            rightButton()
        }
    }
}


/**
 * 带搜索框的标题栏
 * */
@Composable
fun CommonSearchTitleBar(
    click: () -> Unit,
    searchClick: (String) -> Unit
) {
    // The keyword survives recomposition but starts empty again whenever this bar leaves and
    // re-enters composition.
    val keyword = remember {
        mutableStateOf("")
    }
    // The color is fixed to WHITE here, so this bar always reports white to the view model.
    App.vm.updateColor(WHITE)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(color = WHITE),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(48.dp)
                .clickable {
                    click.invoke()
                }
        ) {
            Image(
                painter = painterResource(id = R.mipmap.back_black),
                contentDescription = "back",
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(22.dp)
            )
        }

        // weight(1f) gives the field whatever width remains after the 48dp back box and the 64dp
        // search box. The padding before the background makes a 5dp outer margin, and the padding
        // after it an 8dp inner inset.
        Row(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 5.dp)
                .height(36.dp)
                .background(
                    shape = RoundedCornerShape(18.dp),
                    color = CF3,
                )
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painter = painterResource(id = R.mipmap.search), contentDescription = "")

            // Each edit is written back into keyword, which triggers recomposition with the new
            // text.
            EditField(
                txt = keyword,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .padding(horizontal = 8.dp),
                hintStr = "请输入游戏名称",
                s = 13,
                onValueChange = {
                    keyword.value = it
                },
                maxLength = 18
            )
        }

        Box(modifier = Modifier
            .fillMaxHeight()
            .width(64.dp)
            .clickable {
                // The current text is passed on exactly as typed, with no trimming or empty check,
                // so an empty string can reach searchClick.
                searchClick.invoke(keyword.value)
            }) {
            CenterText(text = "搜索", color = TextOrange, fontSize = 13)
        }
    }
}
