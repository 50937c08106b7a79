/*
 * Holds the title, description, result image and OK button, looked up by id when the binding is
 * built. With no bound variables, the dialog sets their text, image and click listener directly.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.elvalia.dialogslib.R;

/**
 * Binding of dialog_rewarded_result.
 */
public class DialogRewardedResultBinding extends DialogslibBinding {
    public final TextView textViewTitle;

    public final TextView textViewDescription;

    public final ImageView imageViewResult;

    public final Button buttonOk;

    public DialogRewardedResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        textViewTitle = root.findViewById(R.id.text_view_title);
        textViewDescription = root.findViewById(R.id.text_view_description);
        imageViewResult = root.findViewById(R.id.image_view_result);
        buttonOk = root.findViewById(R.id.button_ok);
    }
}
