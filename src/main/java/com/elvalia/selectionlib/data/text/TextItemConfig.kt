/*
 * Pairs an optional text controller view state with optional text state data, and parcels them in
 * that order.
 */
package com.elvalia.selectionlib.data.text

import android.os.Parcel
import android.os.Parcelable

import com.elvalia.selectionlib.ui.modify.text.AddTextControllerViewState

data class TextItemConfig(
        val textControllerViewState: AddTextControllerViewState?,
        val textStateData: TextStateData?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (textControllerViewState == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            textControllerViewState.writeToParcel(out, flags)
        }

        // Unlike the controller state, the text data goes through writeParcelable. That call
        // records the class and handles null itself, so no marker int is written for it.
        out.writeParcelable(textStateData, flags)
    }

    companion object CREATOR : Parcelable.Creator<TextItemConfig> {
        override fun createFromParcel(parcel: Parcel): TextItemConfig {
            // Reads the marker and the controller state first. It then reads the text data using
            // this class's loader, so the class name stored by writeParcelable can be resolved.
            return TextItemConfig(
                    textControllerViewState = if (parcel.readInt() == 0) {
                        null
                    } else {
                        AddTextControllerViewState.CREATOR.createFromParcel(parcel)
                    },
                    textStateData = parcel.readParcelable(TextItemConfig::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<TextItemConfig?> {
            return arrayOfNulls(size)
        }
    }
}
