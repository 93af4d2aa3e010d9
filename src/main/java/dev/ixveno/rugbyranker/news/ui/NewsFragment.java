/*
 * Runs the news screen: the view model's pages of news go to an adapter on the list, whose load
 * states a NewsListObserver watches. Up, retry and swipe refresh get listeners built with this
 * fragment. The binding exists only between onCreateView and onDestroyView, and the news observer
 * is tied to the view's lifecycle.
 */
package dev.ixveno.rugbyranker.news.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgsLazy;

import app.ranking.flow.ListAdapterBase;
import appsupport.NewsScreenBinding;
import intrinsics.KotlinIntrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.JvmClassMappingKt;
import news.list.NewsAdapter;
import news.list.NewsClickListener;
import news.list.NewsFragmentArgs;
import news.list.NewsListObserver;
import news.list.NewsViewModelProvider;

/** The news screen: pages of news cards, their load states, retry, swipe refresh and up. */
public final class NewsFragment extends Fragment {
    /** Read by the click listeners before they act; it holds nothing. */
    public static int staticMarker;

    /** The views, set only while the fragment has its view. */
    public NewsScreenBinding binding;

    /**
     * Created once per fragment, so it keeps its data while the view is recreated and is set on
     * each new list.
     */
    public final ListAdapterBase adapter = new NewsAdapter(new NewsListObserver(this, 0));

    public final Lazy newsType = LazyKt.lazy(new NewsViewModelProvider(this, 2));

    /**
     * Reads the arguments on first access; requireArguments throws if there are none.
     */
    public final Lazy navArgs = new NavArgsLazy<>(JvmClassMappingKt.getKotlinClass(NewsFragmentArgs.class), this::requireArguments);

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return KotlinIntrinsics.createHiltViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = NewsScreenBinding.inflate(inflater, container);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.list.setAdapter(adapter);
        binding.toolbar.setNavigationOnClickListener(new NewsClickListener(this, 1));
        binding.retryButton.setOnClickListener(new NewsClickListener(this, 0));
        binding.swipeRefresh.setOnRefreshListener(adapter::refresh);
        adapter.addLoadStateListener(new NewsListObserver(this, 1));
        TextNewsViewModel viewModel = (TextNewsViewModel) new NewsViewModelProvider(this, 0).invoke();
        // Observed with the view's lifecycle owner, so this observer stops at onDestroyView and a
        // new one is added with each new view.
        viewModel.getNews().observe(getViewLifecycleOwner(), new NewsListObserver(this, 2)::invoke);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // No code may read binding after this until the next onCreateView sets it again.
        binding = null;
    }
}
