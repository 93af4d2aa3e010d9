package app.carousel;

/** One keyline of a carousel, as handed to KeylineDebugDecoration.setKeylines. */
public final class KeylineMarker {
}
