/*
 * Success case of PlayState holding the data; covariant T lets subtypes widen.
 */
package com.generic.sa.page.lce

data class PlaySuccess<out T>(
    val data: T,
) : PlayState<T>()
