/*
 * Runs a three-by-three noughts-and-crosses round between the player and the computer. It starts
 * on an explanation state and then switches to a Game state that holds a score, a nine-cell board
 * and an input flag. Each cell is null when empty, true for the player's mark and false for the
 * computer's. A player click marks a cell, and checkWin then either hands the turn to a
 * ComputerMove event or reports the result, raising GameEnded itself on a completed line or a full
 * board. GameEnded blocks input, waits, shows a dialog and clears the board while keeping the
 * score.
 */
package com.prirario.jogodobichoslots.presentation.game.third_level

import androidx.lifecycle.viewModelScope
import com.vitalirubin.homekitchen.presentation.base.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ThirdLevelGCGViewModel : BaseViewModel<ThirdLevelGCGContract.Event, ThirdLevelGCGContract.State, ThirdLevelGCGContract.Effect>() {
    /**
     * No board exists yet; OnClickNext later replaces this with a Game state that has score 0 and
     * nine empty cells.
     */
    override fun setInitialState() = ThirdLevelGCGContract.State.Explanation

    override fun handleEvents(event: ThirdLevelGCGContract.Event) {
        when (event) {
            is ThirdLevelGCGContract.Event.OnClickNext -> setState { ThirdLevelGCGContract.State.Game(0,List(9) { null }) }

            is ThirdLevelGCGContract.Event.OnClickItem -> {
                // Clicks outside the Game state are ignored, since every later step casts the
                // current state to Game.
                if (viewState.value is ThirdLevelGCGContract.State.Game) {
                    viewModelScope.launch {

                        // The board is copied before marking, so the list held by the previous
                        // state is not changed; the chosen cell becomes true whatever it held
                        // before.
                        val newList = (viewState.value as ThirdLevelGCGContract.State.Game).crossZeroList.toMutableList()
                        newList[event.index] = true
                        // isComputerTurn is set to true right after the player's mark, before the
                        // result is known.
                        setState {
                            (viewState.value as ThirdLevelGCGContract.State.Game).copy(
                                crossZeroList = newList, isComputerTurn = true
                            )
                        }
                        // For example, with true already at 0 and 1, a click on index 2 completes
                        // the top row: checkWin raises GameEnded and returns true, the score goes
                        // up by one and ShowWinDialog(true) follows.
                        val gameResult = checkWin(newList)
                        // A null result also covers a full board with no line; ComputerMove then
                        // still runs, but computerMove finds no empty cell and returns the board
                        // unchanged.
                        if (gameResult == null) {
                            setEvent(ThirdLevelGCGContract.Event.ComputerMove)
                        } else {
                            if(gameResult == true){
                                setState {
                                    (viewState.value as ThirdLevelGCGContract.State.Game).copy(
                                        score = (viewState.value as ThirdLevelGCGContract.State.Game).score + 1
                                    )
                                }
                            }
                            setEffect {
                                ThirdLevelGCGContract.Effect.ShowWinDialog(gameResult)
                            }
                        }
                    }
                }
            }

            is ThirdLevelGCGContract.Event.GameEnded -> {
                viewModelScope.launch {
                    if (viewState.value is ThirdLevelGCGContract.State.Game) {
                        setState {
                            (viewState.value as ThirdLevelGCGContract.State.Game).copy(
                                isComputerTurn = true
                            )
                        }
                        // Input stays blocked through the 2000 ms pause so the final board remains
                        // visible; only after it is the dialog shown and the board emptied, with
                        // the score kept.
                        delay(2000)
                        setEffect {
                            ThirdLevelGCGContract.Effect.ShowGameEndedDialog
                        }
                        setState {
                            (viewState.value as ThirdLevelGCGContract.State.Game).copy(
                                crossZeroList = List(9) { null }, isComputerTurn = false
                            )
                        }
                    }
                }
            }

            is ThirdLevelGCGContract.Event.ComputerMove -> {
                if (viewState.value is ThirdLevelGCGContract.State.Game) {
                    //комп ходит
                    viewModelScope.launch {
                        // The pause comes before the board is read, so the computer's mark appears
                        // 500 ms after the player's.
                        delay(500)
                        val newList = (viewState.value as ThirdLevelGCGContract.State.Game).crossZeroList.toMutableList()
                        // computerMove fills newList in place and returns that same list, so
                        // checkWin below sees the computer's new mark.
                        setState {
                            (viewState.value as ThirdLevelGCGContract.State.Game).copy(
                                crossZeroList = computerMove(newList), isComputerTurn = false
                            )
                        }
                        val gameResult = checkWin(newList)
                        // A computer line yields false and shows ShowWinDialog(false); the score
                        // changes only on player wins.
                        if (gameResult != null) {
                            setEffect {
                                ThirdLevelGCGContract.Effect.ShowWinDialog(gameResult)
                            }
                        }
                    }
                }

            }
        }
    }

    // Returns the owner of a completed line (true = player, false = computer) or null; ends the game on a win or a full board
    internal fun checkWin(currentList: MutableList<Boolean?>): Boolean? {
        // Each branch returns the shared value of its three filled cells; empty cells make no line.
        if (currentList[0] != null && currentList[0] == currentList[1] && currentList[0] == currentList[2]) {
            if (currentList[0] != null) {
                setEvent(ThirdLevelGCGContract.Event.GameEnded)
            }
            return currentList[0]
        } else if (currentList[0] != null && currentList[0] == currentList[4] && currentList[0] == currentList[8]) {
            if (currentList[0] != null) {
                setEvent(ThirdLevelGCGContract.Event.GameEnded)
            }
            return currentList[0]
        } else if (currentList[0] != null && currentList[0] == currentList[3] && currentList[0] == currentList[6]) {
            if (currentList[0] != null) {
                setEvent(ThirdLevelGCGContract.Event.GameEnded)
            }
            return currentList[0]
        } else if (currentList[1] != null && currentList[1] == currentList[4] && currentList[1] == currentList[7]) {
            if (currentList[1] != null) {
                setEvent(ThirdLevelGCGContract.Event.GameEnded)
            }
            return currentList[1]
        } else if (currentList[2] != null && currentList[2] == currentList[4] && currentList[2] == currentList[6]) {
            if (currentList[2] != null) {
                setEvent(ThirdLevelGCGContract.Event.GameEnded)
            }
            return currentList[2]
        } else if (currentList[2] != null && currentList[2] == currentList[5] && currentList[2] == currentList[8]) {
            if (currentList[2] != null) {
                setEvent(ThirdLevelGCGContract.Event.GameEnded)
            }
            return currentList[2]
        } else if (currentList[5] != null && currentList[5] == currentList[3] && currentList[5] == currentList[4]) {
            if (currentList[5] != null) {
                setEvent(ThirdLevelGCGContract.Event.GameEnded)
            }
            return currentList[5]
        } else if (currentList[6] != null && currentList[6] == currentList[7] && currentList[6] == currentList[8]) {
            if (currentList[6] != null) {
                setEvent(ThirdLevelGCGContract.Event.GameEnded)
            }
            return currentList[6]
        } else if (!currentList.contains(null)) {
            setEvent(ThirdLevelGCGContract.Event.GameEnded)
        }
        return null
    }

    /**
     * Picks a random index and marks it false if that cell is empty, otherwise tries again by
     * recursion; the contains(null) guard returns a full board untouched. With one empty cell out
     * of nine, each try hits with chance one in nine.
     */
    fun computerMove(initialList: MutableList<Boolean?>):MutableList<Boolean?>{
        if(initialList.contains(null)){
            val random = (initialList.indices).random()
            if(initialList[random] == null) initialList[random] = false else computerMove(initialList)
        }
        return initialList
    }

}
