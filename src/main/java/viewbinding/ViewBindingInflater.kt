/*
 * The parent supplies only the context and layout params; with attachToParent false the caller
 * adds the view, as RecyclerView requires for its rows.
 */
package viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Inflates a data-binding layout for a list item, not attached to its parent.
 */
object ViewBindingInflater {
    @JvmStatic
    fun inflate(parent: ViewGroup, layoutId: Int): ViewDataBinding =
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false)
}
