/*
 * Wires the GloryCasinoView navigation destination to its screen, supplying a composable lambda
 * that a navigation graph can register for that route.
 */
package com.prirario.jogodobichoslots.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.prirario.jogodobichoslots.presentation.glorycasinoview.GCGScreenDestination

internal object GloryCasinoViewContent {
  // Content of the GloryCasinoView navigation destination.
  internal val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      {
        GCGScreenDestination()
      }
}
