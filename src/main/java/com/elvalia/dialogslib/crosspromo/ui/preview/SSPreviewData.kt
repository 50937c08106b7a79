package com.elvalia.dialogslib.crosspromo.ui.preview

import android.os.Parcelable
import com.elvalia.dialogslib.crosspromo.ui.main.SSData
import kotlinx.parcelize.Parcelize

/**
 * The defaults give an empty list with the first item selected.
 */
@Parcelize
data class SSPreviewData(
  val ssDataList: List<SSData> = ArrayList(),
  val initialSelectedItemIndex: Int = 0
) : Parcelable
