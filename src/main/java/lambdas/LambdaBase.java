package lambdas;

import kotlin.jvm.internal.Lambda;

/** Kotlin's lambda base, as the Java files name it. */
@SuppressWarnings("rawtypes")
public abstract class LambdaBase extends Lambda {
    protected LambdaBase(int arity) {
        super(arity);
    }
}
