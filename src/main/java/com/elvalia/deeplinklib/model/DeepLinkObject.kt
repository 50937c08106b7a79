/*
 * Carries a deep-link type and its string key-value map across Android Parcel boundaries.
 * writeToParcel writes the type's enum name, then the entry count, then each key followed by its
 * value, and CREATOR.createFromParcel reads them back in that same order to rebuild an equal
 * object.
 */
package com.elvalia.deeplinklib.model

import android.os.Parcel
import android.os.Parcelable

data class DeepLinkObject(
    val deepLinkType: DeepLinkType,
    val deepLinkMap: HashMap<String, String>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(deepLinkType.name)
        out.writeInt(deepLinkMap.size)
        for (entry in deepLinkMap.entries) {
            out.writeString(entry.key)
            out.writeString(entry.value)
        }
    }

    companion object CREATOR : Parcelable.Creator<DeepLinkObject> {
        override fun createFromParcel(parcel: Parcel): DeepLinkObject {
            // valueOf throws if the stored name matches no DeepLinkType constant.
            val deepLinkType = DeepLinkType.valueOf(parcel.readString()!!)
            val size = parcel.readInt()
            val deepLinkMap = HashMap<String, String>(size)
            for (i in 0 until size) {
                // The key is read before the value, matching the write order, because the index
                // expression is evaluated before the assigned value.
                deepLinkMap[parcel.readString()!!] = parcel.readString()!!
            }

            return DeepLinkObject(deepLinkType, deepLinkMap)
        }

        override fun newArray(size: Int): Array<DeepLinkObject?> {
            return arrayOfNulls(size)
        }
    }
}
