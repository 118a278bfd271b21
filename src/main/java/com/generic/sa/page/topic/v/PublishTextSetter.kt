/*
 * Text field callback that copies each edit into txt, which triggers recomposition.
 */
package com.generic.sa.page.topic.v

import androidx.compose.runtime.MutableState

internal class PublishTextSetter(
    private val txt: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        txt.value = it
    }

}
