/*
 * Holds one slider entry that Gson decodes, with the image read from the JSON key pic into data.
 */
package com.generic.sa.page.topic.m

import com.generic.sa.page.main.home.m.Param
import com.google.gson.annotations.SerializedName

/**
 * param and jump_url carry no annotation, so Gson matches them by their field names.
 */
data class GYGSlider(
    @SerializedName("client_type") var clientType: Int? = null,
    @SerializedName("jump_target") var jumpTarget: String? = null,
    @SerializedName("lb_sort") var lbSort: Int? = null,
    @SerializedName("page_type") var pageType: String? = null,
    var param: Param? = null,
    var jump_url: String? = null,
    @SerializedName("pic") var data: String? = null,
    var id: Long = 0
)
