/*
 * Carries the add-text editor's settings and writes them to and from a Parcel field by field. The
 * reader must consume values in exactly the order writeToParcel produces them. Nullable fields are
 * preceded by a 0/1 presence int, and enums travel as their name strings.
 */
package com.elvalia.selectionlib.ui.modify.text

import android.os.Parcel
import android.os.Parcelable

import com.elvalia.selectionlib.data.color.ColorType
import com.elvalia.selectionlib.data.font.FontItem
import com.elvalia.selectionlib.data.modify.AlignmentType
import com.elvalia.selectionlib.data.text.TextStyleType

data class AddTextControllerViewState(
    val initialTextModelId: Int? = null,
    val initialText: String? = null,
    val textColor: ColorType = ColorType.WHITE,
    val textStrokeColor: ColorType = ColorType.WHITE,
    val alignmentType: AlignmentType = AlignmentType.CENTER,
    val backgroundColor: Int = 0,
    val fontItem : FontItem? = null,
    val textStyleType: TextStyleType = TextStyleType.NORMAL,
    val strokeWidth: Float = 5F
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 marks a missing id, while a 1 is followed by the id itself, so a real id of 0 is
        // still told apart from null.
        if (initialTextModelId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(initialTextModelId)
        }
        parcel.writeString(initialText)
        parcel.writeString(textColor.name)
        parcel.writeString(textStrokeColor.name)
        parcel.writeString(alignmentType.name)
        parcel.writeInt(backgroundColor)
        // The same presence marker precedes the font, whose own fields are written inline by
        // FontItem.
        if (fontItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fontItem.writeToParcel(parcel, flags)
        }
        parcel.writeString(textStyleType.name)
        parcel.writeFloat(strokeWidth)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddTextControllerViewState> {
            override fun createFromParcel(parcel: Parcel): AddTextControllerViewState {
                // Kotlin evaluates named arguments in the order written here, which matches the
                // write order. valueOf throws if an enum name is unknown.
                return AddTextControllerViewState(
                    initialTextModelId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    initialText = parcel.readString(),
                    textColor = ColorType.valueOf(parcel.readString()!!),
                    textStrokeColor = ColorType.valueOf(parcel.readString()!!),
                    alignmentType = AlignmentType.valueOf(parcel.readString()!!),
                    backgroundColor = parcel.readInt(),
                    fontItem = if (parcel.readInt() != 0) FontItem.CREATOR.createFromParcel(parcel) else null,
                    textStyleType = TextStyleType.valueOf(parcel.readString()!!),
                    strokeWidth = parcel.readFloat()
                )
            }

            // Required by Parcelable.Creator for bulk unparceling; every slot starts as null.
            override fun newArray(size: Int): Array<AddTextControllerViewState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
