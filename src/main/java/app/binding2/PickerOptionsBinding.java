/*
 * Holds the camera, gallery and sticker-library option rows as LinearLayout fields, passed in that
 * order, with no observed fields or variables.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class PickerOptionsBinding extends ViewDataBinding {

    public static final int BINDING_FLAG = 0;

    public final LinearLayout cameraOption;

    public final LinearLayout galleryOption;

    public final LinearLayout stickerLibOption;

    public PickerOptionsBinding(Object obj, View view, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3) {
        super(obj, view, 0);
        this.cameraOption = linearLayout;
        this.galleryOption = linearLayout2;
        this.stickerLibOption = linearLayout3;
    }
}
