/*
 * Tests the tic-tac-toe level, where true is the player, false the computer and null an empty
 * cell. checkWin must find each of the eight lines for either side and no winner on a full board
 * without a line. A player move must get one delayed computer answer, and completing a line must
 * score.
 */
package com.prirario.jogodobichoslots.presentation.game

import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import com.prirario.jogodobichoslots.MainActivity
import com.prirario.jogodobichoslots.presentation.game.third_level.ThirdLevelGCGContract.Effect
import com.prirario.jogodobichoslots.presentation.game.third_level.ThirdLevelGCGContract.Event
import com.prirario.jogodobichoslots.presentation.game.third_level.ThirdLevelGCGContract.State
import com.prirario.jogodobichoslots.presentation.game.third_level.ThirdLevelGCGScreen
import com.prirario.jogodobichoslots.presentation.game.third_level.ThirdLevelGCGViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThirdLevelTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * The eight winning lines of a 3×3 board stored row by row: three rows, three columns and two
     * diagonals.
     */
    private val lines = listOf(
        listOf(0, 1, 2), listOf(3, 4, 5), listOf(6, 7, 8), listOf(0, 3, 6),
        listOf(1, 4, 7), listOf(2, 5, 8), listOf(0, 4, 8), listOf(2, 4, 6),
    )

    @Test
    fun everyLineWinsForEitherSideAndAFullBoardWithoutOneIsADraw() {
        val viewModel = ThirdLevelGCGViewModel()
        for (line in lines) for (side in listOf(true, false)) {
            // Only the line's cells are filled, so the only possible win is that line.
            val board = MutableList<Boolean?>(9) { null }
            line.forEach { board[it] = side }
            assertEquals("line $line", side, viewModel.checkWin(board))
        }
        // Rows T F T, T F F and F T T leave no row, column or diagonal with three equal cells, so
        // the result is null.
        assertNull(viewModel.checkWin(mutableListOf(true, false, true, true, false, false, false, true, true)))
    }

    @Test
    fun computerAnswersInOneEmptyCellAndAPlayerLineScores() {
        val viewModel = ThirdLevelGCGViewModel()
        viewModel.setEvent(Event.OnClickNext)
        viewModel.setEvent(Event.OnClickItem(0))
        // The computer moves after a delay on the main looper, so time is advanced before the
        // board is read.
        passTime(500)
        val cells = (viewModel.viewState.value as State.Game).crossZeroList
        assertEquals(true, cells[0])
        // Exactly one cell per side shows the computer answered once.
        assertEquals(1, cells.count { it == true })
        assertEquals(1, cells.count { it == false })

        // The player holds cells 0 and 1, so tapping 2 completes the top row.
        viewModel.putState(State.Game(0, listOf(true, true, null, false, false, null, null, null, null)))
        viewModel.setEvent(Event.OnClickItem(2))
        assertEquals(1, (viewModel.viewState.value as State.Game).score)
        // The win effect carries true for the player.
        assertEquals(Effect.ShowWinDialog(true), viewModel.nextEffect())
    }

    @Test
    fun tappingACellMakesTheComputerAnswer() {
        val viewModel = ThirdLevelGCGViewModel()
        compose.activity.setContent {
            ThirdLevelGCGScreen(viewModel.viewState.collectAsState().value, viewModel.effect, viewModel::setEvent) {}
        }
        viewModel.setEvent(Event.OnClickNext)
        // Empty cells are clickable and have no content description, while filled cells are
        // described by their side.
        val emptyCell = hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription)
        // Taps the fifth empty cell in semantics order.
        compose.onAllNodes(emptyCell)[4].performClick()
        compose.onNodeWithContentDescription("true").assertExists()
        // Before time passes the computer has not yet moved.
        compose.onNodeWithContentDescription("false").assertDoesNotExist()
        passTime(500)
        compose.waitForIdle()
        // After the delay the computer's mark must appear.
        compose.onNodeWithContentDescription("false").assertExists()
    }
}
