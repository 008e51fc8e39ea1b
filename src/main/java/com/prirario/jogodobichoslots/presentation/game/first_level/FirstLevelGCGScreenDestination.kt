/*
 * Shows the first-level game screen using a view model from Koin. View state is collected as
 * Compose state, the effect flow is passed down, and every UI event goes back to the view model. A
 * Back effect pops the navigation stack.
 */
package com.prirario.jogodobichoslots.presentation.game.first_level

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavController
import org.koin.androidx.compose.getViewModel

@Composable
fun FirstLevelGCGScreenDestination(navController: NavController) {
    val viewModel: FirstLevelGCGViewModel = getViewModel()
    val viewState by viewModel.viewState.collectAsState()
    val viewEffect = viewModel.effect

    fun setEvent(event: FirstLevelGCGContract.Event) { viewModel.setEvent(event) }

    // The trailing lambda receives effects from the screen. Only Navigation.Back is matched here.
    FirstLevelGCGScreen(
        state = viewState,
        effectFlow = viewEffect,
        onEventSent = ::setEvent
    ) { effect ->
        when (effect) {
            is FirstLevelGCGContract.Effect.Navigation.Back -> navController.popBackStack()
        }
    }
}
