package app.model.link

import java.io.InputStream

/** An opened link: its body, the body's length and the server's etag ("" when none). */
class LinkResponse(val inputStream: InputStream, val contentLength: Long, val etag: String)
