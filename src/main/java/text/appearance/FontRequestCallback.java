/*
 * Bridges a resource font load back to a TextAppearance, storing the result on the owner, marking
 * it loaded and forwarding to the given callback.
 */
package text.appearance;

import app.utils.SharedUtils;

import android.graphics.Typeface;

import typeface.TypefaceCallback;

public final class FontRequestCallback extends SharedUtils {
    public final TextAppearance owner;
    public final TypefaceCallback callback;

    public FontRequestCallback(TextAppearance owner, final TypefaceCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onStatusChanged(final int n) {
        owner.fontLoaded = true;
        callback.onRetrievalFailed(n);
    }

    @Override
    public final void onTypefaceLoaded(final Typeface typeface) {
        final TextAppearance owner = this.owner;
        // The owner's text style is applied before storing, so later getFont calls return this
        // styled typeface.
        owner.typeface = Typeface.create(typeface, owner.textStyle);
        this.owner.fontLoaded = true;
        callback.onRetrieved(this.owner.typeface, false);
    }
}
