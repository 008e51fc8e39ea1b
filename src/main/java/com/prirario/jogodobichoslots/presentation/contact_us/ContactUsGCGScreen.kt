/*
 * Shows the contact-us page by handing ACPScreen a title and a body text read from string
 * resources, together with the caller's back callback.
 */
package com.prirario.jogodobichoslots.presentation.contact_us

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.valvidex.glorycasino.casinogloryonline.R
import com.prirario.jogodobichoslots.presentation.common.ACPScreen

@Composable
fun ContactUsGCGScreen(onClickBack: () -> Unit) {
    ACPScreen(
        titleText = stringResource(R.string.contact_us_button_text),
        text = stringResource(R.string.contact_us_text),
        onClickBack = { onClickBack() }
    )
}
