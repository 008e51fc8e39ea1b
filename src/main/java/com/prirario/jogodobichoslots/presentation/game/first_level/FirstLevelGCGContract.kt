/*
 * Groups the sealed types of the first level screen, built on the ViewEvent, ViewState and
 * ViewSideEffect bases. Event values come from user actions or a finished spin. State is either a
 * running Game or the Explanation. Effect carries one-off actions such as going back or showing a
 * win dialog.
 */
package com.prirario.jogodobichoslots.presentation.game.first_level

import com.vitalirubin.homekitchen.presentation.base.ViewEvent
import com.vitalirubin.homekitchen.presentation.base.ViewSideEffect
import com.vitalirubin.homekitchen.presentation.base.ViewState

class FirstLevelGCGContract {
    sealed class Event : ViewEvent {
        data object SpinEnded : Event()
        data object OnClickSpin : Event()
        data object OnClickNext : Event()
    }

    sealed class State : ViewState {
        /**
         * Game keeps the score, whether a spin is running and the rotation angle, so the UI can
         * redraw the spin from state alone.
         */
        data class Game(
            val score: Int,
            val isSpinning: Boolean,
            val currentRotation: Float,
        ) : State()
        data object Explanation : State()
    }

    sealed class Effect : ViewSideEffect {
        sealed class Navigation : Effect() {
            data object Back : Navigation()
        }

        /**
         * ShowWinDialog sits outside Navigation, so any handler that matches only Navigation
         * effects will not catch it.
         */
        data object ShowWinDialog : Effect()
    }
}
