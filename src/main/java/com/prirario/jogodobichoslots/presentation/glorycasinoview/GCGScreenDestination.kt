/*
 * Shows a full-screen WebView over a loading spinner and loads a start URL with JavaScript,
 * storage, zoom and cookies enabled. The top-level uploadMessageGCG links the chrome client's file
 * chooser to an activity-result launcher. onShowFileChooser stores the page's callback and
 * launches the picker intent. The launcher's result handler then sends back the picked URIs or
 * null and clears the callback. One remembered WebView is shared by the factory, the back handler
 * and the render-process handler. The factory loads the start URL and then calls configGCG to
 * attach the clients, the JavaScript interface and the settings.
 */
package com.prirario.jogodobichoslots.presentation.glorycasinoview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.RenderProcessGoneDetail
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Holds the page's pending file-chooser callback. It is set in onShowFileChooser and reset to null
 * after an answer or a failed launch.
 */
var uploadMessageGCG: ValueCallback<Array<Uri>>? = null

@Composable
fun GCGScreenDestination() {
    val context = LocalContext.current

    // remember keeps this WebView across recompositions, so the launcher callbacks, BackHandler
    // and AndroidView all act on the same view.
    val webView = remember { WebView(context) }
    // Delivers the picked files (or nothing) back to the pending file chooser callback
    val activityResultLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A result that arrives with no pending callback is dropped. parseResult turns the
            // returned intent into the URI array, or null when there is none.
            if (uploadMessageGCG == null)
                return@rememberLauncherForActivityResult
            uploadMessageGCG?.onReceiveValue(
                WebChromeClient.FileChooserParams.parseResult(
                    result.resultCode,
                    result.data
                )
            )
        } else {
            uploadMessageGCG?.onReceiveValue(null)
        }
        // Clearing the callback means the next chooser request finds no stale callback to cancel.
        uploadMessageGCG = null
    }

    BackHandler(enabled = false) {
        if (webView.canGoBack()) {
            webView.goBack()
        }
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
        // The factory runs when the view is created. The update block loads the start URL again
        // each time it runs.
        AndroidView(factory = {
            webView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            webView.loadUrl(GCG_START_URL)

            configGCG(context, webView, activityResultLauncher)
            webView
        }, update = {
            webView.loadUrl(GCG_START_URL)
        }, modifier = Modifier
            .fillMaxSize()
            .align(Alignment.Center)
        )
    }
}

@SuppressLint("SetJavaScriptEnabled")
private fun configGCG(
    context: Context,
    webView: WebView,
    activityResultLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    webView.setScrollbarFadingEnabled(false)
    webView.isClickable = true
    webView.isHorizontalScrollBarEnabled = false
    webView.isVerticalScrollBarEnabled = false
    // A scale of 1, together with useWideViewPort and loadWithOverviewMode below, opens the page
    // zoomed out to fit the screen width.
    webView.setInitialScale(1)
    webView.setWebViewClient(getGCGWebClient(webView))
    // Page scripts reach GCGWebAppInterface through the JavaScript object named web_interface.
    webView.addJavascriptInterface(GCGWebAppInterface(context), "web_interface")
    webView.setWebChromeClient(getGCGChromeClient(activityResultLauncher))

    val ws = webView.settings
    ws.setBuiltInZoomControls(true) // enable zoom
    ws.setSupportZoom(true)
    ws.setJavaScriptEnabled(true)
    ws.javaScriptCanOpenWindowsAutomatically = true
    ws.setDatabaseEnabled(true)
    ws.setDomStorageEnabled(true)
    ws.setAllowFileAccess(true)
    ws.allowContentAccess = true
    ws.minimumFontSize = 1
    ws.minimumLogicalFontSize = 1
    ws.useWideViewPort = true
    ws.loadWithOverviewMode = true
    ws.setBuiltInZoomControls(true)
    ws.displayZoomControls = false
    // LOAD_NO_CACHE makes every request go to the network instead of the HTTP cache.
    ws.cacheMode = WebSettings.LOAD_NO_CACHE
    ws.loadsImagesAutomatically = true
    ws.allowFileAccess = true

    // Gives the renderer important priority. The true flag lets that priority drop while the view
    // is not visible.
    webView.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_IMPORTANT, true)

    // CookieManager instance
    val cookieManager = CookieManager.getInstance()
    cookieManager.setAcceptCookie(true)
    // Third-party cookies must be enabled for each WebView separately; setAcceptCookie alone does
    // not cover them.
    cookieManager.setAcceptThirdPartyCookies(webView, true)
}

private fun getGCGChromeClient(activityResultLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>): GCGChromeClient {
    return object : GCGChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            Log.d(
                "WebView",
                consoleMessage.message() + " -- From line " + consoleMessage.lineNumber() + " of " + consoleMessage.sourceId()
            )
            // Returning true marks the message as handled, so it is written only through this
            // Log.d call.
            return true
        }

        override fun onShowFileChooser(
            mWebView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            // A chooser that is still waiting gets null first, so the page's earlier request ends
            // before the new callback replaces it.
            if (uploadMessageGCG != null) {
                uploadMessageGCG!!.onReceiveValue(null)
                uploadMessageGCG = null
            }
            uploadMessageGCG = filePathCallback
            // Without params there is no intent, so the stored callback is dropped and false
            // reports that no chooser was shown.
            val intent = fileChooserParams?.createIntent() ?: run { uploadMessageGCG = null; return false }
            try {
                // The picked result comes back through the launcher handler in
                // GCGScreenDestination, which answers uploadMessageGCG.
                activityResultLauncher.launch(intent)
            } catch (e: ActivityNotFoundException) {
                uploadMessageGCG = null
                return false
            }
            // Returning true commits to answering filePathCallback later, through the launcher
            // result.
            return true
        }
    }
}

private fun getGCGWebClient(webView: WebView): GCGWebClient {
    return object : GCGWebClient() {
        override fun onRenderProcessGone(
            view: WebView,
            detail: RenderProcessGoneDetail
        ): Boolean {
            // The renderer has crashed or been killed
            if (detail.didCrash()) {
                // A crash falls through to return false, which lets the system end the app
                // process. Only a memory kill is recovered.
                Log.e("MY_APP_TAG", "The WebView rendering process crashed!")
            } else {
                Log.e(
                    "MY_APP_TAG",
                    "System killed the WebView rendering process to reclaim memory. Recreating..."
                )
                // Reloads the webView captured when the client was built, and true tells the
                // system the app has handled the lost renderer.
                webView.reload()
                return true
            }
            return false
        }
    }
}
