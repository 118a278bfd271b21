/*
 * Holds the main page's selected tab index as observable state, starting at 0.
 */
package com.generic.sa.page.main.vm

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class MainViewModel : ViewModel() {
    val mainPageTab = MutableStateFlow(0)
}
