package functions;

/** kotlin.jvm.functions.Function2 under another name, typed like SuspendLambda's FunctionBase. */
public interface Function2Ext extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
