/*
 * Binds a layout with no variables or expressions, so each ViewDataBinding hook does nothing,
 * setVariable refuses every id and nothing is ever pending. The init block clears the root's
 * ordinary tag and stores this binding under the data binding tag id, where the library looks a
 * binding up from its view.
 */
package net.elvalia.marketlibrary.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.R.id as BindingTags

/**
 * Binding of fragment_main_market: the container (rootMainMarketFragment) the market stacks its
 * screens in, no variables.
 */
class FragmentMainMarketBinding(component: DataBindingComponent?, view: View) :
    ViewDataBinding(component, view, 0) {

    init {
        view.tag = null
        view.setTag(BindingTags.dataBinding, this)
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false
}
