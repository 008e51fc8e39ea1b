package com.prirario.jogodobichoslots.presentation.game.second_level

import com.vitalirubin.homekitchen.presentation.base.ViewEvent
import com.vitalirubin.homekitchen.presentation.base.ViewSideEffect
import com.vitalirubin.homekitchen.presentation.base.ViewState

/**
 * [SecondLevelGCGContract] represents the contract for the `SecondLevelGCG` screen, defining events, states, and effects.
 */
class SecondLevelGCGContract {

    /**
     * [Event] represents the events that can be triggered in the `SecondLevelGCG` screen.
     */
    sealed class Event : ViewEvent {
        /**
         * Carries the three slot values at the point the spin stopped.
         */
        data class SpinEnded(
            val firstItem: Int,
            val secondItem: Int,
            val thirdItem: Int,
        ) : Event()
        data object OnClickSpin : Event()
        data object OnClickNext : Event()
    }

    /**
     * [State] represents the state of the `SecondLevelGCG` screen.
     */
    sealed class State : ViewState {
        /**
         * Game is the only state holding score and slot values, so they are kept only while this
         * state is shown.
         */
        data class Game(
            val score: Int,
            val isSpinning: Boolean,
            val firstItem: Int,
            val secondItem: Int,
            val thirdItem: Int,
        ) : State()

        /**
         * Explanation carries no data, so switching to it drops the score and items. Returning to
         * Game needs all fields again.
         */
        data object Explanation: State()
    }

    /**
     * [Effect] represents the side effects that can occur in the `SecondLevelGCG` screen.
     */
    sealed class Effect : ViewSideEffect {
        sealed class Navigation : Effect() {
            /**
             * [Back] represents navigation to the previous screen.
             */
            data object Back : Navigation()
        }

        /**
         * Not a Navigation subclass, so the navigation branch in the destination's handler never
         * receives it.
         */
        data object ShowWinDialog: Effect()

    }
}
