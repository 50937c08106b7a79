package app.ui.tabs

/** One fast-selection tab: its icon. */
data class SelectionItem(val imageRes: Int)
