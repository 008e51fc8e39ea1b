/*
 * Draws a full-screen game frame with a stretched background image, a logo, a score banner, two
 * back controls and a central slot where the caller's content is shown. ConstraintLayout links the
 * pieces: the logo fills the space above the score banner, and the content box fills the gap
 * between the banner's bottom and the lower back button's top. Both back controls call the same
 * onBack. The caller passes the score already formatted as text.
 */
package com.prirario.jogodobichoslots.presentation.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.valvidex.glorycasino.casinogloryonline.R

/**
 * backgroundImageId is loaded with painterResource, so it must be a drawable resource id; content
 * runs in BoxScope and is centred by the box that hosts it.
 */
@Composable
fun GameBackgroundScreen(
    scoreText: String,
    backgroundImageId: Int,
    onBack: () -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    // FillBounds stretches the background to the whole screen without keeping its aspect ratio.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .paint(
                painter = painterResource(id = backgroundImageId),
                contentScale = ContentScale.FillBounds
            )
    ) {
        // Referências para os elementos
        val (backButton, backButtonBackground, scoreBackground, contentBox, logoGcg) = createRefs()

        // Logo GCG
        Image(
            painter = painterResource(id = R.drawable.logo_gcg),
            contentDescription = "logo",
            modifier = Modifier.constrainAs(logoGcg) {
                // With top and bottom both linked, the logo's height is the whole gap from the
                // screen top to the score banner.
                top.linkTo(parent.top)
                end.linkTo(parent.end)
                bottom.linkTo(scoreBackground.top)
                start.linkTo(parent.start)
                // fillToConstraints is what makes the logo take that gap's height instead of its
                // own image height.
                height = Dimension.fillToConstraints
            }
        )

        // Background do Score
        Row(
            modifier = Modifier
                .aspectRatio(3f)
                .paint(
                    painterResource(id = R.drawable.score_background_gcg),
                    contentScale = ContentScale.FillBounds
                )
                .constrainAs(scoreBackground) {
                    // Bias 0.215 puts the banner's top gap at 21.5% of the free height: on an
                    // 800-high screen with a banner 107 high, the gap is 0.215 × 693 ≈ 149.
                    linkTo(parent.top, parent.bottom, bias = 0.215f)
                    end.linkTo(parent.end)
                    start.linkTo(parent.start)
                    // The width is 80% of the parent, and aspectRatio(3f) then sets the height to
                    // a third of it, so a 400-wide screen gives a 320 by about 107 banner.
                    width = Dimension.percent(0.80f)
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Texto do Score à esquerda
            CircledText(
                text = stringResource(id = R.string.score_text),
                modifier = Modifier.padding(start = 28.dp)
            )

            // Texto dinâmico do Score à direita
            CircledText(
                text = scoreText,
                fontSize = 36,
                modifier = Modifier.padding(end = 32.dp)
            )
        }

        // Botão Voltar (posicionado no canto superior direito)
        Image(
            painter = painterResource(id = R.drawable.main_back_button),
            contentDescription = "back",
            modifier = Modifier
                .size(72.dp)
                .clickable { onBack() }
                .constrainAs(backButton) {
                    // It is placed after the logo, so it draws on top of the logo where the two
                    // overlap at the top edge.
                    top.linkTo(parent.top, margin = 16.dp)
                    end.linkTo(parent.end, margin = 16.dp)
                },
            contentScale = ContentScale.Crop
        )

        // Botão Voltar inferior (canto inferior esquerdo)
        Button(
            onClick = { onBack() },
            modifier = Modifier
                .size(88.dp)
                .paint(
                    painter = painterResource(id = R.drawable.back_button_background),
                    contentScale = ContentScale.FillWidth
                )
                .constrainAs(backButtonBackground) {
                    // The button has no content and a transparent container, so only the painted
                    // background image shows; its top edge also bounds the content box.
                    start.linkTo(parent.start, margin = 8.dp)
                    bottom.linkTo(parent.bottom, margin = 8.dp)
                },
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent
            )
        ) {
        }

        // Conteúdo Principal (Callback passado como parâmetro)
        Box(
            modifier = Modifier
                .constrainAs(contentBox) {
                    // The box spans from the banner's bottom to the lower button's top, across the
                    // full width.
                    linkTo(scoreBackground.bottom, backButtonBackground.top, bias = 0.5f)
                    linkTo(parent.start, parent.end)
                    // With both sizes filling their constraints no space is left over, so the 0.5
                    // bias has no visible effect.
                    height = Dimension.fillToConstraints
                    width = Dimension.fillToConstraints
                },
            contentAlignment = Alignment.Center
        ) {
            // Aqui é onde o slot de cada demo será renderizado
            content()
        }
    }
}
