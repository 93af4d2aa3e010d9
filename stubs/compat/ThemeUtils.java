package compat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.view.View;

import com.google.android.material.resources.MaterialResources;
import com.google.android.material.resources.TypefaceUtils;

/** Material resource helpers, and Hilt's get-context flag and view binding's child lookup under the prediction files' names. */
public final class ThemeUtils {
    public static boolean isGetContextFixDisabled(Context context) {
        return themes.ThemeUtils.isNightMode(context);
    }

    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        return MaterialResources.getColorStateList(context, attributes, index);
    }

    public static Typeface maybeAdjustTypeface(Configuration configuration, Typeface typeface) {
        return TypefaceUtils.maybeCopyWithFontWeightAdjustment(configuration, typeface);
    }

    /**
     * Goes to rootView.findViewById, so rootView itself can match, unlike view binding's
     * children-only lookup.
     */
    public static View findChildViewById(View rootView, int id) {
        return uiutils.ThemeAttrUtils.findChildViewById(rootView, id);
    }
}
