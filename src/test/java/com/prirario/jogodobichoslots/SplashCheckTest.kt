/*
 * Runs isStartPageAvailable against a local HTTP server. The /start path answers 200 and counts,
 * any other path answers 404 and does not, and a port with nothing listening fails within the
 * shorter timeout.
 */
package com.prirario.jogodobichoslots

import com.prirario.jogodobichoslots.presentation.splash.isStartPageAvailable
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Test

/** The splash's choice between the web view and the menu rests on this check. */
class SplashCheckTest {
    @Test
    fun startPageCountsOnlyWhenItAnswers200() {
        // Port 0 lets the system choose a free port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val code = if (exchange.requestURI.path == "/start") 200 else 404
            // A length of -1 sends headers with no body.
            exchange.sendResponseHeaders(code, -1)
            exchange.close()
        }
        server.start()
        val base = "http://127.0.0.1:${server.address.port}"
        // Binding and then closing a socket leaves a port with nothing listening, so the
        // connection is refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        try {
            assertEquals(true, isStartPageAvailable("$base/start"))
            assertEquals(false, isStartPageAvailable("$base/missing"))
            assertEquals(false, isStartPageAvailable("http://127.0.0.1:$closedPort/start", 1000))
        } finally {
            server.stop(0)
        }
    }
}
