/*
 * Exposes the rating dialog's rating bar and the two containers around its rate and cancel
 * controls. It also offers a static inflate that builds the dialog_rate layout through
 * DataBindingUtil.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R;

import com.willy.ratingbar.BaseRatingBar;

public abstract class RateDialogBinding extends ViewDataBinding {

    public static final int BINDING_FLAG = 0;

    public final FrameLayout rateButtonContainer;

    public final FrameLayout rateCancelContainer;

    public final BaseRatingBar ratingBar;

    public RateDialogBinding(Object obj, View view, FrameLayout frameLayout, FrameLayout frameLayout2, BaseRatingBar baseRatingBar) {
        super(obj, view, 0);
        this.rateButtonContainer = frameLayout;
        this.rateCancelContainer = frameLayout2;
        this.ratingBar = baseRatingBar;
    }

    /**
     * DataBindingUtil returns the binding class generated for the layout, cast by inference to
     * RateDialogBinding. With attachToRoot false, a non-null root only supplies layout params.
     */
    public static RateDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_rate, root, attachToRoot);
    }
}
