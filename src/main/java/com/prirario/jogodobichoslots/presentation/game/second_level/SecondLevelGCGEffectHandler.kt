/*
 * Carries out one-shot screen effects: Back navigation is passed to the supplied callback, a win
 * shows a short "You Win" toast, and any other effect is ignored.
 */
package com.prirario.jogodobichoslots.presentation.game.second_level

import android.content.Context
import android.widget.Toast

internal class SecondLevelGCGEffectHandler(
    private val onNavigationRequested: (SecondLevelGCGContract.Effect.Navigation) -> Unit,
    private val context: Context,
) {
    fun handleEffect(effect: SecondLevelGCGContract.Effect) {
        when (effect) {
            is SecondLevelGCGContract.Effect.Navigation.Back -> onNavigationRequested(effect)

            is SecondLevelGCGContract.Effect.ShowWinDialog -> {
                Toast.makeText(context, "You Win", Toast.LENGTH_SHORT).show()
            }

            else -> Unit
        }
    }
}
