/*
 * All runs happen on the main thread through handler, and viewPager is read afresh at each run.
 */
package promotefeature

import android.os.Handler
import android.os.Looper
import androidx.viewpager.widget.ViewPager

/**
 * Auto-scroll of a pager: each run moves it one page on, back to the first after the last, and
 * posts itself again after the same delay.
 */
class AutoController {
    val handler = Handler(Looper.getMainLooper())

    var viewPager: ViewPager? = null

    val autoScrollRunnable: Runnable? = object : Runnable {
        override fun run() {
            // With no pager the run returns without reposting, which ends the loop.
            val pager = viewPager ?: return
            val count = pager.adapter?.count ?: 0
            if (count > 0) {
                // Wraps around: with a count of 3, page 2 goes to 0.
                pager.setCurrentItem((pager.currentItem + 1) % count, true)
            }
            // Reposts even when there are no pages.
            handler.postDelayed(this, AUTO_SCROLL_DELAY)
        }
    }

    companion object {
        const val AUTO_SCROLL_DELAY = 2000L
    }
}
