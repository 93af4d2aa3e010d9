/* Stands in for Kotlin's SynchronizedLazyImpl (what lazy {} makes), under its shrunk name. */
package r3;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class h_2 implements Lazy {
    private final Lazy lazy;

    public h_2(Function0 initializer) {
        lazy = LazyKt.lazy(initializer);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
