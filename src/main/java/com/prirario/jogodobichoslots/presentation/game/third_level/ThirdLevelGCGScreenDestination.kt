/*
 * Binds the third-level screen to its Koin view model: the screen gets the current state and
 * effect flow, sends events to setEvent, and reacts only to the Back navigation effect.
 */
package com.prirario.jogodobichoslots.presentation.game.third_level

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavController
import org.koin.androidx.compose.getViewModel

@Composable
fun ThirdLevelGCGScreenDestination(navController: NavController) {
    val model: ThirdLevelGCGViewModel = getViewModel()
    // Reading the current value here makes each new state recompose this function.
    val uiState = model.viewState.collectAsState().value

    ThirdLevelGCGScreen(
        state = uiState,
        effectFlow = model.effect,
        onEventSent = { event -> model.setEvent(event) },
        onNavigationRequested = { navEffect ->
            if (navEffect is ThirdLevelGCGContract.Effect.Navigation.Back)
                navController.popBackStack()
        }
    )
}
