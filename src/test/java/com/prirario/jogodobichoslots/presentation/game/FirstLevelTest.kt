/*
 * Tests the wheel level. Spinning sets a rotation of two to three full turns. Stopping scores and
 * raises the win effect only for some final angles. The real screen spins, waits for the animation
 * to end, and shows the score, with a win toast when that spin scored.
 */
package com.prirario.jogodobichoslots.presentation.game

import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import com.prirario.jogodobichoslots.MainActivity
import com.prirario.jogodobichoslots.presentation.game.first_level.FirstLevelGCGContract.Effect
import com.prirario.jogodobichoslots.presentation.game.first_level.FirstLevelGCGContract.Event
import com.prirario.jogodobichoslots.presentation.game.first_level.FirstLevelGCGContract.State
import com.prirario.jogodobichoslots.presentation.game.first_level.FirstLevelGCGScreen
import com.prirario.jogodobichoslots.presentation.game.first_level.FirstLevelGCGViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FirstLevelTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun spinTurnsTheWheelTwoToThreeTimes() {
        val viewModel = FirstLevelGCGViewModel()
        // Leaves the explanation for the game state, so the cast below holds.
        viewModel.setEvent(Event.OnClickNext)
        viewModel.setEvent(Event.OnClickSpin)
        val game = viewModel.viewState.value as State.Game
        assertTrue(game.isSpinning)
        // 720 to 1080 degrees is two to three full turns.
        assertTrue(game.currentRotation in 720f..1080f)
    }

    @Test
    fun wheelStoppingOnAWinningSectorScoresAndLosingDoesNot() {
        val viewModel = FirstLevelGCGViewModel()
        // Starting from a fixed state makes the outcome certain instead of random.
        viewModel.putState(State.Game(score = 0, isSpinning = true, currentRotation = 1500f))
        viewModel.setEvent(Event.SpinEnded)
        // 1500 degrees is 60 past four full turns, which this game counts as a win, so the score
        // goes from 0 to 1 and spinning stops.
        assertEquals(State.Game(1, false, 1500f), viewModel.viewState.value)
        assertEquals(Effect.ShowWinDialog, viewModel.nextEffect())

        viewModel.putState(State.Game(score = 1, isSpinning = true, currentRotation = 1000f))
        viewModel.setEvent(Event.SpinEnded)
        // 1000 degrees is 280 past two turns and counts as a loss, so the score stays 1.
        assertEquals(State.Game(1, false, 1000f), viewModel.viewState.value)
        // nextEffect waits briefly and returns null because no effect was queued.
        assertNull(viewModel.nextEffect())
    }

    @Test
    fun wheelScreenSpinsAndShowsTheScoreWhenItStops() {
        val viewModel = FirstLevelGCGViewModel()
        compose.activity.setContent {
            // The screen is driven straight from this view model, bypassing navigation and Koin.
            FirstLevelGCGScreen(viewModel.viewState.collectAsState().value, viewModel.effect, viewModel::setEvent) {}
        }
        compose.onNodeWithContentDescription("back").assertExists()
        viewModel.setEvent(Event.OnClickNext)
        compose.onNodeWithContentDescription("Button Spin").performClick()
        assertTrue((viewModel.viewState.value as State.Game).isSpinning)
        // Waits up to 20 seconds for the spin animation to end and report SpinEnded.
        compose.waitUntil(20_000) { !(viewModel.viewState.value as State.Game).isSpinning }
        val game = viewModel.viewState.value as State.Game
        compose.waitForIdle()
        assertTrue(compose.onAllNodes(hasText("${game.score}")).fetchSemanticsNodes().isNotEmpty())
        // The win toast must appear exactly when this spin scored.
        assertEquals(game.score == 1, ShadowToast.showedToast("You Win"))
    }
}
