package backpress;

import android.window.OnBackInvokedCallback;

import ui.backgesture.BackHandler;

/** Stand-in for the shrunk back-callback lambdas: a platform callback that hands on to a BackHandler. */
public final class BackCallbackWrapper implements OnBackInvokedCallback {
    public final int kind;
    public final BackHandler handler;

    public BackCallbackWrapper(int kind, BackHandler handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void onBackInvoked() {
        switch (kind) {
            case 2: // the back gesture was committed
                handler.handleBackInvoked();
                break;
        }
    }
}
