/*
 * Gives the inherited Kotlin checks and the view-model factory a second set of names. Each method
 * forwards to its inherited counterpart unchanged.
 */
package runtime;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/** The prediction files' name for {@link intrinsics.KotlinIntrinsics}. */
public class KotlinIntrinsics extends intrinsics.KotlinIntrinsics {
    protected KotlinIntrinsics() {
    }

    /**
     * Takes the name first and the value second, as the parent's checkNotNullParameter does.
     */
    public static void checkParameterNotNull(String name, Object value) {
        checkNotNullParameter(name, value);
    }

    /**
     * The fragment must be attached, because the parent reads its application context.
     */
    public static ViewModelProvider.Factory createViewModelFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return createHiltViewModelFactory(fragment, delegate);
    }
}
