package orientation;

/** Stand-in for Material's package-private CarouselOrientationHelper base. */
public abstract class OrientationBase {
    public final int orientation;

    protected OrientationBase(int orientation) {
        this.orientation = orientation;
    }
}
