/*
 * Runs a substring search over HomeGame names in ObjectBox and publishes any matches to
 * HomeViewModel.searchData, or shows a short toast when nothing matches.
 */
package com.generic.sa.page.main.home.vm

import com.generic.sa.db.AppObjectBox
import com.generic.sa.ext.toastShort
import com.generic.sa.page.main.home.m.HomeGame
import com.generic.sa.page.main.home.m.HomeGame_
import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.CoroutineScope

class GameSearchQuery(
    private val gameName: String,
    private val viewModel: HomeViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val boxFor = AppObjectBox.get().boxFor(HomeGame::class.java)
        val builder = boxFor.query()
        // CASE_INSENSITIVE with contains matches anywhere in gamename regardless of letter case,
        // so "ab" finds "xAbx".
        val results = builder.contains(HomeGame_.gamename, gameName, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .build()
                .find()
        // On no match searchData keeps its previous value; only the toast appears.
        if (results.isNotEmpty()) {
            viewModel.searchData.value = results
        } else {
            "未搜索到你想要的信息".toastShort()
        }
    }
}
