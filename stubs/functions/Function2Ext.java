package functions;

/** kotlin.jvm.functions.Function2 under another name. */
public interface Function2Ext extends kotlin.jvm.functions.Function2 {
}
