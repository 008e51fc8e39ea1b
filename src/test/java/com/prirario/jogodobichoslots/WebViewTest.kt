/*
 * Checks the web view destination on its own. It replaces the activity content with a navigation
 * host whose only route is the web view. It then searches the views for the WebView and asserts
 * that it loaded the start URL, enabled JavaScript and registered the interface named
 * web_interface.
 */
package com.prirario.jogodobichoslots

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.prirario.jogodobichoslots.presentation.glorycasinoview.GCG_START_URL
import com.prirario.jogodobichoslots.presentation.navigation.GloryCasinoViewContent
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.prirario.jogodobichoslots.presentation.navigation.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Depth-first search that returns the first WebView in the hierarchy, or null when there is
     * none.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun webViewRouteLoadsTheStartPageWithItsInterface() {
        // Replacing the content skips the splash, so the test does not depend on the network
        // check.
        compose.activity.setContent {
            NavHost(rememberNavController(), startDestination = Screens.GloryCasinoView.route) {
                composable(Screens.GloryCasinoView.route, content = GloryCasinoViewContent.content)
            }
        }
        // Lets composition settle so the WebView exists and loadUrl has been called before the
        // search.
        compose.waitForIdle()
        val webView = findWebView(compose.activity.window.decorView)
        assertNotNull(webView)
        // Robolectric's shadow records the URL given to loadUrl without fetching it.
        assertEquals(GCG_START_URL, shadowOf(webView).lastLoadedUrl)
        assertTrue(webView!!.settings.javaScriptEnabled)
        assertNotNull(shadowOf(webView).getJavascriptInterface("web_interface"))
    }
}
