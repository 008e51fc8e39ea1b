/*
 * Defines the closed set of navigation destinations, each a singleton carrying the route string
 * used to register and navigate to it.
 */
package com.prirario.jogodobichoslots.presentation.navigation

/**
 * Being sealed, a `when` over Screens can be exhaustive without an else branch, and adding an
 * object forces those branches to be updated.
 */
internal sealed class Screens(
  public val route: String,
) {
  /**
   * Object names and route strings differ, so navigate by `route` rather than deriving strings
   * from names.
   */
  public data object Splash : Screens(route = "load_screen")

  public data object GloryCasinoView : Screens(route = "glory_casino_view_screen")

  public data object Policy : Screens(route = "policy_game_screen")

  public data object Level1 : Screens(route = "level_1_screen")

  public data object Level2 : Screens(route = "level_2_screen")

  public data object Level3 : Screens(route = "level_3_screen")

  public data object StartGame : Screens(route = "start_game_screen")

  public data object GameMenu : Screens(route = "game_menu_screen")

  public data object ContactUs : Screens(route = "contact_us_game_screen")

  public data object About : Screens(route = "about_game_screen")
}
