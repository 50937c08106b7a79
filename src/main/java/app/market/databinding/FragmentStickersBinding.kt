/*
 * Exposes the root RecyclerView of the stickers list through a binding that holds no data: no
 * variables, no observed fields and never any pending work.
 */
package app.market.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.library.R.id as BindingTags

/**
 * Binding of fragment_stickers: the list of sticker packs, no variables.
 */
class FragmentStickersBinding(component: DataBindingComponent?, view: View) :
    ViewDataBinding(component, view, 0) {

    /**
     * The layout root must itself be a RecyclerView; any other root fails this cast while the
     * binding is built.
     */
    val recyclerView: RecyclerView = view as RecyclerView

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
