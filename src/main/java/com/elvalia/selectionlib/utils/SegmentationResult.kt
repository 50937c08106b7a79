package com.elvalia.selectionlib.utils

import android.graphics.Bitmap

/**
 * What SegmentationLoader reports: loading, progress ticks, then one Success (the mask) or Error.
 */
sealed class SegmentationResult {
    class Loading : SegmentationResult()
    class Progress : SegmentationResult()
    class Success(val bitmap: Bitmap?) : SegmentationResult()
    class Error(val throwable: Throwable) : SegmentationResult()
}
