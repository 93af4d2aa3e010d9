/*
 * Builds the platform back callback for API 34 and above as an OnBackAnimationCallback. Each
 * platform event is wrapped in BackEventCompat and then the app's BackEvent, and handed to the
 * given BackHandler. Start, progress and cancel reach the handler only while the inherited
 * callback field is non-null.
 */
package ui.backgesture;

import android.window.OnBackAnimationCallback;
import android.window.OnBackInvokedCallback;

import androidx.activity.BackEventCompat;

import backpress.BackEvent;

/** API 34 and above: the callback also reports the gesture's start, progress and cancel while registered. */
public final class BackCallbackHelperApi34 extends BackCallbackHelper {
    @Override
    public OnBackInvokedCallback createCallback(BackHandler backHandler) {
        return new OnBackAnimationCallback() {
            @Override
            public void onBackStarted(android.window.BackEvent backEvent) {
                if (callback != null) {
                    backHandler.startBackProgress(new BackEvent(new BackEventCompat(backEvent)));
                }
            }

            @Override
            public void onBackProgressed(android.window.BackEvent backEvent) {
                if (callback != null) {
                    backHandler.updateBackProgress(new BackEvent(new BackEventCompat(backEvent)));
                }
            }

            @Override
            public void onBackInvoked() {
                // Unlike the gesture steps, the final back press is forwarded without checking
                // callback.
                backHandler.handleBackInvoked();
            }

            @Override
            public void onBackCancelled() {
                if (callback != null) {
                    backHandler.cancelBackProgress();
                }
            }
        };
    }
}
