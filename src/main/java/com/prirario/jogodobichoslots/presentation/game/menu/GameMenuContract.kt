package com.prirario.jogodobichoslots.presentation.game.menu

import com.vitalirubin.homekitchen.presentation.base.ViewSideEffect

/**
 * [GameMenuContract] is a contract class for the [GameMenuScreen] in the presentation layer.
 * It defines the side effects of the view.
 *
 * @constructor Creates an instance of [GameMenuContract].
 */
class GameMenuContract {

    /**
     * [Effect] represents the side effects that can be triggered by actions in the [GameMenuScreen].
     *
     * Subclasses:
     * - [Effect.Navigation]: Represents navigation effects in the [GameMenuScreen].
     */
    sealed class Effect : ViewSideEffect {

        /**
         * [Effect.Navigation] represents navigation effects in the [GameMenuScreen].
         *
         * Subclasses:
         * - [Effect.Navigation.ToAbout]: Represents navigation to the `About` screen.
         * - [Effect.Navigation.ToContactUs]: Represents navigation to the `ContactUs` screen.
         * - [Effect.Navigation.ToPolicy]: Represents navigation to the `Policy` screen.
         * - [Effect.Navigation.ToStartGame]: Represents navigation to the `StartGame` screen.
         *
         * @constructor Creates an instance of [Effect.Navigation].
         */
        sealed class Navigation : Effect() {

            /**
             * [ToAbout] represents navigation to the `About` screen.
             */
            data object ToAbout : Navigation()

            /**
             * [ToContactUs] represents navigation to the `ContactUs` screen.
             */
            data object ToContactUs : Navigation()

            /**
             * [ToPolicy] represents navigation to the `Policy` screen.
             */
            data object ToPolicy : Navigation()

            /**
             * [ToStartGame] represents navigation to the `StartGame` screen.
             */
            data object ToStartGame : Navigation()
        }
    }
}
