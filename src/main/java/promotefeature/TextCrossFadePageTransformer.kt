/*
 * Drives one TextView from scroll callbacks only; the other callbacks are empty.
 */
package promotefeature

import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/**
 * Fades page i's label out and page i + 1's in by the scroll offset, switching at the half way.
 */
class TextCrossFadePageTransformer(
    private val textView: TextView,
    private val texts: List<String>
) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val index = if (positionOffset < 0.5f) position else position + 1
        // A missing label returns before alpha is touched.
        textView.text = texts.getOrNull(index) ?: return
        // Alpha dips to 0 at the switch: an offset of 0.25 gives 0.5, 0.5 gives 0 and 0.75 gives
        // 0.5.
        textView.alpha = abs(1f - 2f * positionOffset)
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
