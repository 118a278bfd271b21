/*
 * Builds the LazyColumn content for a game's topics: a sticky header from GameTopicHeader, then
 * either one empty-state item or a section title followed by one TopicItem per topic. Each
 * TopicItem receives a ReplyTidSetter built from the same GYGViewModel, coroutine scope and
 * bottom-sheet state passed in here.
 */
package com.generic.sa.page.topic.v

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.generic.sa.page.topic.m.GYGGameBean
import com.generic.sa.page.topic.m.GameTopicBean
import com.generic.sa.page.topic.vm.GYGViewModel
import com.generic.sa.route.PageRoute
import com.generic.sa.ui.components.HLine
import com.github.zsoltk.compose.router.BackStack

import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
internal fun GameTopicListContent(
    vm:GYGViewModel,
    bs:BackStack<PageRoute>,
    g:MutableState<GYGGameBean>,
    topic: State<List<GameTopicBean>?>,
    scope: CoroutineScope,
    state: ModalBottomSheetState
): LazyListScope.()->Unit = { 
        stickyHeader(content = GameTopicHeader(vm, bs, g))
        if ((topic.value?: emptyList()).isEmpty()){
            // A null topic list is treated like an empty one.
            item(content = emptyItem)
        }else{
            item(content = sectionTitleItem)
            items(topic.value?.size?:0){ index ->
                val data=topic.value?.get(index)?:return@items
                TopicItem(data, vm = vm, cb = ReplyTidSetter(vm, scope, state))
                // Dividers go only between entries: with 3 topics they follow indices 0 and 1 but
                // not 2.
                if(index<(topic.value?.size?:0)-1)
                    HLine(padding = 16, lineHeight = 5)
            }
        }
    }
