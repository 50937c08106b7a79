/*
 * Binds fragment_onboarding by plain findViewById when it is constructed, so there are no
 * variables or observed fields; the binding never has pending work and executeBindings does
 * nothing.
 */
package com.elvalia.billinguilib.databinding

import android.view.View
import android.widget.Button
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import com.elvalia.billinguilib.R
import com.rd.PageIndicatorView
import androidx.databinding.library.R.id as BindingTags

/**
 * Binding of fragment_onboarding: the pager, its page indicator and the next button, no variables.
 */
class FragmentOnboardingBinding(component: DataBindingComponent?, view: View) :
    ViewDataBinding(component, view, 0) {

    /**
     * Each id must exist in the inflated layout. A missing view fails here, because the null
     * result is assigned to a non-null property.
     */
    val viewPager: ViewPager = view.findViewById(R.id.viewPager)
    val indicator: PageIndicatorView = view.findViewById(R.id.indicator)
    val nextButton: Button = view.findViewById(R.id.nextButton)

    init {
        // The root's tag is cleared and the binding is stored under the data binding tag, so a
        // later lookup on this view returns this instance.
        view.tag = null
        view.setTag(BindingTags.dataBinding, this)
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false
}
