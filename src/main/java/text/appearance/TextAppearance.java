/*
 * Reads a text appearance style into size, colour, shadow, letter spacing and font fields,
 * resolves a typeface for it and applies the result to a TextPaint. A font resource is used at
 * once when a call without a callback returns it; otherwise a typeface from the named or generic
 * family is drawn first and the resource font is requested asynchronously, with callbacks
 * repainting when it arrives. Once fontLoaded is true, getFont and fetchFont reuse the stored
 * typeface instead of loading again.
 */
package text.appearance;

import app.utils.SharedUtils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import compat.ThemeUtils;

import typeface.TypefaceCallback;

import material.Styleables;

import res.ResourceFonts;

public final class TextAppearance {
    public final String fontFamilyName;
    public final int fontFamily;
    public final int fontId;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public final ColorStateList textColor;
    public final ColorStateList textColorLink;
    public Typeface typeface;
    public final int textStyle;
    public float textSize;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    /**
     * Set once a final typeface is in place, whether from a resource, a fallback or a failed load;
     * FontRequestCallback also writes it.
     */
    public boolean fontLoaded;

    public TextAppearance(final Context context, final int n) {
        fontLoaded = false;
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(n, Styleables.TEXT_APPEARANCE);
        textSize = obtainStyledAttributes.getDimension(0, 0.0f);
        textColor = ThemeUtils.getColorStateList(context, obtainStyledAttributes, 3);
        ThemeUtils.getColorStateList(context, obtainStyledAttributes, 4);
        ThemeUtils.getColorStateList(context, obtainStyledAttributes, 5);
        textStyle = obtainStyledAttributes.getInt(2, 0);
        fontFamily = obtainStyledAttributes.getInt(1, 1);
        int n2;
        // The font attribute at index 12 wins over index 10 when present; the same index feeds
        // both the resource id and the family name string.
        if (obtainStyledAttributes.hasValue(12)) {
            n2 = 12;
        } else {
            n2 = 10;
        }
        fontId = obtainStyledAttributes.getResourceId(n2, 0);
        fontFamilyName = obtainStyledAttributes.getString(n2);
        obtainStyledAttributes.getBoolean(14, false);
        textColorLink = ThemeUtils.getColorStateList(context, obtainStyledAttributes, 6);
        shadowDx = obtainStyledAttributes.getFloat(7, 0.0f);
        shadowDy = obtainStyledAttributes.getFloat(8, 0.0f);
        shadowRadius = obtainStyledAttributes.getFloat(9, 0.0f);
        obtainStyledAttributes.recycle();
        final TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(n, Styleables.MATERIAL_TEXT_APPEARANCE);
        // hasValue keeps an unset letter spacing apart from an explicit 0, so the paint's spacing
        // is left alone when the style defines none.
        hasLetterSpacing = obtainStyledAttributes2.hasValue(0);
        letterSpacing = obtainStyledAttributes2.getFloat(0, 0.0f);
        obtainStyledAttributes2.recycle();
    }

    public final void ensureTypeface() {
        // A named family wins; only when it gives nothing does the fontFamily code pick a system
        // typeface, which is then given textStyle. Example: fontFamily 2 with textStyle 1 yields
        // Typeface.create(SERIF, BOLD).
        if (typeface == null && fontFamilyName != null) {
            typeface = Typeface.create(fontFamilyName, textStyle);
        }
        if (typeface == null) {
            switch (fontFamily) {
                case 1:
                    typeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    typeface = Typeface.SERIF;
                    break;
                case 3:
                    typeface = Typeface.MONOSPACE;
                    break;
                default:
                    typeface = Typeface.DEFAULT;
                    break;
            }
            typeface = Typeface.create(typeface, textStyle);
        }
    }

    public final Typeface getFont(final Context context) {
        if (this.fontLoaded) {
            return typeface;
        }
        if (!context.isRestricted()) {
            try {
                // Synchronous resource lookup; a restricted context skips it and goes straight to
                // the fallback.
                this.typeface = ResourceFonts.getFont(context, this.fontId);
                if (this.typeface != null) {
                    this.typeface = Typeface.create(this.typeface, this.textStyle);
                }
            }
            catch (UnsupportedOperationException | Resources.NotFoundException ex) {
                // Falls back to the family or default typeface below.
            }
            catch (Exception ex2) {
                Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, ex2);
            }
        }
        // ensureTypeface only fills a null typeface, so a loaded resource font survives it.
        this.ensureTypeface();
        this.fontLoaded = true;
        return typeface;
    }

    public final void fetchFont(final Context context, final TypefaceCallback callback) {
        if (this.hasFontId(context)) {
            this.getFont(context);
        }
        else {
            this.ensureTypeface();
        }
        // With no font resource there is nothing to wait for, so the callback gets the current
        // typeface at once, flagged true.
        if (fontId == 0) {
            fontLoaded = true;
        }
        if (fontLoaded) {
            callback.onRetrieved(typeface, true);
            return;
        }
        try {
            final SharedUtils fontCallback = new FontRequestCallback(this, callback);
            if (context.isRestricted()) {
                // A restricted context is reported as failure code -4 through notifyFailureAsync
                // instead of loading.
                fontCallback.notifyFailureAsync(-4);
            }
            else {
                // FontRequestCallback sets fontLoaded and forwards to callback when this load
                // finishes or fails.
                ResourceFonts.loadFont(context, fontId, new TypedValue(), 0, fontCallback, false, false);
            }
        }
        catch (Resources.NotFoundException ex) {
            // Both failure paths mark the font loaded, so later calls reuse the current typeface
            // instead of retrying.
            fontLoaded = true;
            callback.onRetrievalFailed(1);
        }
        catch (Exception ex2) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, ex2);
            this.fontLoaded = true;
            callback.onRetrievalFailed(-3);
        }
    }

    /**
     * True only when the font resource yields a typeface from a call made with no callback; id 0
     * or a restricted context gives false without trying.
     */
    public final boolean hasFontId(final Context context) {
        final int fontId = this.fontId;
        Typeface loaded = null;
        if (fontId != 0) {
            if (!context.isRestricted()) {
                loaded = ResourceFonts.loadFont(context, fontId, new TypedValue(), 0, null, false, true);
            }
        }
        return loaded != null;
    }

    public final void applyTextAppearance(final Context context, final TextPaint textPaint, final TypefaceCallback callback) {
        this.applyFontAsync(context, textPaint, callback);
        int n;
        // Colour follows the paint's drawable state, falling back to the list default, or opaque
        // black when no colour list is set.
        if (this.textColor != null) {
            n = this.textColor.getColorForState(textPaint.drawableState, this.textColor.getDefaultColor());
        }
        else {
            n = -16777216;
        }
        textPaint.setColor(n);
        int n2;
        if (this.textColorLink != null) {
            n2 = this.textColorLink.getColorForState(textPaint.drawableState, this.textColorLink.getDefaultColor());
        }
        else {
            n2 = 0;
        }
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, n2);
    }

    public final void applyFontAsync(final Context context, final TextPaint textPaint, final TypefaceCallback callback) {
        // When the resource font is available now it is applied directly, and the caller's
        // callback is not invoked on this path.
        if (this.hasFontId(context)) {
            this.applyFontToPaint(context, textPaint, this.getFont(context));
        }
        else {
            this.ensureTypeface();
            // Draws with the fallback typeface first so text renders while the resource font
            // loads; PaintFontCallback repaints with it later.
            this.applyFontToPaint(context, textPaint, this.typeface);
            this.fetchFont(context, new PaintFontCallback(this, context, textPaint, callback));
        }
    }

    public final void applyFontToPaint(final Context context, final TextPaint textPaint, final Typeface typeface) {
        final Typeface adjusted = ThemeUtils.maybeAdjustTypeface(context.getResources().getConfiguration(), typeface);
        Typeface typeface2;
        if (adjusted != null) {
            typeface2 = adjusted;
        }
        else {
            typeface2 = typeface;
        }
        textPaint.setTypeface(typeface2);
        // Emulate the requested style bits the typeface itself lacks.
        final int n = ~typeface2.getStyle() & this.textStyle;
        // Example: textStyle 3 (bold italic) on a typeface whose style is 1 (bold) gives ~1 & 3 =
        // 2, so no fake bold but a -0.25 skew for italic.
        textPaint.setFakeBoldText((n & 0x1) != 0x0);
        float n2;
        if ((n & 0x2) != 0x0) {
            n2 = -0.25f;
        }
        else {
            n2 = 0.0f;
        }
        textPaint.setTextSkewX(n2);
        // Text size is always set, while letter spacing is set only when the style defines it.
        textPaint.setTextSize(textSize);
        if (hasLetterSpacing) {
            textPaint.setLetterSpacing(letterSpacing);
        }
    }
}
