/*
 * Gives a Fragment a delegated property that inflates its data-binding layout on first read and
 * returns the same cached binding after that.
 */
package viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import kotlin.reflect.KProperty

class ViewBindingDelegate<T : ViewDataBinding>(val layoutId: Int) {
    var binding: T? = null

    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        if (binding == null) {
            // The fragment's view serves only as the parent for layout parameters; it is null
            // before the view exists, and attachToRoot is false.
            binding = DataBindingUtil.inflate(
                thisRef.layoutInflater,
                layoutId,
                thisRef.view as ViewGroup?,
                false,
                null
            )
        }
        return binding!!
    }
}
