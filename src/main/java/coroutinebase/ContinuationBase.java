package coroutinebase;

import kotlin.coroutines.Continuation;

/** The news files' name for {@link coroutines.ContinuationBase}. */
@SuppressWarnings("rawtypes")
public abstract class ContinuationBase extends coroutines.ContinuationBase {
    protected ContinuationBase(int arity, Continuation completion) {
        super(arity, completion);
    }
}
