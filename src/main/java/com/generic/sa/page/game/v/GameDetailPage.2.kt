package com.generic.sa.page.game.v

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.generic.sa.R
import com.generic.sa.page.main.game.vm.GameViewModel
import com.generic.sa.ui.components.CenterText
import com.generic.sa.ui.theme.C2

@Composable
fun GameDetailContent(vm: GameViewModel, click: () -> Unit) {
    val game = vm.gameData.collectAsState()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp),
            contentAlignment = Alignment.CenterEnd
        ) {
            CenterText(
                Modifier.fillMaxSize(),
                "游戏介绍",
                C2,
                17,
                FontWeight.Bold,
            )
            Image(
                painter = painterResource(id = R.mipmap.close),
                contentDescription = "",
                modifier = Modifier
                    .size(48.dp)
                    .padding(10.dp)
                    .clickable {
                        click.invoke()
                    }
            )
        }
        Box(
            modifier = Modifier.padding(15.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = game.value?.gameDescription ?: "",
                color = C2,
                fontSize = 13.sp,
                style = TextStyle(
                    textIndent = TextIndent(
                        firstLine = 26.sp
                    )
                )
            )
        }
    }

}
