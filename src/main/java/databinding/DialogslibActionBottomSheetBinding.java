/*
 * Binds six views: the outer layout, title and subtitle texts, a frame for a native ad, and
 * primary and secondary buttons. Each is resolved by id after the base class has tagged the root.
 * With no binding expressions, the sheet code fills the texts and places the ad itself.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.elvalia.dialogslib.R;

/**
 * Binding of dialogslib_action_bottom_sheet.
 */
public class DialogslibActionBottomSheetBinding extends DialogslibBinding {
    public final LinearLayout containerLayout;

    public final TextView title;

    public final TextView tvSubTitle;

    public final FrameLayout nativeAdContainer;

    public final Button primaryBtn;

    public final Button secondaryBtn;

    public DialogslibActionBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        containerLayout = root.findViewById(R.id.container_layout);
        title = root.findViewById(R.id.title);
        tvSubTitle = root.findViewById(R.id.tv_sub_title);
        nativeAdContainer = root.findViewById(R.id.native_ad_container);
        primaryBtn = root.findViewById(R.id.primary_btn);
        secondaryBtn = root.findViewById(R.id.secondary_btn);
    }
}
