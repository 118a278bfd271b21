/*
 * Switch change callback: writes the new value to the Compose state first so readers recompose,
 * then stores it under key via App.kv.putBoolean.
 */
package com.generic.sa.page.main.me.v

import androidx.compose.runtime.MutableState
import com.generic.sa.App

/**
 * 开关切换时更新状态并保存到 kv
 */
internal class SwitcherCheckedSaver(
    private val isChecked: MutableState<Boolean>,
    private val key: String
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        isChecked.value = value
        App.kv.putBoolean(key, value)
    }
}
