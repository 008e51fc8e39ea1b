/*
 * Draws a one-line label as two overlapping Text layers in a Box, where the second layer outlines
 * the first layer's glyphs. Both layers use the same text, size, font and alignment so the outline
 * lands exactly on the fill.
 */
package com.prirario.jogodobichoslots.presentation.common

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.prirario.jogodobichoslots.presentation.ui.theme.fontLimelight

// Black filled text with a white stroke of the same text drawn on top of it.
@Composable
fun CircledText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: Int = 30
) {
    // TopStart alignment gives both children the same origin, so any change to fontSize or font
    // must be made in both styles or the outline will shift.
    Box(contentAlignment = Alignment.TopStart, modifier = modifier) {
        // This is the fill layer, emitted first so it sits underneath the outline.
        Text(
            text, maxLines = 1, style = TextStyle(
                color = Color.Black,
                fontSize = fontSize.sp,
                fontFamily = fontLimelight,
                textAlign = TextAlign.Center
            )
        )
        // Stroke width is 1 pixel, so the outline stays thin at any fontSize. The miter limit only
        // applies to Miter joins, so with Round joins it has no effect.
        Text(
            text, maxLines = 1, style = TextStyle(
                color = Color.White,
                fontSize = fontSize.sp,
                fontFamily = fontLimelight,
                textAlign = TextAlign.Center,
                drawStyle = Stroke(
                    miter = 10f,
                    width = 1f,
                    cap = StrokeCap.Butt,
                    join = StrokeJoin.Round
                )
            )
        )
    }
}
