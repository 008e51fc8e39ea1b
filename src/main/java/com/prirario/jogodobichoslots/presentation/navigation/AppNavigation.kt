/*
 * Builds the app's single Compose navigation graph, linking each route from Screens to the
 * composable that draws it. One NavController is created here and handed to every screen, so all
 * navigation calls act on one shared back stack. The graph opens on the splash route, and each
 * later move between screens is made by the destinations themselves through the controller they
 * receive.
 */
package com.prirario.jogodobichoslots.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.prirario.jogodobichoslots.presentation.about.AboutGCGScreenDestination
import com.prirario.jogodobichoslots.presentation.contact_us.ContactUsGCGScreenDestination
import com.prirario.jogodobichoslots.presentation.game.first_level.FirstLevelGCGScreenDestination
import com.prirario.jogodobichoslots.presentation.game.menu.GameMenuScreenDestination
import com.prirario.jogodobichoslots.presentation.game.second_level.SecondLevelGCGScreenDestination
import com.prirario.jogodobichoslots.presentation.game.start.StartGameGCGDestination
import com.prirario.jogodobichoslots.presentation.game.third_level.ThirdLevelGCGScreenDestination
import com.prirario.jogodobichoslots.presentation.privacy_policy.PrivacyPolicyGCGDestination
import com.prirario.jogodobichoslots.presentation.splash.SplashScreenGCGDestination

@Composable
fun AppNavigation() {
    // rememberNavController keeps the same controller across recompositions; a new one on each
    // recomposition would drop the back stack and return the user to the start route.
    val controller = rememberNavController()
    // The startDestination must match one of the routes registered below, here the splash route,
    // so the first screen shown is SplashScreenGCGDestination.
    NavHost(navController = controller, startDestination = Screens.Splash.route) {
        composable(
            route = Screens.Splash.route
        ) {
            // Passing the controller lets the splash screen move on to the next route when it is
            // done.
            SplashScreenGCGDestination(navController = controller)
        }
        composable(
            route = Screens.GameMenu.route
        ) {
            GameMenuScreenDestination(navController = controller)
        }
        composable(
            route = Screens.StartGame.route
        ) {
            StartGameGCGDestination(navController = controller)
        }
        composable(
            route = Screens.About.route
        ) {
            AboutGCGScreenDestination(navController = controller)
        }
        composable(
            route = Screens.ContactUs.route
        ) {
            ContactUsGCGScreenDestination(navController = controller)
        }
        composable(
            route = Screens.Policy.route
        ) {
            PrivacyPolicyGCGDestination(navController = controller)
        }
        composable(
            route = Screens.Level1.route
        ) {
            FirstLevelGCGScreenDestination(navController = controller)
        }
        composable(
            route = Screens.Level2.route
        ) {
            SecondLevelGCGScreenDestination(navController = controller)
        }
        composable(
            route = Screens.Level3.route
        ) {
            ThirdLevelGCGScreenDestination(navController = controller)
        }
        // Unlike the other routes, this one takes a ready-made content lambda from
        // GloryCasinoViewContent instead of a trailing block, so no controller is passed to it
        // here.
        composable(
            route = Screens.GloryCasinoView.route,
            content = GloryCasinoViewContent.content
        )
    }
}
