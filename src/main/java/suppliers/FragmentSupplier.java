/*
 * Supplies a fragment's default view-model creation extras as a no-argument function, so they can
 * be read lazily; each invoke asks the held fragment again instead of keeping an earlier result.
 */
package suppliers;

import androidx.fragment.app.Fragment;

import functions.Function0Ext;
import lambdas.LambdaBase;

// case 8 gives the fragment's default view-model creation extras
public final class FragmentSupplier extends LambdaBase implements Function0Ext {
    public final Fragment fragment;
    public final int which;

    public FragmentSupplier(Fragment fragment, int which) {
        super(0);
        this.fragment = fragment;
        this.which = which;
    }

    @Override
    public Object invoke() {
        return fragment.getDefaultViewModelCreationExtras();
    }
}
