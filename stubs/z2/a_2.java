package z2;

import java.util.Arrays;

import kotlin.ResultKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** Kotlin runtime statics: t0 throwOnFailure, o0 sanitizeStackTrace, J distinctUntilChanged. */
public final class a_2 {
    public static void t0(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** Drops the frames up to the last one of className. */
    public static <T extends Throwable> T o0(String className, T throwable) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            if (className.equals(trace[i].getClassName())) last = i;
        }
        throwable.setStackTrace(Arrays.copyOfRange(trace, last + 1, trace.length));
        return throwable;
    }

    public static <T> Flow<T> J(Flow<T> flow) {
        return FlowKt.distinctUntilChanged(flow);
    }
}
