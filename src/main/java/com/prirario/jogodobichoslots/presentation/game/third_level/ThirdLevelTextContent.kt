/*
 * Supplies a composable lambda with BoxScope as its receiver, so an enclosing Box can use it as
 * content. It draws the third level's string resource centered over a shadowed backdrop. The outer
 * Box fills its parent minus padding. The backdrop is stretched to that padded area, and the text
 * is laid on top of it with further padding of its own.
 */
package com.prirario.jogodobichoslots.presentation.game.third_level

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.valvidex.glorycasino.casinogloryonline.R
import com.prirario.jogodobichoslots.presentation.common.LevelTextBoxWithShadow
import com.prirario.jogodobichoslots.presentation.ui.theme.fontTrainOne

object ThirdLevelTextContent {

    // Centered box with the third level text, drawn inside the menu background.
    internal val content: @Composable BoxScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center)
                .padding(horizontal = 28.dp, vertical = 32.dp),
            contentAlignment = Alignment.Center
        ) {
            // The backdrop is placed before the Text so that the text paints on top of it.
            // matchParentSize stretches it over the padded Box without changing that Box's
            // measured size.
            LevelTextBoxWithShadow(0, Modifier.matchParentSize())
            // The extra padding keeps the text clear of the backdrop's edges. Together with the
            // outer padding, the text is inset 62 dp horizontally (28 + 34) and 56 dp vertically
            // (32 + 24) from the parent.
            Text(
                text = stringResource(R.string.third_level_text),
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 34.dp, vertical = 24.dp),
                style = TextStyle(
                    color = Color(0xFFFFFFFF),
                    fontSize = 28.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = fontTrainOne,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}
