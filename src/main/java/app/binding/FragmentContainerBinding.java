/*
 * Abstract binding that exposes the FrameLayout holding fragments; the root view itself is passed
 * only to the superclass.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentContainerBinding extends ViewDataBinding {
    public final FrameLayout container;

    public FragmentContainerBinding(Object _bindingComponent, View _root, FrameLayout container
    ) {
        super(_bindingComponent, _root, 0);
        this.container = container;
    }
}
