/*
 * Shows the About page: the destination wrapper ties back to popping the navigation stack, and the
 * stateless screen passes the about title and text strings to the shared ACPScreen layout.
 */
package com.prirario.jogodobichoslots.presentation.about

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.valvidex.glorycasino.casinogloryonline.R
import com.prirario.jogodobichoslots.presentation.common.ACPScreen

@Composable
fun AboutGCGScreenDestination(navController: NavController) {
    AboutGCGScreen(onClickBack = { navController.popBackStack() })
}

@Composable
fun AboutGCGScreen(onClickBack: () -> Unit) {
    ACPScreen(
        titleText = stringResource(R.string.about_button_text),
        text = stringResource(R.string.about_text),
        onClickBack = { onClickBack() }
    )
}
