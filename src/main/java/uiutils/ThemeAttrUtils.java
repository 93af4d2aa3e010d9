package uiutils;

import android.view.View;

import com.google.android.material.color.MaterialColors;

/** Material's theme colour lookup and view binding's child lookup, as the Java files name them. */
public class ThemeAttrUtils {
    protected ThemeAttrUtils() {
    }

    public static int resolveColor(View view, int attr) {
        return MaterialColors.getColor(view, attr);
    }

    public static View findChildViewById(View rootView, int id) {
        return rootView.findViewById(id);
    }
}
