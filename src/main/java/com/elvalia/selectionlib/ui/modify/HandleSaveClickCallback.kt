package com.elvalia.selectionlib.ui.modify

import android.graphics.Bitmap
import bitmap.save.BitmapSaveEmitter
import bitmap.save.BitmapSaveRequest
import com.elvalia.android_core.data.Status
import com.elvalia.selectionlib.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * Writes the finished sticker to a file and hands the file to the host through onFileSaved.
 */
class HandleSaveClickCallback(private val fragment: ModifyFragment) : (Bitmap) -> Unit {

    override fun invoke(result: Bitmap) {
        val saver = fragment.bitmapSaver ?: return
        fragment.disposables.add(
            Observable.create(BitmapSaveEmitter(saver, BitmapSaveRequest(result, R.string.directory)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { resource ->
                    val savedPath = resource.data?.savedPath
                    if (resource.status == Status.SUCCESS && savedPath != null) {
                        fragment.onFileSaved?.invoke(File(savedPath))
                    }
                }
        )
    }
}
