/*
 * Renders the privacy policy as a shared ACPScreen with a localized title and a back callback.
 */
package com.prirario.jogodobichoslots.presentation.privacy_policy

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.valvidex.glorycasino.casinogloryonline.R
import com.prirario.jogodobichoslots.presentation.common.ACPScreen

@Composable
internal fun PrivacyPolicyGCGScreen(onClickBack: () -> Unit) {
 // The title follows the device locale through the string resource.
 val screenTitle = stringResource(R.string.privacy_policy_button_text)
  // The back click is forwarded through a new lambda to the caller's onClickBack.
  ACPScreen(
      screenTitle, "", { onClickBack() }
  )
}
