/*
 * Shows a points screen with two tabs, income and expenses, each a paged list of records held in
 * IntegralViewModel. The page reads the view model's tab flag, both page counters and both record
 * lists as Compose state. Tapping the inactive tab flips the flag, and a pull-to-load raises the
 * active tab's page counter unless the view model reports no more data. A LaunchedEffect keyed on
 * both counters, the account and the tab flag then calls integralList for the active tab, so each
 * fetch follows a state change rather than a direct call. The two row composables differ only in
 * the amount's colour.
 */
package com.generic.sa.page.integral.v

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect

import com.generic.sa.App
import com.generic.sa.R
import com.generic.sa.ext.parseTime
import com.generic.sa.ext.wh
import com.generic.sa.ext.gradientShape
import com.generic.sa.page.integral.m.MyIntegralBean
import com.generic.sa.page.integral.vm.IntegralViewModel
import com.generic.sa.page.user.m.isLogin
import com.generic.sa.route.PageRoute
import com.generic.sa.ui.components.EmptyView
import com.generic.sa.ui.components.StatusBar
import com.generic.sa.ui.components.CommonTitleBar
import com.generic.sa.ui.swipe.SwipeToLoadLayout
import com.generic.sa.ui.theme.WHITE
import com.generic.sa.ui.theme.CF3
import com.generic.sa.ui.theme.C2
import com.generic.sa.ui.theme.C9
import com.generic.sa.ui.theme.C277
import com.generic.sa.ui.theme.TextRed
import com.github.zsoltk.compose.router.BackStack

@Composable
fun MyIntegralDetailPage(bs : BackStack<PageRoute>,vm : IntegralViewModel = viewModel()){
    // With the Unit key this check runs once when the page enters composition, leaving at once if
    // the shared account is not logged in; a later logout does not pop the page, it only stops the
    // fetches below.
    LaunchedEffect(Unit) {
        if (!App.vm.account.value.isLogin()){
            bs.pop()
        }
    }
    // Shared by both tabs' SwipeToLoadLayout as loadState; each onLoad handler sets it back to
    // false after deciding whether to advance its page.
    var loading by remember {
        mutableStateOf(false)
    }
    // These five values follow view model flows, so any write to vm.isIncome or a page counter
    // recomposes the page and, through the keys of the final LaunchedEffect, starts a new fetch.
    val isIncome by vm.isIncome.collectAsState()
    val incomePage by vm.incomePage.collectAsState()
    val outPage by vm.outPage.collectAsState()
    val inData by vm.myIncomeData.collectAsState()
    val outData by vm.myOutData.collectAsState()
    Column(modifier = Modifier
        .fillMaxSize()
        .background(WHITE),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        StatusBar()
        CommonTitleBar(title= "我的积分", weight = FontWeight.ExtraBold){
            bs.pop()
        }
        ConstraintLayout(modifier = Modifier
            .fillMaxWidth()
            .height(54.dp)
            .background(CF3)) {
            // Only one gradient ref and one tag ref are placed in any composition, chosen by
            // isIncome.
            val (inAction,outAction,inTag,outTag,inGradient,outGradient) = createRefs()
            // The spread chain spaces the two labels evenly across the 54 dp bar.
            createHorizontalChain(inAction,outAction,
                chainStyle = ChainStyle.Spread)
            // A 27 by 3 dp underline is centred under the active label, 5 dp below it; which label
            // counts as active depends only on isIncome.
            if (isIncome){
                GradientTitleLine(modifier = Modifier.constrainAs(inGradient){
                    start.linkTo(inAction.start)
                    end.linkTo(inAction.end)
                    top.linkTo(inAction.bottom,5.dp)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.value(27.dp)
                    height = Dimension.value(3.dp)
                })
            }else{
                GradientTitleLine(modifier = Modifier.constrainAs(outGradient){
                    start.linkTo(outAction.start)
                    end.linkTo(outAction.end)
                    top.linkTo(outAction.bottom,5.dp)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.value(27.dp)
                    height = Dimension.value(3.dp)
                })
            }
            // The active label is drawn in C2 bold and the inactive one in C9 normal; the expense
            // label uses the same rule with the condition negated.
            Text(text = "我的收入", modifier = Modifier
                .constrainAs(inAction) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    end.linkTo(outAction.start)
                    bottom.linkTo(parent.bottom)
                }, color = if (isIncome) C2 else C9,
                fontSize = 15.sp,
                fontWeight = if (isIncome) FontWeight.Bold else FontWeight.Normal)
            Text(text = "我的支出", modifier = Modifier.constrainAs(outAction){
                start.linkTo(inAction.end)
                top.linkTo(inAction.top)
                end.linkTo(parent.end)
                bottom.linkTo(inAction.bottom)
            }, color = if (!isIncome) C2 else C9,
                fontSize = 15.sp,
                fontWeight = if (!isIncome) FontWeight.Bold else FontWeight.Normal)
            // Invisible tap areas over the inactive tab switch between income and expenses
            if (!isIncome){
                // The 100 dp wide, full-height box is centred on the inactive label and gives it a
                // larger touch target than the text. Toggling isIncome always selects the tab
                // under the box, because the box exists only while that tab is inactive.
                Box(modifier = Modifier
                    .fillMaxHeight()
                    .width(100.dp)
                    .constrainAs(inTag) {
                        end.linkTo(inAction.end)
                        bottom.linkTo(inAction.bottom)
                        start.linkTo(inAction.start)
                        top.linkTo(inAction.top)
                    }
                    .clickable { vm.isIncome.value = !isIncome })
            }else {
                Box(modifier = Modifier
                    .fillMaxHeight()
                    .width(100.dp)
                    .constrainAs(outTag) {
                        end.linkTo(outAction.end)
                        bottom.linkTo(outAction.bottom)
                        start.linkTo(outAction.start)
                        top.linkTo(outAction.top)
                    }
                    .clickable { vm.isIncome.value = !isIncome })
            }
        }
       // A tab shows its list only once it holds records. With an empty list, EmptyView replaces
       // SwipeToLoadLayout, so an empty tab has no pull-to-load, and its first page comes only
       // from the final LaunchedEffect.
       if (isIncome){
           if (inData.isNotEmpty()){
               SwipeToLoadLayout(
                   onLoad = {
                       if (!vm.incomeNoMore){
                           // Raising incomePage is the whole load request: the changed key
                           // restarts the final LaunchedEffect, which calls integralList(true).
                           // For example, a pull on page 1 makes it 2 and causes one fetch. While
                           // incomeNoMore is true the counter stays put, so further pulls fetch
                           // nothing.
                           vm.incomePage.value +=1
                       }
                       loading = false
                   },
                   loadState = loading
               ) {
                    // Each record is drawn by IncomeItem, which draws nothing for a null entry.
                    LazyColumn(content = {
                         itemsIndexed(inData){ index : Int,item ->
                                IncomeItem(bean = item)
                         }
                    } )
               }
           }else{
               EmptyView()
           }
       }else{
           if (outData.isNotEmpty()){
               SwipeToLoadLayout(
                   onLoad = {
                       if (!vm.outNoMore){
                           // Mirrors the income tab, with outNoMore guarding outPage and the
                           // restarted effect calling integralList(false).
                           vm.outPage.value +=1
                       }
                       loading = false
                   },
                   loadState = loading
               ) {
                   LazyColumn(content = {
                       itemsIndexed(outData){ index,item ->
                           OutItem(bean = item)
                       }
                   } )
               }
           }else{
               EmptyView()
           }
       }
    }
    // Runs on first composition and again whenever a page counter, the account value or the tab
    // changes. Switching tabs therefore refetches the newly active tab at its current page. The
    // login check skips the call when there is no logged-in account.
    LaunchedEffect(incomePage, outPage, App.vm.account.value, isIncome){
        if (App.vm.account.value.isLogin()){
            vm.integralList(isIncome)
        }
    }
}

/**
 * The caller's constrainAs modifier is applied first, then the project's wh() and gradientShape()
 * extensions.
 */
@Composable
fun GradientTitleLine(modifier: Modifier = Modifier){
    Box(modifier = modifier
        .wh()
        .gradientShape())
}

/**
 * Lays out an expense row 51 dp high: remark at top left, formatted time at bottom left, and on
 * the right a 20 dp icon with the amount in C277 beside it. A null bean draws nothing and takes no
 * space in the list.
 */
@Composable
fun OutItem(bean: MyIntegralBean?){
    if (bean == null) return
   ConstraintLayout(modifier = Modifier
       .fillMaxWidth()
       .height(51.dp)
       .padding(horizontal = 15.dp)) {
       val (title,subBtTitle,subAmount,subIcon) = createRefs()
       // Kotlin's toString on a null remark yields the text "null" rather than an empty label.
       Text(text = bean.remark.toString(), color = C2, fontSize = 14.sp,
           modifier = Modifier.constrainAs(title){
               start.linkTo(parent.start)
               top.linkTo(parent.top)
               width = Dimension.wrapContent
               height = Dimension.wrapContent
           })
       // A null add_time shows an empty string; otherwise parseTime receives the year-to-second
       // pattern.
       Text(text = bean.add_time?.parseTime("yyyy-MM-dd HH:mm:ss") ?: "", color = C9, fontSize = 12.sp,
           modifier = Modifier.constrainAs(subBtTitle){
               start.linkTo(parent.start)
               bottom.linkTo(parent.bottom)
           })

       Image(painter = painterResource(id = R.mipmap.integral),
           contentDescription = "",
           contentScale = ContentScale.FillBounds,
           modifier = Modifier
               .size(20.dp)
               .constrainAs(subIcon) {
                   end.linkTo(parent.end)
                   top.linkTo(parent.top)
                   bottom.linkTo(parent.bottom)
               }
       )
       // The amount is anchored 3 dp to the left of the icon and centred vertically, so it grows
       // leftward as its digits increase.
       Text(text = bean.amount.toString(), color = C277, fontSize = 20.sp, modifier = Modifier
           .constrainAs(subAmount) {
               end.linkTo(subIcon.start, 3.dp)
               width = Dimension.wrapContent
               height = Dimension.wrapContent
               top.linkTo(parent.top)
               bottom.linkTo(parent.bottom)
           },
           fontWeight = FontWeight.ExtraBold)


   }
}

/**
 * Uses the same layout and null handling as OutItem, but draws the amount in TextRed to mark
 * income.
 */
@Composable
fun IncomeItem( bean: MyIntegralBean?){
    if (bean == null) return
    ConstraintLayout(modifier = Modifier
        .fillMaxWidth()
        .height(51.dp)
        .padding(horizontal = 15.dp)) {
        val (title,subBtTitle,subAmount,subIcon) = createRefs()
        Text(text = bean.remark.toString(), color = C2, fontSize = 14.sp,
            modifier = Modifier.constrainAs(title){
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                width = Dimension.wrapContent
                height = Dimension.wrapContent
            })
        Text(text = bean.add_time?.parseTime("yyyy-MM-dd HH:mm:ss") ?: "", color = C9, fontSize = 12.sp,
            modifier = Modifier.constrainAs(subBtTitle){
                start.linkTo(parent.start)
                bottom.linkTo(parent.bottom)
            })

        Image(painter = painterResource(id = R.mipmap.integral),
            contentDescription = "",
            contentScale = ContentScale.FillBounds,
            modifier = Modifier
                .size(20.dp)
                .constrainAs(subIcon) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
        )
        Text(text = bean.amount.toString(), color = TextRed, fontSize = 20.sp, modifier = Modifier
            .constrainAs(subAmount) {
                end.linkTo(subIcon.start, 3.dp)
                width = Dimension.wrapContent
                height = Dimension.wrapContent
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            fontWeight = FontWeight.ExtraBold)


    }
}

@Composable
fun MyInCome(){
}

@Composable
fun MyOutPay(){

}
