package themes;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

public final class ThemeUtils {
    private ThemeUtils() {
    }

    /**
     * Hilt's flag that keeps a fragment's getContext returning its wrapper after detach; the
     * application's graph binds no value for it, so Hilt's default applies.
     */
    public static boolean isNightMode(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
