/*
 * Failure case of PlayState that wraps the Throwable to report.
 */
package com.generic.sa.page.lce

data class PlayError(
    val error: Throwable,
) : PlayState<Nothing>()
