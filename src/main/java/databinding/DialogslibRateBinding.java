/*
 * Holds the RatingAction view state next to the star and button views. setViewState stores the
 * state, marks the binding dirty and requests a rebind. The next executeBindings pass clears the
 * flag and re-selects the stars from the state's rating.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.elvalia.dialogslib.R;

import ratedialog.RatingAction;

/**
 * Binding of dialogslib_rate: the stars up to the chosen rating are shown selected.
 */
public class DialogslibRateBinding extends DialogslibBinding {
    public final ImageView imageViewStar1;

    public final ImageView imageViewStar2;

    public final ImageView imageViewStar3;

    public final ImageView imageViewStar4;

    public final ImageView imageViewStar5;

    public final Button buttonRate;

    protected RatingAction mViewState;

    public DialogslibRateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        imageViewStar1 = root.findViewById(R.id.image_view_star1);
        imageViewStar2 = root.findViewById(R.id.image_view_star2);
        imageViewStar3 = root.findViewById(R.id.image_view_star3);
        imageViewStar4 = root.findViewById(R.id.image_view_star4);
        imageViewStar5 = root.findViewById(R.id.image_view_star5);
        buttonRate = root.findViewById(R.id.button_rate);
    }

    public RatingAction getViewState() {
        return mViewState;
    }

    public void setViewState(RatingAction viewState) {
        mViewState = viewState;
        synchronized (this) {
            // Or-ing keeps any bits already set, and the base class only compares the flag with
            // zero.
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        // Without a state the rating is -1, which leaves every star unselected.
        int rating = mViewState == null ? -1 : mViewState.getRating();
        ImageView[] stars = {imageViewStar1, imageViewStar2, imageViewStar3, imageViewStar4, imageViewStar5};
        for (int i = 0; i < stars.length; i++) {
            // Star i + 1 is selected when rating > i. A rating of 3 selects stars 1 to 3 and
            // clears 4 and 5; 0 or less clears all five, and 5 or more selects all five.
            stars[i].setSelected(rating > i);
        }
    }
}
