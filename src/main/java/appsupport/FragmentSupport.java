package appsupport;

import extensions.AppExtensions;

/** The news files' name for {@link AppExtensions}. */
public class FragmentSupport extends AppExtensions {
    protected FragmentSupport() {
    }
}
