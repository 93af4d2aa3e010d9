/*
 * Holds the app-bar views of the sport screen, each found beforehand by the caller. The
 * constructor only stores them and never checks that they sit under root.
 */
package appbar;

import android.view.View;
import android.widget.Button;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/** The views of the sport screen's app bar. */
public final class AppBarBinding {
    public final View root;
    public final AppBarLayout appBarLayout;
    public final Button button;
    public final TabLayout tabLayout;

    public AppBarBinding(View root, AppBarLayout appBarLayout, Button button, TabLayout tabLayout) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.button = button;
        this.tabLayout = tabLayout;
    }
}
