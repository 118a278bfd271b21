/*
 * Loads the home screen's banners and recommended game sections from the API, caches them in
 * ObjectBox, and exposes them through StateFlows that start as empty lists. Each request goes
 * through BaseViewModel's launch with two blocks. The first writes network data into the cache and
 * the flows, and the second reads the cache back into the same flows. All games share one HomeGame
 * box and are told apart by typeId, which is stamped from the response key before storing, so each
 * section can be replaced or read on its own. Section lookup and search are handed to
 * GameDataQuery and GameSearchQuery, which receive this view model.
 */
package com.generic.sa.page.main.home.vm

import androidx.lifecycle.viewModelScope
import com.generic.sa.data.http.ApiHelper
import com.generic.sa.data.model.RR
import com.generic.sa.data.viewmodel.BaseViewModel
import com.generic.sa.db.AppObjectBox
import com.generic.sa.page.main.home.m.HomeBannerData
import com.generic.sa.page.main.home.m.HomeGame
import com.generic.sa.page.main.home.m.HomeGameData
import com.generic.sa.page.main.home.m.HomeGame_
import com.generic.sa.page.main.home.m.Slider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class HomeViewModel : BaseViewModel() {
    /**
     * Holds the latest slides, either fresh from get_extend_data or read back from the Slider box.
     */
    val bannerData = MutableStateFlow<List<Slider>>(arrayListOf())
    val gameData = MutableStateFlow<List<HomeGame>>(arrayListOf())


    /**
     * Sections 1 to 4 are the only game groups published to flows, with gameData1 carrying typeId
     * 1, gameData2 typeId 2, and so on. Rows with typeId 0 and 5 to 13 are cached but not exposed
     * here.
     */
    val gameData1 = MutableStateFlow<List<HomeGame>>(arrayListOf())
    val gameData2 = MutableStateFlow<List<HomeGame>>(arrayListOf())
    val gameData3 = MutableStateFlow<List<HomeGame>>(arrayListOf())
    val gameData4 = MutableStateFlow<List<HomeGame>>(arrayListOf())

    val searchData = MutableStateFlow<List<HomeGame>>(arrayListOf())


    /**
     * Requests extend data with a fixed eid and keeps only its slider list.
     */
    fun requestBannerData() {
        launch({
            val response: RR<HomeBannerData>? = ApiHelper.apiCall(newMap().apply {
                put("api", "get_extend_data")
                put("eid", "44")
            })
            // A missing response, data or slider leaves both the cache and the flow untouched.
            // Null entries in the list are dropped before storing.
            response?.data?.slider?.let {
                val array = it.filterNotNull().toMutableList()
                // Clearing the whole box before put keeps the cache equal to the latest response,
                // so a slide the server stopped sending does not come back when the cache is read.
                AppObjectBox.get().boxFor(Slider::class.java).removeAll()
                AppObjectBox.get().boxFor(Slider::class.java).put(array)
                bannerData.value = array
            }
        }, {
            // On failure, show the cached banners
            bannerData.value = AppObjectBox.get().boxFor(Slider::class.java).all
        })
    }
    var hasInit:Boolean=false
    /**
     * type defaults to 0, a section that requestGameData stores but publishes to no flow. The
     * query object receives the section number and this view model.
     */
    fun getGameData(type:Int=0) {
        launch(GameDataQuery(type, this))
    }
    fun requestGameData() {
        launch({
            val response: RR<HomeGameData>? = ApiHelper.apiCall(newMap().apply {
                put("api", "game_recommend")
            })
            // Each num_id_N list that is present becomes section N. Nulls are dropped, every game
            // is stamped with typeId N, old rows of that typeId are deleted, and the new ones are
            // stored. A null list skips its section: if num_id_2 is absent, rows already cached
            // with typeId 2 stay and gameData2 keeps its value.
            response?.data?.list?.let {
                it.num_id_0?.let {
                    val array = it.filterNotNull().toMutableList()
                    // typeId must be set before put, since the removal query and the failure
                    // fallback both find a section's rows only by this field.
                    array.forEach { game ->
                        game.typeId = 0
                    }
                    val b = AppObjectBox.get().boxFor(HomeGame::class.java)
                    // Deleting only typeId 0 rows leaves the other sections' cached rows untouched
                    // in the shared box.
                    b.query().equal(HomeGame_.typeId, 0).build().remove()
                    b.put(array)
                }
                it.num_id_1?.let {
                    val array = it.filterNotNull().toMutableList()
                    array.forEach { game ->
                        game.typeId = 1
                    }
                    // Only sections 1 to 4 update a flow, and each does so before its cache write.
                    gameData1.value = array
                    val b = AppObjectBox.get().boxFor(HomeGame::class.java)
                    b.query().equal(HomeGame_.typeId, 1).build().remove()
                    b.put(array)
                }
                it.num_id_2?.let {
                    val array = it.filterNotNull().toMutableList()
                    array.forEach { game ->
                        game.typeId = 2
                    }
                    gameData2.value = array
                    val b = AppObjectBox.get().boxFor(HomeGame::class.java)
                    b.query().equal(HomeGame_.typeId, 2).build().remove()
                    b.put(array)
                }
                it.num_id_3?.let {
                    val array = it.filterNotNull().toMutableList()
                    array.forEach { game ->
                        game.typeId = 3
                    }
                    gameData3.value = array
                    val b = AppObjectBox.get().boxFor(HomeGame::class.java)
                    b.query().equal(HomeGame_.typeId, 3).build().remove()
                    b.put(array)
                }
                it.num_id_4?.let {
                    val array = it.filterNotNull().toMutableList()
                    array.forEach { game ->
                        game.typeId = 4
                    }
                    gameData4.value = array
                    val b = AppObjectBox.get().boxFor(HomeGame::class.java)
                    b.query().equal(HomeGame_.typeId, 4).build().remove()
                    b.put(array)
                }
                // Sections 5 to 13 only refresh the cache; no flow in this class changes for them.
                it.num_id_5?.let {
                    val array = it.filterNotNull().toMutableList()
                    array.forEach { game ->
                        game.typeId = 5
                    }
                    val b = AppObjectBox.get().boxFor(HomeGame::class.java)
                    b.query().equal(HomeGame_.typeId, 5).build().remove()
                    b.put(array)
                }
                it.num_id_6?.let {
                    val array = it.filterNotNull().toMutableList()
                    array.forEach { game ->
                        game.typeId = 6
                    }
                    val b = AppObjectBox.get().boxFor(HomeGame::class.java)
                    b.query().equal(HomeGame_.typeId, 6).build().remove()
                    b.put(array)
                }
                it.num_id_7?.let {
                    val array = it.filterNotNull().toMutableList()
                    array.forEach { game ->
                        game.typeId = 7
                    }
                    val b = AppObjectBox.get().boxFor(HomeGame::class.java)
                    b.query().equal(HomeGame_.typeId, 7).build().remove()
                    b.put(array)
                }
                it.num_id_8?.let {
                    val array = it.filterNotNull().toMutableList()
                    array.forEach { game ->
                        game.typeId = 8
                    }
                    val b = AppObjectBox.get().boxFor(HomeGame::class.java)
                    b.query().equal(HomeGame_.typeId, 8).build().remove()
                    b.put(array)
                }
                it.num_id_9?.let {
                    val array = it.filterNotNull().toMutableList()
                    array.forEach { game ->
                        game.typeId = 9
                    }
                    val b = AppObjectBox.get().boxFor(HomeGame::class.java)
                    b.query().equal(HomeGame_.typeId, 9).build().remove()
                    b.put(array)
                }
                it.num_id_10?.let {
                    val array = it.filterNotNull().toMutableList()
                    array.forEach { game ->
                        game.typeId = 10
                    }
                    val b = AppObjectBox.get().boxFor(HomeGame::class.java)
                    b.query().equal(HomeGame_.typeId, 10).build().remove()
                    b.put(array)
                }
                it.num_id_11?.let {
                    val array = it.filterNotNull().toMutableList()
                    array.forEach { game ->
                        game.typeId = 11
                    }
                    val b = AppObjectBox.get().boxFor(HomeGame::class.java)
                    b.query().equal(HomeGame_.typeId, 11).build().remove()
                    b.put(array)
                }
                it.num_id_12?.let {
                    val array = it.filterNotNull().toMutableList()
                    array.forEach { game ->
                        game.typeId = 12
                    }
                    val b = AppObjectBox.get().boxFor(HomeGame::class.java)
                    b.query().equal(HomeGame_.typeId, 12).build().remove()
                    b.put(array)
                }
                it.num_id_13?.let {
                    val array = it.filterNotNull().toMutableList()
                    array.forEach { game ->
                        game.typeId = 13
                    }
                    val b = AppObjectBox.get().boxFor(HomeGame::class.java)
                    b.query().equal(HomeGame_.typeId, 13).build().remove()
                    b.put(array)
                }
            }
        }, {
            // On failure, fill the visible sections from the cached games
            val data = AppObjectBox.get().boxFor(HomeGame::class.java).all ?: arrayListOf()
            // Rows are split by typeId. For example, a cache holding typeIds 1, 1, 3 and 7 gives
            // gameData1 two games and gameData3 one, sets gameData2 and gameData4 to empty lists,
            // and ignores the typeId 7 row.
            gameData1.value = data.filter { it.typeId == 1 }.toMutableList()
            gameData2.value = data.filter { it.typeId == 2 }.toMutableList()
            gameData3.value = data.filter { it.typeId == 3 }.toMutableList()
            gameData4.value = data.filter { it.typeId == 4 }.toMutableList()
        })
    }
    fun search(gameName:String) {
        // Launched straight on viewModelScope rather than through the two-block launch, so no
        // failure block is attached. GameSearchQuery receives the name and this view model.
        viewModelScope.launch(block = GameSearchQuery(gameName, this))
    }
}
