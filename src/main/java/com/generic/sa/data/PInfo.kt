package com.generic.sa.data

data class PInfo(
    var t: Int,
    var c: String,
)
