package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.willy.ratingbar.BaseRatingBar;

public abstract class RateDialogBinding extends ViewDataBinding {

    public static final int BINDING_FLAG = 0;

    public final FrameLayout rateButtonContainer;

    public final FrameLayout rateCancelContainer;

    public final BaseRatingBar ratingBar;

    /**
     * Positional: the first FrameLayout is the rate button's container, the second the cancel
     * container.
     */
    public RateDialogBinding(Object obj, View view, FrameLayout frameLayout, FrameLayout frameLayout2, BaseRatingBar baseRatingBar) {
        super(view, 0, obj);
        this.rateButtonContainer = frameLayout;
        this.rateCancelContainer = frameLayout2;
        this.ratingBar = baseRatingBar;
    }
}
