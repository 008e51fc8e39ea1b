/*
 * Adapts the privacy policy screen to navigation by turning its back action into a pop of the back
 * stack.
 */
package com.prirario.jogodobichoslots.presentation.privacy_policy

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

@Composable
internal fun PrivacyPolicyGCGDestination(navController: NavController) {
  // Popping returns to whichever screen pushed this one.
  PrivacyPolicyGCGScreen(onClickBack = { navController.popBackStack() })
}
