/*
 * Abstract binding for a progress bar layout that exposes no views, only an abstract updateViews
 * hook.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBarBinding extends ViewDataBinding {

    public ProgressBarBinding(View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
    }

    public abstract void updateViews();

}
