/*
 * Collects Rx subscriptions from subclasses in one CompositeDisposable, which is disposed when the
 * ViewModel is cleared.
 */
package net.elvalia.stickerkeyboardlib.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel

open class StickerKeyboardViewModel(application: Application) : AndroidViewModel(application) {

    val disposables = io.reactivex.disposables.CompositeDisposable()

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
