/*
 * Verifies that PicassoFileBoxRequestHandler downloads a URL once, records it and then serves it
 * from the recorded file. MockWebServer serves a single PNG carrying an ETag. Loads run on a
 * single worker thread, because Picasso's synchronous get may not run on the main thread. The
 * recorder is polled for the url, etag and file path, and a second Picasso with a new FileBox must
 * load the image without a second request. A 404 response must surface as an IOException.
 */
package com.elvalia.imageloaderlib

import android.graphics.Bitmap
import com.elvalia.filebox.core.DirectoryKey
import com.elvalia.filebox.core.DirectoryType
import com.elvalia.filebox.core.FileBoxImpl
import com.elvalia.filebox.recorder.client.RecorderProvider
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PicassoFileBoxRequestHandlerTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Started when the test instance is built; JUnit builds a new instance for each test, and
     * tearDown shuts the server down.
     */
    private val server = MockWebServer().apply { start() }
    private val worker = Executors.newSingleThreadExecutor()

    @After
    fun tearDown() {
        server.shutdown()
        worker.shutdownNow()
    }

    // As the application builds it: a FileBox keeping files 7 days in app storage, behind Picasso.
    private fun picasso() = Picasso.Builder(context)
        .addRequestHandler(PicassoFileBoxRequestHandler(
            fileBox = FileBoxImpl(context, DirectoryKey(TimeUnit.DAYS.toMillis(7), DirectoryType.EXTERNAL))
        ))
        .build()

    // Picasso's synchronous get may not run on the main thread.
    private fun load(picasso: Picasso, url: String): Bitmap = worker.submit<Bitmap> {
        // NO_CACHE and NO_STORE bypass Picasso's memory cache, so the second load really goes
        // through the handler and cannot reuse a cached bitmap.
        picasso.load(url).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).get()
    }.get(20, TimeUnit.SECONDS)

    @Test
    fun urlIsDownloadedOnceThenServedFromTheRecordedFile() {
        val png = Buffer().apply {
            // The odd 7×5 size lets the width and height checks identify this exact image.
            Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, outputStream())
        }
        server.enqueue(MockResponse().setBody(png).setHeader("ETag", "v1"))
        val url = server.url("/stickers/tray.png").toString()

        assertEquals(7, load(picasso(), url).width)
        // The record may be written after the load returns, so the recorder is re-read every 20 ms
        // for up to 10 s while its url is still empty.
        val record = RecorderProvider.getRecorder(context).let { recorder ->
            val end = System.currentTimeMillis() + 10_000
            var found = recorder.read(url).blockingGet()
            while (found.url.isEmpty() && System.currentTimeMillis() < end) {
                Thread.sleep(20); found = recorder.read(url).blockingGet()
            }
            found
        }
        assertEquals("v1", record.etag)
        assertTrue(File(record.originalFilePath).exists())

        // A new FileBox (a new app start) finds the record and the file: no second download.
        assertEquals(5, load(picasso(), url).height)
        // Only one response was queued, so a request count of 1 proves the second load came from
        // the recorded file.
        assertEquals(1, server.requestCount)
    }

    @Test
    fun failedDownloadReportsItsFailure() {
        server.enqueue(MockResponse().setResponseCode(404))
        try {
            load(picasso(), server.url("/missing.png").toString())
            fail("expected the load to fail")
        } catch (e: java.util.concurrent.ExecutionException) {
            // The IOException from the failed load is the cause of the ExecutionException.
            assertTrue(e.cause is IOException)
        }
    }
}
