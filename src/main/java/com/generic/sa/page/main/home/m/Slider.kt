/*
 * Describes one slider item: jump target, page type, nested Param, URL, picture and id.
 */
package com.generic.sa.page.main.home.m

import com.google.gson.annotations.SerializedName

data class Slider(
    @SerializedName("jump_target") var jumpTarget: String? = null,
    @SerializedName("page_type") var pageType: String? = null,
    var param: Param? = null,
    var jump_url: String? = null,
    @SerializedName("pic") var data: String? = null,
    var id: Long = 0L
)
