// Stand-in for the app's remote servers (app check configs, and any other server whose base URL
// setting points at this machine): a small HTTP server on localhost that answers GET requests with
// the files under a root folder (by default stubs/server/ of the project).
package localserver

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

class LocalFileServer(private val root: File = File("stubs/server"), port: Int = 0) {

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
        createContext("/") { exchange ->
            val file = File(root, exchange.requestURI.path.trimStart('/')).canonicalFile
            val found = exchange.requestMethod == "GET" && file.isFile &&
                file.path.startsWith(root.canonicalPath + File.separator)
            val body = if (found) file.readBytes() else "not found".toByteArray()
            if (found && file.name.endsWith(".json")) exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(if (found) 200 else 404, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
    }

    /** The port it listens on (a free one when 0 was asked). */
    val port: Int get() = server.address.port

    /** Base URL of this server, ending with a slash. */
    val baseUrl: String get() = "http://localhost:$port/"

    fun start(): LocalFileServer = apply { server.start() }

    fun stop() = server.stop(0)
}

/** Runs the server in the foreground: arguments are the port (default 8089) and the root folder. */
fun main(args: Array<String>) {
    val server = LocalFileServer(File(args.getOrElse(1) { "stubs/server" }), args.getOrElse(0) { "8089" }.toInt()).start()
    println("Serving ${args.getOrElse(1) { "stubs/server" }} at ${server.baseUrl}")
}
