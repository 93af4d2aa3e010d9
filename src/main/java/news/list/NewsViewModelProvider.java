/*
 * Zero-argument function over a NewsFragment whose which code picks one of three values. Case 0
 * gives the view model for the fragment's news type, case 1 the platform medium animation
 * duration, and the default the type field of the fragment's navigation arguments.
 */
package news.list;

import lambdas.TypeRef;
import lambdas.TypeRefs;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import dev.ixveno.rugbyranker.news.model.Type;
import dev.ixveno.rugbyranker.news.ui.NewsFragment;
import dev.ixveno.rugbyranker.news.ui.TextNewsViewModel;

import fragmentsupport.NoMatchingBranchException;
import fragmentsupport.FragmentLambda;

import viewmodels.ViewModelLookup;

import androidx.lifecycle.viewmodel.CreationExtras;

import suppliers.FragmentSupplier;

import functions.Function0Ext;

import lambdas.LambdaBase;

import app.utils.SharedUtils;

// case 0 resolves the view model for the fragment's news type
public final class NewsViewModelProvider extends LambdaBase implements Function0Ext {

    public final int which;

    public final NewsFragment fragment;

    public NewsViewModelProvider(NewsFragment fragment, int which) {
        super(0);
        this.which = which;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int which = this.which;
        NewsFragment fragment = this.fragment;
        switch (which) {
            case 0:
                {
                    Type value = (Type) fragment.newsType.getValue();
                    // Only TEXT is handled. Any other type throws NoMatchingBranchException, so a
                    // new type needs a branch here; a null type fails with NullPointerException at
                    // the switch.
                    switch (value) {
                        case TEXT:
                            {
                                TypeRef viewModelClass = TypeRefs.classOf(TextNewsViewModel.class);
                                Function0Ext storeSupplier = new FragmentLambda(19, fragment);
                                Function0Ext creationExtrasSupplier = new FragmentSupplier(fragment, 8);
                                // The factory, store and creation extras each come from a
                                // fragment-bound supplier, and they are combined into one lookup
                                // keyed by the TextNewsViewModel class.
                                ViewModelProvider.Factory factory = (ViewModelProvider.Factory) new FragmentLambda(20, fragment).invoke();
                                ViewModelStore store = (ViewModelStore) storeSupplier.invoke();
                                return (TextNewsViewModel) new ViewModelLookup(store, factory, (CreationExtras) creationExtrasSupplier.invoke()).get((Class) SharedUtils.getJavaClass(viewModelClass));
                            }
                        default:
                            throw new NoMatchingBranchException();
                    }
                }
            case 1:
                // Boxed as a Long, so callers must cast the result to Long, not Integer.
                return (long) fragment.getResources().getInteger(android.R.integer.config_mediumAnimTime);
            default:
                return ((NewsFragmentArgs) fragment.navArgs.getValue()).type;
        }
    }
}
