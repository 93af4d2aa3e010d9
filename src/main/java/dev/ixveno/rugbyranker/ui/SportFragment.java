/*
 * Shows one sport's rankings screen. onCreate sets fade-through transitions, onCreateView inflates
 * the layout and builds the binding by hand, and onViewCreated wires view models, listeners,
 * pager, tabs and window insets to that binding. Arguments and view models are lazies, each
 * resolved on first getValue through a provider chosen by an index. onViewCreated relies on the
 * binding that onCreateView sets. Its observers and back callback are bound to the view lifecycle,
 * so they stop before onDestroyView clears the binding.
 */
package dev.ixveno.rugbyranker.ui;

import androidx.core.view.OneShotPreDrawListener;

import androidx.navigation.NavArgsLazy;

import androidx.transition.Transition;

import androidx.appcompat.widget.TooltipCompat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import appbar.AppBarBinding;

import app.info.InjectedFragment;

import binding.FragmentBinding;
import binding.ViewRunnable;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import dev.chrisbanes.insetter.InsetterDslKt;
import dev.ixveno.rugbyranker.R;
import dev.ixveno.rugbyranker.core.model.Sport;
import dev.ixveno.rugbyranker.prediction.ui.PredictionBar;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import observer.ObserverAdapter;

import page.PageViewModel;

import prediction.PredictionViewModel;

import producer.FragmentProducer;

import ranking.RankingViewModel;

import com.google.android.material.transition.MaterialFadeThrough;

import sport.SportBackCallback;
import sport.SportClickListener;
import sport.SportFragmentArgs;
import sport.SportInsets;
import sport.SportObserver;
import sport.SportPagerAdapter;
import sport.SportPredictionListener;
import sport.SportTabListener;
import sport.SportValueProvider;

import tabs.TabTitleStrategy;

/**
 * Hosts the rankings pager, tabs, prediction bar and FAB for one sport. Binding-backed views exist
 * only between onCreateView and onDestroyView.
 */
public final class SportFragment extends InjectedFragment {
    public static final int defaultIndex = 0;

    /**
     * Each SportValueProvider index selects which value its lazy yields; the value is computed
     * once and cached.
     */
    public final Lazy sport = LazyKt.lazy(new SportValueProvider(this, 4));
    /**
     * Navigation arguments typed as SportFragmentArgs; the FragmentProducer supplies the Bundle
     * they are read from.
     */
    public final NavArgsLazy viewModel = new NavArgsLazy(Reflection.getOrCreateKotlinClass(SportFragmentArgs.class), new FragmentProducer(27, this));
    public final Lazy rankingsLazy = LazyKt.lazy(new SportValueProvider(this, 3));
    public final Lazy viewModelLazy = LazyKt.lazy(new SportValueProvider(this, 2));
    public final Lazy predictionsLazy = LazyKt.lazy(new SportValueProvider(this, 6));
    public final Lazy sportsLazy = LazyKt.lazy(new SportValueProvider(this, 0));
    public final Lazy pageLazy = LazyKt.lazy(new SportValueProvider(this, 1));
    public final Lazy sportIdLazy = LazyKt.lazy(new SportValueProvider(this, 5));
    /**
     * One instance is kept for the fragment's life and re-registered against each new view
     * lifecycle in onViewCreated.
     */
    public final SportBackCallback backPressedCallback = new SportBackCallback(2, this);
    public FragmentBinding binding;

    public SportFragment() {
        super(4);
    }

    /**
     * The first call resolves the lazy; later calls return the same cached Sport.
     */
    public final Sport getSport() {
        return (Sport) this.sport.getValue();
    }

    public final RankingViewModel getRankingViewModel() {
        return (RankingViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Transition enterTransition = new MaterialFadeThrough();
        // Transition.setDuration takes milliseconds, so the Number from sportIdLazy is converted
        // to a long and used as the fade length.
        enterTransition.setDuration(((Number) this.sportIdLazy.getValue()).longValue());
        setEnterTransition(enterTransition);
        Transition exitTransition = new MaterialFadeThrough();
        // Exit gets its own MaterialFadeThrough instance with the same duration read from the same
        // lazy.
        exitTransition.setDuration(((Number) this.sportIdLazy.getValue()).longValue());
        setExitTransition(exitTransition);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves adding the view to the container to the fragment
        // manager.
        View view = inflater.inflate(R.layout.sport_fragment, container, false);
        // The id variables track the lookup in progress, so each throw names the first view that
        // was not found.
        int missingId = R.id.appBarLayout;
        View appBarView = v0.f_2.u(view, R.id.appBarLayout);
        if (appBarView != null) {
            AppBarLayout appBarLayout = (AppBarLayout) appBarView;
            int appBarChildId = R.id.refreshRankingButton;
            // Button and tab layout are searched inside the app bar view; the remaining views are
            // searched from the root.
            Button button = (Button) v0.f_2.u(appBarView, R.id.refreshRankingButton);
            if (button != null) {
                appBarChildId = R.id.typeTabLayout;
                TabLayout tabLayout = (TabLayout) v0.f_2.u(appBarView, R.id.typeTabLayout);
                if (tabLayout != null) {
                    AppBarBinding appBarBinding = new AppBarBinding(appBarLayout, appBarLayout, button, tabLayout);
                    // The layout root must be a CoordinatorLayout; it serves both as the binding's
                    // root and as its coordinator field.
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                    int childId = R.id.fab;
                    FloatingActionButton floatingActionButton = (FloatingActionButton) v0.f_2.u(view, R.id.fab);
                    if (floatingActionButton != null) {
                        childId = R.id.predictionBar;
                        PredictionBar predictionBar = (PredictionBar) v0.f_2.u(view, R.id.predictionBar);
                        if (predictionBar != null) {
                            childId = R.id.viewPager;
                            ViewPager2 viewPager2 = (ViewPager2) v0.f_2.u(view, R.id.viewPager);
                            if (viewPager2 != null) {
                                this.binding = new FragmentBinding(coordinatorLayout, appBarBinding, coordinatorLayout, floatingActionButton, predictionBar, viewPager2);
                                return coordinatorLayout;
                            }
                        }
                    }
                    // Reached when the fab, prediction bar or pager is absent. For example, if the
                    // fab exists but the prediction bar does not, childId was last set to
                    // predictionBar and that resource name is reported.
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(childId)));
                }
            }
            // Reached when the refresh button or the tab layout is missing from the app bar.
            throw new NullPointerException("Missing required view with ID: ".concat(appBarView.getResources().getResourceName(appBarChildId)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        // Cleared before super so the fragment holds no views after they are destroyed.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The enter transition stays held until something starts it; the one-shot listener runs
        // the runnable once, just before the view's first draw, and then removes itself.
        postponeEnterTransition();
        OneShotPreDrawListener.add(view, new ViewRunnable(view, this, 22));
        // Observing with the view lifecycle owner detaches these observers on onDestroyView, so
        // their handlers never see a null binding. Each SportObserver index selects one handler.
        getRankingViewModel().rankings.observe(getViewLifecycleOwner(), new ObserverAdapter(7, new SportObserver(this, 0)));
        getRankingViewModel().refreshing.observe(getViewLifecycleOwner(), new ObserverAdapter(7, new SportObserver(this, 1)));
        ((PredictionViewModel) this.predictionsLazy.getValue()).predictions.observe(getViewLifecycleOwner(), new ObserverAdapter(7, new SportObserver(this, 2)));
        ((PageViewModel) this.pageLazy.getValue()).pages.observe(getViewLifecycleOwner(), new ObserverAdapter(7, new SportObserver(this, 3)));
        ((PageViewModel) this.pageLazy.getValue()).selection.observe(getViewLifecycleOwner(), new ObserverAdapter(7, new SportObserver(this, 4)));
        ((Button) ((AppBarBinding) this.binding.appBar).button).setOnClickListener(new SportClickListener(this, 1));
        // liveMatchButton is not part of the binding and is looked up directly, so the inflated
        // layout must contain it.
        view.findViewById(R.id.liveMatchButton).setOnClickListener(new SportClickListener(this, 2));
        // Registered against the view lifecycle, so the callback is removed when the view is
        // destroyed and added again on the next onViewCreated.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), this.backPressedCallback);
        ((ViewPager2) this.binding.viewPager).setAdapter(new SportPagerAdapter(this, this));
        // The pager adapter has to be set before TabLayoutMediator.attach, which throws
        // IllegalStateException when the ViewPager2 has no adapter.
        TabLayout tabLayout = (TabLayout) ((AppBarBinding) this.binding.appBar).tabLayout;
        ViewPager2 viewPager = (ViewPager2) this.binding.viewPager;
        // Link the tab layout with the view pager
        new TabLayoutMediator(tabLayout, viewPager, new TabTitleStrategy(8, this)).attach();
        TabLayout tabLayout2 = (TabLayout) ((AppBarBinding) this.binding.appBar).tabLayout;
        SportTabListener tabListener = new SportTabListener(this);
        // This listener is added after the mediator attaches, and it runs alongside the mediator's
        // own tab selection handling.
        tabLayout2.addOnTabSelectedListener(tabListener);
        // Long-press tooltip text for the FAB reuses the predictions content description string.
        TooltipCompat.setTooltipText((FloatingActionButton) this.binding.fab, getString(R.string.landscape_button_content_description_predictions));
        ((FloatingActionButton) this.binding.fab).setOnClickListener(new SportClickListener(this, 0));
        ((PredictionBar) this.binding.predictionBar).setListener(new SportPredictionListener(this));
        AppBarLayout appBarLayout = (AppBarLayout) ((AppBarBinding) this.binding.appBar).appBarLayout;
        // Each view gets its own inset spec from SportInsets, applied after all listeners are
        // attached.
        InsetterDslKt.applyInsetter(appBarLayout, SportInsets.appBar);
        FloatingActionButton floatingActionButton = (FloatingActionButton) this.binding.fab;
        InsetterDslKt.applyInsetter(floatingActionButton, SportInsets.fab);
        PredictionBar predictionBar = (PredictionBar) this.binding.predictionBar;
        InsetterDslKt.applyInsetter(predictionBar, SportInsets.predictionBar);
    }
}
