/*
 * Font retrieval callback that applies the fetched typeface, or a fixed fallback when retrieval
 * fails, to the text layout helper held in the value holder.
 */
package text.appearance;

import android.graphics.Typeface;

import compat.ValueHolder;

import typeface.TypefaceCallback;

import textlayout.TextLayoutHelper;

public final class FallbackFontCallback extends TypefaceCallback {
    public final Typeface fallbackTypeface;
    public boolean cancelled;
    public final ValueHolder holder;

    public FallbackFontCallback(ValueHolder p,
                                final Typeface typeface) {
        this.fallbackTypeface = typeface;
        this.holder = p;
    }

    @Override
    public final void onRetrievalFailed(int n) {
        // Once cancelled is set both callbacks do nothing; the helper is recalculated only when
        // setTypefaceInternal returns true.
        if (!this.cancelled) {
            final TextLayoutHelper helper = (TextLayoutHelper) holder.value;
            if (helper.setTypefaceInternal(fallbackTypeface)) {
                helper.recalculate(false);
            }
        }
    }

    @Override
    public final void onRetrieved(final Typeface typeface, final boolean b) {
        if (!cancelled) {
            final TextLayoutHelper helper = (TextLayoutHelper) holder.value;
            if (helper.setTypefaceInternal(typeface)) {
                helper.recalculate(false);
            }
        }
    }
}
