/* Stand-in for compose-router's BackStack (not served by any registry): the routes of one Router, the last one shown. */
package com.github.zsoltk.compose.router

import androidx.compose.runtime.mutableStateOf

class BackStack<T> internal constructor(root: T) {
    private val elements = mutableStateOf(listOf(root))

    val size: Int get() = elements.value.size

    fun last(): T = elements.value.last()

    fun push(element: T) {
        elements.value = elements.value + element
    }

    fun pop(): Boolean {
        if (elements.value.size <= 1) return false
        elements.value = elements.value.dropLast(1)
        return true
    }

    fun replace(element: T) {
        elements.value = elements.value.dropLast(1) + element
    }

    fun newRoot(element: T) {
        elements.value = listOf(element)
    }
}
