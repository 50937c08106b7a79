/*
 * Abstract binding that exposes only the layout's root RelativeLayout; its subclass does the view
 * mapping and invalidation.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FilterImageBinding extends ViewDataBinding {
    public final RelativeLayout root;

    public FilterImageBinding(Object bindingComponent, View rootView, RelativeLayout root
    ) {
        super(bindingComponent, rootView, 0);
        this.root = root;
    }
}
