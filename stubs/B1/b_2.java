/* Stands in for Insetter's View.applyInsetter extension under its shrunk name. */
package B1;

import android.view.View;

import dev.chrisbanes.insetter.Insetter;
import dev.chrisbanes.insetter.InsetterDsl;
import dev.chrisbanes.insetter.InsetterDslKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class b_2 {
    private b_2() {
    }

    public static Insetter h(View view, Function1<? super InsetterDsl, Unit> build) {
        return InsetterDslKt.applyInsetter(view, build);
    }
}
