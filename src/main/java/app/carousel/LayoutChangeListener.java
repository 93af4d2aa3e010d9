/*
 * Reacts to layout changes on a view by posting an IndexedRunnable, built from 16 and the
 * carousel's layout manager, to that view. It posts only when at least one of the four edges
 * moved. Both mode branches do the same work, so mode has no effect on behaviour here.
 */
package app.carousel;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

import tasks.IndexedRunnable;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int mode;
    public final CarouselLayoutManager layoutManager;

    public LayoutChangeListener(CarouselLayoutManager carouselLayoutManager, int mode) {
        this.mode = mode;
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int mode = this.mode;
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        switch (mode) {
            case 0:
                // getClass() throws NullPointerException when the manager is null, before any edge
                // comparison.
                carouselLayoutManager.getClass();
                // Posting runs the work later on the view's thread rather than inside this
                // callback. A pass that leaves all four edges unchanged posts nothing.
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    view.post(new IndexedRunnable(16, carouselLayoutManager));
                }
                break;
            default:
                carouselLayoutManager.getClass();
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    view.post(new IndexedRunnable(16, carouselLayoutManager));
                }
                break;
        }
    }
}
