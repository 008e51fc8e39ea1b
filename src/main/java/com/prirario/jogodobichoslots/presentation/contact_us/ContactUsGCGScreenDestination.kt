/*
 * Connects the contact-us screen to navigation so that pressing back pops the current entry off
 * the NavController's back stack.
 */
package com.prirario.jogodobichoslots.presentation.contact_us

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

@Composable
fun ContactUsGCGScreenDestination(navController: NavController) {
    ContactUsGCGScreen(
        onClickBack = { navController.popBackStack() }
    )
}
