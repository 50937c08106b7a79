package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of dialogslib_cross_promo_preview: the mapper lists it; the dialog that shows it is not in the build.
 */
public class DialogslibCrossPromoPreviewBinding extends DialogslibBinding {
    public DialogslibCrossPromoPreviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
