/*
 * Both callbacks take no arguments, so the listener learns which button closed the dialog and
 * nothing more.
 */
package com.elvalia.dialogslib.pickeroptionsdialog

/**
 * Told by PickerOptionsDialog which of its buttons closed it; the parent fragment or the host
 * activity implements it.
 */
interface PickerOptionsCloseClickListener {
    fun onDoneClicked()

    fun onCancelClicked()
}
