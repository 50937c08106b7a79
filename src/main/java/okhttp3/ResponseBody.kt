/*
 * Defines a response body as a content type, a length and a BufferedSource, and closing the body
 * closes that source. CharStreamReader turns the source into characters. Its first read creates an
 * InputStreamReader over the source's input stream, using the charset returned by
 * IoUtil.readBomAsCharset, and later reads reuse that reader until close.
 */
package okhttp3

import streams.BufferedSource
import util.IoUtil
import java.io.Closeable
import java.io.IOException
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset

/**
 * Body of an HTTP response. Closing it closes its [source].
 */
abstract class ResponseBody : Closeable {
    @JvmField
    var reader: CharStreamReader? = null

    abstract fun contentType(): MediaType?

    abstract fun contentLength(): Long


    abstract fun source(): BufferedSource

    override fun close() {
        IoUtil.closeQuietly(source())
    }

    /** Character stream over a [BufferedSource]; the decoder is created on the first read. */
    class CharStreamReader(@JvmField val source: BufferedSource, @JvmField val charset: Charset) : Reader() {
        @JvmField
        var streamReader: InputStreamReader? = null
        @JvmField
        var closed = false

        override fun read(
                cbuf: CharArray,
                off: Int, len: Int
        ): Int {
            if (closed) {
                throw IOException("Stream closed")
            }

            var reader = streamReader
            if (reader == null) {
                reader = InputStreamReader(source.inputStream(), IoUtil.readBomAsCharset(source, charset))
                streamReader = reader
            }

            return reader.read(cbuf, off, len)
        }

        /**
         * Closes the reader if one was created, otherwise the source itself. closed stays set, so
         * any later read throws.
         */
        override fun close() {
            closed = true
            val reader = streamReader
            if (reader != null) {
                reader.close()
            } else {
                source.close()
            }
        }
    }

}
