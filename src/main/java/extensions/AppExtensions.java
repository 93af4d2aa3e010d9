/*
 * Static helpers for fragments and lifecycle owners: a lifecycle's coroutine scope, opening a link
 * in a custom tab, and reaching the settings through the application's graph.
 */
package extensions;

import android.content.Context;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import dev.ixveno.rugbyranker.RugbyRankerApplication;
import dev.ixveno.rugbyranker.settings.SettingsStore;

public class AppExtensions {
    protected AppExtensions() {
    }

    public static LifecycleCoroutineScope lifecycleScope(LifecycleOwner owner) {
        // The scope is cancelled when the owner's lifecycle is destroyed.
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /** Opens url in a custom tab with colorScheme (CustomTabsIntent.COLOR_SCHEME_SYSTEM, _LIGHT or _DARK). */
    public static void openCustomTab(int colorScheme, Context context, String url) {
        new CustomTabsIntent.Builder().setColorScheme(colorScheme).build().launchUrl(context, Uri.parse(url));
    }

    /** Where the theme is kept: the app's settings. */
    public static SettingsStore themeStore(Fragment fragment) {
        // Throws if the fragment is not attached or the application is not a
        // RugbyRankerApplication.
        return ((RugbyRankerApplication) fragment.requireContext().getApplicationContext()).getGraph().settings;
    }
}
