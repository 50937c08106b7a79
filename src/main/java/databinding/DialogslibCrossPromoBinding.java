package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of dialogslib_cross_promo: the mapper lists it; the dialog that shows it is not in the build.
 */
public class DialogslibCrossPromoBinding extends DialogslibBinding {
    public DialogslibCrossPromoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
