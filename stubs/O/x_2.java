/* Stands in for AndroidX core's OneShotPreDrawListener.add under its shrunk name. */
package O;

import android.view.View;

import androidx.core.view.OneShotPreDrawListener;

public final class x_2 {
    private x_2() {
    }

    public static OneShotPreDrawListener a(View view, Runnable runnable) {
        return OneShotPreDrawListener.add(view, runnable);
    }
}
