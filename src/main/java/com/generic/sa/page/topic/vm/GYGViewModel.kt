/*
 * Loads banner sliders, game entries, topic lists and replies through ApiHelper and exposes them
 * to the UI as StateFlows and a snapshot list. Banner sliders are also stored in ObjectBox, and
 * that store is read back when the banner request fails. Every topic list passes through
 * showTopicList, which hides topics flagged in App.kv under a "gameid-tid" key;
 * requestWarningTopicList sets those flags. The reply calls read replyTid, so it must be set
 * before requestApply or requestTopicReply runs.
 */
package com.generic.sa.page.topic.vm

import android.util.Base64
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.generic.sa.App
import com.generic.sa.data.http.ApiHelper
import com.generic.sa.data.model.isOk
import com.generic.sa.data.viewmodel.BaseViewModel
import com.generic.sa.db.AppObjectBox
import com.generic.sa.ext.toastShort
import com.generic.sa.page.topic.m.GYGGameBean
import com.generic.sa.page.topic.m.GYGGameData
import com.generic.sa.page.topic.m.GYGSlider
import com.generic.sa.page.topic.m.GameTopicBean
import com.generic.sa.page.topic.m.GuangBannerData
import com.generic.sa.page.topic.m.ReplyListData
import com.generic.sa.page.topic.m.TopicData
import kotlinx.coroutines.flow.MutableStateFlow

class GYGViewModel : BaseViewModel() {
    // 状态
    val banner = MutableStateFlow<List<GYGSlider>>(mutableListOf())
    val gameData = MutableStateFlow<List<GYGGameBean>>(mutableListOf())
    val topic = MutableStateFlow<MutableList<GameTopicBean>?>(null)
    val replyList: SnapshotStateList<ReplyListData> = mutableStateListOf<ReplyListData>()
    /**
     * Starts at -1, and both reply requests send its current value as "tid".
     */
    var replyTid = MutableStateFlow(-1)

    /**
     * 获取轮播图数据
     */
    fun requestBannerData() = launch(
        {
            val params = newMap().apply {
                put("api", "get_extend_data")
                put("eid", "45")
            }

            val resp = ApiHelper.apiCall<GuangBannerData>(params)

            // The box is replaced only when sliders are present: removeAll and then put, so the
            // cache holds the last list that was received.
            resp?.data?.slider?.let { sliders ->
                val list = sliders.toMutableList()
                // 持久化到数据库
                AppObjectBox.get().boxFor(GYGSlider::class.java).apply { removeAll() }.put(list)
                // 更新状态
                banner.value = list
            }
        },
        error = {
            // 加载缓存数据
            val cache = AppObjectBox.get().boxFor(GYGSlider::class.java).all
            banner.value = cache
        }
    )

    /**
     * 获取游戏团队数据
     */
    fun requestGameTeam() = launch({
        val params = newMap().apply {
            put("api", "topic_game")
            put("typeid", "4")
        }

        val resp = ApiHelper.apiCall<GYGGameData>(params)

        resp?.data?.list?.let { games ->
            gameData.value = games.toMutableList()
        }
    })

    /**
     * 获取话题列表
     * @param gameId 游戏ID
     */
    fun requestTopicList(gameId: Int) = launch({
        val params = newMap().apply {
            put("api", "park_list")
            put("typeid", "4")
            put("gameid", "$gameId")
        }

        val resp = ApiHelper.apiCall<TopicData>(params)

        // A response that is not ok leaves the current topic list unchanged.
        if (resp.isOk()) {
            resp?.data?.list?.let { topics ->
                showTopicList(topics)
            }
        }
    })

    fun requestLike(tid: Int) = launch({
        val params = newMap().apply {
            put("api", "topic_like")
            put("tid", "$tid")
        }

        val resp = ApiHelper.apiCall<Any>(params)
        if (resp.isOk()) {
            val newTopic = topic.value ?: mutableListOf()
            // onEach changes the same item objects that the old list holds, so the new list equals
            // the old one by content, and StateFlow would skip an equal value; setting null first
            // makes the update emit.
            topic.value = null
            topic.value = newTopic.onEach { item ->
                if (item.tid == tid) {
                    item.meLike = 1
                    // A null count becomes 1; a count of 4 becomes 5.
                    item.likeCount = (item.likeCount ?: 0) + 1
                }
            }.toMutableList()
        } else {
            resp?.msg?.toastShort()
        }
    })

    fun requestApply(content: String, cb: ((Boolean) -> Unit)) = launch({
        val params = newMap().apply {
            put("api", "add_reply")
            // toByteArray uses UTF-8, and NO_WRAP keeps line breaks out of the encoded parameter.
            put("content", content.toByteArray().run {
                Base64.encodeToString(this, Base64.NO_WRAP)
            })
            put("tid", replyTid.value.toString())
        }

        val resp = ApiHelper.apiCall<Any>(params)

        if (resp.isOk()) {
            cb(true)
        } else {
            cb(false)
        }
    }, ApplyErrorHandler(cb))

    fun requestTopicReply() = launch({
        // Cleared before the request, so replies from an earlier tid never stay on screen; null or
        // empty data leaves the list empty.
        replyList.clear()
        val params = newMap().apply {
            put("api", "reply_list")
            put("tid", replyTid.value.toString())
        }

        val resp = ApiHelper.apiCall<List<ReplyListData>>(params)
        resp?.data.let {
            if (it?.isNotEmpty() == true) {
                replyList.addAll(it)
            }
        }
    })

    fun requestWarningTopicList(gameId: Int, tid: Int?) {
        // A null tid is stored as 0, so gameId 3 with no tid writes the key "3-0".
        App.kv.putBoolean("${gameId}-${tid ?: 0}", true)
        // Filters the list already loaded without a new request; a null list stays null.
        showTopicList(topic.value)
    }

    private fun showTopicList(value: MutableList<GameTopicBean>?) {
        topic.value = value?.filter {
            // A null gameid or tid maps to 0, which matches the keys written by
            // requestWarningTopicList.
            App.kv.getBoolean("${it.gameid ?: 0}-${it.tid ?: 0}", false).not()
        }?.toMutableList()
    }
}
