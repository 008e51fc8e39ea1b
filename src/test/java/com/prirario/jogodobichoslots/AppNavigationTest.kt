/*
 * Launches MainActivity under Robolectric and drives navigation by visible text. The tests wait
 * for the menu after the splash, open each menu entry and come back, and step through the three
 * level explanation screens. Every wait polls the semantics tree for up to ten seconds rather than
 * asserting at once.
 */
package com.prirario.jogodobichoslots

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Starts the app as Android does, through the manifest's Application and launcher activity. */
@RunWith(RobolectricTestRunner::class)
class AppNavigationTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Polls because the splash navigates only after its asynchronous page check.
     */
    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Relies on the start page not answering in the test environment, so the splash falls back to
     * the menu.
     */
    @Test
    fun splashLeadsToTheGameMenuWhenTheStartPageIsOut() {
        waitForText("Start game")
        // Dumps the tree to the output, which shows what was on screen if an assertion below
        // fails.
        println(compose.onAllNodes(isRoot()).printToString(maxDepth = 20))
        listOf("Start game", "About", "Contact us", "Privacy policy").forEach {
            compose.onNodeWithText(it).assertExists()
        }
    }

    @Test
    fun eachMenuButtonOpensItsScreenAndBackReturnsToTheMenu() {
        // Maps each menu button to text expected on the screen it opens; substring matching lets
        // "Level" match the level chooser.
        val screens = mapOf(
            "About" to "Three casino-style mini-games",
            "Contact us" to "Write to us",
            "Privacy policy" to "Privacy policy",
            "Start game" to "Level",
        )
        for ((button, shown) in screens) {
            waitForText("Start game")
            compose.onNodeWithText(button).performClick()
            // Waits until at least one menu label is gone as the sign the menu has left. "Privacy
            // policy" is also its screen's title, so waiting for all labels to vanish would never
            // end.
            compose.waitUntil(10_000) { screens.keys.any { compose.onAllNodes(hasText(it)).fetchSemanticsNodes().isEmpty() } }
            assertTrue(compose.onAllNodes(hasText(shown, substring = true)).fetchSemanticsNodes().isNotEmpty())
            compose.onNodeWithContentDescription("back").performClick()
        }
        // After the last back press the menu must be showing again.
        waitForText("About")
    }

    @Test
    fun levelChooserOpensEachLevelExplanation() {
        waitForText("Start game")
        compose.onNodeWithText("Start game").performClick()
        for (level in 1..3) {
            waitForText("Level")
            // Level buttons are labelled with just their number.
            compose.onNodeWithText("$level").performClick()
            waitForText("Level $level")
            val buttons = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
            // Each explanation screen must have exactly two buttons, taken to be back and next.
            assertEquals("back and next", 2, buttons.fetchSemanticsNodes().size)
            compose.onNodeWithContentDescription("back").performClick()
        }
    }
}
