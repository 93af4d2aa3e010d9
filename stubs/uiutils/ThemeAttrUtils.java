package uiutils;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.motion.MotionUtils;

/** Stand-in for Material's theme-attribute helpers (MotionUtils, MaterialColors) and view binding's child lookup. */
public final class ThemeAttrUtils {
    public static TimeInterpolator resolveInterpolator(Context context, int attr, TimeInterpolator defaultInterpolator) {
        return MotionUtils.resolveThemeInterpolator(context, attr, defaultInterpolator);
    }

    public static int resolveDuration(Context context, int attr, int defaultDuration) {
        return MotionUtils.resolveThemeDuration(context, attr, defaultDuration);
    }

    public static int resolveColor(View view, int attr) {
        return MaterialColors.getColor(view, attr);
    }

    /**
     * Can return rootView itself, unlike view binding's lookup, which searches only a group's
     * children.
     */
    public static View findChildViewById(View rootView, int id) {
        return rootView.findViewById(id);
    }
}
