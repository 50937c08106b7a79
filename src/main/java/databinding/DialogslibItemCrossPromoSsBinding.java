package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of dialogslib_item_cross_promo_ss: the mapper lists it; the dialog that shows it is not in the build.
 */
public class DialogslibItemCrossPromoSsBinding extends DialogslibBinding {
    public DialogslibItemCrossPromoSsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
