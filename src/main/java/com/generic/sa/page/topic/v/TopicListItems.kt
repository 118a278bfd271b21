package com.generic.sa.page.topic.v

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

import com.generic.sa.R
import com.generic.sa.page.main.home.v.HomeSectionTitle
import com.generic.sa.ui.components.CenterText
import com.generic.sa.ui.components.EmptyView
import com.generic.sa.ui.theme.C9

// List footer shown when there is nothing more to load
internal val noMoreContentItem: @Composable LazyItemScope.() -> Unit = {
    CenterText(text = "没有更多内容")
}

// List item shown when the topic list is empty
internal val emptyItem: @Composable LazyItemScope.() -> Unit = {
    EmptyView()
}

// Section title above the reply list
internal val sectionTitleItem: @Composable LazyItemScope.() -> Unit = {
    HomeSectionTitle(R.string.retie, Modifier.padding(Dp(12f)))
}

// Placeholder text of the publish input field
internal val publishPlaceholder: @Composable () -> Unit = {
    Text("请发表您在此话题中的想法，我们支持言论自由，但是我们支持一切合法合规的言论自由（讲文明，树新风，传播正能量，从我做起）", fontSize = 12.sp, color = C9, lineHeight = 18.sp)
}
