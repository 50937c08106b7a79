package animation.util

import android.animation.Animator

/**
 * No operation implementation of all callbacks except onAnimationEnd.
 */
abstract class NoOpAnimatorListener : Animator.AnimatorListener {
    /**
     * Final, so subclasses can only implement onAnimationEnd.
     */
    final override fun onAnimationCancel(animation: Animator) {}
    final override fun onAnimationRepeat(animation: Animator) {}
    final override fun onAnimationStart(animation: Animator) {}
}
