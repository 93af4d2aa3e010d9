package ui.backgesture;

import backpress.BackEvent;

/** What a view does for each step of a back gesture; implemented by the caller. */
public interface BackHandler {
    void startBackProgress(BackEvent backEvent);

    void updateBackProgress(BackEvent backEvent);

    void handleBackInvoked();

    void cancelBackProgress();
}
