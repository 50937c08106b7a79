/*
 * Main-thread ticker that writes the next page into the view model every AUTO_SCROLL_DELAY, the
 * same period AutoController uses.
 */
package promotefeature

import android.os.Handler
import android.os.Looper

/**
 * Moves the view model's current page on in step with the pager's auto-scroll, wrapping at the
 * page count once it is known. It stops when the view model drops it.
 */
class TextAutoController(private val viewModel: PromoteFeatureViewModel) {
    private val handler = Handler(Looper.getMainLooper())

    private val tick = object : Runnable {
        override fun run() {
            // If the view model holds another controller or null, the tick returns without
            // reposting.
            if (viewModel.autoController !== this@TextAutoController) return
            val page = viewModel.currentPage.value
            val index = page?.first
            val count = page?.second
            if (index != null && count != null && count > 0) {
                // For example, (4, 5) becomes (0, 5).
                viewModel.currentPage.value = Pair((index + 1) % count, count)
            }
            handler.postDelayed(this, AutoController.AUTO_SCROLL_DELAY)
        }
    }

    /**
     * Set viewModel.autoController to this instance first, or the first tick ends the loop.
     */
    fun start() {
        handler.postDelayed(tick, AutoController.AUTO_SCROLL_DELAY)
    }
}
