/*
 * Binds the single action button, looked up by id once. The dialog code gives it its behaviour.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import com.elvalia.dialogslib.R;

/**
 * Binding of dialogslib_play_detect.
 */
public class DialogslibPlayDetectBinding extends DialogslibBinding {
    public final Button buttonAction;

    public DialogslibPlayDetectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        buttonAction = root.findViewById(R.id.button_action);
    }
}
