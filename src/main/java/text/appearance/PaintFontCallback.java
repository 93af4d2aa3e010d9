/*
 * Wraps a typeface callback so a successful load is first applied to a given TextPaint through the
 * owning appearance and then passed on; failures pass straight through with their code.
 */
package text.appearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import typeface.TypefaceCallback;

public final class PaintFontCallback extends TypefaceCallback {
    public final TextAppearance owner;
    public final Context context;
    public final TextPaint paint;
    public final TypefaceCallback delegate;

    public PaintFontCallback(TextAppearance owner,
                             final Context context, final TextPaint paint, final TypefaceCallback callback) {
        this.owner = owner;
        this.context = context;
        this.paint = paint;
        this.delegate = callback;
    }

    @Override
    public final void onRetrievalFailed(final int n) {
        this.delegate.onRetrievalFailed(n);
    }

    @Override
    public final void onRetrieved(final Typeface typeface, boolean b) {
        // The paint is updated before forwarding, so the delegate runs after the new typeface is
        // on it.
        this.owner.applyFontToPaint(this.context, this.paint, typeface);
        this.delegate.onRetrieved(typeface, b);
    }
}
