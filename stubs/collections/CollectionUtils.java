package collections;

import java.util.ArrayList;
import java.util.Collection;

/** kotlin.collections' toMutableList. */
public final class CollectionUtils {
    public static <T> ArrayList<T> toMutableList(Collection<? extends T> collection) {
        return new ArrayList<>(collection);
    }
}
