/*
 * Animator end hook that restores a SlideBackHelper's view after the slide, using the same gravity
 * and swipe side the slide used.
 */
package ui.backgesture;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class SlideOutEndListener extends AnimatorListenerAdapter {
    public final int gravity;
    public final boolean fromLeft;
    public final SlideBackHelper owner;

    public SlideOutEndListener(SlideBackHelper owner, boolean fromLeft, int gravity) {
        this.owner = owner;
        this.fromLeft = fromLeft;
        this.gravity = gravity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) { // resets translation and scale once the view has slid out
        owner.view.setTranslationX(0f);
        // Reapplying progress 0 also resets the pivots and scales of the children.
        owner.updateBackProgress2(0.0f, gravity, fromLeft);
    }
}
