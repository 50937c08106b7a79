/*
 * Wraps a nullable segmentation result as a view state for crop loading.
 */
package com.elvalia.selectionlib.ui.crop

import com.elvalia.selectionlib.utils.SegmentationResult

data class SegmentationLoadingViewState(val segmentationResult: SegmentationResult?)
