/*
 * Abstract binding for a font list item: a RelativeLayout container with a text view, plus one
 * font item state passed in through the abstract setTextViewState.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.elvalia.selectionlib.ui.modify.text.FontItemViewState;

public abstract class TextModifyBinding extends ViewDataBinding {
    /**
     * There is no getter here; the field is public and null until written.
     */
    public FontItemViewState mTextViewState;
    public final RelativeLayout container;
    public final AppCompatTextView textView;

    public TextModifyBinding(Object bindingComponent, View root, RelativeLayout container
             ,AppCompatTextView textView
    ) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.textView = textView;
    }

    public abstract void setTextViewState(FontItemViewState TextViewState);
}
