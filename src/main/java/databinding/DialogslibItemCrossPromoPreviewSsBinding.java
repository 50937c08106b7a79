package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of dialogslib_item_cross_promo_preview_ss: the mapper lists it; the dialog that shows it is not in the build.
 */
public class DialogslibItemCrossPromoPreviewSsBinding extends DialogslibBinding {
    public DialogslibItemCrossPromoPreviewSsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
