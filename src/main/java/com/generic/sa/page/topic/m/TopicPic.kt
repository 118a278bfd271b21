package com.generic.sa.page.topic.m

import com.google.gson.annotations.SerializedName

/**
 * 话题图片信息
 */
data class TopicPic(
        @SerializedName(value = "high_pic_path")
        var highPicPath: String? = null,
        @SerializedName(value = "pic_id")
        var picId: Int? = null,
        @SerializedName(value = "pic_path")
        var picPath: String? = null,
)
