// Stand-in for com.willy.ratingbar.BaseRatingBar (SimpleRatingBar, published only on JitPack): a row
// of five star views; tapping star n sets the rating to n and tells the listener.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BaseRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    /**
     * Always five stars here; the library's numStars attribute is not read.
     */
    private static final int NUM_STARS = 5;

    private float rating;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 1; i <= NUM_STARS; i++) {
            TextView star = new TextView(context);
            star.setText("\u2605");
            star.setTextSize(32f);
            star.setGravity(Gravity.CENTER);
            final int value = i;
            star.setOnClickListener(v -> {
                setRating(value);
                if (listener != null) {
                    listener.onRatingChange(this, rating, true);
                }
            });
            addView(star);
        }
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        // A rating of 2.5 colours three whole stars here, where the library fills the third star
        // only in part.
        this.rating = Math.max(0f, Math.min(NUM_STARS, rating));
        for (int i = 0; i < NUM_STARS; i++) {
            ((TextView) getChildAt(i)).setTextColor(i < this.rating ? Color.rgb(0xFF, 0xB3, 0x00) : Color.LTGRAY);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }
}
