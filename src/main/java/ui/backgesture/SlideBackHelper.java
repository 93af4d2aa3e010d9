/*
 * Drives a side-anchored view through a back gesture. updateBackProgress2 narrows and squeezes the
 * view from its gravity edge, cancelBackProgress2 animates the scales back to 1, and
 * finishBackProgress slides the view fully off that edge. The slide's end listener then resets
 * translation and reapplies progress 0. Swipe distances come from dimension resources, and cancel
 * relies on backEvent having been set beforehand.
 */
package ui.backgesture;

import viewsupport.LayoutDirectionUtils;
import viewsupport.ViewCompatTags;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.util.Log;
import android.util.Property;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import anim.LerpUtils;

import backpress.BackEvent;

import easing.EaseInterpolator;

import java.util.WeakHashMap;

public final class SlideBackHelper extends BackAnimationHelper {
    public final float maxSwipeDistance;

    public final float minSwipeDistance;

    public final float maxVerticalDistance;

    public SlideBackHelper(View target) {
        super(target);
        Resources resources = view.getResources();
        maxSwipeDistance = resources.getDimension(2131165371);
        minSwipeDistance = resources.getDimension(2131165370);
        maxVerticalDistance = resources.getDimension(2131165372);
    }

    public final void cancelBackProgress2() {
        // A missing event only logs a warning; the null check below then makes cancel do nothing.
        if (backEvent == null) {
            Log.w("MaterialBackHelper", "Must call startBackProgress() and updateBackProgress() before cancelBackProgress()");
        }
        BackEvent backEvent2 = backEvent;
        // Cleared before animating, so a second cancel finds null and returns.
        backEvent = null;
        if (backEvent2 == null) {
            return;
        }
        AnimatorSet set = new AnimatorSet();
        Property property = View.SCALE_X;
        float[] fs = {1.0f};
        View view = this.view;
        set.playTogether(ObjectAnimator.ofFloat(view, property, fs), ObjectAnimator.ofFloat(view, View.SCALE_Y, new float[]{1.0f}));
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                set.playTogether(ObjectAnimator.ofFloat(viewGroup.getChildAt(i), View.SCALE_Y, new float[]{1.0f}));
            }
        }
        // Uses the short theme duration, with a fallback of 100 ms.
        set.setDuration(durationShort);
        set.start();
    }

    public final void finishBackProgress(BackEvent backEvent, int i, AnimatorListenerAdapter animatorListenerAdapter, ValueAnimator.AnimatorUpdateListener animatorUpdateListener) {
        // Swipe edge 0 is the left edge; this flag is passed to the end listener.
        boolean fromLeft = backEvent.swipeEdge == 0;
        WeakHashMap weakHashMap = ViewCompatTags.viewMap;
        // Gravity is resolved against the layout direction. The & 3 test below is true only for
        // LEFT (3), since RIGHT (5) masks to 1.
        int absoluteGravity = Gravity.getAbsoluteGravity(i, LayoutDirectionUtils.getLayoutDirection(view));
        boolean alignToLeft = (absoluteGravity & 3) == Gravity.LEFT;
        float pivotOffset = view.getWidth() * view.getScaleX();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The slide distance is the scaled width plus the margin on the anchored side. For
        // example, width 300 at scaleX 0.9 with a 16 px margin gives 286, negated for left-aligned
        // views so they leave by the left edge.
        float marginOffset = (layoutParams instanceof ViewGroup.MarginLayoutParams) ? (alignToLeft ? ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin : ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin) : 0;
        float f3 = pivotOffset + marginOffset;
        if (alignToLeft)
            f3 = -f3;

        // animate translation
        ObjectAnimator animateTranslationX = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, new float[]{f3});
        if (animatorUpdateListener != null) {
            animateTranslationX.addUpdateListener(animatorUpdateListener);
        }
        animateTranslationX.setInterpolator(new EaseInterpolator());
        // interpolate duration based on current back progress
        animateTranslationX.setDuration(LerpUtils.lerpDuration(durationLong, backEvent.progress, durationMedium));
        // The reset listener is added before the caller's, so the view is restored before the
        // caller's end callback runs.
        animateTranslationX.addListener(new SlideOutEndListener(this, fromLeft, i));
        animateTranslationX.addListener(animatorListenerAdapter);
        animateTranslationX.start();
    }

    public final void updateBackProgress2(float progress, int gravity, boolean fromLeft) {
        float interpolation = interpolator.getInterpolation(progress);
        WeakHashMap weakHashMap = ViewCompatTags.viewMap;
        boolean alignToLeft = (Gravity.getAbsoluteGravity(gravity, LayoutDirectionUtils.getLayoutDirection(view)) & 3) == Gravity.LEFT;
        // True when the swipe starts on the side the view is anchored to. Then the view stretches
        // by the small minSwipeDistance fraction instead of shrinking by maxSwipeDistance.
        boolean isPredictiveBack = fromLeft == alignToLeft;
        int width = view.getWidth();
        int height = view.getHeight();
        if (!((float) width <= 0.0f) && !((float) height <= 0.0f)) {
            // The pivot at the anchored edge keeps that edge fixed while the width changes.
            view.setPivotX(alignToLeft ? 0.0f : (float) width);
            // Example: with width 400, minSwipeDistance 8 gives +0.02 and maxSwipeDistance 40
            // gives -0.1, so at interpolation 1 scaleX is 1.02 or 0.9.
            float translateLeftAlign = isPredictiveBack ? minSwipeDistance / (float) width : -maxSwipeDistance / (float) width;
            float translateRightAlign = LerpUtils.lerp(0.0f, translateLeftAlign, interpolation);
            float containerScale = translateRightAlign + 1.0f;
            view.setScaleX(containerScale);
            // The height shrinks by up to maxVerticalDistance: 20 px on a 400 px view gives 0.95
            // at interpolation 1.
            float squeeze = 1.0F - LerpUtils.lerp(0.0F, maxVerticalDistance / (float) height, interpolation);
            view.setScaleY(squeeze);
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View childAt = viewGroup.getChildAt(i);
                    // For left-aligned views the child pivot is the container's right edge (width
                    // minus the child's left); otherwise it is the container's left edge. Both are
                    // in child coordinates.
                    float siblingPivot = alignToLeft ? (width - childAt.getRight()) + childAt.getWidth() : -childAt.getLeft();
                    childAt.setPivotX(siblingPivot);
                    childAt.setPivotY(-childAt.getTop());
                    // When the view stretches, children get the opposite stretch, for example 1 -
                    // 0.02 = 0.98; otherwise they keep 1.
                    float scaleX = isPredictiveBack ? 1.0f - translateRightAlign : 1.0f;
                    // Example: 1.02 / 0.95 × 0.98 ≈ 1.052. A zero squeeze falls back to 1 to avoid
                    // dividing by zero.
                    float scaleY = squeeze != 0.0f ? containerScale / squeeze * scaleX : 1.0f;
                    childAt.setScaleX(scaleX);
                    childAt.setScaleY(scaleY);
                }
            }
        }
    }
}
