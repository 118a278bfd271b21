/*
 * Wraps a nullable, mutable list of GameTopicBean entries.
 */
package com.generic.sa.page.topic.m

data class TopicData(
        var list: MutableList<GameTopicBean>? = null
)
