/*
 * Adds the expense entries to a lazy list. The count and each row are read from outList.value when
 * the list builds, so a new list value rebuilds the rows, and an empty list adds none.
 */
package com.generic.sa.page.integral.v

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.generic.sa.page.integral.m.MyIntegralBean
import com.generic.sa.ui.components.HLine

class ExpenseListContent(
    private val outList: State<List<MyIntegralBean>>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // One row per entry, each followed by a divider
        scope.items(count = outList.value.size) { index ->
            OutItem(outList.value[index])
            HLine(15)
        }
    }
}
