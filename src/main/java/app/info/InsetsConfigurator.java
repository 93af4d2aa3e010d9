/*
 * Supplies four shared inset configuration lambdas distinguished by variant. invoke sends even
 * variants to configureType and odd ones to configureInsets. The odd ones pass an even instance as
 * the nested type configuration, so typeConfigB applies typeConfigA and typeConfigD applies
 * typeConfigC.
 */
package app.info;

import functions.Function1Ext;
import lambdas.LambdaBase;

import dev.chrisbanes.insetter.InsetterApplyTypeDsl;
import dev.chrisbanes.insetter.InsetterDsl;

import intrinsics.KotlinIntrinsics;
import kotlin.Unit;

/**
 * Four configurations in one lambda class. Variants 0 and 2 expect an InsetterApplyTypeDsl, and 1
 * and 3 an InsetterDsl. A wrong argument type throws ClassCastException in invoke.
 */
public final class InsetsConfigurator extends LambdaBase implements Function1Ext {
    /**
     * Fixed per instance; only the values 0 to 3 are created here.
     */
    public final int variant;
    /**
     * Created in declaration order during class initialization. configureInsets reads typeConfigA
     * and typeConfigC only when invoked, by which time all four exist.
     */
    public static final InsetsConfigurator typeConfigA = new InsetsConfigurator(0);
    public static final InsetsConfigurator typeConfigB = new InsetsConfigurator(1);
    public static final InsetsConfigurator typeConfigC = new InsetsConfigurator(2);
    public static final InsetsConfigurator typeConfigD = new InsetsConfigurator(3);

    public InsetsConfigurator(int i) {
        super(1);
        this.variant = i;
    }

    /**
     * Variant 0 uses the seven-flag padding call. Every other variant, in practice 2, uses the
     * one-flag form.
     */
    public final void configureType(InsetterApplyTypeDsl c) {
        switch (variant) {
            case 0:
                KotlinIntrinsics.checkNotNullParameter("$this$type", c);
                c.padding(false, true, false, false, true, false, false);
                break;
            default:
                KotlinIntrinsics.checkNotNullParameter("$this$type", c);
                c.padding(false);
                break;
        }
    }

    /**
     * Variant 1 sets the third flag and nests typeConfigA. Every other variant, in practice 3,
     * leaves that flag false and nests typeConfigC.
     */
    public final void configureInsets(InsetterDsl d) {
        switch (variant) {
            case 1:
                KotlinIntrinsics.checkNotNullParameter("$this$applyInsetter", d);
                d.type(false, true, true, false, false, false, false, false, typeConfigA);
                break;
            default:
                KotlinIntrinsics.checkNotNullParameter("$this$applyInsetter", d);
                d.type(false, true, false, false, false, false, false, false, typeConfigC);
                break;
        }
    }

    @Override
    public final Object invoke(Object object) {
        // Every branch returns this same Unit after its configuration call finishes.
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                configureType((InsetterApplyTypeDsl) object);
                return unit;
            case 1:
                configureInsets((InsetterDsl) object);
                return unit;
            case 2:
                configureType((InsetterApplyTypeDsl) object);
                return unit;
            default:
                configureInsets((InsetterDsl) object);
                return unit;
        }
    }
}
