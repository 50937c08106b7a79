package com.elvalia.selectionlib.ui.modify

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elvalia.selectionlib.ui.modify.maskedit.BrushViewState
import com.elvalia.selectionlib.ui.modify.maskedit.UndoRedoViewState

/**
 * The modify screen's states: shown panel, shown canvas, undo/redo counts and brush.
 */
class ModifyViewModel : ViewModel() {
    val optionContainerState = MutableLiveData<OptionContainerViewState>()
    val screenState = MutableLiveData<ModifyScreenViewState>()
    val undoRedoState = MutableLiveData<UndoRedoViewState>()
    val brushState = MutableLiveData<BrushViewState>()
}
