package app.carousel;

/** One keyline of a carousel, as handed to KeylineDebugDecoration.setKeylines. */
public final class KeylineMarker {
    /** Where the keyline stands along the carousel's scrolling axis, in pixels. */
    public final float locOffset;

    public KeylineMarker(float locOffset) {
        this.locOffset = locOffset;
    }
}
