package tasks;

import com.google.android.material.carousel.CarouselLayoutManager;

/** Stand-in for the shrunk Runnable lambdas; id picks the work done on target. */
public final class IndexedRunnable implements Runnable {
    public final int id;
    public final Object target;

    public IndexedRunnable(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public void run() {
        switch (id) {
            case 16: // refresh the carousel's keylines and request a layout (the public path to it)
                CarouselLayoutManager layoutManager = (CarouselLayoutManager) target;
                layoutManager.setCarouselAlignment(layoutManager.getCarouselAlignment());
                break;
        }
    }
}
