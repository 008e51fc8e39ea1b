package com.prirario.jogodobichoslots.presentation.glorycasinoview

import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import android.widget.Toast

/** The page this app opens in its web view; the splash checks that it answers first. */
const val GCG_START_URL = "https://gcg.example/start"

/** Exposed to the page's JavaScript as "web_interface". */
class GCGWebAppInterface(private val context: Context) {
    @JavascriptInterface
    fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

open class GCGWebClient : WebViewClient()

open class GCGChromeClient : WebChromeClient()
