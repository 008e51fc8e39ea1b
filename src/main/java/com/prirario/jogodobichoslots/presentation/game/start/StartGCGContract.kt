/*
 * Lists the one-shot navigation effects the start screen can emit: going back, or opening one of
 * the three levels.
 */
package com.prirario.jogodobichoslots.presentation.game.start

import com.vitalirubin.homekitchen.presentation.base.ViewSideEffect

class StartGCGContract {
    sealed class Effect: ViewSideEffect {
        sealed class Navigation: Effect() {
            data object Back: Navigation()
            data object First: Navigation()
            data object Second: Navigation()
            data object Third: Navigation()
        }
    }
}
