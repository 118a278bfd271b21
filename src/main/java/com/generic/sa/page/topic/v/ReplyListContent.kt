/*
 * Reads GYGViewModel.replyList's size once for the items call and indexes into it for each row;
 * the title and end marker come from shared item lambdas.
 */
package com.generic.sa.page.topic.v

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.generic.sa.ext.parseTime
import com.generic.sa.page.topic.vm.GYGViewModel
import com.generic.sa.ui.components.CustomText
import com.generic.sa.ui.theme.C3
import com.generic.sa.ui.theme.C9

// Reply sheet list: the title, each reply with its author and time, and the end marker
internal fun ReplyListContent(vm: GYGViewModel): LazyListScope.() -> Unit = {
    item(content = sectionTitleItem)
    items(vm.replyList.size) { index ->
        val reply = vm.replyList[index]
        Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
            // A missing nickname or time becomes an empty string, so the line can begin with
            // spaces; parseTime formats the time.
            CustomText(text = "${reply.communityInfo?.userNickname ?: ""}  ${reply.replyTime?.parseTime() ?: ""}", fontSize = 10, color = C9)
            // Int.MAX_VALUE lifts the line limit so long replies show in full.
            CustomText(text = reply.content ?: "", color = C3, maxLines = Int.MAX_VALUE)
        }
    }
    item(content = noMoreContentItem)
}
