package textlayout;

import android.graphics.Typeface;

/** Stand-in for Material's CollapsingTextHelper as a font callback sees it. */
public interface TextLayoutHelper {
    /** True when the typeface changed. */
    boolean setTypefaceInternal(Typeface typeface);

    void recalculate(boolean force);
}
