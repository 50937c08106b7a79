/*
 * Turns a picked image Uri into a local file path and hands that file to StickerAdjustActivity for
 * editing. loadImage takes its path from the Uri unless path is already set. A missing, empty or
 * http path instead starts DecodeTask, which shows a progress dialog, runs decodeUri in the
 * background, stores the cached file's path in path and calls loadImage again. A path whose
 * extension passes the format check launches the adjust screen through the owning
 * StickerPackDetailActivity; any other path shows an error dialog.
 */
package fenladex

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.AsyncTask
import android.os.ParcelFileDescriptor
import android.util.Log
import app.resources.R
import com.applovin.impl.mediation.CallbackLambda
import com.elvalia.selectionlib.data.brush.BrushMode
import com.elvalia.selectionlib.ui.StickerAdjustActivity
import common.AppGlobals
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.detail.StickerPackDetailActivity

class StickerImageLoader(context: Context) {

    /**
     * Stores the application context rather than the one passed in; decodeUri and both dialogs use
     * it.
     */
    @JvmField
    val context = context.applicationContext
    @JvmField
    var listener: ImageLoadCallback? = null
    @JvmField
    var path: String? = null

    fun loadImage(uri: Uri?) {

        val context = this.context

        uri?.let {

            val uriPath = it.path

            // Only fills path when it is still null, so a path left by an earlier call or by
            // DecodeTask wins over this Uri's own path.
            if (this.path == null) {
                this.path = uriPath
            }

            // Paths that are missing or remote are first decoded into a local cache file
            if (this.path == null || this.path!!.isEmpty() || this.path!!.lowercase(Locale.getDefault()).contains("http")) {
                // Once path holds the cache file, the task calls loadImage again with the same
                // Uri; that file ends in .dump, so it passes the format check.
                DecodeTask().execute(uri)
                return
            }


            var path = this.path
            var imageFormat = ""
            if (path == null) {
                path = ""
            }

            // Example: /sdcard/a/Photo.PNG gives .PNG, lowercased to .png, which contains png. A
            // path with no dot, or whose only dot is at index 0, keeps an empty format and gets
            // the error dialog.
            val imageFormatIndex = path.lastIndexOf(".")
            if (imageFormatIndex > 0) {
                imageFormat = path.substring(imageFormatIndex)
            }
            imageFormat = imageFormat.lowercase(Locale.getDefault())

            if (imageFormat.contains("jpg")
                || imageFormat.contains("png")
                || imageFormat.contains("jpeg")
                || imageFormat.contains("gif")
                || imageFormat.contains("bmp")
                || imageFormat.contains("webp")
                || imageFormat.contains("dump")
            ) {

                val activity = (listener as CallbackLambda).receiver as StickerPackDetailActivity
                val stickerType = StickerPackDetailActivity.pendingImageTarget
                val menuSelection =
                    arrayListOf(
                        BrushMode.FREEHAND,
                        BrushMode.SMART,
                        BrushMode.RECTANGLE,
                        BrushMode.ELLIPSE
                    )

                val path = activity.imageLoader!!.path
                val stickerUri = Uri.fromFile(
                    File(
                        activity.imageLoader!!.path
                    )
                )
                val intent = Intent(
                    activity,
                    StickerAdjustActivity::class.java
                )
                // StickerAdjustActivity receives the four brush modes, the file path and a file
                // Uri built from that path.
                intent.putParcelableArrayListExtra(
                    "menu_selection",
                    menuSelection
                )
                intent.putExtra("image_path", path)
                intent.putExtra("image_uri", stickerUri)

                // pendingImageTarget picks the result launcher; any value other than 1 or 2
                // launches nothing.
                if (StickerPackDetailActivity.pendingImageTarget == 2)
                    activity.adjustLauncherForTwo.launch(intent)
                else if (StickerPackDetailActivity.pendingImageTarget == 1)
                    activity.adjustLauncherForOne.launch(intent)



            } else {
                // Failures while building or showing the dialog from the application context are
                // swallowed, so the user may see nothing.
                try {

                    val builder = AlertDialog.Builder(context)
                    val message = context.getString(R.string.image_format_error_message)
                    builder.setMessage(message).setCancelable(false)
                        .setNegativeButton("Ok", DismissClickListener())
                    val alert = builder.create()
                    alert.show()
                } catch (e: Exception) {
                }
            }


        } ?: run { return }
    }

    /**
     * Runs decodeUri off the main thread. onPreExecute, doInBackground and onPostExecute run in
     * that order and pass uri and path to each other through these fields.
     */
    inner class DecodeTask : AsyncTask<Uri, Void, Void>() {

        @JvmField
        var progressDialog: ProgressDialog? = null
        @JvmField
        var path: String? = null
        @JvmField
        var uri: Uri? = null

        override fun doInBackground(vararg params: Uri): Void? {
            try {
                uri = params[0]

                // decodeUri returns null when the image cannot be opened or decoded, which leaves
                // path null.
                uri?.let { path = decodeUri(this@StickerImageLoader, it) }

            } catch (e: IOException) {
                e.printStackTrace()
            }

            return null
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)

            // Copies the result into the loader even when it is null, so a failed decode clears
            // path and the reload below is skipped.
            this@StickerImageLoader.path = path

            if (path != null) loadImage(uri)

            try {
                // The dialog is null if onPreExecute failed; the !! then throws and that exception
                // is swallowed.
                progressDialog!!.dismiss()
            } catch (ignored: Exception) {
            }

        }

        override fun onPreExecute() {
            super.onPreExecute()

            val message = context.getString(R.string.loading_image)

            try {
                // Any failure to create or show the dialog is ignored, and the task still runs.
                progressDialog = ProgressDialog(context)
                progressDialog!!.setMessage(message)
                progressDialog!!.show()
            } catch (ignored: Exception) {
            }

        }
    }

    interface ImageLoadCallback

    companion object {

        /**
         * Reads the Uri through the content resolver, first by file descriptor and, if that
         * throws, by input stream. Any decoded bitmap is written as a JPEG to a fixed file in the
         * cache directory, and its path is returned; otherwise the result is null.
         */
        @JvmStatic
        @Throws(FileNotFoundException::class)
        fun decodeUri(stickerImageLoader: StickerImageLoader, selectedImage: Uri?): String? {

            var bmp: Bitmap? = null

            val context = stickerImageLoader.context

            if (context?.contentResolver != null && selectedImage != null) {

                try {
                    // Read input image
                    val parcelFileDescriptor: ParcelFileDescriptor =
                        context.contentResolver.openFileDescriptor(selectedImage, "r") ?: return null
                    val fileDescriptor = parcelFileDescriptor.fileDescriptor
                    // A null bitmap here does not throw, so it skips the stream fallback and leads
                    // to a null return.
                    bmp = BitmapFactory.decodeFileDescriptor(fileDescriptor)
                    parcelFileDescriptor.close()

                } catch (e: Exception) {

                    // Each failure goes to the global error listener when one is set; otherwise
                    // only a log line is written.
                    if (AppGlobals.errorListener == null) {
                        Log.e(
                            "LyrebirdErrorReporter",
                            "Did you forgot to call LyrebirdErrorReporter.setErrorReporterListener() in your application?"
                        )
                    }
                    AppGlobals.errorListener?.report(e)

                    // Second attempt through a plain input stream after the file descriptor path
                    // threw.
                    try {
                        val resolverInputStream =
                            context.contentResolver.openInputStream(selectedImage)
                        bmp = BitmapFactory.decodeStream(resolverInputStream)
                        resolverInputStream?.close()

                        if (bmp == null) {
                            val error = Throwable("Bitmap is null " + selectedImage)
                            if (AppGlobals.errorListener == null) {
                                Log.e(
                                    "LyrebirdErrorReporter",
                                    "Did you forgot to call LyrebirdErrorReporter.setErrorReporterListener() in your application?"
                                )
                            }
                            AppGlobals.errorListener?.report(error)
                        }

                    } catch (ex: Exception) {
                        if (AppGlobals.errorListener == null) {
                            Log.e(
                                "LyrebirdErrorReporter",
                                "Did you forgot to call LyrebirdErrorReporter.setErrorReporterListener() in your application?"
                            )
                        }
                        AppGlobals.errorListener?.report(e)
                        // If the fallback throws as well, nothing is written to the cache.
                        return null
                    }

                }

            }

            if (bmp != null) {


                // The name is fixed, so each decode replaces the previous cached image. Its .dump
                // extension is what lets loadImage accept the file.
                val path =
                    context!!.cacheDir.absolutePath + File.separator + "dump.dump"
                val file = File(path)
                if (file.exists()) file.delete()
                file.parentFile!!.mkdirs()

                val out = FileOutputStream(path)
                // Writes JPEG bytes at quality 100 whatever the source format, then recycles the
                // bitmap, which must not be used afterwards.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, out)
                bmp.recycle()
                return path
            }

            return null
        }
    }
}
