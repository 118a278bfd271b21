/*
 * Returns the lazy-list body for income entries: one IncomeItem per entry in incomeList.value,
 * each followed by an HLine(15) divider, matching ExpenseListContent.
 */
package com.generic.sa.page.integral.v

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.generic.sa.page.integral.m.MyIntegralBean
import com.generic.sa.ui.components.HLine

internal fun IncomeListContent(incomeList: State<List<MyIntegralBean>>): LazyListScope.() -> Unit = { 
        items(incomeList.value.size) {
            IncomeItem(bean = incomeList.value[it])
            HLine(lineHeight = 15)
        }
    }
