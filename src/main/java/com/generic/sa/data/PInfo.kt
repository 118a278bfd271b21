/*
 * Mutable pair of an integer type code and its text content.
 */
package com.generic.sa.data

data class PInfo(
    var type: Int,
    var content: String,
)
