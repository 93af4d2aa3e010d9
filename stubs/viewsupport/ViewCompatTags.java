package viewsupport;

import java.util.WeakHashMap;

/** Stand-in for ViewCompat's private static view map, which the callers read but do not use. */
public final class ViewCompatTags {
    public static final WeakHashMap viewMap = new WeakHashMap();
}
