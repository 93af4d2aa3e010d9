/*
 * Serves three different callbacks of a NewsFragment from one function object, chosen by the which
 * code fixed at construction. The untyped argument is cast according to that code, and every
 * branch returns Unit. The load-state branch reads fragment.binding afresh before each use and
 * fails fast through checkNotNull, so it must only run while the view binding exists.
 */
package news.list;

import appsupport.FragmentSupport;
import appsupport.NewsScreenBinding;

import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Lifecycle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import dev.ixveno.rugbyranker.R;
import dev.ixveno.rugbyranker.news.model.News;
import dev.ixveno.rugbyranker.news.ui.NewsFragment;

import messages.MessageBar;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;
import androidx.paging.PagingData;
import app.ranking.flow.ListAdapterBase;

import functions.Function1Ext;

import lambdas.LambdaBase;

import helpers.AppHelpers;

import intrinsics.KotlinIntrinsics;

import kotlin.Unit;

// case 0 opens a news item, case 1 reflects the refresh load state in the UI, otherwise new paging data is submitted
public final class NewsListObserver extends LambdaBase implements Function1Ext {
    public final int which;
    public final NewsFragment fragment;

    public NewsListObserver(NewsFragment this_newsfragment, int which) {
        super(1);
        this.which = which;
        fragment = this_newsfragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int visible = 0;
        int which = this.which;
        NewsFragment fragment = this.fragment;
        switch (which) {
            case 0:
                {
                    News news = (News) obj;
                    // The click is handled asynchronously by a NewsClickAction launched in the
                    // fragment's lifecycle scope, not inline.
                    AppHelpers.launch(FragmentSupport.lifecycleScope(fragment), null, 0, new NewsClickAction(fragment, news, null), 3);
                    return unit;
                }
            case 1:
                {
                    CombinedLoadStates states = (CombinedLoadStates) obj;
                    LoadState refresh = states.getRefresh();
                    // Loading hides the retry group and shows the progress indicator only when the
                    // list is empty. With items present it falls through to the shared hide at the
                    // end.
                    if (refresh instanceof LoadState.Loading) {
                        NewsScreenBinding binding = fragment.binding;
                        KotlinIntrinsics.checkNotNull(binding);
                        Group retry = (Group) binding.retryGroup;
                        // 8 is View.GONE.
                        retry.setVisibility(8);
                        if (fragment.adapter.getItemCount() == 0) {
                            NewsScreenBinding binding2 = fragment.binding;
                            KotlinIntrinsics.checkNotNull(binding2);
                            ((CircularProgressIndicator) binding2.progressIndicator).show();
                            // Returns early so the shared hide at the end does not undo the show.
                            return unit;
                        }
                    } else {
                        if (!(refresh instanceof LoadState.NotLoading)) {
                            // Error stops the swipe refresh, shows retry only for an empty list
                            // and hides the progress indicator. When items are already on screen,
                            // it reports the failure through a message bar instead of the retry
                            // group.
                            if (refresh instanceof LoadState.Error) {
                                NewsScreenBinding binding = fragment.binding;
                                KotlinIntrinsics.checkNotNull(binding);
                                ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
                                NewsScreenBinding binding2 = fragment.binding;
                                KotlinIntrinsics.checkNotNull(binding2);
                                Group retry = (Group) binding2.retryGroup;
                                ListAdapterBase adapter = fragment.adapter;
                                // visible is 0, View.VISIBLE. For example, an error with zero
                                // items shows the retry group, and an error with any items hides
                                // it.
                                retry.setVisibility(adapter.getItemCount() != 0 ? 8 : visible);
                                NewsScreenBinding binding3 = fragment.binding;
                                KotlinIntrinsics.checkNotNull(binding3);
                                ((CircularProgressIndicator) binding3.progressIndicator).hide();
                                if (adapter.getItemCount() > 0) {
                                    NewsScreenBinding binding4 = fragment.binding;
                                    KotlinIntrinsics.checkNotNull(binding4);
                                    MessageBar.make((CoordinatorLayout) binding4.root, R.string.news_error, -1).show();
                                    return unit;
                                }
                            }
                            // An error on an empty list, and any refresh state other than Loading,
                            // NotLoading or Error, end here without reaching the shared hide
                            // below.
                            return unit;
                        }
                        // NotLoading means the refresh finished: stop swipe refresh, hide retry,
                        // then fall through to hide the progress indicator.
                        NewsScreenBinding binding = fragment.binding;
                        KotlinIntrinsics.checkNotNull(binding);
                        ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
                        NewsScreenBinding binding2 = fragment.binding;
                        KotlinIntrinsics.checkNotNull(binding2);
                        Group retry = (Group) binding2.retryGroup;
                        retry.setVisibility(8);
                    }
                    // Reached by NotLoading and by Loading with a non-empty list.
                    NewsScreenBinding binding = fragment.binding;
                    KotlinIntrinsics.checkNotNull(binding);
                    ((CircularProgressIndicator) binding.progressIndicator).hide();
                    return unit;
                }
            default:
                {
                    PagingData data = (PagingData) obj;
                    ListAdapterBase adapter = fragment.adapter;
                    // The view's lifecycle is passed, not the fragment's, so the submission is
                    // scoped to the current view.
                    Lifecycle lifecycle = fragment.getViewLifecycleOwner().getLifecycle();
                    // Null data throws here before reaching the adapter.
                    KotlinIntrinsics.checkNotNull(data);
                    adapter.submitData(lifecycle, data);
                    return unit;
                }
        }
    }
}
