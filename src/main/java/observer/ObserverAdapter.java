/*
 * Turns a Kotlin one-argument function into a LiveData observer that passes each value on
 * unchanged.
 */
package observer;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** 7: a LiveData observer that hands each value to its function. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ObserverAdapter implements Observer {
    // Stored but not read here; onChanged does the same for every kind.
    public final int kind;
    public final Function1 function;

    public ObserverAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }
}
