/*
 * Abstract binding for a single color item: a RelativeLayout container and the TextColorView
 * inside it, both handed in by the subclass after view mapping.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.elvalia.selectionlib.ui.modify.text.TextColorView;

public abstract class TextColorBinding extends ViewDataBinding {
    public final RelativeLayout container;
    public final TextColorView colorView;

    public TextColorBinding(Object bindingComponent, View root, RelativeLayout container
             ,TextColorView colorView
    ) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.colorView = colorView;
    }
}
