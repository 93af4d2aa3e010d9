package functions;

/** kotlin.jvm.functions.Function2 under another name. */
@SuppressWarnings("rawtypes")
public interface Function2Ext extends kotlin.jvm.functions.Function2 {
}
