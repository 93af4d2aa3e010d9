package appsupport;

import android.content.Context;

import extensions.AppExtensions;

/** The news files' name for {@link AppExtensions}. */
public class FragmentSupport extends AppExtensions {
    protected FragmentSupport() {
    }

    public static void openUrl(int colorScheme, Context context, String url) {
        openCustomTab(colorScheme, context, url);
    }
}
