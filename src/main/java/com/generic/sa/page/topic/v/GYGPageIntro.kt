/*
 * Returns a LazyItemScope content lambda that stacks 15-unit spacers, CircleBanner, a bold 15-size
 * title, the TopicGridClassic grid, an 8-high divider and a second title. A tap on a grid entry
 * passes its position and topic to the GameTeam route through mutable fields on that route object,
 * not through arguments.
 */
package com.generic.sa.page.topic.v

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.generic.sa.route.PageRoute
import com.generic.sa.ui.components.CustomText
import com.generic.sa.ui.components.HLine
import com.generic.sa.ui.components.Space
import com.github.zsoltk.compose.router.BackStack

/** Page content above the game list: banner, topic grid and section titles. */
internal fun GYGPageIntro(
    bs: BackStack<PageRoute>
): @Composable LazyItemScope.() -> Unit = {
        Space(15)
        CircleBanner(bs)
        Space(15)
        CustomText(
            "小组分类",
            fontSize = 15,
            fontWeight = FontWeight.Bold,
            paddingStart = 15
        )
        Space(15)
        TopicGridClassic { index, topic ->
            PageRoute.GameTeam.index = index
            // Both fields are written before push because the pushed route is that same shared
            // instance; pushing first would show the previous entry's values.
            PageRoute.GameTeam.name = topic
            bs.push(PageRoute.GameTeam)
        }
        Space(15)
        HLine(lineHeight = 8)
        Space(15)
        CustomText(
            "热门小组",
            fontSize = 15,
            fontWeight = FontWeight.Bold,
            paddingStart = 15
        )
}
