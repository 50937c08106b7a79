/*
 * The list and its close view are each resolved by id once in the constructor. With no bound
 * variables, the caller attaches the list's adapter and the close listener.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.dialogslib.R;

/**
 * Binding of dialogslib_cross_promo_preview.
 */
public class DialogslibCrossPromoPreviewBinding extends DialogslibBinding {
    public final RecyclerView dialogCpPreviewRv;

    public final View dialogCpPreviewBtnClose;

    public DialogslibCrossPromoPreviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        dialogCpPreviewRv = root.findViewById(R.id.dialog_cp_preview_rv);
        dialogCpPreviewBtnClose = root.findViewById(R.id.dialog_cp_preview_btn_close);
    }
}
