/*
 * Bundles the modify screen's border width, selected colour index, four optional view states and
 * text configuration into one Parcelable, so they can be written out and rebuilt together.
 * writeToParcel writes the two primitives first. It then writes each nullable state behind an int
 * marker, 0 for absent and 1 for present, and ends with the text configuration.
 * CREATOR.createFromParcel reads the same fields in the same order. The parcel carries no field
 * names, so both sides must change together: any reordering shifts every later read.
 */
package com.elvalia.selectionlib.data.result

import android.os.Parcel
import android.os.Parcelable

import com.elvalia.selectionlib.data.text.ModifyFragmentTextConfig
import com.elvalia.selectionlib.ui.modify.ModifyScreenViewState
import com.elvalia.selectionlib.ui.modify.OptionContainerViewState
import com.elvalia.selectionlib.ui.modify.maskedit.BrushViewState
import com.elvalia.selectionlib.ui.modify.maskedit.UndoRedoViewState

data class ModifyScreenSavedState(
        val borderWidth: Float,
        val lastSelectedColorIndex: Int,
        val optionContainerViewState: OptionContainerViewState?,
        val undoRedoViewState: UndoRedoViewState?,
        val brushViewState: BrushViewState?,
        val modifyScreenViewState: ModifyScreenViewState?,
        val textItemTextConfig: ModifyFragmentTextConfig
) : Parcelable {

    /**
     * Returns 0, so this object declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(borderWidth)
        out.writeInt(lastSelectedColorIndex)

        // The marker tells the reader whether nested bytes follow. Without it, a null could not be
        // told apart from the start of the next field.
        if (optionContainerViewState == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            optionContainerViewState.writeToParcel(out, flags)
        }

        if (undoRedoViewState == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            undoRedoViewState.writeToParcel(out, flags)
        }

        if (brushViewState == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            brushViewState.writeToParcel(out, flags)
        }

        if (modifyScreenViewState == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            modifyScreenViewState.writeToParcel(out, flags)
        }

        // No marker is written because this property is non-null. The reader calls its creator
        // unconditionally as the last step.
        textItemTextConfig.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<ModifyScreenSavedState> {
        override fun createFromParcel(parcel: Parcel): ModifyScreenSavedState {
            return ModifyScreenSavedState(
                    borderWidth = parcel.readFloat(),
                    lastSelectedColorIndex = parcel.readInt(),
                    optionContainerViewState = if (parcel.readInt() == 0) {
                        // Any marker other than 0 counts as present, so only the exact 0 written
                        // for null yields null here.
                        null
                    } else {
                        OptionContainerViewState.CREATOR.createFromParcel(parcel)
                    },
                    undoRedoViewState = if (parcel.readInt() == 0) {
                        null
                    } else {
                        UndoRedoViewState.CREATOR.createFromParcel(parcel)
                    },
                    brushViewState = if (parcel.readInt() == 0) {
                        null
                    } else {
                        BrushViewState.CREATOR.createFromParcel(parcel)
                    },
                    modifyScreenViewState = if (parcel.readInt() == 0) {
                        null
                    } else {
                        ModifyScreenViewState.CREATOR.createFromParcel(parcel)
                    },
                    textItemTextConfig = ModifyFragmentTextConfig.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Gives an array of nulls of the requested size, as the Creator contract expects.
         */
        override fun newArray(size: Int): Array<ModifyScreenSavedState?> {
            return arrayOfNulls(size)
        }
    }
}
