package intrinsics;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dev.ixveno.rugbyranker.RugbyRankerApplication;

import di.ViewModelFactory;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

/** Kotlin's runtime checks as the Java files call them: the name comes before the value. */
public class KotlinIntrinsics {
    protected KotlinIntrinsics() {
    }

    public static void checkNotNullParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The factory that builds the app's view models for a fragment from the application's graph. */
    public static ViewModelProvider.Factory createHiltViewModelFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        RugbyRankerApplication app = (RugbyRankerApplication) fragment.requireContext().getApplicationContext();
        return new ViewModelFactory(app.getGraph(), delegate);
    }
}
