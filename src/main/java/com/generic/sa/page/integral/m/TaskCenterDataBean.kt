package com.generic.sa.page.integral.m

data class TaskCenterDataBean(
    var daily_task_status: Int=0,
    var newbie_task_status: Int=0,
    var sign_status: Int=0,
    var trial_count: Int=0,
    var daily_task_reserver: DailyTaskBean?=null
)

/** The daily task the task center reserves, in the form of the other tasks. */
typealias DailyTaskBean = TaskStateData
