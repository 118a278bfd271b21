/*
 * Builds the privacy screen's Compose content from PrivacyActivity's static flags isPrivacy and
 * isNeedSure. With isPrivacy set and isNeedSure clear, it hands the whole screen to the activity's
 * PrivacyPage. Otherwise it stacks a status bar, a title bar naming the privacy or deletion
 * agreement, and a lazy list built from getDataList(). In that list each entry's type picks a
 * spacer, title, heading or body item. With isNeedSure set, the title bar gets no click handler
 * and the list ends with a confirm button that runs ConfirmPolicyRead.
 */
package com.generic.sa

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.generic.sa.ui.components.CommonTitleBar
import com.generic.sa.ui.components.Space
import com.generic.sa.ui.components.StatusBar

internal fun PrivacyActivityContent(activity: PrivacyActivity): @Composable () -> Unit = {
    CompositionLocalProvider {
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding()
                .imePadding()
        ) {
            // the policy to confirm is the text list with its bottom button; the web page only shows it
            if (PrivacyActivity.isPrivacy && !PrivacyActivity.isNeedSure) {
                activity.PrivacyPage()
            } else {
                Column(
                    Modifier
                        .padding(horizontal = 10.dp), verticalArrangement = Arrangement.Top
                ) {
                    StatusBar()
                    // When confirmation is required, the title bar has no click action; the
                    // read-only case gets FinishPrivacyActivity, so tapping the bar just closes
                    // the screen.
                    if (PrivacyActivity.isNeedSure) {
                        CommonTitleBar(
                            title = if (PrivacyActivity.isPrivacy) "隐私协议" else "注销协议"
                        )
                    } else {
                        // remember keyed on activity reuses one FinishPrivacyActivity for that
                        // activity instead of creating a new action on each recomposition.
                        CommonTitleBar(
                            title = if (PrivacyActivity.isPrivacy) "隐私协议" else "注销协议",
                            click = remember(activity) { FinishPrivacyActivity(activity) }
                        )
                    }
                    // Entries become items in list order. For example, types [1, 0, 3] give a
                    // title, a Space(14) gap, then body text.
                    LazyColumn {
                        // Entries with any other type are skipped
                        activity.getDataList().forEach { info ->
                            when (info.type) {
                                0 -> {
                                    item(content = PrivacyActivityItems.spacerItem)
                                }

                                1 -> {
                                    item(content = PolicyTitleItem(info))
                                }

                                2 -> {
                                    item(content = PolicyHeadingItem(info))
                                }

                                3 -> {
                                    item(content = PolicyTextItem(info))
                                }
                            }
                        }
                        // This closing item is always added, with Space(10) above and below. With
                        // isNeedSure it also holds the full-width 48dp confirm button, so the
                        // button appears only after scrolling past the last policy entry.
                        item {
                            Space(10)
                            if (PrivacyActivity.isNeedSure) {
                                Button(
                                    onClick = remember(activity) { ConfirmPolicyRead(activity) },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(48.dp),
                                    content = PrivacyActivityItems.confirmButtonText
                                )
                            }
                            Space(10)
                        }
                    }
                }
            }
        }
    }
}
