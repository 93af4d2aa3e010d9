package fonts;

import android.graphics.Typeface;

/** Stand-in for Material's TextAppearanceFontCallback: told when a text appearance's font is ready or failed. */
public abstract class TypefaceCallback {
    public abstract void onRetrieved(Typeface typeface, boolean fontResolvedSynchronously);

    public abstract void onRetrievalFailed(int reason);
}
