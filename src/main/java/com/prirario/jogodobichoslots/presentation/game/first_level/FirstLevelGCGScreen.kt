/*
 * Renders one game level whose screen is driven by a state/effect contract. The top composable
 * collects one-shot effects: it passes a back navigation up or shows a win toast. It also chooses
 * between an explanation view and a game view by the current state. In the game view, a wheel
 * image sits above a spin button in a ConstraintLayout. Taps go up as events, and while the
 * state's isSpinning flag is true the wheel turns to the state's target angle and then reports
 * SpinEnded.
 */
package com.prirario.jogodobichoslots.presentation.game.first_level

import android.util.Log
import android.widget.Toast
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.valvidex.glorycasino.casinogloryonline.R
import com.prirario.jogodobichoslots.presentation.common.GameBackgroundScreen
import com.prirario.jogodobichoslots.presentation.common.MenuItemsBackgroundScreen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

@Composable
fun FirstLevelGCGScreen(
    state: FirstLevelGCGContract.State,
    effectFlow: Flow<FirstLevelGCGContract.Effect>,
    onEventSent: (event: FirstLevelGCGContract.Event) -> Unit,
    onNavigationRequested: (navigationEffect: FirstLevelGCGContract.Effect.Navigation) -> Unit
) {
    val ctx = LocalContext.current
    // The constant key keeps one collector alive for as long as the screen is composed instead of
    // restarting it on every recomposition; the trailing collect is what actually runs the lazy
    // onEach chain.
    LaunchedEffect("side-effects_key") {
        effectFlow.onEach { effect ->
            when (effect) {
                FirstLevelGCGContract.Effect.Navigation.Back -> {
                    onNavigationRequested(FirstLevelGCGContract.Effect.Navigation.Back)
                }

                // The toast uses the context captured at composition time, since LocalContext
                // cannot be read inside the coroutine.
                FirstLevelGCGContract.Effect.ShowWinDialog -> {
                    Toast.makeText(ctx, "You Win", Toast.LENGTH_SHORT).show()
                }
            }
        }.collect {}
    }

    // Any state other than these two renders nothing.
    when (state) {
        is FirstLevelGCGContract.State.Explanation -> {
            ExplanationFirstLevelScreen(
                onBack = {
                    onNavigationRequested(
                        FirstLevelGCGContract.Effect.Navigation.Back
                    )
                },
                onNext = {
                    onEventSent(
                        FirstLevelGCGContract.Event.OnClickNext
                    )
                }
            )
        }

        is FirstLevelGCGContract.State.Game -> {
            // Back goes straight to the navigation callback, while spin and animation end go
            // through onEventSent so the state holder decides the next state.
            GameFirstLevelScreen(
                state = state,
                onBack = {
                    onNavigationRequested(
                        FirstLevelGCGContract.Effect.Navigation.Back
                    )
                },
                onClickSpin = {
                    onEventSent(
                        FirstLevelGCGContract.Event.OnClickSpin
                    )
                },
                animateEnded = {
                    onEventSent(
                        FirstLevelGCGContract.Event.SpinEnded
                    )
                },
            )
        }

        else -> {

        }
    }
}

@Composable
fun ExplanationFirstLevelScreen(
    onBack: () -> Unit,
    onNext: () -> Unit,
) {
    MenuItemsBackgroundScreen(
        titleText = stringResource(R.string.first_level_title),
        backgroundImageId = R.drawable.first_lvl_background_gcg,
        onBack = { onBack() },
        onNext = { onNext() },
        content = FirstLevelTextContent
    )
}

@Composable
fun GameFirstLevelScreen(
    state: FirstLevelGCGContract.State.Game,
    onBack: () -> Unit,
    onClickSpin: () -> Unit,
    animateEnded: () -> Unit
) {
    GameBackgroundScreen(
        scoreText = state.score.toString(),
        backgroundImageId = R.drawable.first_lvl_background_gcg,
        onBack = { onBack() },
    ) {
        ConstraintLayout(
            modifier = Modifier.fillMaxSize()
        ) {
            gameFirstLevelContent(
                state = state,
                animateEnded = animateEnded,
                onClickSpin = onClickSpin,
            )
        }
    }
}

@Composable
fun WheelAnimation(
    modifier: Modifier = Modifier,
    isPlaying: Boolean = false,
    targetRotation: Float,
    animateEnded: () -> Unit,
) {
    // Both values are remembered, so the wheel starts at 0 degrees and keeps its angle across
    // recompositions; each later spin starts from where the last one stopped.
    val currentRotation = remember { mutableFloatStateOf(0f) }
    val rotation = remember { Animatable(currentRotation.floatValue) }
    // Keyed on isPlaying, the effect starts a spin when the flag turns true and cancels a running
    // spin if it turns false. For example, with a previous target of 360 and a new target of 1080,
    // the wheel turns 720 more degrees over 5 seconds, slowing toward the end.
    LaunchedEffect(isPlaying) {
        if (isPlaying) {
            // The block runs on every animation frame, and the tween finishes exactly on the
            // target value, so the end callback fires once, on the last frame.
            rotation.animateTo(
                targetValue = targetRotation,
                animationSpec = tween(
                    durationMillis = 5000,
                    easing = LinearOutSlowInEasing
                ),
                block = {
                    currentRotation.floatValue = targetRotation
                    // Signal the end once the wheel reaches its target angle
                    if (value == targetRotation) {
                        animateEnded()
                    }
                },

                )
        }
    }
    Log.i("Animation", "currentRotation->${currentRotation.floatValue}")
    // Reading rotation.value during composition makes each animation frame recompose and redraw
    // the wheel at its new angle.
    Image(painterResource(R.drawable.whel_gcg), "wheel", modifier.rotate(rotation.value))
}

// The wheel above the spin button; the button only starts a spin while the wheel stands still.
@Composable
fun ConstraintLayoutScope.gameFirstLevelContent(
    state: FirstLevelGCGContract.State.Game,
    animateEnded: () -> Unit,
    onClickSpin: () -> Unit,
) {
    // Two references let the wheel be placed relative to the button rather than at fixed offsets.
    val (wheel, spinButton) = createRefs()
    WheelAnimation(
        modifier = Modifier.constrainAs(wheel) {
            // The wheel is centred vertically in the space between the parent's top and the
            // button's top, and centred horizontally.
            linkTo(parent.top, spinButton.top)
            linkTo(parent.start, parent.end)
        },
        isPlaying = state.isSpinning,
        targetRotation = state.currentRotation,
        animateEnded = animateEnded,
    )
    Image(
        painter = painterResource(R.drawable.button_spin_image_background),
        contentDescription = "Button Spin",
        modifier = Modifier
            .constrainAs(spinButton) {
                // The button is pinned to the bottom edge and centred horizontally, which fixes
                // the lower bound of the wheel's space.
                bottom.linkTo(parent.bottom)
                linkTo(parent.start, parent.end)
            }
            .clickable(enabled = !state.isSpinning) { onClickSpin() },
    )
}
