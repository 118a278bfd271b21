/*
 * Wraps a nullable list of coin records, defaulting to null.
 */
package com.generic.sa.page.integral.m

data class MyIntegralData(
    var data: List<MyIntegralBean>? = null
)
