/*
 * Gets the navigation controller of the navigation host that encloses a fragment, under the name
 * the prediction files use.
 */
package navigation;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import extensions.AppExtensions;

/** The prediction files' name for {@link AppExtensions}. */
public class FragmentExtensions extends AppExtensions {
    protected FragmentExtensions() {
    }

    /**
     * NavHostFragment throws when no navigation host encloses the fragment.
     */
    public static NavController findNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }
}
