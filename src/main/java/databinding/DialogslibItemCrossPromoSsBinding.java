/*
 * Binds one row of the image list: a single ShapeableImageView, found by id when the binding is
 * built. The row's owner sets its image.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.elvalia.dialogslib.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of dialogslib_item_cross_promo_ss.
 */
public class DialogslibItemCrossPromoSsBinding extends DialogslibBinding {
    public final ShapeableImageView ssImage;

    public DialogslibItemCrossPromoSsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ssImage = root.findViewById(R.id.ss_image);
    }
}
