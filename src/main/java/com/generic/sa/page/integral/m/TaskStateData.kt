/*
 * Holds one task's state as Gson reads it. The @SerializedName annotations bind the snake_case
 * JSON keys to camelCase properties, while tid and description use keys matching their own names.
 */
package com.generic.sa.page.integral.m

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key absent from the JSON leaves its property null.
 */
data class TaskStateData(
    var tid: Int? = null,
    @SerializedName("task_icon")
    var taskIcon: String? = null,
    @SerializedName("task_name")
    var taskName: String? = null,
    @SerializedName("task_count")
    var taskCount: Int? = null,
    @SerializedName("finished_count")
    var finishedCount: Int? = null,
    @SerializedName("task_type")
    var taskType: Int? = null,
    @SerializedName("reward_integral")
    var rewardIntegral: Int? = null,
    var description: String? =  null,
    @SerializedName("task_status")
    var taskStatus: Int? =  null

)
