/*
 * Extends the basic action binding with two more views. The parent constructor runs first and
 * binds its views, then the outer container and the ad frame are found by id on the same root.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.elvalia.dialogslib.R;

/**
 * Binding of dialog_native_ad_basic_action_bottom: the basic action views in a bottom sheet, with
 * a container for a native ad above the buttons.
 */
public class DialogNativeAdBasicActionBottomBinding extends DialogBasicActionBinding {
    public final LinearLayout container;

    public final FrameLayout nativeAdContainer;

    public DialogNativeAdBasicActionBottomBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        container = root.findViewById(R.id.container);
        nativeAdContainer = root.findViewById(R.id.native_ad_container);
    }
}
