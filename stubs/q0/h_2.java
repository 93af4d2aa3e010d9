/* Stands in for Navigation's NavArgsLazy (a final class) under its shrunk name: it hands on to it. */
package q0;

import androidx.navigation.NavArgsLazy;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class h_2 implements Lazy {
    private final NavArgsLazy lazy;

    public h_2(KClass navArgsClass, Function0 argumentProducer) {
        lazy = new NavArgsLazy(navArgsClass, argumentProducer);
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
