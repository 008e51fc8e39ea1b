/*
 * Wraps two bundled font resources as font families that composables can use.
 */
package com.prirario.jogodobichoslots.presentation.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.valvidex.glorycasino.casinogloryonline.R

val fontTrainOne = FontFamily(Font(R.font.train_one))

val fontLimelight = FontFamily(Font(R.font.limelight))
