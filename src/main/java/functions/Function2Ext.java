package functions;

/** Kotlin's Function2, as the Java files name it. */
@SuppressWarnings("rawtypes")
public interface Function2Ext extends kotlin.jvm.functions.Function2 {
}
