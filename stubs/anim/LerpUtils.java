package anim;

import com.google.android.material.animation.AnimationUtils;

/** Stand-in for Material's AnimationUtils.lerp helpers. */
public final class LerpUtils {
    public static float lerp(float start, float end, float fraction) {
        return AnimationUtils.lerp(start, end, fraction);
    }

    /** The fraction comes second here. */
    public static int lerpDuration(int start, float fraction, int end) {
        return AnimationUtils.lerp(start, end, fraction);
    }
}
