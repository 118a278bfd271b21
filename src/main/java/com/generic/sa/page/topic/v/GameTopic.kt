package com.generic.sa.page.topic.v

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.generic.sa.R
import com.generic.sa.ext.parseTime
import com.generic.sa.page.topic.m.GameTopicBean
import com.generic.sa.page.topic.vm.GYGViewModel
import com.generic.sa.route.PageRoute
import com.generic.sa.ui.components.CustomText
import com.generic.sa.ui.components.Input
import com.generic.sa.ui.components.RoundedCornerButtonSolid
import com.generic.sa.ui.components.Space
import com.generic.sa.ui.dialogs.ShowBottomDialog
import com.generic.sa.ui.image.NetworkImage
import com.generic.sa.ui.image.NetworkImageCircleIcon
import com.generic.sa.ui.theme.C3
import com.generic.sa.ui.theme.C6
import com.generic.sa.ui.theme.C9
import com.generic.sa.ui.theme.CF3
import com.generic.sa.ui.theme.WHITE
import com.github.zsoltk.compose.router.BackStack

/**
 * Builds the topic page as a bottom-sheet layout. The main content is a lazy topic list with a
 * floating add button, and the sheet holds a reply list above an input row. topicState and
 * replyTid come from the view model's flows, so the page recomposes when either changes.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GameTopicPage(bs: BackStack<PageRoute>, vm: GYGViewModel = viewModel()) {
    // collectAsState turns the view model's flow into Compose state, so a new topic list value
    // triggers recomposition.
    val topicState = vm.topic.collectAsState()
    // Seeded from PageRoute.GameTopic.game on first composition only, because remember keeps that
    // first value across recompositions.
    val gameState = remember { mutableStateOf(PageRoute.GameTopic.game) }
    // Holds the text typed in the sheet; the input setter and the send action both get this same
    // state object.
    val replyState = remember { mutableStateOf("") }
    // The sheet starts hidden. The same state object goes to the topic list content and to the
    // send action, together with the scope from the next line.
    val state = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val scope = rememberCoroutineScope()
    // Feeds the reply request further down; values of 0 or less never start it.
    val replyTid = vm.replyTid.collectAsState()

    ShowBottomDialog(state, sheetContent = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(480.dp)
                .background(
                    CF3,
                    RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
                )
        ) {
            // weight(1f) gives the reply list whatever height of the 480 dp column is left after
            // the 48 dp input row.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                content = ReplyListContent(vm)
            )


            Row(
                Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .background(WHITE)
                    .padding(horizontal = 14.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The setter is wrapped in remember, so every recomposition passes the same
                // instance to Input.
                Input(
                    replyState.value,
                    remember { ReplyTextSetter(replyState) },
                    Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    placeholder = "请发表你的高见.",
                )
                14.Space()
                // The button is 68 by 48 so it matches the 48 dp row height; its action receives
                // the view model, reply text, scope and sheet state.
                RoundedCornerButtonSolid(
                    width = 68,
                    height = 48,
                    radius = 16,
                    text = "回复",
                    fontSize = 18,
                    action = SendReplyAction(vm, replyState, scope, state)
                )
            }
        }
    }) {
        Box(
            Modifier
                .fillMaxSize()
                .background(WHITE)
        ) {
            // The list content gets the back stack, game state, topic state, scope and sheet
            // state, so it can both navigate and drive the bottom sheet.
            LazyColumn(content = GameTopicListContent(vm, bs, gameState, topicState, scope, state))
            // Aligned bottom-end with 120 dp of bottom padding, this floating button sits well
            // above the bottom edge of the Box.
            Image(
                painter = painterResource(id = R.mipmap.float_add),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 16.dp, bottom = 120.dp)
                    .size(44.dp)
                    .clickable(
                        onClick = OpenTopicPublish(bs, gameState)
                    )
            )
        }
    }

    // Key 1 never changes, so this runs once when the page enters composition, not on each
    // recomposition. A null gameid is sent as 0.
    LaunchedEffect(1) {
        val gameid = PageRoute.GameTopic.game.gameid ?: 0
        vm.requestTopicList(gameId = gameid)
    }
    // The effect is keyed on the id. Each new positive id cancels any earlier launch and requests
    // replies again, while recomposing with the same id does not re-request.
    if (replyTid.value > 0) {
        LaunchedEffect(replyTid.value) {
            vm.requestTopicReply()
        }
    }

}

/**
 * Renders one topic: an avatar, nickname and time header, the body text, optional pictures and an
 * action row. cb receives the topic's tid when the reply count is tapped.
 */
@Composable
fun TopicItem(b: GameTopicBean, vm: GYGViewModel, cb: (Int) -> Unit) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .wrapContentHeight()
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .height(34.dp)
        ) {
            NetworkImageCircleIcon(b.userIcon ?: "", Modifier.size(34.dp))
            8.Space()
            Column(
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start,
            ) {
                CustomText(
                    text = b.userNickname ?: "",
                    fontSize = 14,
                    fontWeight = FontWeight.Bold,
                )
                // A null releaseTime shows a fixed fallback text instead of a parsed time.
                CustomText(
                    text = b.releaseTime?.parseTime() ?: "2022-01-01",
                    fontSize = 10,
                    color = C9
                )
            }
        }
        8.Space()

        // maxLines = Int.MAX_VALUE lets the body text wrap to any number of lines.
        CustomText(
            text = b.content ?: "",
            color = C3,
            maxLines = Int.MAX_VALUE
        )
        // isNullOrEmpty covers both a null and an empty list, so the 178 dp picture row and its
        // spacer only appear when there is at least one picture.
        if (b.pics.isNullOrEmpty().not()) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(178.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                b.pics?.let {
                    // Each picture is a fixed 101 by 178 dp image followed by a 12 dp gap,
                    // including after the last picture.
                    it.forEach {
                        NetworkImage(
                            url = it.highPicPath ?: "",
                            modifier = Modifier
                                .size(101.dp, 178.dp)
                        )
                        12.Space()
                    }
                }
            }
            8.Space()
        }

        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 18.dp)
                .height(30.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The reply tap calls cb only when tid is non-null; a null tid makes the tap do
            // nothing.
            SmallLR(
                icon = R.mipmap.reply,
                s = "${b.replyCount ?: 0}",
                cb = {
                    b.tid?.let { cb(it) }
                })
            SmallLR(
                if (b.meLike == 1) R.mipmap.like1 else R.mipmap.like,
                "${b.likeCount ?: 0}",
                {
                    // A null tid is sent to requestLike as 0.
                    vm.requestLike(b.tid ?: 0)
                })
            // gameid falls back to 0, but tid is passed as it stands and may be null.
            SmallLR(R.mipmap.warning, "举报", { vm.requestWarningTopicList(b.gameid ?: 0, b.tid) })
        }
    }
}

/**
 * A clickable row made of a 16 dp icon, a 4 dp gap and a small text. The whole row is the tap
 * target, not just the icon.
 */
@Composable
fun SmallLR(icon: Int, s: String, cb: () -> Unit) {
    Row(
        modifier = Modifier
            .wrapContentSize()
            .clickable(onClick = { cb() }),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // FillBounds stretches the drawable to fill the 16 dp square exactly, without keeping its
        // aspect ratio.
        Image(
            painter = painterResource(id = icon),
            contentDescription = "",
            modifier = Modifier
                .size(16.dp),
            contentScale = ContentScale.FillBounds
        )
        4.Space()
        CustomText(
            text = s,
            fontSize = 10,
            color = C6,
        )
    }
}
