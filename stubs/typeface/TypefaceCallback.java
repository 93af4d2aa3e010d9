package typeface;

import android.graphics.Typeface;

/**
 * Stand-in for Material's TextAppearanceFontCallback: told when a text appearance's font is ready or failed.
 * Not in the package the code names (fonts): a fonts/ folder on the class path hides Robolectric's own fonts.
 */
public abstract class TypefaceCallback {
    public abstract void onRetrieved(Typeface typeface, boolean fontResolvedSynchronously);

    public abstract void onRetrievalFailed(int reason);
}
