package res;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import app.utils.SharedUtils;

/** ResourcesCompat's font loading; its private loadFont hands on to the public getFont and getCachedFont. */
public final class ResourceFonts {
    public static Typeface getFont(Context context, int id) {
        return ResourcesCompat.getFont(context, id);
    }

    /** The cached font when cachedOnly; otherwise the font goes to callback, on the main thread. */
    public static Typeface loadFont(Context context, int id, TypedValue value, int style, SharedUtils callback,
                                    boolean fromInflater, boolean cachedOnly) {
        if (cachedOnly) {
            return ResourcesCompat.getCachedFont(context, id);
        }
        ResourcesCompat.getFont(context, id, new ResourcesCompat.FontCallback() {
            @Override
            public void onFontRetrieved(@NonNull Typeface typeface) {
                callback.onTypefaceLoaded(typeface);
            }

            @Override
            public void onFontRetrievalFailed(int reason) {
                callback.onStatusChanged(reason);
            }
        }, null);
        return null;
    }
}
