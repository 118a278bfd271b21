/*
 * Sealed result hierarchy: loading, success with data, no content with a reason, or error; the
 * helpers and toString branch on which case it is.
 */
package com.generic.sa.page.lce

sealed class PlayState<out R> {
    fun isLoading() = this is PlayLoading
    fun isSuccessful() = this is PlaySuccess<*>

    override fun toString(): String {
        return when (this) {
            is PlaySuccess<*> -> "Success[data=$data]"
            is PlayNoContent -> "Success[reason=$reason]"
            is PlayError -> "Error[exception=$error]"
            PlayLoading -> "Loading"
        }
    }


}
