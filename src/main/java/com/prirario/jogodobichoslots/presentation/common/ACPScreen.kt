/*
 * Shows a titled text page on the shared menu background, with the message set inside a decorated
 * frame. The caller supplies the title, the body text and the back action. The title, background
 * image and back handling go to MenuItemsBackgroundScreen. The frame and the text are layered in
 * one Box, so the text's size decides how big the frame is.
 */
package com.prirario.jogodobichoslots.presentation.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valvidex.glorycasino.casinogloryonline.R
import com.prirario.jogodobichoslots.presentation.ui.theme.fontTrainOne

@Composable
fun ACPScreen(
    titleText: String,
    text: String,
    onClickBack: () -> Unit
) {
    // The back callback is wrapped in a new lambda rather than passed straight through, so
    // MenuItemsBackgroundScreen gets a fresh function value each time this recomposes.
    MenuItemsBackgroundScreen(
        titleText = titleText,
        backgroundImageId = R.drawable.fon_menu,
        onBack = { onClickBack() },
        content = {
            Box(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .align(Alignment.Center)
                    .padding(horizontal = 40.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // FramedBoxWithShadow emits its layers straight into this Box, and matchParentSize
                // makes them take the size the text gives the Box rather than adding to it; with
                // corners = 1 every layer gets 1.dp rounded corners.
                FramedBoxWithShadow(
                    corners = 1,
                    modifier = Modifier.matchParentSize()
                )
                // Declared after the frame, so the text draws on top of it; the 24.dp padding
                // keeps it clear of the frame's inset borders, which sit 8 to 20 dp in from the
                // edge.
                Text(
                    text = text,
                    modifier = Modifier.padding(24.dp),
                    style = TextStyle(
                        color = Color.Black,
                        fontSize = 28.sp,
                        fontFamily = fontTrainOne,
                        fontWeight = FontWeight(1000),
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
    )
}
