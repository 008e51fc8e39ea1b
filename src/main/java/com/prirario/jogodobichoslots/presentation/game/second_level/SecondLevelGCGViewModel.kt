/*
 * Runs the second slot level as a small state machine that starts in the explanation state and
 * moves to the game state on the next click. A spin click sets the spinning flag, and a spin-end
 * event stores the three reported drawable ids and clears that flag. When all three ids match, it
 * also emits a win-dialog effect. State changes from spin and spin-end events apply only while the
 * state is the game state.
 */
package com.prirario.jogodobichoslots.presentation.game.second_level

import androidx.lifecycle.viewModelScope
import com.valvidex.glorycasino.casinogloryonline.R
import com.vitalirubin.homekitchen.presentation.base.BaseViewModel
import kotlinx.coroutines.launch

class SecondLevelGCGViewModel : BaseViewModel<
        SecondLevelGCGContract.Event,
        SecondLevelGCGContract.State,
        SecondLevelGCGContract.Effect>() {

    /**
     * The screen opens on the explanation, so the game state and its score exist only after the
     * next-click event.
     */
    override fun setInitialState(): SecondLevelGCGContract.State =
        SecondLevelGCGContract.State.Explanation
    override fun handleEvents(event: SecondLevelGCGContract.Event) {
        when (event) {
            // Builds a fresh game state on every next click, so a repeated click resets the score
            // to 0 and the reels to the three coin drawables.
            SecondLevelGCGContract.Event.OnClickNext -> {
                setState {
                    SecondLevelGCGContract.State.Game(
                        score = 0,
                        isSpinning = false,
                        firstItem = R.drawable.coin1_gcg,
                        secondItem = R.drawable.coin2_gcg,
                        thirdItem = R.drawable.coin3_gcg
                    )
                }
            }

            SecondLevelGCGContract.Event.OnClickSpin -> {
                // A spin click outside the game state is ignored, and this type check also keeps
                // the cast below from failing.
                if (viewState.value is SecondLevelGCGContract.State.Game) {
                    setState {
                        (viewState.value as SecondLevelGCGContract.State.Game).copy(isSpinning = true)
                    }
                }
            }

            is SecondLevelGCGContract.Event.SpinEnded -> {
                // A win needs all three reported ids to be equal, for example three coin1 ids; two
                // matching ids out of three do not count.
                if(event.firstItem == event.secondItem && event.secondItem == event.thirdItem) {
                    setEffect {
                        SecondLevelGCGContract.Effect.ShowWinDialog
                    }
                    setStateByWin(
                        true,
                        event.firstItem,
                        event.secondItem,
                        event.thirdItem
                    )
                }
                setStateByWin(
                    false,
                    event.firstItem,
                    event.secondItem,
                    event.thirdItem
                )
            }
        }
    }

    /**
     * Updates only the game state: isSpinning returns to false, the score grows by one when win is
     * true (3 becomes 4), and the reels take the reported ids. Any other state is left unchanged.
     */
    private fun setStateByWin(
        win: Boolean,
        firstItem: Int,
        secondItem: Int,
        thirdItem: Int
    ) {
        if (viewState.value is SecondLevelGCGContract.State.Game) {
            viewModelScope.launch {
                setState {
                    (viewState.value as SecondLevelGCGContract.State.Game).copy(
                        isSpinning = false,
                        score = if (win) {
                            (viewState.value as SecondLevelGCGContract.State.Game).score + 1
                        } else (viewState.value as SecondLevelGCGContract.State.Game).score,
                        firstItem = firstItem,
                        secondItem = secondItem,
                        thirdItem = thirdItem
                    )
                }
            }
        }
    }
}
