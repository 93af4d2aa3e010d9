/*
 * Adds nothing. Both constructors pass their arguments straight to ComponentContextWrapper, so the
 * Context and LayoutInflater forms wrap the fragment exactly as that class does.
 */
package app.utils;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/** The name the prediction sheet uses for {@link ComponentContextWrapper}. */
public class InjectedContextWrapper extends ComponentContextWrapper {
    public InjectedContextWrapper(Context context, Fragment fragment) {
        super(context, fragment);
    }

    public InjectedContextWrapper(LayoutInflater inflater, Fragment fragment) {
        super(inflater, fragment);
    }
}
