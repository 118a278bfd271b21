package com.generic.sa.ui.swipe

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.Surface
import androidx.compose.material.SwipeableState
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Distance the indicator travels between its hidden and shown anchors; it is converted to pixels
 * for the current density below.
 */
private val LoadDistance = 70.dp

/**
 * Shows content with a loading indicator at the bottom edge; the Boolean swipe state is driven
 * both by user drags, which can call onLoad, and by loadState, which the effect animates toward.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwipeToLoadLayout(loadState: Boolean, onLoad: () -> Unit, content: @Composable () -> Unit) {
    val density = LocalDensity.current
    // At density 2.0 this gives 140 px, so the anchors sit at 140 (false, indicator pushed below
    // the bottom) and -140 (true, indicator raised above it); the half threshold flips the target
    // once the offset crosses 0.
    val loadDistance = with(density) { LoadDistance.toPx() }
    // the remembered state's callback reads the caller's latest flag and onLoad, not the first ones
    val loading = rememberUpdatedState(loadState)
    val load = rememberUpdatedState(onLoad)
    val loadRefreshState = rememberSwipeableState(loadState) {
        // onLoad runs only when a gesture settles on true while the caller still reports not
        // loading; the change is always accepted, so the state can reach true before loadState
        // does.
        if (it && !loading.value) {
            load.value()
        }
        true
    }
    Box(
        Modifier
            .nestedScroll(loadRefreshState.LoadPreUpPostDownNestedScrollConnection)
            .swipeable(
                state = loadRefreshState,
                anchors = mapOf(
                    loadDistance to false,
                    -loadDistance to true
                ),
                thresholds = { _, _ -> FractionalThreshold(0.5f) },
                orientation = Orientation.Vertical
            )
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Declared before the indicator, so the indicator is drawn on top of the content.
        content()
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .offset {
                    // The swipe offset moves the bottom-aligned box directly: positive values hide
                    // it below the layout and negative values lift it into view.
                    IntOffset(0, loadRefreshState.offset.value.roundToInt())
                }
        ) {
            // The indicator is skipped only when resting exactly at the hidden anchor; any partial
            // drag shows it.
            if (loadRefreshState.offset.value != loadDistance) {
                Surface(
                    shape = CircleShape,
                    elevation = 10.dp,
                    content = {
                        CircularProgressIndicator(
                            modifier = Modifier.padding(12.dp),
                            strokeWidth = 4.dp
                        )
                    }
                )
            }
        }
        // Restarts whenever loadState changes, so ending a load animates the indicator back to the
        // hidden anchor.
        LaunchedEffect(key1 = loadState, block = {
            loadRefreshState.animateTo(loadState)
        })
    }
}

/**
 * Routes vertical nested scrolls and flings into the swipeable state so the
 * bottom load indicator follows the list.
 */
@OptIn(ExperimentalMaterialApi::class)
private val <T> SwipeableState<T>.LoadPreUpPostDownNestedScrollConnection: NestedScrollConnection
    get() {
        val loadRefreshState = this
        return object : NestedScrollConnection {

            override fun onPreScroll(
                available: Offset,
                source: NestedScrollSource
            ): Offset = when {
                // A positive drag delta is handed to the swipe state before the child
                available.y > 0 && source == NestedScrollSource.Drag -> {
                    // performDrag clamps to the anchor range and returns only what it consumed, so
                    // at the hidden anchor nothing is taken and the list scrolls normally; while
                    // the indicator is shown, a downward drag first pushes it back down.
                    loadRefreshState.performDrag(available.y).toOffset()
                }
                else -> Offset.Zero
            }

            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset = when (source) {
                // Upward drag left over once the list reaches its end moves the state toward the
                // shown anchor; for example, a leftover of -30 at offset 140 gives 110.
                NestedScrollSource.Drag -> loadRefreshState.performDrag(available.y).toOffset()
                else -> Offset.Zero
            }

            override suspend fun onPreFling(available: Velocity): Velocity {
                val velocity = Offset(available.x, available.y).toFloat()
                return if (velocity > 0) {
                    // Zero is returned in both branches, so the child still receives the full
                    // velocity.
                    loadRefreshState.performFling(velocity = velocity)
                    Velocity.Zero
                } else {
                    Velocity.Zero
                }
            }

            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
                // Settling here snaps the state to an anchor, which runs the confirm callback and
                // so can call onLoad.
                loadRefreshState.performFling(velocity = Offset(available.x, available.y).toFloat())
                return Velocity.Zero
            }

            private fun Float.toOffset(): Offset = Offset(0f, this)

            /**
             * Only the vertical component is used; x is dropped.
             */
            private fun Offset.toFloat(): Float = this.y
        }
    }
