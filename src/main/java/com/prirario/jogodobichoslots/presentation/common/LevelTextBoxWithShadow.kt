/*
 * Builds a glowing frame from five Boxes that share the caller's modifier and one rounded shape.
 * Each Box adds a border, shadow or blur, so the whole frame only looks right when they overlap.
 * The Boxes are emitted straight into the caller's layout, so the caller must place this inside a
 * Box for them to stack. In a Column they would line up one after another instead.
 */
package com.prirario.jogodobichoslots.presentation.common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun LevelTextBoxWithShadow(corners: Int, modifier: Modifier = Modifier) {
    // The corner radius is taken in dp, so corners = 12 gives 12.dp corners.
    val shape = RoundedCornerShape(corners.dp)
    // This is the outer glow: a translucent warm fill, a 64dp blur and the widest orange border.
    Box(
        modifier = modifier
            .background(Color(0x3EFFB774), shape)
            .blur(64.dp)
            .border(15.dp, Color(0xFFFF642D) )
            .clip(shape)
    )

    // A dark brown 4dp shadow adds depth under the glow.
    Box(
        modifier = modifier
            .shadow(
                elevation = 4.dp,
                ambientColor = Color(0xB2392600),
                spotColor = Color(0xB2392600)
            )
            .blur(16.dp)
            .border(12.dp, Color(0xFFFF642D) )
            .clip(shape)
    )

    // An orange 8dp shadow with a faint yellow border tints the edge.
    Box(
        modifier = modifier
            .shadow(
                elevation = 8.dp,
                ambientColor = Color(0xFFFF642D),
                spotColor = Color(0xFFFF642D)
            )
            .border(15.dp, Color(0x33FFC940) )
            .clip(shape)
    )

    // From here on the borders get narrower and sharper, each drawn above the earlier layers.
    Box(
        modifier = modifier
            .blur(2.dp)
            .border(9.dp, Color(0xA6FF6401) )
            .clip(shape)
    )

    // The thinnest layer is a white 4dp border with only 1dp blur, forming the bright inner rim.
    Box(
        modifier = modifier
            .blur(1.dp)
            .border(4.dp, Color(0xFFFFFFFF) )
            .clip(shape)
    )
}
