/*
 * Draws a glowing rounded frame as five stacked layers inside whichever layout calls it. Each
 * layer is a Box with no children that reuses the caller's modifier and adds its own inset, blur,
 * border or shadow. Layers emitted later draw over earlier ones, so the shadowed layer covers the
 * tinted fill. The corners argument sets the corner radius in dp for every layer.
 */
package com.prirario.jogodobichoslots.presentation.common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun FramedBoxWithShadow(
    corners: Int,
    modifier: Modifier = Modifier
) {
    // Outermost visual layer, inset 20.dp, with a semi-transparent fill and a thick dark border;
    // the blur sits after the fill in the chain, so it softens the border, and the clip uses 8 +
    // corners dp, which is 9.dp when corners = 1.
    Box(
        modifier = modifier
            .padding(20.dp)
            .background(
                color = Color(0x3DFF922D),
                shape = RoundedCornerShape(corners.dp)
            )
            .blur(4.dp)
            .border(
                width = 12.dp,
                color = Color(0x59000000),
                shape = RoundedCornerShape(corners.dp)
            )
            .clip(shape = RoundedCornerShape((8 + corners).dp))
    )
    // Inset 11.dp, a sharp 4.dp golden border with no blur, forming the main visible edge of the
    // frame.
    Box(
        modifier = modifier
            .padding(11.dp)
            .border(
                width = 4.dp,
                color = Color(0xE6FFC940),
                shape = RoundedCornerShape(corners.dp)
            )
            .clip(shape = RoundedCornerShape(corners.dp))
    )
    // Inset 16.dp, a thin 1.dp yellow border blurred by 1.dp, so it reads as a faint inner
    // highlight between the gold edge and the fill.
    Box(
        modifier = modifier
            .padding(16.dp)
            .blur(1.dp)
            .border(
                width = 1.dp,
                color = Color(0xFFFFFF00),
                shape = RoundedCornerShape(corners.dp)
            )
            .clip(shape = RoundedCornerShape(corners.dp))
    )
    // Has no padding, so its 8.dp orange shadow follows the full edge of the modifier's bounds,
    // outside the inset borders.
    Box(
        modifier = modifier
            .shadow(
                elevation = 8.dp,
                shape = RoundedCornerShape(corners.dp),
                clip = true,
                ambientColor = Color(0xFFFFAB2D),
                spotColor = Color(0xFFFFAB2D)
            )
            .clip(shape = RoundedCornerShape(corners.dp))

    )
    // Drawn last, at an 8.dp inset, as a white 4.dp border blurred by 2.dp that lies over the
    // earlier layers as a soft glow.
    Box(
        modifier = modifier
            .padding(8.dp)
            .blur(2.dp)
            .border(
                width = 4.dp,
                color = Color(0xFFFFFFFF),
                shape = RoundedCornerShape(corners.dp)
            )
            .clip(shape = RoundedCornerShape(corners.dp))

    )

}
