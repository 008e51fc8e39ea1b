/*
 * Defines the state, event and side-effect types for the third level's game screen, built on the
 * shared ViewState, ViewEvent and ViewSideEffect base types. The screen is in either a Game state,
 * which holds the score, a list of nullable Booleans and whose turn it is, or an Explanation
 * state. Events carry item taps, advancing, a computer move and the end of the game back to the
 * handler, and effects ask the UI to go back or show a result dialog.
 */
package com.prirario.jogodobichoslots.presentation.game.third_level

import com.vitalirubin.homekitchen.presentation.base.ViewEvent
import com.vitalirubin.homekitchen.presentation.base.ViewSideEffect
import com.vitalirubin.homekitchen.presentation.base.ViewState

class ThirdLevelGCGContract {

    sealed class State : ViewState {

        /**
         * isComputerTurn defaults to false, so a Game state built without it is on the player's
         * turn.
         */
        data class Game(
            val score: Int,
            val crossZeroList: List<Boolean?>,
            val isComputerTurn: Boolean = false
        ) : State()

        data object Explanation : State()
    }

    sealed class Event : ViewEvent {

        data class OnClickItem(val index: Int) : Event()
        data object OnClickNext : Event()

        data object ComputerMove : Event()
        data object GameEnded : Event()
    }

    sealed class Effect : ViewSideEffect {

        /**
         * Back navigation is grouped under its own sealed subtype, so navigation effects can be
         * matched apart from the dialog effects.
         */
        sealed class Navigation : Effect() {
            data object Back : Navigation()
        }

        /**
         * isWin tells the dialog which outcome to show, while ShowGameEndedDialog below carries no
         * outcome at all.
         */
        data class ShowWinDialog(val isWin: Boolean) : Effect()
        data object ShowGameEndedDialog : Effect()
    }
}
