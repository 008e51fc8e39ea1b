/*
 * Builds a level-select menu in Compose. The entry composable turns each of the three level taps
 * and the back action into a Navigation effect and passes it to the caller's callback. The
 * stateless layout draws a titled background with a rounded, framed panel holding three tappable
 * level rows, each showing a number and a label. No state is kept: every tap leaves through a
 * lambda.
 */
package com.prirario.jogodobichoslots.presentation.game.start

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.valvidex.glorycasino.casinogloryonline.R
import com.prirario.jogodobichoslots.presentation.common.FramedBoxWithShadow
import com.prirario.jogodobichoslots.presentation.common.CircledText
import com.prirario.jogodobichoslots.presentation.common.MenuItemsBackgroundScreen
import com.prirario.jogodobichoslots.presentation.game.start.StartGCGContract.Effect.Navigation

@Composable
fun StartGameGCGScreen(
    onNavigationRequested: (StartGCGContract.Effect.Navigation) -> Unit
) {
    // Each Navigation value is wrapped in a no-argument lambda, so the layout below needs no
    // knowledge of the contract.
    StartGameGCGDataReadyScreen(
        onClickFirst = { onNavigationRequested(Navigation.First) },
        onClickSecond = { onNavigationRequested(Navigation.Second) },
        onClickThird = { onNavigationRequested(Navigation.Third) },
        onClickBack = { onNavigationRequested(Navigation.Back) }
    )
}

@Composable
fun StartGameGCGDataReadyScreen(
    onClickFirst: () -> Unit,
    onClickSecond: () -> Unit,
    onClickThird: () -> Unit,
    onClickBack: () -> Unit
) {
    // Back handling goes through the shared background screen's onBack, which only forwards to
    // onClickBack.
    MenuItemsBackgroundScreen(
        titleText = stringResource(R.string.start_game_button_text),
        backgroundImageId = R.drawable.fon_menu,
        onBack = { onClickBack() }
    )  {
         // The frame is sized with matchParentSize, so it fills the Box without changing the Box's
         // size. Only the Column decides how big the panel is.
         Box(
             modifier = Modifier
                 .wrapContentSize()
                 .padding(vertical = 24.dp)
                 .align(Alignment.Center)
                 .clip(RoundedCornerShape(64.dp))
         ) {
             // The first argument is the same number as the 64.dp corner radius used by the clip
             // above.
             FramedBoxWithShadow(
                 64,
                 modifier = Modifier.matchParentSize()
             )
             Column(
                 modifier = Modifier.padding(horizontal = 24.dp, vertical = 32.dp)
                     .wrapContentSize(),
                 verticalArrangement = Arrangement.Center
             ) {
                 // Every row has weight 1f, so the three rows split the Column's height equally.
                 LevelMenuItem(modifier = Modifier.weight(1f), levelNumber = "1", onClick = { onClickFirst() })
                 LevelMenuItem(modifier = Modifier.weight(1f), levelNumber = "2", onClick = { onClickSecond() })
                 LevelMenuItem(modifier = Modifier.weight(1f), levelNumber = "3", onClick = { onClickThird() })
             }
         }
     }

}

@Composable
fun LevelMenuItem(
    modifier: Modifier = Modifier,
    levelNumber: String,
    onClick: () -> Unit
) {
    // The whole row is clickable, and the painted background is drawn behind both texts.
    ConstraintLayout(
        modifier = modifier
            .wrapContentSize()
            .paint(painterResource(R.drawable.level_item_background))
            .clickable { onClick() }
    ) {
        val (number, text) = createRefs()

        CircledText(
            modifier = Modifier.constrainAs(number) {
                linkTo(parent.top, parent.bottom)
                // A bias of 0.18f places the number 18% of the way across the free horizontal
                // space. With 100dp free, it sits about 18dp from the start.
                linkTo(parent.start, parent.end, bias = 0.18f)
            },
            text = levelNumber,
            fontSize = 36
        )
        CircledText(
            modifier = Modifier.constrainAs(text) {
                linkTo(parent.top, parent.bottom)
                // The label is centred between the number's end edge and the parent's end.
                linkTo(number.end, parent.end)
            },
            text = stringResource(R.string.level_button_text),
            fontSize = 36
        )
    }
}
