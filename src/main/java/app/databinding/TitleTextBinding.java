/*
 * Abstract binding for a title layout that exposes a single AppCompatTextView, titleText, and
 * declares no variables or setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView titleText;

    public TitleTextBinding(Object _bindingComponent, View _root,
        androidx.appcompat.widget.AppCompatTextView titleText) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
    }
}
