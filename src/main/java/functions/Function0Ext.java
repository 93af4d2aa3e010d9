package functions;

/** Kotlin's Function0, as the Java files name it. */
@SuppressWarnings("rawtypes")
public interface Function0Ext extends kotlin.jvm.functions.Function0 {
}
