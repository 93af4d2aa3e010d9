package z2;

import java.util.Arrays;

import kotlin.ResultKt;

/** Kotlin runtime statics: t0 throwOnFailure and o0 sanitizeStackTrace. */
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
}
