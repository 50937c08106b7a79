/*
 * Parcelable carrier for the preview dialog, holding the SSData list and the index to show first.
 * writeToParcel and createFromParcel must keep the same field order: the typed list first, then
 * the int.
 */
package com.elvalia.dialogslib.crosspromo.ui.preview

import android.os.Parcel
import android.os.Parcelable
import com.elvalia.dialogslib.crosspromo.ui.main.SSData

data class SSPreviewData(
  val ssDataList: List<SSData> = ArrayList(),
  val initialSelectedItemIndex: Int = 0
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeTypedList(ssDataList)
    out.writeInt(initialSelectedItemIndex)
  }

  companion object CREATOR : Parcelable.Creator<SSPreviewData> {
    /**
     * writeTypedList always receives a non-null list here, so the read list is non-null and the
     * `!!` holds.
     */
    override fun createFromParcel(parcel: Parcel): SSPreviewData =
      SSPreviewData(parcel.createTypedArrayList(SSData.CREATOR)!!, parcel.readInt())

    override fun newArray(size: Int): Array<SSPreviewData?> = arrayOfNulls(size)
  }
}
