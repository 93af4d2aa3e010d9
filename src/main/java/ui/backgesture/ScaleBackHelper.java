/*
 * Shrinks a view as back progress grows, keeping its bottom edge fixed, and builds an animator set
 * that returns it to full size. The maximum shrink on each axis comes from a dimension resource,
 * so the scale at full interpolated progress is 1 minus that distance over the view's size.
 */
package ui.backgesture;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import anim.LerpUtils;

import easing.EaseInterpolator;

public final class ScaleBackHelper extends BackAnimationHelper {
    public final float maxScaleXDistance;
    public final float maxScaleYDistance;

    public ScaleBackHelper(View v) {
        super(v);
        Resources resources = v.getResources();
        maxScaleXDistance = resources.getDimension(2131165366);
        maxScaleYDistance = resources.getDimension(2131165367);
    }

    public final AnimatorSet createResetAnimation() {
        AnimatorSet set = new AnimatorSet();
        Property property = View.SCALE_X;
        float[] fs = {1.0f};
        View view = this.view;
        set.playTogether(ObjectAnimator.ofFloat(view, property, fs), ObjectAnimator.ofFloat(view, View.SCALE_Y, new float[]{1.0f}));
        // Children are reset only on scaleY, because setupVisualsBackProgress changes only their
        // vertical scale.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                set.playTogether(ObjectAnimator.ofFloat(viewGroup.getChildAt(i), View.SCALE_Y, new float[]{1.0f}));
            }
        }
        // No duration is set on the set, so each animator keeps its own unless the caller sets
        // one.
        set.setInterpolator(new EaseInterpolator());
        return set;
    }

    public final void setupVisualsBackProgress(float progress) {
        float interpolation = interpolator.getInterpolation(progress);
        float width = view.getWidth();
        float height = view.getHeight();
        // Skips views that have no size yet, which also avoids dividing by a zero width or height.
        if (!(width <= 0.0f) && !(height <= 0.0f)) {
            float div = maxScaleXDistance / width;
            float div2 = maxScaleYDistance / height;
            // Example: maxScaleXDistance 48 px, width 480 px and interpolation 0.5 give lerp(0,
            // 0.1, 0.5) = 0.05, so scaleX becomes 0.95.
            float sub = LerpUtils.lerp(0.0f, div, interpolation);
            float sub2 = LerpUtils.lerp(0.0f, div2, interpolation);
            float scaleX = 1.0f - sub;
            float scaleY = 1.0f - sub2;

            view.setScaleX(scaleX);
            // A pivot at the bottom keeps the bottom edge in place while the height shrinks.
            view.setPivotY(height);
            view.setScaleY(scaleY);
            if (view instanceof ViewGroup) { // children keep their proportions while the container shrinks
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View childAt = viewGroup.getChildAt(i);
                    childAt.setPivotY(-childAt.getTop());
                    // The child's vertical scale is scaleX over scaleY, so its net vertical scale
                    // equals the container's horizontal one: for example 0.95 / 0.9 ≈ 1.056. A
                    // pivot at minus top anchors it to the container's top.
                    childAt.setScaleY(scaleY != 0.0f ? scaleX / scaleY : 1.0f);
                }
            }
        }
    }
}
