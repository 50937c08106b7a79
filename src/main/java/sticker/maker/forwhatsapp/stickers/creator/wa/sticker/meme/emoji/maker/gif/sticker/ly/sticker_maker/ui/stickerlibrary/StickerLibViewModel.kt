/*
 * Loads the saved sticker files once, when the view model is created, from a sticker folder under
 * external storage, and publishes them through three LiveData fields. A missing or empty folder
 * sets errorMessage and isEmpty at once, on the creating thread. Otherwise the paths are filtered
 * on an io thread, and either the list or an error message is posted on the main thread. Observers
 * use stickers for rows, errorMessage for a string resource to show, and isEmpty as a signal to
 * close.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerlibrary

import android.app.Application
import android.os.Environment
import android.util.Log
import common.AppGlobals
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.observable.ObservableCreate
import io.reactivex.internal.util.OpenHashSet
import io.reactivex.schedulers.Schedulers
import java.io.File
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R

class StickerLibViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Holds a string resource id, not text.
     */
    val errorMessage = MutableLiveData<Int>()
    val stickers = MutableLiveData<List<String>>()
    val isEmpty = MutableLiveData<Boolean>()

    init {
        val file = File(
            Environment.getExternalStorageDirectory(),
            application.getString(R.string.whatsapp_sticker_directory)
        )

        if (file.exists()) {
            // File compares by path name, so entries come in descending path order, for example
            // b.webp before a.webp. The result is null when the folder cannot be listed, and that
            // case is handled as empty.
            val files = file.listFiles()?.sortedWith(reverseOrder())

            if (files.isNullOrEmpty()) {
                errorMessage.value = R.string.saved_stickers
                isEmpty.value = true
            } else {
                // Keeps only paths ending in .webp or .gif. The check is case-sensitive, so a.WEBP
                // is dropped.
                val disposable = ObservableCreate<List<String>> { emitter ->
                    emitter.onNext(
                        files.mapNotNull { file ->
                            if (file.path.endsWith(".webp") || file.path.endsWith(".gif")) {
                                file.path
                            } else {
                                null
                            }
                        }
                    )
                    emitter.onComplete()
                }.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ list: List<String>? ->
                        if (list.isNullOrEmpty()) {
                            errorMessage.value =
                                R.string.sticker_library_load_error_message
                        } else {
                            stickers.value = list
                        }
                    }, { error ->
                        errorMessage.value =
                            R.string.sticker_library_load_error_message
                        if (AppGlobals.errorListener == null) {
                            Log.e(
                                "LyrebirdErrorReporter",
                                "Did you forgot to call LyrebirdErrorReporter.setErrorReporterListener() in your application?"
                            )
                        }
                        AppGlobals.errorListener?.report(error)
                    })
                OpenHashSet<Disposable>().add(disposable)
            }
        } else {
            errorMessage.value = R.string.saved_stickers
            isEmpty.value = true
        }
    }
}
