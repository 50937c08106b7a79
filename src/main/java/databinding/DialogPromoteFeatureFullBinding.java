/*
 * Exposes the full-screen promotion dialog's views as final fields, each found by id once in the
 * constructor. The pager, page label, action frame with its text and the restore text carry no
 * bindings, so the dialog code fills and wires them itself.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.elvalia.dialogslib.R;

/**
 * Binding of dialog_promote_feature_full.
 */
public class DialogPromoteFeatureFullBinding extends DialogslibBinding {
    public final ViewPager viewPagerPromotion;

    public final TextView tvCurrentPage;

    public final FrameLayout layoutActionButton;

    public final TextView textViewAction;

    public final TextView tvRestore;

    public DialogPromoteFeatureFullBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        viewPagerPromotion = root.findViewById(R.id.view_pager_promotion);
        tvCurrentPage = root.findViewById(R.id.tv_current_page);
        layoutActionButton = root.findViewById(R.id.layout_action_button);
        textViewAction = root.findViewById(R.id.text_view_action);
        tvRestore = root.findViewById(R.id.tv_restore);
    }
}
