/*
 * Single shared loading case, typed Nothing so it fits any PlayState<R>.
 */
package com.generic.sa.page.lce

object PlayLoading : PlayState<Nothing>()
