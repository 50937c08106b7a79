/*
 * Keeps the segmentation loader across configuration changes and relays its results to the UI. The
 * constructor subscribes to the loader's resultSubject on an IO scheduler and delivers each item
 * on the main thread into segmentationResult, which CropFragment observes; the subscription lives
 * in disposables until onCleared.
 */
package com.elvalia.selectionlib.ui.crop

import android.app.Application
import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elvalia.selectionlib.utils.SegmentationLoader
import com.elvalia.selectionlib.utils.SegmentationResult
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class CropViewModel(application: Application) : ViewModel() {

    val segmentationLoader = SegmentationLoader(application)
    val disposables = CompositeDisposable()

    val segmentationResult = MutableLiveData<SegmentationResult>()

    init {
        disposables.add(
            segmentationLoader.resultSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Setting value directly is allowed here because observeOn moves delivery to
                    // the main thread.
                    segmentationResult.value = it
                }
        )
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
