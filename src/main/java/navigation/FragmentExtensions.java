package navigation;

import extensions.AppExtensions;

/** The prediction files' name for {@link AppExtensions}. */
public class FragmentExtensions extends AppExtensions {
    protected FragmentExtensions() {
    }
}
