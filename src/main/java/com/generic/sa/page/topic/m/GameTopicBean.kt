/*
 * Holds one game topic post decoded by Gson: its author, its game, its text and pictures, and its
 * counts of likes, replies and views.
 */
package com.generic.sa.page.topic.m

import com.google.gson.annotations.SerializedName

/**
 * Each field is nullable and defaults to null, so a key missing from the JSON leaves that field
 * null; snake_case keys map through SerializedName.
 */
data class GameTopicBean(
    var content: String? = null,
    @SerializedName("game_type") var gameType: Int? = null,
    var gameicon: String? = null,
    var gameid: Int? = null,
    var gamename: String? = null,
    @SerializedName("genre_str") var genreStr: String? = null,
    @SerializedName("is_care") var isCare: Int? = null,
    @SerializedName("like_count") var likeCount: Int? = null,
    @SerializedName("me_like") var meLike: Int? = null,
    var pics: List<TopicPic>? = null,
    @SerializedName("release_time") var releaseTime: Long? = null,
    @SerializedName("reply_count") var replyCount: Int? = null,
    var tid: Int? = null,
    var typeid: Int? = null,
    var uid: Int? = null,
    @SerializedName("user_icon") var userIcon: String? = null,
    @SerializedName("user_nickname") var userNickname: String? = null,
    @SerializedName("view_count") var viewCount: Int? = null
)
