package backpress;

import androidx.activity.BackEventCompat;

/** Stand-in for androidx.activity.BackEventCompat, whose values are read as fields here. */
public final class BackEvent {
    public final float progress;
    public final int swipeEdge;

    public BackEvent(BackEventCompat event) {
        progress = event.getProgress();
        swipeEdge = event.getSwipeEdge();
    }
}
