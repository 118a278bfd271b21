/*
 * Shows a dialog holding the caller's content in a white rounded card, only while the observed
 * boolean state is true. Back press and outside tap dismissal can each be switched off; when
 * allowed they call onClose, and the dialog only closes if the caller sets the state false.
 */
package com.generic.sa.ui.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun CustomDialog(
    showDialog: State<Boolean>,
    onClose: () -> Unit = {},
    width: Dp = (LocalConfiguration.current.screenWidthDp.dp * .9f),
    outDismiss: Boolean = true,
    backDismiss: Boolean = true,
    content: @Composable () -> Unit
) {
    if (showDialog.value) {
        Dialog(
            onDismissRequest = onClose,
            properties = DialogProperties(
                dismissOnBackPress = backDismiss,
                dismissOnClickOutside = outDismiss,
                usePlatformDefaultWidth = false
            ),
        ) {
            Card(
                modifier = Modifier
                    .width(width)
                    .wrapContentHeight()
                    .background(color = Color.White, shape = RoundedCornerShape(8.dp))
                    ,
                elevation = 8.dp,
            ) {
                content()
            }
        }
    }
}
