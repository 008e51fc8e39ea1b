/*
 * Lays out a full-screen menu page: a background image stretched to the screen, a logo near the
 * top, an optional title banner, optional back and next controls, and a box holding
 * caller-supplied content. Each nullable parameter decides whether its element is composed: the
 * banner needs titleText, both back controls need onBack and the next control needs onNext.
 * Positions and sizes are set through ConstraintLayout as fractions of the screen, so the layout
 * scales with screen size rather than using fixed offsets.
 */
package com.prirario.jogodobichoslots.presentation.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.valvidex.glorycasino.casinogloryonline.R

@Composable
fun MenuItemsBackgroundScreen(
    titleText: String? = null,
    backgroundImageId: Int,
    onBack: (() -> Unit)? = null,
    onNext: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit
) {
    // FillBounds stretches the background to the full screen and ignores the image's own aspect
    // ratio.
    val modifier = Modifier
        .fillMaxSize()
        .paint(
            painter = painterResource(backgroundImageId),
            contentScale = ContentScale.FillBounds
        )
    ConstraintLayout(
        modifier = modifier
    ) {
        // All six references are created even when the optional elements are skipped; the logo is
        // placed relative to the content box's reference.
        val (backButton, backCircleButton, titleBackground, menuItemsBoxRef, topLogoRef, nextButton) = createRefs()
        Image(
            painter = painterResource(R.drawable.logo_gcg),
            contentDescription = "logo",
            modifier = Modifier.constrainAs(topLogoRef) {
                // Bias 0.02 places the logo near the start of the span from the parent top to the
                // content box bottom, not centred in it.
                linkTo(parent.top, menuItemsBoxRef.bottom, bias = 0.02f)
                linkTo(parent.start, parent.end)
                height = Dimension.percent(0.15f)
            }
        )
        if (titleText != null) {
            // With aspectRatio 3 and a width of 70% of the parent, a 1000 px wide screen gives a
            // 700 by about 233 px banner, centred horizontally under the logo.
            Box(
                modifier = Modifier
                    .aspectRatio(3f)
                    .paint(
                        painterResource(R.drawable.menu_buttons_background),
                    )
                    .constrainAs(titleBackground) {
                        top.linkTo(topLogoRef.bottom)
                        end.linkTo(parent.end)
                        start.linkTo(parent.start)
                        width = Dimension.percent(0.7f)
                    },
                contentAlignment = Alignment.Center
            ) {
                CircledText(
                    text = titleText
                )
            }
        }

        // One callback drives two controls: a 72 dp image in the top end corner and an 88 dp
        // button in the bottom start corner.
        if (onBack != null) {
            Image(
                painter = painterResource(R.drawable.main_back_button),
                contentDescription = "back",
                modifier = Modifier
                    .size(72.dp)
                    .clickable { onBack() }
                    .constrainAs(backButton) {
                        top.linkTo(parent.top, 16.dp)
                        end.linkTo(parent.end, 16.dp)
                    },
                contentScale = ContentScale.Crop
            )
            // The button has no content and a transparent container, so only the painted
            // background drawable shows.
            Button(
                onClick = onBack,
                modifier = Modifier
                    .size(88.dp)
                    .paint(
                        painterResource(R.drawable.back_button_background),
                        contentScale = ContentScale.FillWidth
                    )
                    .constrainAs(backCircleButton) {
                        start.linkTo(parent.start, 8.dp)
                        bottom.linkTo(parent.bottom, 8.dp)
                    },
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent
                )
            ) {

            }
        }

        if (onNext != null) {
            Button(
                onClick = onNext,
                modifier = Modifier
                    .size(80.dp)
                    .paint(
                        painterResource(R.drawable.back_button_background),
                        contentScale = ContentScale.FillWidth
                    )
                    .constrainAs(nextButton) {
                        end.linkTo(parent.end, 8.dp)
                        bottom.linkTo(parent.bottom, 8.dp)
                        // The next button reuses the back button's background drawable, turned 180
                        // degrees so it points the other way.
                        rotationZ = 180f
                    },
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent
                )
            ) {

            }
        }

        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .constrainAs(menuItemsBoxRef) {
                    // The box takes 59% of the height, leaving 41% free; bias 0.71 puts about 29%
                    // of the height above it, so it ends near 88% of the screen height.
                    linkTo(parent.top, parent.bottom, bias = 0.71f)
                    linkTo(parent.start, parent.end)
                    height = Dimension.percent(0.59f)
                    width = Dimension.fillToConstraints
                }
        ) {
            content()
        }
    }
}
