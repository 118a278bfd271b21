/*
 * Fallback for a failed points-list request: it reads cached MyIntegralBean rows from the
 * ObjectBox box instead. Amounts above 0 count as income and amounts below 0 as expense, and the
 * result is written to the matching view-model list.
 */
package com.generic.sa.page.integral.vm

import com.generic.sa.db.AppObjectBox
import com.generic.sa.page.integral.m.MyIntegralBean
import com.generic.sa.page.integral.m.MyIntegralBean_

internal class IntegralListErrorHandler(
    private val isIncome: Boolean,
    private val model: IntegralViewModel
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(it: Throwable) {
        //缓存
        val myBox = AppObjectBox.get().boxFor(MyIntegralBean::class.java)
        // A row whose amount is exactly 0 matches neither query, so it never appears from the
        // cache.
        if (isIncome) {
            model.myIncomeData.value = myBox.query()
                .greater(MyIntegralBean_.amount,0)
                .build()
                .find()
        } else {
            model.myOutData.value = myBox.query()
                .less(MyIntegralBean_.amount,0)
                .build()
                .find()
        }
    }
}
