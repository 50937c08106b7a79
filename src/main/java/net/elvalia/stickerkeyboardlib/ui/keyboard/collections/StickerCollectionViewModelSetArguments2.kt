/*
 * Discards any error from the collection stream, so the view state stays unchanged.
 */
package net.elvalia.stickerkeyboardlib.ui.keyboard.collections

internal object StickerCollectionViewModelSetArguments2 : (Throwable) -> Unit {
    override fun invoke(exception: Throwable) {
    }
}
