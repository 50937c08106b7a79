/*
 * Gives the sticker collection screen keyboard preferences, the sticker repository from
 * StickerRepositoryProvider, and a LiveData that publishes the current StickerCollectionViewState
 * to observers. All three are created when the view model is constructed.
 */
package net.elvalia.stickerkeyboardlib.ui.keyboard.collections

import android.app.Application

import androidx.lifecycle.MutableLiveData

import app.drawables.StickerRepositoryProvider
import com.elvalia.stickerlibdata.data.preferences.StickerKeyboardPreferences

import net.elvalia.stickerkeyboardlib.ui.StickerKeyboardViewModel

class StickerCollectionViewModel(application: Application) : StickerKeyboardViewModel(application) {

    val preferences = StickerKeyboardPreferences(application)
    val stickerDataSource = StickerRepositoryProvider.getInstance(application.applicationContext)

    val viewState = MutableLiveData<StickerCollectionViewState>()
}
