// Stand-in for the sticker catalogue server (categories, collections, market packs and sticker
// files; the app's setting ServiceProvider.API_URL points at it on this machine): serves the files
// under stubs/server/stickerkeyboard/v2/ on localhost. The JSON files name their sticker files
// under the setting's default http://localhost:8089/ (where LocalFileServer serves them as they are);
// this server, on any port, names itself there instead.
package localserver

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

class CatalogueServer(private val root: File = File("stubs/server"), port: Int = 0) {

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
        createContext("/") { exchange ->
            val file = File(root, exchange.requestURI.path.trimStart('/')).canonicalFile
            val found = exchange.requestMethod == "GET" && file.isFile &&
                file.path.startsWith(root.canonicalPath + File.separator)
            val json = found && file.name.endsWith(".json")
            val body = when {
                json -> file.readText().replace(DEFAULT_BASE_URL, baseUrl).toByteArray()
                found -> file.readBytes()
                else -> "not found".toByteArray()
            }
            if (json) exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(if (found) 200 else 404, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
    }

    val port: Int get() = server.address.port

    /** Base URL of this server, ending with a slash. */
    val baseUrl: String get() = "http://localhost:$port/"

    /** The catalogue's API_URL on this server. */
    val apiUrl: String get() = baseUrl + "stickerkeyboard/v2/"

    fun start(): CatalogueServer = apply { server.start() }

    fun stop() = server.stop(0)

    companion object {
        const val DEFAULT_BASE_URL = "http://localhost:8089/"
    }
}
