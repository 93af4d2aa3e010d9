/*
 * Registers at most one OnBackInvokedCallback, wrapping a BackHandler, with the dispatcher found
 * from a view, and later removes it. A non-null callback field is what marks the helper as
 * registered.
 */
package ui.backgesture;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import backpress.BackCallbackWrapper;

import java.util.Objects;

public class BackCallbackHelper {
    public OnBackInvokedCallback callback;

    public OnBackInvokedCallback createCallback(BackHandler backHandler) {
        Objects.requireNonNull(backHandler);
        return new BackCallbackWrapper(2, backHandler);
    }

    public void register(BackHandler backHandler, View view, boolean isPriority) {
        // Calls made while already registered do nothing, so the first handler and priority stay
        // until unregister.
        if (callback != null) {
            return;
        }
        
        OnBackInvokedDispatcher onBackInvokedDispatcher = view.findOnBackInvokedDispatcher();
        // With no dispatcher, nothing is registered and callback stays null.
        if (onBackInvokedDispatcher == null) {
            return;
        }

        // 1000000 is OnBackInvokedDispatcher.PRIORITY_OVERLAY and 0 is PRIORITY_DEFAULT.
        int priority = isPriority ? 1000000 : 0;
        callback = createCallback(backHandler);
        onBackInvokedDispatcher.registerOnBackInvokedCallback(priority, callback);
    }

    public void unregister(View view) {
        OnBackInvokedDispatcher onBackInvokedDispatcher = view.findOnBackInvokedDispatcher();
        // Without a dispatcher the field stays set, so a later register call still returns early.
        if (onBackInvokedDispatcher == null) {
            return;
        }

        onBackInvokedDispatcher.unregisterOnBackInvokedCallback(callback);
        callback = null;
    }
}
