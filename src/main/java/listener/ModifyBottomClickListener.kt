/*
 * Each click replaces the fragment's option container state with a new BORDER one, whatever view
 * was clicked.
 */
package listener

import android.view.View
import com.elvalia.selectionlib.data.modify.AdjustContainerType
import com.elvalia.selectionlib.ui.modify.ModifyFragment
import com.elvalia.selectionlib.ui.modify.OptionContainerViewState

/**
 * The modify screen's outline button: opens the outline panel (width and colour).
 */
class ModifyBottomClickListener(private val fragment: ModifyFragment, private val type: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        // A new state object is made on every click, so repeated clicks each send a fresh
        // instance.
        fragment.updateOptionContainerState(OptionContainerViewState(AdjustContainerType.BORDER))
    }
}
