/*
 * A binding for one onboarding page. It takes the image view and two text views from the array
 * that mapBindings builds. Setting viewModel marks the binding dirty and requests a rebind, after
 * which executeBindings copies the model's image, title and description into those views.
 */
package com.elvalia.billinguilib.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import onboarding.OnBoardingItemViewModel
import androidx.databinding.library.R.id as BindingTags

/**
 * Binding of fragment_onboarding_item: variable viewModel, its image, title and description.
 */
class FragmentOnboardingItemBinding private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) :
    ViewDataBinding(component, view, 0) {

    /**
     * mapBindings was asked for four slots; slots 1 to 3 are the image and the two text views, in
     * this order, and slot 0 is not read here.
     */
    private val imageView = os[1] as ImageView
    private val titleView = os[2] as TextView
    private val descriptionView = os[3] as TextView
    /**
     * Starts dirty so that the first executeBindings runs even before a viewModel is set.
     */
    private var dirty = true

    var viewModel: OnBoardingItemViewModel? = null
        set(value) {
            field = value
            invalidateAll()
        }

    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, null))

    init {
        // Every mapped view's layout tag is cleared, not only the root's, so each slot must hold a
        // View.
        for (bound in os) (bound as View).tag = null
        view.setTag(BindingTags.dataBinding, this)
    }

    /**
     * The variable is reachable only through the viewModel property; a generic set by variable id
     * reports false.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        // Cleared first, so a null viewModel still ends the pending state and leaves the views as
        // they were.
        dirty = false
        val model = viewModel ?: return
        // image is passed as a drawable resource id.
        imageView.setImageResource(model.image)
        titleView.setText(model.title)
        descriptionView.setText(model.description)
    }

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = dirty
}
