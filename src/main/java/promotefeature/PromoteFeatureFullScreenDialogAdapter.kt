/*
 * PagerAdapter that builds a bare ImageView for each page on demand and uses that view itself as
 * the page's key object.
 */
package promotefeature

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.elvalia.dialogslib.promotefeaturefull.PromotionItem

/**
 * One page per promotion, showing its picture.
 */
class PromoteFeatureFullScreenDialogAdapter(private val items: List<PromotionItem>) : PagerAdapter() {

    override fun getCount(): Int = items.size

    /**
     * instantiateItem returns the view itself as the key, so identity is the match.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(container.context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.setImageResource(items[position].drawableRes)
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The key is always the ImageView, so the cast holds; removing the view lets the pager
        // drop the page.
        container.removeView(obj as View)
    }
}
