/*
 * Builds a message hub screen and three message-category screens that share one navigation
 * BackStack. MessagePage shows a status bar, a title bar and a white card holding three MessageRow
 * entries separated by HLine dividers. Tapping a row pushes that category's PageRoute onto the
 * stack. Each category page repeats the same scaffold with its own title and an EmptyView. Every
 * title bar's back action pops the stack.
 */
package com.generic.sa.page.user.v

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.generic.sa.R
import com.generic.sa.route.PageRoute
import com.generic.sa.ui.components.CommonTitleBar
import com.generic.sa.ui.components.EmptyView
import com.generic.sa.ui.components.HLine
import com.generic.sa.ui.components.Space
import com.generic.sa.ui.components.StatusBar
import com.generic.sa.ui.theme.C2
import com.generic.sa.ui.theme.CF3
import com.generic.sa.ui.theme.RS10
import com.generic.sa.ui.theme.WHITE
import com.github.zsoltk.compose.router.BackStack

@Composable
fun MessagePage(bs: BackStack<PageRoute>) {
    // A full-screen column on the CF3 background whose children stack from the top.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(CF3),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        StatusBar()
        CommonTitleBar("我的消息") {
            // Popping returns to whichever route pushed this page.
            bs.pop()
        }

        // Padding comes before background, so the white rounded card sits 15dp in from each edge.
        // Three 38dp rows take 114dp, leaving 2dp of the fixed 116dp for the two HLine dividers.
        // More rows or taller rows would not fit unless this height changes.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(15.dp)
                .height(116.dp)
                .background(WHITE, RS10),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Push rather than replace keeps MessagePage beneath the new page, so that page's back
            // button lands here again.
            MessageRow(R.mipmap.msg_system, "系统消息") {
                bs.push(PageRoute.SystemMessage)
            }
            HLine()
            MessageRow(R.mipmap.msg_customer_service, "客服消息") {
                bs.push(PageRoute.CustomerServiceMessage)
            }
            HLine()
            MessageRow(R.mipmap.msg_community, "互动消息") {
                bs.push(PageRoute.CommunityMessage)
            }
        }
    }
}

@Composable
fun MessageRow(resId: Int, s: String, cb: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(38.dp)
            .clickable { cb() }
            .padding(horizontal = 15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = resId),
            contentDescription = "",
            modifier = Modifier.size(19.dp),
            contentScale = ContentScale.FillBounds
        )

        Space(5)
        Text(
            text = s,
            color = C2,
            fontSize = 12.sp
        )

        // The weighted spacer takes all leftover width, which pushes the arrow to the row's right
        // edge.
        Spacer(modifier = Modifier.weight(1f))
        // The arrow is drawn at the resource's intrinsic size.
        Image(
            painter = painterResource(id = R.mipmap.arrow_right6),
            contentDescription = ""
        )
    }
}

/**
 * Shows only a title and an EmptyView, with no message data; back pops the stack.
 */
@Composable
fun SystemMessagePage(backStack: BackStack<PageRoute>) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(CF3),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        StatusBar()
        CommonTitleBar("系统消息") {
            backStack.pop()
        }

        EmptyView()
    }
}

/**
 * Same scaffold as SystemMessagePage with a different title.
 */
@Composable
fun CommunityMessagePage(backStack: BackStack<PageRoute>) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(CF3),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        StatusBar()
        CommonTitleBar("互动消息") {
            backStack.pop()
        }

        EmptyView()
    }
}

/**
 * Same scaffold again, reached from the middle row of MessagePage.
 */
@Composable
fun CustomerServiceMessagePage(backStack: BackStack<PageRoute>) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(CF3),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        StatusBar()
        CommonTitleBar("客服消息") {
            backStack.pop()
        }

        EmptyView()
    }
}
