package net.elvalia.marketlibrary.ui.detail.sticker

/**
 * Discards every throwable, so nothing is logged, rethrown or shown.
 */
object InitializeErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
    }
}
