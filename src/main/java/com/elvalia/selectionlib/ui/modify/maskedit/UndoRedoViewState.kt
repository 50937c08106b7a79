/*
 * Carries the undo and redo counts as a Parcelable, so they can be saved and restored across state
 * loss.
 */
package com.elvalia.selectionlib.ui.modify.maskedit

import android.os.Parcel
import android.os.Parcelable

data class UndoRedoViewState(
  val undoCounter: Int,
  val redoCounter: Int
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<UndoRedoViewState> = ParcelCreator()
  }

  private class ParcelCreator : Parcelable.Creator<UndoRedoViewState> {
    override fun createFromParcel(parcel: Parcel): UndoRedoViewState {
      // This reads undo first and then redo; it must mirror the write order in writeToParcel, or
      // the two counts swap.
      return UndoRedoViewState(parcel.readInt(), parcel.readInt())
    }

    override fun newArray(size: Int): Array<UndoRedoViewState?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    out.writeInt(undoCounter)
    out.writeInt(redoCounter)
  }
}
