/*
 * Builds the main menu: four buttons on a framed, rounded panel centred over a background image.
 * GameMenuScreen turns each button click into one fixed navigation effect and passes it to the
 * caller's callback. GameMenuDataReadyScreen does the layout and knows only four plain callbacks.
 * MenuButton draws each button. The screen holds no state of its own.
 */
package com.prirario.jogodobichoslots.presentation.game.menu

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.valvidex.glorycasino.casinogloryonline.R
import com.prirario.jogodobichoslots.presentation.common.FramedBoxWithShadow
import com.prirario.jogodobichoslots.presentation.common.CircledText
import com.prirario.jogodobichoslots.presentation.common.MenuItemsBackgroundScreen

/**
 * The caller decides what each Navigation effect does; this function only picks which effect a
 * click sends.
 */
@Composable
fun GameMenuScreen(
    onNavigationRequested: (GameMenuContract.Effect.Navigation) -> Unit,
) {
    GameMenuDataReadyScreen(
        onClickStart = { onNavigationRequested(GameMenuContract.Effect.Navigation.ToStartGame) },
        onClickAbout = { onNavigationRequested(GameMenuContract.Effect.Navigation.ToAbout) },
        onClickContactUs = { onNavigationRequested(GameMenuContract.Effect.Navigation.ToContactUs) },
        onClickPolicy = { onNavigationRequested(GameMenuContract.Effect.Navigation.ToPolicy) },
    )
}

/**
 * Knows nothing of the menu contract, so any four no-argument actions can drive it.
 */
@Composable
fun GameMenuDataReadyScreen(
    onClickStart: () -> Unit,
    onClickAbout: () -> Unit,
    onClickContactUs: () -> Unit,
    onClickPolicy: () -> Unit,
) {
    // Back presses are swallowed on the menu.
    BackHandler { }
    // The panel is centred with align, which depends on this content lambda running in a box
    // scope.
    MenuItemsBackgroundScreen(
        backgroundImageId = R.drawable.fon_menu,
    ) {
        // The 64.dp clip radius must stay equal to the shadow's corners below, or the
        // shadow corners will not line up with the clipped edge.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.Center)
                .clip(RoundedCornerShape(64.dp)),
        ) {
            // matchParentSize lets the frame follow the size the Box gets from the Column rather
            // than add any size itself. It is declared before the Column, so it is drawn beneath
            // the buttons.
            FramedBoxWithShadow(
                corners = 64,
                modifier = Modifier.matchParentSize(),
            )
            // The panel's size is the buttons plus this padding, for example 24.dp more on each
            // side than the widest button.
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .wrapContentSize()
                    .padding(horizontal = 24.dp, vertical = 36.dp),
            ) {
                // All four buttons carry the same weight, so none is given a larger share of the
                // column's height than another.
                MenuButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.start_game_button_text),
                    onClick = onClickStart,
                )

                MenuButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.about_button_text),
                    onClick = onClickAbout,
                )

                MenuButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.contact_us_button_text),
                    onClick = onClickContactUs,
                )

                MenuButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.privacy_policy_button_text),
                    onClick = onClickPolicy,
                )
            }
        }
    }
}

@Composable
fun MenuButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {
    // aspectRatio(3f) makes the width three times the height, so a 60.dp-tall button is 180.dp
    // wide. FillBounds stretches the image to those bounds whatever its own proportions. The
    // transparent container colour lets the image show instead of the default fill.
    Button(
        onClick = { onClick() },
        modifier = modifier
            .aspectRatio(3f)
            .paint(painterResource(R.drawable.menu_buttons_background), contentScale = ContentScale.FillBounds),
        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
    ) {
        // The horizontal padding keeps the text in from the painted edges of the button image.
        CircledText(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = text,
        )
    }
}
