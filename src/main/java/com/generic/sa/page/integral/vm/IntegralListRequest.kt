/*
 * Loads one page of the user's points history, income or expense according to isIncome, and merges
 * it into the view model. The page number is read from incomePage or outPage, and this call does
 * not change either. The reply is fetched and checked on the IO dispatcher. A good reply clears
 * the list on page 1, appends the new rows, sets the no-more flag and refreshes the ObjectBox
 * cache that IntegralListErrorHandler reads back. Error states throw out of invoke.
 */
package com.generic.sa.page.integral.vm

import com.generic.sa.data.http.ApiHelper
import com.generic.sa.data.model.RR
import com.generic.sa.data.model.isOk
import com.generic.sa.db.AppObjectBox
import com.generic.sa.ext.logE
import com.generic.sa.page.integral.m.MyIntegralBean
import com.generic.sa.page.integral.m.MyIntegralBean_
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

internal class IntegralListRequest(
    private val isIncome: Boolean,
    private val model: IntegralViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Server type code: 1 asks for income, 2 for expense.
        val type = if (isIncome) 1 else 2
        val curPage = if (isIncome) {
            model.incomePage.value
        } else {
            model.outPage.value
        }
        val map = model.newMap()
        map["api"] = "community_integral_balance"
        map["type"] = type.toString()
        map["page"] = curPage.toString()
        // Page size is 12; the no-more checks below compare against this same count.
        map["pagecount"] = "12"

        // The post, parse and state checks run on Dispatchers.IO; a RuntimeException for no_login,
        // no_idcard or a non-ok state propagates out of invoke.
        val rr = withContext(Dispatchers.IO) {
            val body = ApiHelper.do277Post(map)
            var result: RR<MutableList<MyIntegralBean>>? = null
            try {
                result = ApiHelper.mGson.fromJson<RR<MutableList<MyIntegralBean>>>(
                    body.string(),
                    object : TypeToken<RR<MutableList<MyIntegralBean>>>() {}.type
                )
                result?.apply {
                    if (state == "no_login" || msg == "no_login") {
                        throw RuntimeException(state)
                    }
                    if (state == "no_idcard" || msg == "no_idcard") {
                        throw RuntimeException(state)
                    }
                    if (state != "ok") {
                        throw RuntimeException(msg)
                    }
                }
                // Stop the calling scope when the user is not logged in or not verified
                result?.apply {
                    if (msg == "未登录") {
                        this@withContext.cancel()
                    } else if (msg == "未实名") {
                        this@withContext.cancel()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
            result
        }

        if (rr != null && rr.isOk()) {
            // A null data list counts as empty. Page 1 clears the chosen list first, so a refresh
            // starts over instead of appending to old rows.
            val list = rr.data ?: arrayListOf()
            //区分收益和支出
            if (curPage == 1) {
                if (isIncome) {
                    model.myIncomeData.value.clear()
                } else {
                    model.myOutData.value.clear()
                }
            }
            if (list.isNotEmpty()) {
                //收益
                if(isIncome){
                    // For example, a full page of 12 leaves incomeNoMore false, while 7 items sets
                    // it true and marks this as the last page.
                    model.incomeNoMore = list.size != 12
                    // Copies the old and new rows into a fresh list and assigns that new list
                    // object to the state, rather than editing the old list in place.
                    val newList = arrayListOf<MyIntegralBean>()

                    newList.addAll(model.myIncomeData.value)
                    newList.addAll(list)
                    model.myIncomeData.value = newList
                    //缓存
                    val myBox = AppObjectBox.get().boxFor(MyIntegralBean::class.java)
                    // On page 1, cached income rows (amount above 0) are deleted before the new
                    // page is stored, so the cache starts from a fresh first page; later pages add
                    // to it.
                    if (curPage == 1){
                        myBox.query()
                            .greater(MyIntegralBean_.amount,0)
                            .build()
                            .remove()
                    }
                    myBox.put(list)
                }else{//输出
                    // The same 12-item rule applies on the expense side.
                    model.outNoMore = list.size != 12
                    val newList = arrayListOf<MyIntegralBean>()
                    newList.addAll(model.myOutData.value)
                    newList.addAll(list)
                    model.myOutData.value = newList

                    //缓存
                    val myBox = AppObjectBox.get().boxFor(MyIntegralBean::class.java)
                    // On page 1, cached expense rows (amount below 0) are removed, and income rows
                    // stay in the cache.
                    if (curPage == 1){
                        myBox.query()
                            .less(MyIntegralBean_.amount,0)
                            .build()
                            .remove()
                    }
                    myBox.put(list)
                }
            } else {
                // An empty page marks the end of the list. The shown rows and cache stay as they
                // were, except that page 1 was already cleared above.
                if (isIncome) {
                    model.incomeNoMore = true
                } else {
                    model.outNoMore = true
                }
            }
        }else{
            // When rr is null or not isOk(), nothing changes, and a non-null msg is only logged.
            if(rr!=null){
                rr.msg?.let { logE(it) }
            }
        }
    }
}
