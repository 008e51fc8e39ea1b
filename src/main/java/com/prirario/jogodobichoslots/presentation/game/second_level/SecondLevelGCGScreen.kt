/*
 * Shows a level as either a scrollable explanation page or a three-reel slot screen, chosen by the
 * State subtype it receives. Clicks and finished spins go upward as Events, and Effects from
 * effectFlow are handed to SecondLevelGCGEffectHandler. Each reel is a square LazyColumn of 40
 * shuffled drawable ids plus one trailing item, so one item fills the view. A spin scrolls the
 * three reels in turn and reports the visible ids through SpinEnded. Whenever the state is not
 * spinning, the reels jump back to their trailing item and their lists are reshuffled.
 */
package com.prirario.jogodobichoslots.presentation.game.second_level

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.valvidex.glorycasino.casinogloryonline.R
import com.prirario.jogodobichoslots.presentation.common.GameBackgroundScreen
import com.prirario.jogodobichoslots.presentation.common.LevelTextBoxWithShadow
import com.prirario.jogodobichoslots.presentation.common.MenuItemsBackgroundScreen
import com.prirario.jogodobichoslots.presentation.ui.theme.fontTrainOne
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import java.util.Random

@Composable
fun SecondLevelGCGScreen(
    state: SecondLevelGCGContract.State,
    effectFlow: Flow<SecondLevelGCGContract.Effect>,
    onEventSent: (event: SecondLevelGCGContract.Event) -> Unit,
    onNavigationRequested: (navigationEffect: SecondLevelGCGContract.Effect.Navigation) -> Unit
) {
    val context = LocalContext.current
    // The constant key starts this collector once and keeps it for as long as the screen is
    // composed. SecondLevelGCGEffectHandler navigates and shows the win Toast.
    val effectHandler = SecondLevelGCGEffectHandler(onNavigationRequested, context)
    LaunchedEffect("side-effects_key") {
        effectFlow.onEach { effect ->
            effectHandler.handleEffect(effect)
        }.collect()
    }
    // Only Explanation and Game draw anything; any other State leaves this composable empty.
    when(state) {
        is SecondLevelGCGContract.State.Explanation -> {
            ExplanationSecondLevelScreen(
                onBack = {
                    onNavigationRequested(SecondLevelGCGContract.Effect.Navigation.Back)
                },
                onNext = {
                    onEventSent(SecondLevelGCGContract.Event.OnClickNext)
                }
            )
        }
        is SecondLevelGCGContract.State.Game -> {
            GameSecondLevelScreen(
                state = state,
                onBack = {
                    onNavigationRequested(SecondLevelGCGContract.Effect.Navigation.Back)
                },
                onClickSpin = {
                    onEventSent(SecondLevelGCGContract.Event.OnClickSpin)
                },
                animateEnded = { item1, item2, item3 ->
                    onEventSent(SecondLevelGCGContract.Event.SpinEnded(item1, item2, item3))
                }
            )
        }
        else -> {}
    }
}

@Composable
fun ExplanationSecondLevelScreen(onBack: () -> Unit, onNext: () -> Unit) {
    // Remembered so the text keeps its scroll position across recompositions.
    val scrollState = rememberScrollState()
    MenuItemsBackgroundScreen(
        titleText = stringResource(R.string.second_level_title),
        backgroundImageId = R.drawable.second_lvl_background_gcg,
        onBack = {
            onBack()
        },
        onNext = {
            onNext()
        }
    ) {
        // The Box takes the size of the text plus its padding and sits centred in the menu
        // content.
        Box(
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.Center)
                .padding(horizontal = 28.dp, vertical = 32.dp),
            contentAlignment = Alignment.Center
        ) {
            // Box draws its children in order, so this shadowed box is drawn first and sits behind
            // the text. With matchParentSize it follows the Box's size without setting it.
            LevelTextBoxWithShadow(
                0,
                Modifier.matchParentSize()
            )
            Text(
                modifier = Modifier
                    .align(Alignment.Center)
                    .verticalScroll(scrollState)
                    .padding(horizontal = 34.dp, vertical = 24.dp),
                text = stringResource(R.string.second_level_text),
                style = TextStyle(
                    fontSize = 24.sp,
                    color = Color.White,
                    fontWeight = FontWeight(400),
                    fontFamily = fontTrainOne,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}

@Composable
fun GameSecondLevelScreen(
    state: SecondLevelGCGContract.State.Game,
    onBack: () -> Unit,
    onClickSpin: () -> Unit,
    animateEnded: (item1: Int, item2: Int, item3: Int) -> Unit
) {
    // Each reel keeps its list in state so the reset branch can swap in a reshuffled copy and
    // recompose that column. remember keeps the list across recompositions, but not after the
    // screen leaves composition.
    val firstListItems = remember {
        mutableStateOf(getRandomItemsList40Items())
    }
    val secondListItems = remember {
        mutableStateOf(getRandomItemsList40Items())
    }
    val thirdListItems = remember {
        mutableStateOf(getRandomItemsList40Items())
    }
    val lazyListStateFirst: LazyListState = rememberLazyListState()
    val lazyListStateSecond: LazyListState = rememberLazyListState()
    val lazyListStateThird: LazyListState = rememberLazyListState()
    // This is the height of the first reel's viewport. The column is square and every item is full
    // width and square, so the value is also one item's height. It is 0 until the first layout,
    // and a spin started before then would scroll by zero.
    val itemSizePx by remember {
        derivedStateOf {
            lazyListStateFirst.layoutInfo.viewportSize.height
        }
    }

    // True from the start of a spin until the reset branch has finished; it is handed to the
    // constraint content as isDownState.
    val isDown = remember { mutableStateOf(false) }

    // Each branch holds its own LaunchedEffect keyed on Unit. Switching isSpinning leaves one branch
    // and enters the other, so that branch's block runs once each time the spin state flips.
    if (state.isSpinning) {
        LaunchedEffect(key1 = Unit) {
            isDown.value = true
            // Each animateScrollBy suspends until its 5000 ms tween ends, so the reels stop one
            // after another, about 15 s in all. The distance is one item height more than the 40
            // heights above the trailing item. For example, 300 px items give -12300 px, so the
            // scroll comes to rest clamped at the top.
            lazyListStateFirst.animateScrollBy(
                -itemSizePx.toFloat() * (firstListItems.value.size + 1),
                animationSpec = tween(5000),
            )
            lazyListStateSecond.animateScrollBy(
                -itemSizePx.toFloat() * (secondListItems.value.size + 1),
                animationSpec = tween(5000),
            )
            lazyListStateThird.animateScrollBy(
                -itemSizePx.toFloat() * (thirdListItems.value.size + 1),
                animationSpec = tween(5000),
            )
            // Reads the drawable id at each reel's firstVisibleItemIndex, only after all three
            // scrolls have stopped.
            animateEnded(
                firstListItems.value[lazyListStateFirst.firstVisibleItemIndex],
                secondListItems.value[lazyListStateSecond.firstVisibleItemIndex],
                thirdListItems.value[lazyListStateThird.firstVisibleItemIndex]
            )
        }
    } else {
        LaunchedEffect(key1 = Unit) {
            // Jumps without animation to index 40, the trailing item after the list entries. Every
            // list has 40 entries, so firstListItems.lastIndex + 1 is the same index for all three
            // reels.
            lazyListStateFirst.scrollToItem(firstListItems.value.lastIndex + 1)
            lazyListStateSecond.scrollToItem(firstListItems.value.lastIndex + 1)
            lazyListStateThird.scrollToItem(firstListItems.value.lastIndex + 1)
            // The shuffle comes after the jump, so the trailing item stays in view while the
            // entries above it get a new order for the next spin.
            firstListItems.value = firstListItems.value.shuffled(Random())
            secondListItems.value = secondListItems.value.shuffled(Random())
            thirdListItems.value = thirdListItems.value.shuffled(Random())
            // Cleared only after the reels are reset and reshuffled, which ends the isDown span
            // that began with the spin.
            isDown.value = false
        }
    }

    // The score is shown as plain text from state.score.
    GameBackgroundScreen(
        scoreText = state.score.toString(),
        backgroundImageId = R.drawable.second_lvl_background_gcg,
        onBack = {
            onBack()
        },
        content = {
            ConstraintLayout(modifier = Modifier.matchParentSize()) {
                // Passes the reel scroll states, item lists and isDown down, so the spin and reset
                // effects here move whatever the constraint content lays out.
                GameSecondLevelConstraintContent(
                    onHelpersChanged = {},
                    state = state,
                    onClickSpin = onClickSpin,
                    isDownState = isDown,
                    firstListState = lazyListStateFirst,
                    secondListState = lazyListStateSecond,
                    thirdListState = lazyListStateThird,
                    firstListItemsState = firstListItems,
                    secondListItemsState = secondListItems,
                    thirdListItemsState = thirdListItems,
                )
            }
        }
    )
}

@Composable
fun LazyColumnGCG(firstItem: Int, list: List<Int>, listsState: LazyListState, modifier: Modifier) {
        // userScrollEnabled = false leaves the reel moving only under the programmatic scrolls.
        // aspectRatio(1f) makes the viewport square.
        LazyColumn(
            modifier = modifier.aspectRatio(1f),
            state = listsState,
            userScrollEnabled = false
        ) {
            items(list) { item ->
                ListItemGCG(item)
            }
            // This extra item is the resting position the reset scrolls to, so a reel holds
            // list.size + 1 items (41 for a 40-entry list) and shows firstItem while idle.
            item {
                ListItemGCG(firstItem)
            }
        }
}

@Composable
fun AnimateHandleSlotMachine(modifier: Modifier = Modifier, down: Boolean = false) {
    // currentRotation copies each animation frame, but it is read only once, as the Animatable's
    // starting value, because both are remembered.
    val currentRotation = remember { mutableFloatStateOf(0f) }

    val rotation = remember { Animatable(currentRotation.floatValue) }


    // As with the reels, a change of down swaps branches, which restarts the matching effect. The
    // handle then turns to 180 or back to 0 degrees over 300 ms.
    if (down) {
        LaunchedEffect(key1 = Unit) {
            rotation.animateTo(
                targetValue = 180f,
                animationSpec = tween(durationMillis = 300, easing = LinearOutSlowInEasing)
            ) { currentRotation.floatValue = value }
        }
    } else {
        LaunchedEffect(key1 = Unit) {
            rotation.animateTo(
                targetValue = 0f,
                animationSpec = tween(durationMillis = 300, easing = LinearOutSlowInEasing)
            ) { currentRotation.floatValue = value }
        }
    }

    Image(
        painter = painterResource(id = R.drawable.handle_spin_up),
        contentDescription = "Handle Slot Machine",
        modifier = modifier.graphicsLayer {
            // Reading rotation.value inside the graphicsLayer block updates the layer's X-axis
            // rotation on each animation frame.
            rotationX = rotation.value
        },
        contentScale = ContentScale.FillBounds
    )
}

@Composable
fun ListItemGCG(value: Int) {
    // value is a drawable resource id; it is loaded as the painter and, as a number, also serves
    // as the content description.
    Image(
        painter = painterResource(id = value),
        contentDescription = value.toString(),
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f),
        contentScale = ContentScale.FillBounds
    )
}

/**
 * Builds a reel of 40 entries in which each of the four icons appears exactly 10 times, so each
 * icon fills a quarter of the reel. The ten per-round shuffles are then mixed again by one final
 * shuffle.
 */
private fun getRandomItemsList40Items(): List<Int> {
    val iconsList = mutableListOf(
        R.drawable.coin1_gcg,
        R.drawable.coin2_gcg,
        R.drawable.coin3_gcg,
        R.drawable.coin_lose_gcg
    )
    return ArrayList<Int>().apply {
        for (i in 0..9) {
            addAll(iconsList.shuffled())
        }
    }.shuffled()
}
