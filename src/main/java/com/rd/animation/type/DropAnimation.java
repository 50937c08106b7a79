/*
 * Builds a drop-style indicator animation out of integer ValueAnimators grouped in one
 * AnimatorSet. startAnimation records the requested bounds and derives a smaller central radius.
 * It then chains width, height and radius animators built by createValueAnimator. Every animator
 * writes into the single shared animationValue and passes it to the listener. The listener
 * therefore always sees the latest width, height and radius together.
 */
package com.rd.animation.type;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import value.DropAnimationValue;

import animation.BaseAnimation;

import controller.ValueController;

public final class DropAnimation extends BaseAnimation {

    /**
     * Shared by all child animators; each update changes one field and leaves the others at their
     * last values.
     */
    public final DropAnimationValue animationValue = new DropAnimationValue();

    /**
     * Last requested bounds, compared on the next startAnimation call so that identical requests
     * are skipped. They start at zero, so a first call with all zeros builds nothing.
     */
    public int widthFrom;
    public int widthTo;
    public int heightFrom;
    public int heightTo;
    public int radius;

    public DropAnimation(ValueController.UpdateListener listener) {
        super(listener);
    }

    @Override
    public final Animator createAnimatorSet() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());

        return animatorSet;
    }

    /**
     * Makes an int animator from `from` to `to`. animationType chooses which field of
     * animationValue each frame overwrites.
     */
    public final ValueAnimator createValueAnimator(int from, int to, long duration, final AnimationType animationType) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(from, to);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(duration);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The cast holds because the animator was made with ofInt.
                int value = (int) animation.getAnimatedValue();

                switch (animationType) {
                    case Width:
                        animationValue.width = value;
                        break;

                    case Height:
                        animationValue.height = value;
                        break;

                    case Radius:
                        animationValue.radius = value;
                        break;
                }

                // The whole shared value object is sent, not just the one field that changed.
                if (listener != null) {
                    ((com.rd.a_2) listener).b(animationValue);
                }
            }
        });

        return valueAnimator;
    }

    public void startAnimation(int widthFrom, int widthTo, int heightFrom, int heightTo, int radius) {
        // Returns early when all five inputs match the stored ones, keeping the current animator
        // untouched.
        if ((this.widthFrom == widthFrom) && (this.widthTo == widthTo) &&
                (this.heightFrom == heightFrom) && (this.heightTo == heightTo) &&
                (this.radius == radius)) {
            // values are unchanged
            return;
        }

        // new values
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animator = animatorSet;

        this.widthFrom = widthFrom;
        this.widthTo = widthTo;
        this.heightFrom = heightFrom;
        this.heightTo = heightTo;
        this.radius = radius;

        // The radius shrinks to two thirds at the middle of the drop and is truncated, for example
        // 12 becomes 8, or 10 becomes 6.
        int centralRadius = (int) (radius / 1.5);
        long duration = animationDuration;

        long widthPartDuration = duration;
        // Height and radius each go out and back in half the time, while width spans the whole
        // duration. For example, an animationDuration of 300 gives 300 ms for width and 150 ms for
        // each height half.
        long heightPartDuration = duration / 2;

        // width change part
        ValueAnimator widthChange = createValueAnimator(widthFrom, widthTo, widthPartDuration, AnimationType.Width);

        // height change part
        ValueAnimator heightChangeForward = createValueAnimator(heightFrom, heightTo, heightPartDuration, AnimationType.Height);
        ValueAnimator radiusChangeForward = createValueAnimator(radius, centralRadius, heightPartDuration, AnimationType.Radius);

        // height change back part
        ValueAnimator heightChangeBackward = createValueAnimator(heightTo, heightFrom, heightPartDuration, AnimationType.Height);
        ValueAnimator radiusChangeBackward = createValueAnimator(centralRadius, radius, heightPartDuration, AnimationType.Radius);

        AnimatorSet animationFirst = (AnimatorSet) animator;
        // The forward height, forward radius and width animators start together. Both backward
        // animators begin once heightChangeForward ends, which makes the height return to
        // heightFrom and the radius return to its full value.
        animationFirst.play(heightChangeForward).with(radiusChangeForward).with(widthChange)
                .before(heightChangeBackward)
                .before(radiusChangeBackward);
    }

    /**
     * Selects which field of animationValue an animator's frames update.
     */
    public enum AnimationType {Width, Height, Radius}
}
