package functions;

/** kotlin.jvm.functions.Function1 under another name. */
@SuppressWarnings("rawtypes")
public interface Function1Ext extends kotlin.jvm.functions.Function1 {
}
