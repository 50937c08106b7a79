package ratedialog

/**
 * The rate dialog's state: the stars chosen, 1 to 5, or -1 before any tap.
 */
data class RatingAction(val rating: Int)
