/*
 * The done and cancel buttons are found by id once, after the base class has tagged the root.
 * There are no bound variables, so callers attach listeners to these fields directly.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import com.elvalia.dialogslib.R;

/**
 * Binding of dialog_picker_options.
 */
public class DialogPickerOptionsBinding extends DialogslibBinding {
    public final Button dialogPickerOptionsDone;

    public final Button dialogPickerOptionsCancel;

    public DialogPickerOptionsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        dialogPickerOptionsDone = root.findViewById(R.id.dialog_picker_options_done);
        dialogPickerOptionsCancel = root.findViewById(R.id.dialog_picker_options_cancel);
    }
}
