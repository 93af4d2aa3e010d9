package lambdas;

/** kotlin.jvm.internal.Lambda under another name, raw like the FunctionNExt its subclasses implement. */
public abstract class LambdaBase extends kotlin.jvm.internal.Lambda {
    protected LambdaBase(int arity) {
        super(arity);
    }
}
