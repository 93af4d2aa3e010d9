package app.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/** A fragment's context as Hilt wraps it: its inflater inflates views against the fragment. */
public class ComponentContextWrapper extends ContextWrapper {
    public ComponentContextWrapper(Context context, Fragment fragment) {
        super(FragmentComponentManager.createContextWrapper(context, fragment));
    }

    public ComponentContextWrapper(LayoutInflater inflater, Fragment fragment) {
        super(FragmentComponentManager.createContextWrapper(inflater, fragment));
    }
}
