/*
 * Recolours one view during pager scrolls only; the other two callbacks are empty.
 */
package promotefeature

import android.animation.ArgbEvaluator
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Blends the view's background from page i's colour to page i + 1's by the scroll offset.
 */
class ColorCrossFadePageTransformer(
    private val view: View,
    private val colors: List<Int>
) : ViewPager.OnPageChangeListener {

    private val evaluator = ArgbEvaluator()

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val from = colors.getOrNull(position) ?: return
        // On the last page there is no next colour, so the colour stays at from.
        val to = colors.getOrNull(position + 1) ?: from
        // At position 1, an offset of 0.25 gives a colour a quarter of the way from colors[1] to
        // colors[2].
        view.setBackgroundColor(evaluator.evaluate(positionOffset, from, to) as Int)
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
