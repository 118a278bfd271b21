/*
 * Builds the account settings screen in Compose: a modal bottom sheet of avatar sources wraps the
 * page body, which holds SettingsItem rows, a login or logout button and a nickname dialog.
 * Account and profile data come from the shared App.vm flows, while the UserViewModel parameter
 * handles avatar upload, profile refresh and login and is passed to the nickname dialog. Tapping
 * the avatar row first installs an image-select callback on MainActivity and then opens the sheet,
 * so picked pictures reach that callback. The cache figure is a byte count kept in App.kv, grown
 * with randomCache and formatted by autoSize.
 */
package com.generic.sa.page.user.v

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

import com.generic.sa.App
import com.generic.sa.MainActivity
import com.generic.sa.R
import com.generic.sa.ext.toastShort
import com.generic.sa.page.user.m.Account
import com.generic.sa.page.user.m.icon
import com.generic.sa.page.user.m.isLogin
import com.generic.sa.page.user.vm.UserViewModel
import com.generic.sa.route.PageRoute
import com.generic.sa.ui.components.CenterBox
import com.generic.sa.ui.components.CircleImage
import com.generic.sa.ui.components.CommonTitleBar
import com.generic.sa.ui.components.HLine
import com.generic.sa.ui.components.Space
import com.generic.sa.ui.components.StatusBar
import com.generic.sa.ui.compressPics
import com.generic.sa.ui.dialogs.CustomDialog
import com.generic.sa.ui.dialogs.ShowBottomDialog
import com.generic.sa.ui.theme.C2
import com.generic.sa.ui.theme.C6
import com.generic.sa.ui.theme.CF3
import com.generic.sa.ui.theme.WHITE
import com.github.zsoltk.compose.router.BackStack

import java.io.File
import java.text.DecimalFormat

import kotlin.random.Random
import kotlinx.coroutines.launch

/**
 * Formats a byte count by dividing by 1024 until the value drops under 1024 or index 4 is reached,
 * then prints up to two decimals. Example: 1536 gives 1.5 and "1.5KB"; 10240000 divides twice to
 * 9.765625 and gives "9.77MB". Values below 1024, including zero, keep "B".
 */
fun Int.autoSize(): String {
    val bit = 1024.0
    var value = this * 1.0
    val ss = arrayOf("B", "KB", "MB", "GB", "PB")

    var i = 0;
    // The i < 4 bound stops at the last entry of ss, so the index never leaves the array.
    while (value >= bit && i < 4) {
        value /= bit; i++
    }
    val df = DecimalFormat("0.##")
    return "${df.format(value)}${ss[i]}"
}

/**
 * Seeds from the current time; nextInt excludes its upper bound, so results run from 10240 to
 * 10239999, which autoSize shows as 10KB up to about 9.77MB.
 */
fun randomCache(): Int {
    val random = Random(System.currentTimeMillis())
    return random.nextInt(10240, 10240000)
}

/**
 * Recomposes whenever App.vm account or userInfo emit; userinfo may be null, so the rows fall back
 * to empty strings.
 */
@Composable
fun SettingPage(bs: BackStack<PageRoute>, vm: UserViewModel = viewModel()) {
    val accountState = App.vm.account.collectAsState()
    val account by accountState
    val userinfo by App.vm.userInfo.collectAsState()
    val userState = remember { mutableStateOf<Account?>(null) }
    val showDialogState = remember { mutableStateOf(false) }
    val nicknameState = remember { mutableStateOf("") }
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val coroutineScope = rememberCoroutineScope()
    // Holds the displayed cache size in bytes; it stays 0 until the LaunchedEffect below reads
    // App.kv.
    val cache = remember { mutableIntStateOf(0) }

    // The first lambda builds the sheet rows for choosing an avatar source; the second builds the
    // page shown under it.
    ShowBottomDialog(sheetState,
        {
            Column(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(), Arrangement.Top, Alignment.Start
            ) {
                CenterBox(
                    Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .clickable(onClick = PickIconByCamera(coroutineScope, sheetState)),
                    child = { Text("拍照", fontSize = 15.sp, color = C2) })

                CenterBox(modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .clickable(onClick = PickIconFromAlbum(coroutineScope, sheetState)),
                    child = { Text("从相册中选择", fontSize = 15.sp, color = C2) })

                CenterBox(modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                    child = { Text("移除当前头像", fontSize = 15.sp, color = C2) })

                CenterBox(modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .clickable(onClick = HideIconSheet(coroutineScope, sheetState)),
                    child = { Text("取消", fontSize = 15.sp, color = C2) })
            }
        },
        {
            Column(
                Modifier
                    .fillMaxSize()
                    .background(CF3), Arrangement.Top, Alignment.Start) {
                StatusBar()
                CommonTitleBar(title = "系统设置", click = SettingsBackAction(bs))
                // Profile rows appear only when isLogin(account) holds; the cache row and the
                // login button show in both states.
                if (isLogin(account)) {
                    SettingsItem("用户名", userinfo?.username ?: "", arrow = false)
                    // ifEmpty keeps img non-empty, so SettingsItem always draws an avatar here;
                    // "icon" does not start with "http", so the bundled mipmap icon is used.
                    SettingsItem("头像", img = userinfo.icon().ifEmpty { "icon" }) {
                        // The callback is set before the sheet opens, so pictures picked through
                        // either sheet row flow into it: they are compressed, the first file is
                        // uploaded only when compression reports ok, the message is toasted and
                        // user info is reloaded on success.
                        MainActivity.onImageSelect = { pics ->
                            compressPics(pics.map { File(it) }) { ok, files ->
                                files?.firstOrNull()?.takeIf { ok }?.let { vm.modifyICON(it) { done, msg -> toastShort(msg); if (done) vm.getUserInfo() } }
                            }
                        }
                        coroutineScope.launch { sheetState.show() }
                    }
                    SettingsItem(
                        "昵称",
                        userinfo?.user_nickname ?: "",
                        cb = remember { ShowNicknameDialog(showDialogState) }
                    )
                    SettingsItem("修改密码", cb = ModifyPasswordEntry(bs))
                    SettingsItem(
                        "注销账号 (危险,注销后账户将被删除,无法找回)",
                        cb = DeleteUserEntry(bs)
                    )
                }
                SettingsItem(
                    "清理缓存",
                    cache.intValue.autoSize(),
                    cb = ClearCacheAction(coroutineScope, cache)
                )
                HLine(lineHeight = 4)
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .background(WHITE)
                        .clickable(
                            onClick = LoginOrLogoutAction(vm, bs, accountState)
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = if (isLogin(account)) "退出登录" else "登  录",
                        modifier = Modifier.align(Alignment.Center),
                        color = C2,
                        fontSize = 15.sp
                    )
                }

            }
            // NicknameDialogContent returns a composable lambda, which the trailing () calls at
            // once; it gets showDialogState, the same state the nickname row's callback receives.
            CustomDialog(
                showDialog = showDialogState,
                backDismiss = false,
                outDismiss = false
            ) { NicknameDialogContent(nicknameState, showDialogState, vm)() }
        })


    // Simulated cache size: grows by a random amount at most once per hour
    LaunchedEffect(Unit) {
        // -1 marks that no size was ever stored; t defaults to 0, so the first run always falls
        // outside the hour window and gets a random size.
        val v = App.kv.getInt("APP_CACHE_SIZE", -1)
        val t = App.kv.getLong("APP_CACHE_TIME", 0L)
        val cu = System.currentTimeMillis()
        // 1000 * 60 * 60 is 3600000 ms. Example: stored v = 20480, last write over an hour ago, k
        // = 5000, so 25480 is saved with the new time and shown; within the hour k = 0, nothing is
        // written and 20480 is shown.
        val k = if (cu - t > (1000 * 60 * 60)) randomCache() else 0
        if (v == -1) {
            App.kv.putInt("APP_CACHE_SIZE", k)
            App.kv.putLong("APP_CACHE_TIME", cu)
            cache.intValue = k
        } else {
            // The time is refreshed only when an amount was added, so the hour is measured from
            // the last growth, not from the last visit.
            if (k > 0) {
                App.kv.putInt("APP_CACHE_SIZE", v + k)
                App.kv.putLong("APP_CACHE_TIME", cu)

            }
            cache.intValue = v + k
        }
    }
}

/**
 * Draws one 48dp white row with an optional left label, grey right text, avatar image and trailing
 * arrow, followed by a divider. When cb is null the row stays clickable but a tap does nothing.
 */
@Composable
fun SettingsItem(
    l: String = "", r: String = "", img: String = "",
    arrow: Boolean = true, cb: (() -> Unit)? = null
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(WHITE)
            .clickable(onClick = { cb?.invoke() })
            .padding(horizontal = 15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (l.isNotEmpty()) Text(l, color = C2, fontSize = 15.sp)
        // The weighted spacer pushes the right text, image and arrow to the end of the row.
        Spacer(Modifier.weight(1f))
        if (r.isNotEmpty()) Text(r, color = C6, fontSize = 12.sp)
        if (img.isNotEmpty()) {
            // Only strings starting with "http" are loaded remotely; any other non-empty value
            // shows the bundled mipmap icon, circle-cropped by Coil.
            val data = if (img.startsWith("http")) img else R.mipmap.icon
            val painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current).data(data = data).apply {
                    transformations(CircleCropTransformation())
                }.build()
            )
            CircleImage(painter, 36)
        }
        if (arrow) {
            Space(4)
            Image(
                painter = painterResource(R.mipmap.arrow_right6),
                contentDescription = "",
                modifier = Modifier
                    .size(16.dp)
                    .background(WHITE, CircleShape),
                contentScale = ContentScale.FillBounds
            )

        } else Space(20)

    }
    // The divider is drawn after the Row, outside its click area and white background.
    HLine()
}
