/*
 * Computes bound values for a carousel from its layout manager, with a mode flag choosing which
 * padding is subtracted. of() derives the mode from the manager's orientation. Each getter then
 * wraps the manager in a new LayoutManagerBase to read width, height and padding, so nothing is
 * cached between calls.
 */
package app.carousel;

import com.google.android.material.carousel.CarouselLayoutManager;

import orientation.OrientationBase;
import recycler.LayoutManagerBase;

public final class CarouselBounds extends OrientationBase {
    /**
     * Selects the padding rule in both getters: 0 is one case, and any other value is treated like
     * 1.
     */
    public final int mode;
    public final CarouselLayoutManager layoutManager;

    public CarouselBounds(int orientation, CarouselLayoutManager carouselLayoutManager, int mode) {
        super(orientation);
        this.mode = mode;
        this.layoutManager = carouselLayoutManager;
    }

    /** The bounds of a carousel: mode 0 for a vertical one, 1 for a horizontal one. */
    public static CarouselBounds of(CarouselLayoutManager layoutManager) {
        int orientation = layoutManager.getOrientation();
        return new CarouselBounds(orientation, layoutManager, orientation == CarouselLayoutManager.VERTICAL ? 0 : 1);
    }

    /**
     * Mode 0 returns the full height. Any other mode subtracts the bottom padding, so a height of
     * 800 with bottom padding 16 gives 784.
     */
    public final int getStartBound() {
        int i = this.mode;
        LayoutManagerBase carouselLayoutManager = new LayoutManagerBase(this.layoutManager);
        switch (i) {
            case 0:
                return carouselLayoutManager.height;
            default:
                return carouselLayoutManager.height - carouselLayoutManager.getPaddingBottom();
        }
    }

    /**
     * Mirrors getStartBound on the other axis. Mode 0 subtracts the right padding, so a width of
     * 400 with right padding 24 gives 376, while other modes return the full width.
     */
    public final int getEndBound() {
        int i = this.mode;
        LayoutManagerBase carouselLayoutManager = new LayoutManagerBase(this.layoutManager);
        switch (i) {
            case 0:
                return carouselLayoutManager.width - carouselLayoutManager.getPaddingRight();
            default:
                return carouselLayoutManager.width;
        }
    }
}
