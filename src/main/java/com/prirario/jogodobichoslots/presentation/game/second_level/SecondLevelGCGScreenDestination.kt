package com.prirario.jogodobichoslots.presentation.game.second_level

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import org.koin.androidx.compose.getViewModel

/**
 * [SecondLevelGCGScreenDestination] is a composable function responsible for navigating to the `SecondLevelGCG` screen
 * and handling its navigation effects.
 *
 * @param navController The [NavController] for handling navigation actions.
 */
@Composable
fun SecondLevelGCGScreenDestination(navController: NavController) {

    val viewModel: SecondLevelGCGViewModel = getViewModel()

    // Each state emission recomposes this function, and value is read again at that point.
    val viewState = viewModel.viewState.collectAsState().value

    val effect = viewModel.effect

    // Keyed on viewModel, so recompositions reuse the same lambda and the screen does not see a
    // new publisher every frame.
    val eventPublisher: (event: SecondLevelGCGContract.Event) -> Unit = remember(viewModel) {
        { event ->
            viewModel.setEvent(event)
        }
    }

    SecondLevelGCGScreen(
        state = viewState,
        effectFlow = effect,
        onEventSent = eventPublisher,
        onNavigationRequested = { navigationEffect ->
            when(navigationEffect) {
                is SecondLevelGCGContract.Effect.Navigation.Back -> {
                    // Does nothing and returns false when there is no entry to pop.
                    navController.popBackStack()
                }
            }
        }
    )
}
