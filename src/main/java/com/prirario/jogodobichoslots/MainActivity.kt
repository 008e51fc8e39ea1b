/*
 * Hosts the app's whole Compose UI: the activity only sets AppNavigation as its content, so every
 * screen is shown through that graph.
 */
package com.prirario.jogodobichoslots

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.prirario.jogodobichoslots.presentation.navigation.AppNavigation

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { AppNavigation() }
    }
}
