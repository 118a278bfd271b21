/*
 * Wraps the sign-in result payload, which defaults to null until set.
 */
package com.generic.sa.page.integral.m

data class SignData(
    var data:SignDataBean? = null
)
