package easing;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/** Stand-in for androidx's FastOutSlowInInterpolator. */
public class EaseInterpolator extends FastOutSlowInInterpolator {
}
