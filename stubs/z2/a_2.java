package z2;

import kotlin.ResultKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** Kotlin runtime statics under shrunk names. */
public final class a_2 {
    /** Result.throwOnFailure. */
    public static void t0(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** sanitizeStackTrace: drops the frames up to the last one of className. */
    public static <T extends Throwable> T o0(String className, T throwable) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            if (className.equals(trace[i].getClassName())) last = i;
        }
        throwable.setStackTrace(java.util.Arrays.copyOfRange(trace, last + 1, trace.length));
        return throwable;
    }

    /** distinctUntilChanged. */
    public static <T> Flow<T> J(Flow<T> flow) {
        return FlowKt.distinctUntilChanged(flow);
    }
}
