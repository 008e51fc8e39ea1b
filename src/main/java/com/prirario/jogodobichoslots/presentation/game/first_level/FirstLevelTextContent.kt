/*
 * Supplies a BoxScope content lambda that centres a padded box holding a shadowed backdrop with
 * the first level text on top. Because the lambda is an extension on BoxScope, it can only be
 * invoked inside a Box. That is what makes align(Alignment.Center) available on the outer
 * modifier. The outer padding of 28dp and 32dp keeps the box away from the parent's edges.
 */
package com.prirario.jogodobichoslots.presentation.game.first_level

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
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

// Centered box with the first level text, drawn inside the menu background.
internal val FirstLevelTextContent: @Composable BoxScope.() -> Unit = {
    val modifier = Modifier
        .wrapContentSize()
        .align(Alignment.Center)
        .padding(horizontal = 28.dp, vertical = 32.dp)
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The backdrop is drawn first, so it lies behind the text. matchParentSize stretches it to
        // the box without taking part in measuring, so the box's size comes from the Text and its
        // padding alone.
        LevelTextBoxWithShadow(
            0,
            Modifier.matchParentSize()
        )
        // The inner padding of 34dp and 24dp leaves a margin of backdrop around the text. The text
        // is opaque white, at normal weight, in the theme's fontTrainOne family.
        Text(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 34.dp, vertical = 24.dp),
            text = stringResource(R.string.first_level_text),
            style = TextStyle(
                color = Color(0xFFFFFFFF),
                fontSize = 30.sp,
                fontWeight = FontWeight(400),
                fontFamily = fontTrainOne,
                textAlign = TextAlign.Center,
            )
        )
    }
}
