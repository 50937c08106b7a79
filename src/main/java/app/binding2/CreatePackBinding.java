/*
 * Holds direct references to the pack-creation form's title, its name and author input fields with
 * their length labels, and its cancel and create buttons, so callers reach these views without
 * lookups; it observes no fields and binds no variables.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CreatePackBinding extends ViewDataBinding {

    public static final int BINDING_FLAG = 0;

    public final TextView authorLengthText;

    public final EditText authorEditText;

    public final TextView cancelButton;

    public final TextView createButton;

    public final EditText nameEditText;

    public final TextView nameLengthText;

    public final TextView titleText;

    /**
     * The argument order differs from the field order: cancel, create, author field, author
     * length, name field, name length, title. The concrete subclass passes its mapped slots in
     * exactly this order.
     */
    public CreatePackBinding(Object obj, View view, TextView textView, TextView textView2, EditText editText, TextView textView3, EditText editText2, TextView textView4, TextView textView5) {
        // The zero means no observable fields, so no change listeners are ever registered for this
        // binding.
        super(obj, view, 0);
        this.cancelButton = textView;
        this.createButton = textView2;
        this.authorEditText = editText;
        this.authorLengthText = textView3;
        this.nameEditText = editText2;
        this.nameLengthText = textView4;
        this.titleText = textView5;
    }
}
