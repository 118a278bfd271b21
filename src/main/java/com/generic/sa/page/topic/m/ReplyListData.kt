/*
 * Holds one reply as parsed by Gson, where @SerializedName maps the snake_case keys
 * community_info, like_count, me_like and reply_time onto camelCase properties.
 */
package com.generic.sa.page.topic.m

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a key missing from the JSON stays null.
 */
data class ReplyListData(
        @SerializedName("community_info")
        var communityInfo: CommunityInfo? = null,
        var content: String? = null,
        @SerializedName("like_count")
        var likeCount: String? = null,
        @SerializedName("me_like")
        var meLike: Int? = null,
        @SerializedName("reply_time")
        var replyTime: Long? = null,
        var rid: String? = null,
        var touid: String? = null,
        var uid: String? = null
)
