/*
 * Decides on launch where the app goes. While a logo and spinner show, a one-time effect checks on
 * the IO dispatcher whether the web start page answers HTTP 200. It then opens the web view if it
 * does and the game menu if not, and removes the splash from the back stack.
 */
package com.prirario.jogodobichoslots.presentation.splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.draw.paint
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavController
import com.valvidex.glorycasino.casinogloryonline.R
import com.prirario.jogodobichoslots.presentation.glorycasinoview.GCG_START_URL
import com.prirario.jogodobichoslots.presentation.navigation.Screens
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL

/** True when [url] answers HTTP 200 within [timeoutMs]; any failure counts as no. */
fun isStartPageAvailable(url: String, timeoutMs: Int = 3000): Boolean = try {
    // Only 200 counts, so 404 or any other status code means unavailable.
    val connection = URL(url).openConnection() as HttpURLConnection
    // Connect and read are bounded separately, so with the default the wait can run to about 6
    // seconds: 3 to connect plus 3 to read.
    connection.connectTimeout = timeoutMs
    connection.readTimeout = timeoutMs
    try {
        connection.responseCode == HttpURLConnection.HTTP_OK
    } finally {
        // Runs whether reading the code succeeded or threw, so the connection is released before
        // the result or the exception leaves.
        connection.disconnect()
    }
} catch (e: Exception) {
    // A malformed URL, unknown host, refused connection or timeout all become false, which sends
    // the splash to the menu.
    false
}

@Composable
fun SplashScreenGCGDestination(navController: NavController) {
    // Keyed on Unit, the check runs once when the splash enters composition, not again on
    // recomposition.
    LaunchedEffect(Unit) {
        val available = withContext(Dispatchers.IO) { isStartPageAvailable(GCG_START_URL) }
        val next = if (available) Screens.GloryCasinoView else Screens.GameMenu
        // The back stack is changed on the main thread only
        withContext(Dispatchers.Main) {
            navController.navigate(next.route) {
                // Removing the splash itself means back from the next screen does not return to
                // it.
                popUpTo(Screens.Splash.route) { inclusive = true }
            }
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .paint(painterResource(R.drawable.fon_menu), contentScale = ContentScale.FillBounds),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painterResource(R.drawable.logo_gcg), contentDescription = "logo")
        CircularProgressIndicator()
    }
}
