package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** kotlin.coroutines.jvm.internal.SuspendLambda under another name. */
public abstract class ContinuationBase extends SuspendLambda {
    protected ContinuationBase(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
