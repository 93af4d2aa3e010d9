/*
 * Adds navigating up to CommonUtils's statics for fragments.
 */
package helpers;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import common.CommonUtils;

/** The news files' name for {@link CommonUtils}. */
public class AppHelpers extends CommonUtils {
    protected AppHelpers() {
    }

    public static boolean navigateUp(Fragment fragment) {
        // False when there is nothing to go up to; throws if the fragment is not inside a
        // NavHostFragment.
        return NavHostFragment.findNavController(fragment).navigateUp();
    }
}
