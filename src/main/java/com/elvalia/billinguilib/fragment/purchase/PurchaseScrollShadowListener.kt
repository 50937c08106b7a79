/*
 * Shows the scroll view's bottom shadow only when its first child is taller than the scroll view,
 * measured after layout.
 */
package com.elvalia.billinguilib.fragment.purchase

import android.view.View
import android.view.ViewTreeObserver

class PurchaseScrollShadowListener(private val fragment: PurchaseFragment) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        fragment.binding.scrollView.viewTreeObserver.removeOnGlobalLayoutListener(fragment.layoutListener)
        val scrollHeight = fragment.binding.scrollView.measuredHeight
        val childHeight = fragment.binding.scrollView.getChildAt(0).height
        // The comparison is strictly greater: a 900 child in a 600 scroll view shows the shadow,
        // while 600 in 600 hides it.
        if (childHeight > scrollHeight) {
            fragment.binding.viewScrollViewBottomShadow.visibility = View.VISIBLE
        } else {
            fragment.binding.viewScrollViewBottomShadow.visibility = View.GONE
        }
    }
}
