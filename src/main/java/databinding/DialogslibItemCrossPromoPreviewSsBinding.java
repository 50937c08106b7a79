/*
 * Binds one row of the preview list, holding only the ImageView found by id when the binding is
 * built. Whoever binds the row sets its image.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.elvalia.dialogslib.R;

/**
 * Binding of dialogslib_item_cross_promo_preview_ss.
 */
public class DialogslibItemCrossPromoPreviewSsBinding extends DialogslibBinding {
    public final ImageView ssPreviewImage;

    public DialogslibItemCrossPromoPreviewSsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ssPreviewImage = root.findViewById(R.id.ss_preview_image);
    }
}
