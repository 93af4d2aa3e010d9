/*
 * Base bottom sheet fragment that wraps its context and layout inflater in an injecting context
 * wrapper and lazily builds a component holder that supplies the generated component. Both attach
 * callbacks build the wrapper first, then run a one-time injection step guarded by the injected
 * flag. getContext hands out the wrapper rather than the base context, and the default view model
 * factory is wrapped as well.
 */
package prediction.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.utils.FragmentComponentHolder;
import app.utils.InjectedContextWrapper;

import compat.ThemeUtils;

import dev.ixveno.rugbyranker.prediction.ui.PredictionBottomSheetDialogFragment;

import inject.ComponentManager;

import runtime.KotlinIntrinsics;

import sheets.BottomSheetFragment;

import support.Helpers;

public abstract class InjectableFragment extends BottomSheetFragment implements ComponentManager {
    /**
     * Lock for the double-checked creation of the component holder; the holder field is volatile
     * so a reader outside the lock sees it fully built.
     */
    public final Object componentLock;
    public volatile FragmentComponentHolder componentManager;
    public boolean injected;
    public ContextWrapper contextWrapper;
    public boolean contextReady;

    protected InjectableFragment() {
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        // The flag keeps injection to one pass even if both onAttach overloads run for the same
        // attach.
        if (!injected) {
            injected = true;
            final PredictionSheetInjector injector = (PredictionSheetInjector) generatedComponent();
            final PredictionBottomSheetDialogFragment fragment = (PredictionBottomSheetDialogFragment) this;
            // The getClass call dereferences the cast component, so a null component throws here.
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater defaultLayoutInflater = super.onGetLayoutInflater(bundle);
        return defaultLayoutInflater.cloneInContext(new InjectedContextWrapper(defaultLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentHolder(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new InjectedContextWrapper(super.getContext(), this);
            // contextReady is computed once, together with the wrapper, from the base context;
            // getContext uses it to decide what a null base context means.
            contextReady = ThemeUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // While the base context is null and the flag is unset, null is returned instead of
        // building a wrapper around a null context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        this.ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return KotlinIntrinsics.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Re-attaching to a different activity is rejected: an existing wrapper must resolve to
        // this same activity, otherwise checkState fails with the given message.
        Helpers.checkState(contextWrapper == null || FragmentComponentHolder.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        if (!injected) {
            injected = true;
            final PredictionSheetInjector injector = (PredictionSheetInjector) this.generatedComponent();
            final PredictionBottomSheetDialogFragment fragment = (PredictionBottomSheetDialogFragment) this;
            injector.getClass();
        }
    }
}
