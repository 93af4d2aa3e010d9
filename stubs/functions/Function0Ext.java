package functions;

/** kotlin.jvm.functions.Function0 under another name. */
@SuppressWarnings("rawtypes")
public interface Function0Ext extends kotlin.jvm.functions.Function0 {
}
