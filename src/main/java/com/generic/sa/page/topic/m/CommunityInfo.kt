/*
 * Holds one user's community profile as parsed by Gson. SerializedName maps snake_case JSON keys,
 * and absent fields stay null.
 */
package com.generic.sa.page.topic.m

import com.google.gson.annotations.SerializedName

data class CommunityInfo(
    @SerializedName("act_num") var actNum: Int? = null,
    var uid: Int? = null,
    @SerializedName("user_icon") var userIcon: String? = null,
    @SerializedName("user_level") var userLevel: Int? = null,
    @SerializedName("user_nickname") var userNickname: String? = null,
    @SerializedName("vip_level") var vipLevel: Int? = null
)
