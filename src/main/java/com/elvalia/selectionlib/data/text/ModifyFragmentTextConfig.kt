/*
 * Holds the list of per-item text configurations. The list is parcelled as a count followed by
 * each item in order, and createFromParcel reads it back into a new mutable list.
 */
package com.elvalia.selectionlib.data.text

import android.os.Parcel
import android.os.Parcelable

data class ModifyFragmentTextConfig(
        val textItemConfigList: List<TextItemConfig>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(textItemConfigList.size)
        textItemConfigList.forEach { it.writeToParcel(out, flags) }
    }

    companion object CREATOR : Parcelable.Creator<ModifyFragmentTextConfig> {
        override fun createFromParcel(parcel: Parcel): ModifyFragmentTextConfig {
            val textItemConfigList = mutableListOf<TextItemConfig>()

            val textItemConfigListSize = parcel.readInt()
            // A count of 0 yields an empty list. repeat also runs zero times for a negative count.
            repeat(textItemConfigListSize) {
                textItemConfigList.add(TextItemConfig.CREATOR.createFromParcel(parcel))
            }

            return ModifyFragmentTextConfig(textItemConfigList)
        }

        override fun newArray(size: Int): Array<ModifyFragmentTextConfig?> {
            return arrayOfNulls(size)
        }
    }
}
