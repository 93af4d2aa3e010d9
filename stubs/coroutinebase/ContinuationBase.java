package coroutinebase;

import kotlin.coroutines.Continuation;

/** The same SuspendLambda base under a second name. */
public abstract class ContinuationBase extends coroutines.ContinuationBase {
    protected ContinuationBase(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
