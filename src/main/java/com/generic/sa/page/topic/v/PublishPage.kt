/*
 * Builds the screen for writing a post: a title bar whose back button pops the back stack and
 * whose publish button passes the view model, the draft text state and the back stack to
 * PublishTopicAction, a text box for the draft, and a row of thumbnails for the picked images. The
 * draft text lives in local remembered state, while the picked image paths come from the view
 * model's images StateFlow. Adding images goes through SelectImagesAction(vm), and the row redraws
 * whenever that flow emits a new list.
 */
package com.generic.sa.page.topic.v

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.rememberAsyncImagePainter

import com.generic.sa.R
import com.generic.sa.page.topic.vm.PublishViewModel
import com.generic.sa.route.PageRoute
import com.generic.sa.ui.components.CommonTitleBar
import com.generic.sa.ui.components.RoundedBox
import com.generic.sa.ui.components.RoundedCornerButtonSolid
import com.generic.sa.ui.components.Space
import com.generic.sa.ui.components.StatusBar
import com.generic.sa.ui.theme.C2
import com.generic.sa.ui.theme.CF3
import com.generic.sa.ui.theme.TextOrange
import com.generic.sa.ui.theme.WHITE
import com.github.zsoltk.compose.router.BackStack

import java.io.File

@Composable
fun PublishPage(bs: BackStack<PageRoute>, vm: PublishViewModel = viewModel()) {
    // Held by this composition rather than by the view model; the same MutableState object goes to
    // both the text setter and the publish action, so both see each edit.
    val txt = remember {
        mutableStateOf("")
    }
    // collectAsState without an initial value needs a StateFlow; each new list of paths recomposes
    // the thumbnail row below.
    val images = vm.images.collectAsState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = CF3),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        StatusBar(CF3)
        CommonTitleBar(
            title = "发帖",
            color = CF3,
            click = {
                bs.pop()
            },
            rightButton = {
                Box(
                    modifier = Modifier
                        .padding(end = 15.dp)
                        .wrapContentSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Rebuilt on every recomposition with the current vm, txt and bs; txt is
                    // passed as the state object, so the action can read the text when it runs
                    // rather than a copy taken here.
                    RoundedCornerButtonSolid(
                        text = "发表",
                        action = PublishTopicAction(vm, txt, bs)
                    )
                }

            }
        )
        Space(15)
        RoundedBox(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp)
                .height(200.dp)

        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val textStyle = TextStyle(
                    color = C2,
                    fontSize = 12.sp,
                    lineHeight = 18.sp
                )
                // weight(1f) gives the field whatever height the 200dp box has left after the
                // fixed 84dp image row, and maxLines caps it at five 18sp lines. The setter is
                // remembered so one instance is reused across recompositions, which stays valid
                // because txt is the same MutableState each time.
                TextField(
                    value = txt.value,
                    onValueChange = remember { PublishTextSetter(txt) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    textStyle = textStyle,
                    placeholder = {
                        Text("写下你的心情...")
                    },
                    maxLines = 5,
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = WHITE,
                        focusedIndicatorColor = WHITE,
                        unfocusedIndicatorColor = WHITE,
                        focusedLabelColor = TextOrange,
                    )
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp)
                        .height(84.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Paths are shown in list order, each followed by a 12dp gap, so three
                    // thumbnails take 3 × (67 + 12) = 237dp plus the row's 24dp of horizontal
                    // padding.
                    for (image in images.value) {
                        // Wrapping the path in File makes Coil load it as a file on disk.
                        val file = File(image)
                        // The click passes the raw path string, not the File, to the preview
                        // action together with the back stack.
                        Image(
                            painter = rememberAsyncImagePainter(file),
                            contentDescription = "",
                            modifier = Modifier
                                .size(67.dp)
                                .clickable(onClick = PreviewImageAction(image, bs))
                        )
                        Space(12)
                    }
                    // The add button is shown only while fewer than three images are picked
                    if (images.value.size <= 2) {
                        // For example, with two paths the check 2 <= 2 passes and the button sits
                        // after the second thumbnail; once the flow emits a third path it
                        // disappears. Tapping it hands picking to SelectImagesAction with the view
                        // model.
                        Image(
                            painter = painterResource(R.mipmap.edit_add),
                            contentDescription = "",
                            modifier = Modifier
                                .size(67.dp)
                                .clickable(onClick = SelectImagesAction(vm))
                        )
                    }

                }
            }
        }
    }
}
