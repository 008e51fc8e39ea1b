/*
 * Runs the first-level wheel game. It starts on an explanation state. Next begins a game, Spin
 * adds a random rotation to the wheel, and SpinEnded checks where the wheel stopped. Landing on a
 * winning arc sends a win-dialog effect and adds one to the score.
 */
package com.prirario.jogodobichoslots.presentation.game.first_level

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.vitalirubin.homekitchen.presentation.base.BaseViewModel
import kotlinx.coroutines.launch

class FirstLevelGCGViewModel : BaseViewModel<FirstLevelGCGContract.Event, FirstLevelGCGContract.State, FirstLevelGCGContract.Effect>() {
    /**
     * The screen opens on Explanation, and no Game state exists until OnClickNext.
     */
    override fun setInitialState(): FirstLevelGCGContract.State =
        FirstLevelGCGContract.State.Explanation

    override fun handleEvents(event: FirstLevelGCGContract.Event) {
        when (event) {
            is FirstLevelGCGContract.Event.OnClickNext -> {
                // Next always starts a fresh game with score 0, not spinning and rotation 0.
                setState { FirstLevelGCGContract.State.Game(0, false, 0f) }
            }

            is FirstLevelGCGContract.Event.OnClickSpin -> {
                setState {
                    // Outside Game, a spin is ignored and the state is returned unchanged.
                    if(viewState.value is FirstLevelGCGContract.State.Game)
                        (viewState.value as FirstLevelGCGContract.State.Game).copy(
                            isSpinning = true,
                            currentRotation = (viewState.value as FirstLevelGCGContract.State.Game).currentRotation + (720..1080).random()
                        )
                    else viewState.value
                }
            }
            is FirstLevelGCGContract.Event.SpinEnded -> {
                // SpinEnded does nothing unless a game is running.
                if (viewState.value is FirstLevelGCGContract.State.Game) {
                    setState {
                        (viewState.value as FirstLevelGCGContract.State.Game).copy(
                            isSpinning = false
                        )
                    }
                    // The coroutine reads the state after isSpinning is cleared, so it sees the
                    // rotation from the last spin.
                    viewModelScope.launch {
                        val currentRotation  =
                            (viewState.value as FirstLevelGCGContract.State.Game).currentRotation

                        // Winning sectors of the wheel, in degrees
                        val currentSector = currentRotation % 360
                        Log.i("SpinEnded", "currentSector->$currentSector")
                        // For example, a rotation of 1450 gives sector 10, which is inside 0..18,
                        // so it wins. A rotation of 900 gives sector 180, which is in no range, so
                        // it scores nothing.
                        if (currentSector in 0f..18f ||
                            currentSector in 54f..90f ||
                            currentSector in 126f..162f ||
                            currentSector in 198f..236f ||
                            currentSector in 308f..360f){
                                setEffect {
                                    FirstLevelGCGContract.Effect.ShowWinDialog
                                }
                                // A win adds one to the score and keeps the rotation and
                                // isSpinning as they are.
                                setState {
                                    with((viewState.value as FirstLevelGCGContract.State.Game)){
                                        copy(score = score + 1)
                                    }
                                }
                            }
                    }
                }

            }
        }
    }
}
