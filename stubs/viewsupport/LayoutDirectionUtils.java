package viewsupport;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Stand-in for ViewCompat.getLayoutDirection. */
public final class LayoutDirectionUtils {
    public static int getLayoutDirection(View view) {
        return ViewCompat.getLayoutDirection(view);
    }
}
