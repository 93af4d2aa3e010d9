package functions;

/** kotlin.jvm.functions.Function2 under another name, typed as SuspendLambda's Function&lt;Object&gt;. */
public interface Function2Ext extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
