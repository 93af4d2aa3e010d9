package functions;

/** Kotlin's Function1, as the Java files name it. */
@SuppressWarnings("rawtypes")
public interface Function1Ext extends kotlin.jvm.functions.Function1 {
}
