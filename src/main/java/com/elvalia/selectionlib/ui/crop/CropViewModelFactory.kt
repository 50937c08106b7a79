/*
 * Supplies ViewModelProvider with CropViewModel instances built from the held Application.
 */
package com.elvalia.selectionlib.ui.crop

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CropViewModelFactory(private val application: Application) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Classes that fail this assignability check get an exception instead of a model.
        if (!modelClass.isAssignableFrom(CropViewModel::class.java)) {
            throw Exception("Can not assign from this class")
        }
        return CropViewModel(application) as T
    }
}
