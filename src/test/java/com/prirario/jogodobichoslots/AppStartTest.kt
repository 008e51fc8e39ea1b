package com.prirario.jogodobichoslots

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.printToString
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Starts the app as Android does, through the manifest's Application and launcher activity. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun splashLeadsToTheGameMenuWhenTheStartPageIsOut() {
        compose.waitUntil(10_000) {
            compose.onAllNodes(androidx.compose.ui.test.hasText("Start game")).fetchSemanticsNodes().isNotEmpty()
        }
        println(compose.onAllNodes(isRoot()).printToString(maxDepth = 20))
        listOf("Start game", "About", "Contact us", "Privacy policy").forEach {
            compose.onNodeWithText(it).assertExists()
        }
    }
}
