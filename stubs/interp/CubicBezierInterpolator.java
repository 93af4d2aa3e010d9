package interp;

import android.animation.TimeInterpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

/** Stand-in for a cubic-bezier interpolator factory; hands on to androidx.core's PathInterpolatorCompat. */
public final class CubicBezierInterpolator {
    public static TimeInterpolator create(float x1, float y1, float x2, float y2) {
        return PathInterpolatorCompat.create(x1, y1, x2, y2);
    }
}
