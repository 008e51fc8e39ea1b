// helpersHashCode is internal to constraintlayout-compose; its inline ConstraintLayout reads it the same way
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.prirario.jogodobichoslots.presentation.game.second_level

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.valvidex.glorycasino.casinogloryonline.R

/**
 * Lays out the slot screen inside a ConstraintLayout: the handle, the machine image, three reel
 * columns and the spin button. Constraint blocks record into this scope's helpers, so they must
 * all run between reset and the final hash check. The reel lists and the isDownState flag are
 * MutableStates owned by the caller, and the spin click writes the flag.
 */
@Composable
internal fun ConstraintLayoutScope.GameSecondLevelConstraintContent(
    onHelpersChanged: () -> Unit,
    state: SecondLevelGCGContract.State.Game,
    onClickSpin: () -> Unit,
    isDownState: MutableState<Boolean>,
    firstListState: LazyListState,
    secondListState: LazyListState,
    thirdListState: LazyListState,
    firstListItemsState: MutableState<List<Int>>,
    secondListItemsState: MutableState<List<Int>>,
    thirdListItemsState: MutableState<List<Int>>,
) {
    // Remember the helpers hash before resetting so changes can be reported afterwards
    val previousHelpersHashCode = helpersHashCode
    // Clears the refs and helpers from the last pass, so createRefs hands out refs in the same
    // order and the hash covers only this pass.
    reset()
    // The four refs are bound by position, so reordering these names would swap which constraints
    // each composable gets.
    val (slotMachine, handleSlotMachine, spinButton, slotMachineDown) = createRefs()

    // The handle gets isDownState.value, so after spinClick sets it to true this call runs again
    // with true.
    AnimateHandleSlotMachine(
        Modifier.constrainAs(
            handleSlotMachine,
            handleSlotMachineConstraints(slotMachine),
        ),
        isDownState.value,
    )

    // spinButton can be referenced before its composable appears, since the constraints are solved
    // together after all of them are recorded.
    Image(
        painter = painterResource(id = R.drawable.slot_machine_gcg),
        contentDescription = "Slot Machine",
        modifier = Modifier.constrainAs(slotMachine, slotImageConstraints(spinButton)),
    )

    // The three columns take equal shares of whatever width is left after the two 16dp gaps, for
    // example (316 − 32) / 3 ≈ 94.7dp each.
    Row(
        modifier = Modifier.constrainAs(slotMachineDown, spinListConstraints(slotMachine)),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Reading .value here ties the column to that MutableState, so replacing the list
        // recomposes it.
        LazyColumnGCG(
            state.firstItem,
            firstListItemsState.value,
            firstListState,
            Modifier.weight(1f),
        )
        LazyColumnGCG(
            state.secondItem,
            secondListItemsState.value,
            secondListState,
            Modifier.weight(1f),
        )
        LazyColumnGCG(
            state.thirdItem,
            thirdListItemsState.value,
            thirdListState,
            Modifier.weight(1f),
        )
    }

    // spinClick builds a new lambda on each pass, so isSpinning is read from the latest state
    // given to this composable.
    Image(
        painter = painterResource(id = R.drawable.button_spin_image_background),
        contentDescription = "Button Spin",
        modifier =
            Modifier
                .constrainAs(spinButton, spinButtonConstraints(slotMachine))
                .clickable(onClick = spinClick(state, onClickSpin, isDownState)),
    )

    // The callback fires only when this pass recorded different constraints from the last one.
    if (this.helpersHashCode != previousHelpersHashCode) {
        onHelpersChanged()
    }
}

// The handle stands at the slot machine's end, level with its middle.
private fun handleSlotMachineConstraints(slotMachine: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    start.linkTo(slotMachine.end)
    linkTo(slotMachine.top, slotMachine.bottom)
}

// The slot machine fills the width above the spin button.
private fun slotImageConstraints(spinButton: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    linkTo(parent.start, parent.end)
    linkTo(parent.top, spinButton.top)
    width = Dimension.percent(0.8f)
}

// The reels sit in the slot machine's window, its middle half.
private fun spinListConstraints(slotMachine: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    linkTo(slotMachine.start, slotMachine.end, startMargin = 24.dp, endMargin = 24.dp)
    linkTo(slotMachine.top, slotMachine.bottom)
    width = Dimension.fillToConstraints
}

/**
 * The button sits 8dp below the machine and is pinned to the parent bottom, while the machine
 * links to the button's top, so the two form a vertical chain between the parent's top and bottom.
 */
private fun spinButtonConstraints(slotMachine: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    top.linkTo(slotMachine.bottom, 8.dp)
    bottom.linkTo(parent.bottom)
    linkTo(parent.start, parent.end)
}

// Pulls the handle down and starts a spin, unless the reels are already turning.
private fun spinClick(
    state: SecondLevelGCGContract.State.Game,
    onClickSpin: () -> Unit,
    isDownState: MutableState<Boolean>,
): () -> Unit = {
    if (!state.isSpinning) {
        // The flag is set before the spin request, so the same click changes both the handle and
        // the reels.
        isDownState.value = true
        onClickSpin()
    }
}
