package compat;

import android.content.Context;

public final class ThemeUtils {
    private ThemeUtils() {
    }

    /** The get-context flag of {@link themes.ThemeUtils#isNightMode}, under the sheet's name. */
    public static boolean isGetContextFixDisabled(Context context) {
        return themes.ThemeUtils.isNightMode(context);
    }
}
