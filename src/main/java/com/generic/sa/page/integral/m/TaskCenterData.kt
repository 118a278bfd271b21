/*
 * Wraps one optional TaskCenterDataBean in a nullable data field.
 */
package com.generic.sa.page.integral.m

data class TaskCenterData(
    var data: TaskCenterDataBean? = null
)
