/*
 * Tests the slot machine level. The view model scores and raises a win effect only when all three
 * reels show the same coin. The real screen spins and leaves each reel on one of four coin
 * drawables. On a short screen the explanation text scrolls when dragged.
 */
package com.prirario.jogodobichoslots.presentation.game

import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import com.prirario.jogodobichoslots.MainActivity
import com.prirario.jogodobichoslots.presentation.game.second_level.ExplanationSecondLevelScreen
import com.prirario.jogodobichoslots.presentation.game.second_level.SecondLevelGCGContract.Effect
import com.prirario.jogodobichoslots.presentation.game.second_level.SecondLevelGCGContract.Event
import com.prirario.jogodobichoslots.presentation.game.second_level.SecondLevelGCGContract.State
import com.prirario.jogodobichoslots.presentation.game.second_level.SecondLevelGCGScreen
import com.prirario.jogodobichoslots.presentation.game.second_level.SecondLevelGCGViewModel
import com.valvidex.glorycasino.casinogloryonline.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class SecondLevelTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun threeEqualReelsScoreAndTwoDoNot() {
        val viewModel = SecondLevelGCGViewModel()
        // Leaves the explanation so the state becomes the game.
        viewModel.setEvent(Event.OnClickNext)
        viewModel.setEvent(Event.OnClickSpin)
        // SpinEnded carries the three reel results, so passing them in fixes the outcome instead
        // of relying on random reels.
        viewModel.setEvent(Event.SpinEnded(R.drawable.coin2_gcg, R.drawable.coin2_gcg, R.drawable.coin2_gcg))
        // Three equal coins raise the score from 0 to 1, clear spinning and store the reels as
        // given.
        assertEquals(State.Game(1, false, R.drawable.coin2_gcg, R.drawable.coin2_gcg, R.drawable.coin2_gcg), viewModel.viewState.value)
        assertEquals(Effect.ShowWinDialog, viewModel.nextEffect())

        viewModel.setEvent(Event.OnClickSpin)
        // Two equal coins and a losing coin leave the score at 1 and queue no effect.
        viewModel.setEvent(Event.SpinEnded(R.drawable.coin1_gcg, R.drawable.coin1_gcg, R.drawable.coin_lose_gcg))
        assertEquals(State.Game(1, false, R.drawable.coin1_gcg, R.drawable.coin1_gcg, R.drawable.coin_lose_gcg), viewModel.viewState.value)
        assertNull(viewModel.nextEffect())
    }

    @Test
    fun slotMachineSpinsAndReportsTheReelsWhenTheyStop() {
        val viewModel = SecondLevelGCGViewModel()
        compose.activity.setContent {
            // The screen is driven straight from this view model, bypassing navigation and Koin.
            SecondLevelGCGScreen(viewModel.viewState.collectAsState().value, viewModel.effect, viewModel::setEvent) {}
        }
        viewModel.setEvent(Event.OnClickNext)
        compose.onNodeWithContentDescription("Slot Machine").assertExists()
        compose.onNodeWithContentDescription("Button Spin").performClick()
        assertTrue((viewModel.viewState.value as State.Game).isSpinning)
        // The reels need longer to stop, so the wait is 30 seconds.
        compose.waitUntil(30_000) { !(viewModel.viewState.value as State.Game).isSpinning }
        val game = viewModel.viewState.value as State.Game
        // Every reel result must be one of these four drawables.
        val coins = setOf(R.drawable.coin1_gcg, R.drawable.coin2_gcg, R.drawable.coin3_gcg, R.drawable.coin_lose_gcg)
        assertTrue(listOf(game.firstItem, game.secondItem, game.thirdItem).all { it in coins })
    }

    @Test
    @Config(qualifiers = "h200dp")
    fun explanationTextTallerThanItsBoxScrollsWhenDragged() {
        // Both callbacks do nothing because only the text's scrolling is checked.
        compose.activity.setContent { ExplanationSecondLevelScreen({}, {}) }
        val text = compose.onNodeWithText(compose.activity.getString(R.string.second_level_text))
        text.performTouchInput { swipeUp() }
        // Reading the range fails if the text node has no vertical scroll. A positive maximum
        // means the content overflows, and a positive value means the swipe moved it.
        val range = text.fetchSemanticsNode().config[SemanticsProperties.VerticalScrollAxisRange]
        assertTrue(range.maxValue() > 0f && range.value() > 0f)
    }
}
