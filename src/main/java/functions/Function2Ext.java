package functions;

/** Kotlin's Function2, as the Java files name it (typed as SuspendLambda's Function&lt;Object&gt;). */
public interface Function2Ext extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
