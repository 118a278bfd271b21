/*
 * Draws a five-item bottom navigation row whose selection is driven by the view model's
 * mainPageTab state. Each item compares its fixed index with the collected value to decide whether
 * it is selected. Tapping an unselected item writes its index back into mainPageTab. That change
 * recomposes the row, so the selected icon and orange label move to the tapped item.
 */
package com.generic.sa.ui.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.generic.sa.R
import com.generic.sa.page.main.vm.MainViewModel
import com.generic.sa.ui.theme.C9
import com.generic.sa.ui.theme.CF9
import com.generic.sa.ui.theme.TextOrange

@Composable
fun MainPageBottomTabs(vm:MainViewModel) {
    // collectAsState subscribes to mainPageTab and recomposes the row whenever it changes. Only
    // the values 0 to 4 match an item, so any other value leaves every tab unselected.
    val tab = vm.mainPageTab.collectAsState().value
    Row(
        modifier = Modifier
            .background(CF9)
            .fillMaxWidth()
            .height(54.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ){
        // Each item takes weight 1f, so the five items split the width equally. This leaves
        // SpaceBetween no spare room to distribute. This item is index 0, and the other items
        // follow the same pattern with indices 1 to 4.
        MainPageBottomTabsItem(
            modifier = Modifier.weight(1f),
            iconResId = R.mipmap.tab_home1,
            iconSelectedResId = R.mipmap.tab_home2,
            textResId =R.string.tab1,
            isSelected = tab==0,
            clickListener = {
                vm.mainPageTab.value=0
            }
        )

        MainPageBottomTabsItem(
            modifier = Modifier.weight(1f),
            iconResId = R.mipmap.tab_game1,
            iconSelectedResId = R.mipmap.tab_game2,
            textResId =R.string.tab2,
            isSelected = tab==1,
            clickListener = {
                vm.mainPageTab.value=1
            }
        )
        MainPageBottomTabsItem(
            modifier = Modifier.weight(1f),
            iconResId = R.mipmap.tab_integral1,
            iconSelectedResId = R.mipmap.tab_integral2,
            textResId =R.string.tab3,
            isSelected = tab==2,
            clickListener = {
                vm.mainPageTab.value=2
            }
        )
        MainPageBottomTabsItem(
            modifier = Modifier.weight(1f),
            iconResId = R.mipmap.tab_card1,
            iconSelectedResId = R.mipmap.tab_card2,
            textResId =R.string.tab4,
            isSelected = tab==3,
            clickListener = {
                vm.mainPageTab.value=3
            }
        )
        // Last item, index 4. Adding a tab means choosing a new index and making sure nothing else
        // treats mainPageTab as limited to 0 to 4.
        MainPageBottomTabsItem(
            modifier = Modifier.weight(1f),
            iconResId = R.mipmap.tab_me1,
            iconSelectedResId = R.mipmap.tab_me2,
            textResId =R.string.tab5,
            isSelected = tab==4,
            clickListener = {
                vm.mainPageTab.value=4
            }
        )
    }
}

@Composable
fun MainPageBottomTabsItem(
    modifier: Modifier,
    @DrawableRes iconResId: Int,
    @DrawableRes iconSelectedResId: Int,
    @StringRes textResId: Int,
    isSelected:Boolean,
    clickListener: () -> Unit,
) {
    // Both painters are resolved on every composition, so a selection change only swaps which one
    // is drawn.
    val text= stringResource(id = textResId)
    val icon=painterResource(id = iconResId)
    val iconSelected=painterResource(id = iconSelectedResId)
    // fillMaxSize fills the item's weighted width and the row's full 54dp height. Padding is
    // applied after clickable, so the touch area includes the 6dp vertical padding.
    Column (
        modifier = modifier
            .fillMaxSize()
            .clickable(!isSelected,onClick = clickListener)
            .padding(vertical = 6.dp),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // ContentScale.Inside shrinks a larger bitmap to fit 20dp but never enlarges a smaller
        // one. The label text doubles as the accessibility description.
        Image(
            modifier = Modifier.size(20.dp),
            painter = if (isSelected) iconSelected else icon,
            contentDescription = text,
            contentScale = ContentScale.Inside,
        )
        // The label turns TextOrange when selected and C9 otherwise, matching the icon swap.
        Text(
            modifier = Modifier.padding(top = 4.dp),
            text = text,
            fontSize = 10.sp,
            color = if (isSelected) TextOrange else C9
        )
    }
    
}
