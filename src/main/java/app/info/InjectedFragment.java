/*
 * Base fragment that builds one ComponentManager on demand, wraps its context in a
 * ComponentContextWrapper and injects dependencies once per instance. On attach, super.onAttach
 * runs first so the base context exists, then the wrapper is created if absent. injectIfNeeded
 * then asks generatedComponent for the entry point, which creates the manager on first use.
 * Afterwards getContext and onGetLayoutInflater hand out wrapped contexts, and the view model
 * factory is wrapped around the default one. Each switch on kind does the same work in every
 * branch, except injectIfNeeded, where kind picks the concrete fragment and entry point.
 */
package app.info;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dev.ixveno.rugbyranker.info.ui.InfoFragment;
import dev.ixveno.rugbyranker.live.ui.LiveMatchFragment;
import dev.ixveno.rugbyranker.match.ui.MatchFragment;
import dev.ixveno.rugbyranker.ranking.ui.RankingFragment;
import dev.ixveno.rugbyranker.ui.SportFragment;

import app.ui.refresh.RefreshEntryPoint;
import app.utils.ComponentContextWrapper;
import app.utils.ComponentManager;
import common.CommonUtils;
import components.ComponentHolder;
import di.LiveMatchComponent;
import fragments.BaseFragment;
import intrinsics.KotlinIntrinsics;
import livematch.LiveMatchPresenter;
import matchdi.MatchEntryPoint;
import rankingdi.RankingEntryPoint;
import sportdi.SportEntryPoint;
import themes.ThemeUtils;

public abstract class InjectedFragment extends BaseFragment implements ComponentHolder {
    /**
     * Guards the first creation of componentManager so concurrent callers share one instance.
     */
    public final Object lock = new Object();
    /**
     * Volatile so that the unlocked read in the double-checked locking sees a fully built manager
     * once another thread has published it.
     */
    public volatile ComponentManager componentManager;
    /**
     * Set before the entry point is fetched and never reset, so a second attach skips injection
     * even if the first attempt threw.
     */
    public boolean injected = false;
    // 0 = info, 1 = live match, 2 = match, 3 = ranking, otherwise sport.
    public final int kind;
    /**
     * Created once and kept across detach and reattach. onAttach(Activity) requires a kept wrapper
     * to belong to the new activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * Holds ThemeUtils.isNightMode of the base context at the moment the wrapper was made.
     * getContext uses it to keep returning the wrapper when the base context is null.
     */
    public boolean opensContextWrapper;

    /**
     * kind is final, so the branch this fragment takes in every switch is fixed for its lifetime.
     */
    public InjectedFragment(int i) {
        this.kind = i;
    }

    /**
     * The first null check skips locking once the manager exists. The second check, inside the
     * lock, stops two threads that both saw null from each creating a manager.
     */
    private final ComponentManager lazyComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Every branch repeats lazyComponentManager's double-checked creation, so any kind returns the
     * same instance on every call after the first.
     */
    public final ComponentManager componentManager() {
        switch (kind) {
            case 0:
                return lazyComponentManager();
            case 1:
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = createComponentManager();
                        }
                    }
                }
                return componentManager;
            case 2:
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = createComponentManager();
                        }
                    }
                }
                return componentManager;
            case 3:
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = createComponentManager();
                        }
                    }
                }
                return componentManager;
            default:
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = createComponentManager();
                        }
                    }
                }
                return componentManager;
        }
    }

    @Override
    public final Object generatedComponent() {
        switch (kind) {
            case 0:
                return componentManager().generatedComponent();
            case 1:
                return componentManager().generatedComponent();
            case 2:
                return componentManager().generatedComponent();
            case 3:
                return componentManager().generatedComponent();
            default:
                return componentManager().generatedComponent();
        }
    }

    /**
     * Makes a new manager on each call; callers go through componentManager() so that only one is
     * kept.
     */
    public final ComponentManager createComponentManager() {
        switch (kind) {
            case 0:
                return new ComponentManager(this);
            case 1:
                return new ComponentManager(this);
            case 2:
                return new ComponentManager(this);
            case 3:
                return new ComponentManager(this);
            default:
                return new ComponentManager(this);
        }
    }

    /**
     * Does nothing once a wrapper exists, which lets getContext call it on every access. The
     * night-mode flag is read only when the wrapper is first made.
     */
    public final void initContextOne() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new ComponentContextWrapper(context, this);
            opensContextWrapper = ThemeUtils.isNightMode(super.getContext());
        }
    }

    /**
     * Same body as initContextOne; onAttach and getContext pick one of the five copies by kind.
     */
    public final void initContextTwo() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new ComponentContextWrapper(context, this);
            opensContextWrapper = ThemeUtils.isNightMode(super.getContext());
        }
    }

    public final void initContextThree() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new ComponentContextWrapper(context, this);
            opensContextWrapper = ThemeUtils.isNightMode(super.getContext());
        }
    }

    public final void initContextFour() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new ComponentContextWrapper(context, this);
            opensContextWrapper = ThemeUtils.isNightMode(super.getContext());
        }
    }

    public final void initContextDefault() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new ComponentContextWrapper(context, this);
            opensContextWrapper = ThemeUtils.isNightMode(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        int i = kind;
        switch (i) {
            case 0:
                // super.onAttach must come first so that super.getContext() inside initContext
                // returns the host context rather than null.
                super.onAttach(activity);
                ContextWrapper contextWrapper = this.contextWrapper;
                // checkState gets true when no wrapper exists yet or the kept wrapper's activity
                // is this activity. Reattaching to a different activity gives it false, with the
                // message.
                CommonUtils.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initContextOne();
                // Injection runs after the wrapper exists, and only on the first attach because of
                // the injected flag.
                injectIfNeeded();
                break;
            case 1:
                super.onAttach(activity);
                ContextWrapper contextWrapper2 = this.contextWrapper;
                CommonUtils.checkState(contextWrapper2 == null || ComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initContextTwo();
                injectIfNeeded();
                break;
            case 2:
                super.onAttach(activity);
                ContextWrapper contextWrapper3 = this.contextWrapper;
                CommonUtils.checkState(contextWrapper3 == null || ComponentManager.findActivity(contextWrapper3) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initContextThree();
                injectIfNeeded();
                break;
            case 3:
                super.onAttach(activity);
                ContextWrapper contextWrapper4 = this.contextWrapper;
                CommonUtils.checkState(contextWrapper4 == null || ComponentManager.findActivity(contextWrapper4) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initContextFour();
                injectIfNeeded();
                break;
            default:
                super.onAttach(activity);
                ContextWrapper contextWrapper5 = this.contextWrapper;
                CommonUtils.checkState(contextWrapper5 == null || ComponentManager.findActivity(contextWrapper5) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initContextDefault();
                injectIfNeeded();
                break;
        }
    }

    @Override
    public final void onAttach(Context context) {
        switch (kind) {
            case 0:
                super.onAttach(context);
                initContextOne();
                injectIfNeeded();
                break;
            case 1:
                super.onAttach(context);
                initContextTwo();
                injectIfNeeded();
                break;
            case 2:
                super.onAttach(context);
                initContextThree();
                injectIfNeeded();
                break;
            case 3:
                super.onAttach(context);
                initContextFour();
                injectIfNeeded();
                break;
            default:
                super.onAttach(context);
                initContextDefault();
                injectIfNeeded();
                break;
        }
    }

    @Override
    public final Context getContext() {
        int i = kind;
        ContextWrapper wrapper = null;
        switch(i) {
            case 0:
                if (super.getContext() != null || opensContextWrapper) {
                    initContextOne();
                    wrapper = contextWrapper;
                }
                return wrapper;
            case 1:
                if (super.getContext() != null || opensContextWrapper) {
                    initContextTwo();
                    wrapper = contextWrapper;
                }
                return wrapper;
            case 2:
                if (super.getContext() != null || opensContextWrapper) {
                    initContextThree();
                    wrapper = contextWrapper;
                }
                return wrapper;
            case 3:
                if (super.getContext() != null || opensContextWrapper) {
                    initContextFour();
                    wrapper = contextWrapper;
                }
                return wrapper;
            default:
                if (super.getContext() != null || opensContextWrapper) {
                    initContextDefault();
                    wrapper = contextWrapper;
                }
                return wrapper;
        }
    }

    /**
     * Casting this to the concrete fragment for kind throws ClassCastException when kind does not
     * match the subclass. Only kind 1 assigns a field; the others cast and null-check the entry
     * point with getClass().
     */
    public final void injectIfNeeded() {
        switch (kind) {
            case 0:
                if (!injected) {
                    injected = true;
                    InfoEntryPoint entryPoint = (InfoEntryPoint) generatedComponent();
                    InfoFragment infoFragment = (InfoFragment) this;
                    entryPoint.getClass();
                }
                break;
            case 1:
                if (!injected) {
                    injected = true;
                    // Reads the presenter from the component's presenterProvider; a component that
                    // is not a LiveMatchComponent throws ClassCastException.
                    RefreshEntryPoint entryPoint2 = (RefreshEntryPoint) generatedComponent();
                    ((LiveMatchFragment) this).presenter = (LiveMatchPresenter) ((LiveMatchComponent) entryPoint2).appComponent.presenterProvider.get();
                }
                break;
            case 2:
                if (!injected) {
                    injected = true;
                    MatchEntryPoint entryPoint3 = (MatchEntryPoint) generatedComponent();
                    MatchFragment matchFragment = (MatchFragment) this;
                    entryPoint3.getClass();
                }
                break;
            case 3:
                if (!injected) {
                    injected = true;
                    RankingEntryPoint entryPoint4 = (RankingEntryPoint) generatedComponent();
                    RankingFragment rankingFragment = (RankingFragment) this;
                    entryPoint4.getClass();
                }
                break;
            default:
                if (!injected) {
                    injected = true;
                    SportEntryPoint entryPoint5 = (SportEntryPoint) generatedComponent();
                    SportFragment sportFragment = (SportFragment) this;
                    entryPoint5.getClass();
                }
                break;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        int i = kind;
        switch (i) {
            case 0:
                LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
            case 1:
                LayoutInflater inflater2 = super.onGetLayoutInflater(bundle);
                return inflater2.cloneInContext(new ComponentContextWrapper(inflater2, this));
            case 2:
                LayoutInflater inflater3 = super.onGetLayoutInflater(bundle);
                return inflater3.cloneInContext(new ComponentContextWrapper(inflater3, this));
            case 3:
                LayoutInflater inflater4 = super.onGetLayoutInflater(bundle);
                return inflater4.cloneInContext(new ComponentContextWrapper(inflater4, this));
            default:
                LayoutInflater inflater5 = super.onGetLayoutInflater(bundle);
                return inflater5.cloneInContext(new ComponentContextWrapper(inflater5, this));
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is fetched once before the switch, and every branch wraps it the
        // same way with createHiltViewModelFactory.
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        int i = kind;
        switch (i) {
            case 0:
                return KotlinIntrinsics.createHiltViewModelFactory(this, factory);
            case 1:
                return KotlinIntrinsics.createHiltViewModelFactory(this, factory);
            case 2:
                return KotlinIntrinsics.createHiltViewModelFactory(this, factory);
            case 3:
                return KotlinIntrinsics.createHiltViewModelFactory(this, factory);
            default:
                return KotlinIntrinsics.createHiltViewModelFactory(this, factory);
        }
    }
}
