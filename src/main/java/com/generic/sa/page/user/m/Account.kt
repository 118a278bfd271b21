/*
 * Mutable record of a user id, name and token; every field is nullable.
 */
package com.generic.sa.page.user.m

data class Account(
    var uid: Long? = 0,
    var username: String? = "",
    var token:String? = ""
)
