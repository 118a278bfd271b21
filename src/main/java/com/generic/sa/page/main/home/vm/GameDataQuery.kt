/*
 * Loads HomeGame rows from ObjectBox into HomeViewModel.gameData when invoked as a suspend
 * function: every row for typeId 0, otherwise only matching rows.
 */
package com.generic.sa.page.main.home.vm

import com.generic.sa.db.AppObjectBox
import com.generic.sa.page.main.home.m.HomeGame
import com.generic.sa.page.main.home.m.HomeGame_
import io.objectbox.Box

class GameDataQuery(
    private val typeId: Int,
    private val viewModel: HomeViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        val boxFor: Box<HomeGame> = AppObjectBox.get().boxFor(HomeGame::class.java)
        // Type 0 loads every game, any other value filters by type id
        if (typeId == 0) {
            viewModel.gameData.value = boxFor.all
        } else {
            // typeId is widened to Long for the query, so typeId 3 keeps rows whose stored typeId
            // is 3.
            viewModel.gameData.value = boxFor.query().equal(HomeGame_.typeId, typeId.toLong()).build().find().toMutableList()
        }
    }
}
