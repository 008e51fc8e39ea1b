/*
 * Connects the start screen to the navigation controller. Each navigation effect the screen
 * reports either pops the back stack or navigates to the route of the matching level, so the
 * screen itself never touches navigation directly.
 */
package com.prirario.jogodobichoslots.presentation.game.start

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import com.prirario.jogodobichoslots.presentation.navigation.Screens

@Composable
internal fun StartGameGCGDestination(navController: NavController) {
    StartGameGCGScreen {
        when (it) {
            is StartGCGContract.Effect.Navigation.Back -> {
                navController.popBackStack()
            }
            StartGCGContract.Effect.Navigation.First -> navController.navigate(Screens.Level1.route)
            StartGCGContract.Effect.Navigation.Second -> navController.navigate(Screens.Level2.route)
            StartGCGContract.Effect.Navigation.Third -> navController.navigate(Screens.Level3.route)
        }
    }
}
