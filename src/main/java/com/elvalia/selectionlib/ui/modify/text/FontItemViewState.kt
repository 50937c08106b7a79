/*
 * Wraps one FontItem as the view state bound into a font row.
 */
package com.elvalia.selectionlib.ui.modify.text

import com.elvalia.selectionlib.data.font.FontItem

data class FontItemViewState(val fontItem: FontItem)
