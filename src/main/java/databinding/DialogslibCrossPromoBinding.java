/*
 * Binds the app icon, a RecyclerView for the image list, and the close and install views. The two
 * actions are typed as plain View, so any view in the layout can serve as them, and callers only
 * set click listeners.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.dialogslib.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of dialogslib_cross_promo.
 */
public class DialogslibCrossPromoBinding extends DialogslibBinding {
    public final ShapeableImageView appIcon;

    public final RecyclerView ssRecyclerView;

    public final View closeButton;

    public final View installButton;

    public DialogslibCrossPromoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        appIcon = root.findViewById(R.id.app_icon);
        ssRecyclerView = root.findViewById(R.id.ss_recycler_view);
        closeButton = root.findViewById(R.id.close_button);
        installButton = root.findViewById(R.id.install_button);
    }
}
