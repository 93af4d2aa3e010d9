package app.utils;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dev.ixveno.rugbyranker.RugbyRankerApplication;

import di.LiveMatchComponent;

/**
 * Hands a fragment its component, built once from the application's graph. Hilt's manager would
 * ask generated code for it, so this builds it itself; findActivity is Hilt's.
 */
public class ComponentManager extends FragmentComponentManager {
    private final Fragment fragment;
    private final Object lock = new Object();
    private volatile LiveMatchComponent component;

    public ComponentManager(Fragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    RugbyRankerApplication app = (RugbyRankerApplication) fragment.requireContext().getApplicationContext();
                    component = new LiveMatchComponent(app.getGraph(), fragment);
                }
            }
        }
        return component;
    }
}
