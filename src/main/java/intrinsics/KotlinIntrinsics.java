package intrinsics;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks and Result check, with the name first as the callers pass it. */
public class KotlinIntrinsics {
    public static void checkNotNullParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
