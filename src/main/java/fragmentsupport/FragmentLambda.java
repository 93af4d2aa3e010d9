/*
 * Supplies one of two objects from a fragment, chosen by which and fetched each time invoke runs
 * rather than when the lambda is built.
 */
package fragmentsupport;

import androidx.fragment.app.Fragment;

import functions.Function0Ext;
import lambdas.LambdaBase;

// case 19 gives the fragment's view-model store, case 20 its default view-model factory
public final class FragmentLambda extends LambdaBase implements Function0Ext {
    public final int which;
    public final Fragment fragment;

    public FragmentLambda(int which, Fragment fragment) {
        super(0);
        this.which = which;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        switch (which) {
            case 19:
                return fragment.getViewModelStore();
            // Every value other than 19, not only 20, gives the factory.
            default:
                return fragment.getDefaultViewModelProviderFactory();
        }
    }
}
