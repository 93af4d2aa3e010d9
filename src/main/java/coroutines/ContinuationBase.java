package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Kotlin's suspend-lambda base, as the Java files name it. */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class ContinuationBase extends SuspendLambda {
    protected ContinuationBase(int arity, Continuation completion) {
        super(arity, completion);
    }
}
