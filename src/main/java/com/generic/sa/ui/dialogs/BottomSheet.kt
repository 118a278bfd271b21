/*
 * Shows a modal bottom sheet over the screen content using a sheet state the caller owns, and lets
 * the back press hide an open sheet.
 */
package com.generic.sa.ui.dialogs

import androidx.activity.compose.BackHandler
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch

/**
 * 底部展示弹窗
 */
@Composable
fun ShowBottomDialog(
    state: ModalBottomSheetState,
    sheetContent: @Composable () -> Unit,
    content: @Composable () -> Unit
) {

    val coroutineScope = rememberCoroutineScope()

    ModalBottomSheetLayout(
        sheetContent = { sheetContent() },
        sheetState = state,
        content = { content() }
    )

    // Enabled only in HalfExpanded or Expanded, so a hidden sheet leaves back presses to outer
    // handlers.
    BackHandler(
        enabled = state.currentValue == ModalBottomSheetValue.HalfExpanded || state.currentValue == ModalBottomSheetValue.Expanded
    ) {
        // hide() suspends while animating, so it runs in the composition's coroutine scope.
        coroutineScope.launch { state.hide() }
    }
}
