/*
 * Turns each navigation effect the game menu emits into a navigate call on the given
 * NavController, using the matching Screens route.
 */
package com.prirario.jogodobichoslots.presentation.game.menu

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.prirario.jogodobichoslots.presentation.navigation.Screens

@Composable
fun GameMenuScreenDestination(navController: NavController) {

    // Each branch pairs one of the four Navigation effects with one route.
    GameMenuScreen { effect ->
        when (effect) {
            is GameMenuContract.Effect.Navigation.ToAbout -> {
                // navigate is called without options, so the destination is pushed onto the back
                // stack and back returns to this menu.
                navController.navigate(Screens.About.route)
            }

            is GameMenuContract.Effect.Navigation.ToContactUs -> {
                navController.navigate(Screens.ContactUs.route)
            }

            is GameMenuContract.Effect.Navigation.ToPolicy -> {
                navController.navigate(Screens.Policy.route)
            }

            is GameMenuContract.Effect.Navigation.ToStartGame -> {
                navController.navigate(Screens.StartGame.route)
            }
        }

    }
}
