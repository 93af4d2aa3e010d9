package functions;

/** kotlin.jvm.functions.Function1 under another name. */
public interface Function1Ext extends kotlin.jvm.functions.Function1 {
}
