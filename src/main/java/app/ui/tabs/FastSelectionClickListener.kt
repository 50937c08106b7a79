/*
 * On click, selects the index of its item among the tab view's selectionItems, which is -1 when
 * the item is absent.
 */
package app.ui.tabs

import android.view.View
import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.fastselectionview.FastSelectionTabView

class FastSelectionClickListener(
    val tabView: FastSelectionTabView,
    val fastSelectionItem: SelectionItem,
) : View.OnClickListener {
    override fun onClick(view: View) {
        tabView.selectItem(tabView.selectionItems.indexOf(fastSelectionItem))
    }
}
