package app.info;

import functions.Function1Ext;
import lambdas.LambdaBase;

import insets.InsetTypeBuilder;
import insets.InsetterBuilder;

import intrinsics.KotlinIntrinsics;
import values.UnitValue;

/**
 * Four configurations in one lambda class. Variants 0 and 2 expect an InsetTypeBuilder, and 1 and
 * 3 expect an InsetterBuilder. A wrong argument type throws ClassCastException in invoke.
 */
public final class InsetsConfigurator extends LambdaBase implements Function1Ext {
    public final int variant;
    /**
     * configureInsets reads these at call time, after class initialisation has set them, so none
     * is null there.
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
     * Only variant 0 applies the side flags; variant 2 gets the builder defaults instead.
     */
    public final void configureType(InsetTypeBuilder c) {
        switch (variant) {
            case 0:
                KotlinIntrinsics.checkNotNullParameter("$this$type", c);
                InsetTypeBuilder.applySides(c, true, false, false, 109);
                break;
            default:
                KotlinIntrinsics.checkNotNullParameter("$this$type", c);
                InsetTypeBuilder.applyDefaults(c);
                break;
        }
    }

    /**
     * Variant 1 passes typeConfigA with both flags true. Variant 3 passes typeConfigC with the
     * second flag false.
     */
    public final void configureInsets(InsetterBuilder d) {
        switch (variant) {
            case 1:
                KotlinIntrinsics.checkNotNullParameter("$this$applyInsetter", d);
                InsetterBuilder.type(d, true, true, typeConfigA, 249);
                break;
            default:
                KotlinIntrinsics.checkNotNullParameter("$this$applyInsetter", d);
                InsetterBuilder.type(d, true, false, typeConfigC, 253);
                break;
        }
    }

    @Override
    public final Object invoke(Object object) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (variant) {
            case 0:
                configureType((InsetTypeBuilder) object);
                return unit;
            case 1:
                configureInsets((InsetterBuilder) object);
                return unit;
            case 2:
                configureType((InsetTypeBuilder) object);
                return unit;
            default:
                configureInsets((InsetterBuilder) object);
                return unit;
        }
    }
}
