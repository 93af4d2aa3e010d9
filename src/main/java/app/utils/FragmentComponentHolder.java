package app.utils;

import androidx.fragment.app.Fragment;

/** The name the prediction sheet uses for {@link ComponentManager}. */
public class FragmentComponentHolder extends ComponentManager {
    public FragmentComponentHolder(Fragment fragment) {
        super(fragment);
    }
}
