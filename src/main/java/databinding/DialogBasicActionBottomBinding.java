/*
 * Adds no views or behaviour of its own. The root goes straight to DialogBasicActionBinding, so
 * code written against that type can drive either layout.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of dialog_basic_action_bottom: the same views as the centred dialog, in a bottom sheet.
 */
public class DialogBasicActionBottomBinding extends DialogBasicActionBinding {
    public DialogBasicActionBottomBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
