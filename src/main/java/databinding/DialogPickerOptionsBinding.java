package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of dialog_picker_options: the mapper lists it; the dialog that shows it is not in the build.
 */
public class DialogPickerOptionsBinding extends DialogslibBinding {
    public DialogPickerOptionsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
