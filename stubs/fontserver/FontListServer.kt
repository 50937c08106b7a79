// Stand-in for the font list server (the font market list and the font files it names): a small
// HTTP server on this machine that serves the files under stubs/fontserver/files, on the port of
// the app's setting market_font_list_url (localhost).
package fontserver

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URI

object FontListServer {
    private var server: HttpServer? = null

    /** Serves [root] on the port of [url]; a missing file answers 404. */
    @Synchronized
    fun start(url: String, root: File = File("stubs/fontserver/files")) {
        if (server != null) return
        server = HttpServer.create(InetSocketAddress("localhost", URI(url).port), 0).apply {
            createContext("/") { exchange ->
                val file = File(root, exchange.requestURI.path.trimStart('/'))
                if (file.isFile) {
                    exchange.sendResponseHeaders(200, file.length())
                    exchange.responseBody.use { out -> file.inputStream().use { it.copyTo(out) } }
                } else {
                    exchange.sendResponseHeaders(404, -1)
                }
                exchange.close()
            }
            start()
        }
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }
}
