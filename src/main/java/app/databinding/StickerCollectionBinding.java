/*
 * Abstract binding for a sticker collection screen that exposes a RecyclerView and a
 * FastSelectionTabView as final fields. It declares no variables, so its subclass only maps views
 * and tracks dirty state.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.fastselectionview.FastSelectionTabView;

public abstract class StickerCollectionBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final FastSelectionTabView fastSelectionTabView;

    public StickerCollectionBinding(Object _bindingComponent, View _root,
        RecyclerView recyclerView, FastSelectionTabView fastSelectionTabView) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.fastSelectionTabView = fastSelectionTabView;
    }
}
