/*
 * Drives the third level from a state object: the root composable shows either an explanation page
 * or a three-column grid of cross/zero cells, depending on which State subtype it receives. Button
 * presses and cell taps go to the owner as Events through onEventSent. Back requests go straight
 * to onNavigationRequested. The owner's Effect flow is collected here to forward navigation and
 * show win or lose toasts. Grid cells are drawn from state.crossZeroList, and cell taps are
 * dropped while state.isComputerTurn is true.
 */
package com.prirario.jogodobichoslots.presentation.game.third_level

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.itemsIndexed
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valvidex.glorycasino.casinogloryonline.R
import com.prirario.jogodobichoslots.presentation.common.GameBackgroundScreen
import com.prirario.jogodobichoslots.presentation.common.MenuItemsBackgroundScreen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

@Composable
fun ThirdLevelGCGScreen(
    state: ThirdLevelGCGContract.State,
    effectFlow: Flow<ThirdLevelGCGContract.Effect>,
    onEventSent: (event: ThirdLevelGCGContract.Event) -> Unit,
    onNavigationRequested: (navigationEffect: ThirdLevelGCGContract.Effect.Navigation) -> Unit
) {
    val context = LocalContext.current

    // The constant key starts this collection once, when the screen enters composition, and
    // recomposition does not restart it. It is cancelled when the screen leaves composition.
    LaunchedEffect(key1 = "side-effects_key") {
        effectFlow.onEach { effect ->
            when (effect) {
                is ThirdLevelGCGContract.Effect.Navigation.Back -> {
                    onNavigationRequested(effect)
                }

                is ThirdLevelGCGContract.Effect.ShowWinDialog -> {
                    // Uses the context captured above: isWin true shows "You Win" and false shows
                    // "You Lose". ShowGameEndedDialog is received but triggers nothing on screen.
                    Toast.makeText(context, if (effect.isWin) "You Win" else "You Lose", Toast.LENGTH_SHORT).show()
                }

                is ThirdLevelGCGContract.Effect.ShowGameEndedDialog -> {

                }
            }
        }.collect { }
    }

    // On both sub-screens, Back skips onEventSent and goes directly to onNavigationRequested,
    // while Next and cell taps become Events for the owner to handle.
    when (state) {
        is ThirdLevelGCGContract.State.Explanation -> {
            ExplanationThirdLevelScreen(
                onBack = { onNavigationRequested(ThirdLevelGCGContract.Effect.Navigation.Back) },
                onNext = { onEventSent(ThirdLevelGCGContract.Event.OnClickNext) }
            )
        }

        is ThirdLevelGCGContract.State.Game -> {
            GameThirdLevelScreen(
                state = state,
                onBack = { onNavigationRequested(ThirdLevelGCGContract.Effect.Navigation.Back) },
                onItemClick = { index ->
                    onEventSent(ThirdLevelGCGContract.Event.OnClickItem(index))
                }
            )
        }
    }
}

@Composable
fun ExplanationThirdLevelScreen(
    onBack: () -> Unit,
    onNext: () -> Unit
) {
    // Reuses the shared menu layout with this level's title, background image and the static
    // ThirdLevelTextContent.content body.
    MenuItemsBackgroundScreen(
        titleText = stringResource(R.string.third_level_title),
        backgroundImageId = R.drawable.third_lvl_background_gcg,
        onBack = onBack,
        onNext = onNext,
        content = ThirdLevelTextContent.content
    )
}

@Composable
fun GameThirdLevelScreen(
    state: ThirdLevelGCGContract.State.Game,
    onBack: () -> Unit,
    onItemClick: (index: Int) -> Unit
) {
    // Remembered so the grid keeps the same scroll state across recompositions.
    val listGridState = rememberLazyStaggeredGridState()

    GameBackgroundScreen(
        scoreText = state.score.toString(),
        backgroundImageId = R.drawable.third_lvl_background_gcg,
        onBack = onBack
    ) {
        // Fixed(3) wraps crossZeroList into rows of three, so nine entries give a 3x3 board; with
        // nine entries, index 4 lands in the second row and second column. aspectRatio(1f) keeps
        // the board square, the board image is stretched behind the cells, and user scrolling is
        // turned off.
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Fixed(3),
            modifier = Modifier
                .wrapContentSize()
                .aspectRatio(1f)
                .paint(
                    painterResource(R.drawable.grid_cross_zero_background_gcg),
                    contentScale = ContentScale.FillBounds
                ),
            state = listGridState,
            contentPadding = PaddingValues(
                vertical = 8.dp
            ),
            reverseLayout = false,
            verticalItemSpacing = 8.dp,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            userScrollEnabled = false,
            content = {
                itemsIndexed(state.crossZeroList) { index, item ->
                    ItemZeroCross(
                        onClick = {
                            // Ignore taps while the computer is making its move
                            if (!state.isComputerTurn) {
                                // The index is the entry's position in crossZeroList, so the owner
                                // can match the tap to that list entry.
                                onItemClick(index)
                            }
                        },
                        isCross = item
                    )
                }
            }
        )
    }
}

/**
 * Draws one square, clickable cell: null leaves it empty but still tappable, true draws the cross
 * image and false the zero image. The content description is the Boolean printed as text, "true"
 * or "false".
 */
@Composable
fun ItemZeroCross(
    modifier: Modifier = Modifier,
    isCross: Boolean? = null,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        isCross?.let {
            Image(
                painter = painterResource(id = if (it) R.drawable.cross_image_gcg else R.drawable.zero_image_gcg),
                contentDescription = "$isCross",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
        }
    }
}
