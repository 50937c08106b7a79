/*
 * Exposes a row's title, subtitle and their container layout as fields, observing nothing; the
 * constructor takes title, then subtitle, then container.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTextBinding extends ViewDataBinding {

    public static final int BINDING_FLAG = 0;

    public final LinearLayout containerLayout;

    public final TextView subtitleText;

    public final TextView titleText;

    public ItemTextBinding(Object obj, View view, TextView textView, TextView textView2, LinearLayout linearLayout) {
        super(obj, view, 0);
        this.titleText = textView;
        this.subtitleText = textView2;
        this.containerLayout = linearLayout;
    }
}
