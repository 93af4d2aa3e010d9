/*
 * Pairs a BackHandler and view with a callback helper chosen by SDK level: the API 34 subclass
 * from UPSIDE_DOWN_CAKE on, the base helper on 33, and null below that, which users of
 * callbackHelper must handle.
 */
package ui.backgesture;

import android.os.Build;
import android.view.View;

public final class BackHelperSelector {
    public final BackHandler backHandler;
    public final BackCallbackHelper callbackHelper;
    public final View view;

    public BackHelperSelector(BackHandler backHandler, View target) {
        callbackHelper = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? new BackCallbackHelperApi34() : Build.VERSION.SDK_INT >= 33 ? new BackCallbackHelper() : null;
        this.backHandler = backHandler;
        view = target;
    }
}
