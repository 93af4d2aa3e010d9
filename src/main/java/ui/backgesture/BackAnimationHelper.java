/*
 * Base for back-gesture animations. It keeps the target view, the current BackEvent, and timing
 * resolved from theme attributes: an interpolator with a cubic Bezier fallback, and three
 * durations with fallbacks of 300, 150 and 100 ms.
 */
package ui.backgesture;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;

import interp.CubicBezierInterpolator;

import backpress.BackEvent;

import uiutils.ThemeAttrUtils;

public abstract class BackAnimationHelper {
    /**
     * Subclasses read and clear this; SlideBackHelper sets it to null on cancel.
     */
    public BackEvent backEvent;

    public final int durationLong;

    public final int durationMedium;

    public final int durationShort;

    public final TimeInterpolator interpolator;

    public final View view;

    public BackAnimationHelper(View view) {
        this.view = view;
        Context context = view.getContext();
        interpolator = ThemeAttrUtils.resolveInterpolator(context, 2130969432, CubicBezierInterpolator.create(0.0F, 0.0F, 0.0F, 1.0F));
        durationLong = ThemeAttrUtils.resolveDuration(context, 2130969415, 300);
        durationMedium = ThemeAttrUtils.resolveDuration(context, 2130969420, 150);
        durationShort = ThemeAttrUtils.resolveDuration(context, 2130969419, 100);
    }
}
