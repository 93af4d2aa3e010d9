/*
 * Holds the views of the sport screen, each found beforehand by the caller. The app bar comes as
 * its own nested AppBarBinding, so its tabs and button are reached through appBar. The constructor
 * only stores what it gets and checks neither non-null values nor that the views belong to root.
 */
package binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import appbar.AppBarBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dev.ixveno.rugbyranker.prediction.ui.PredictionBar;

/** The views of the sport screen (layout sport_fragment). */
public final class FragmentBinding {
    public final View root;
    public final AppBarBinding appBar;
    public final CoordinatorLayout coordinatorLayout;
    public final FloatingActionButton fab;
    public final PredictionBar predictionBar;
    public final ViewPager2 viewPager;

    public FragmentBinding(View root, AppBarBinding appBar, CoordinatorLayout coordinatorLayout, FloatingActionButton fab,
            PredictionBar predictionBar, ViewPager2 viewPager) {
        this.root = root;
        this.appBar = appBar;
        this.coordinatorLayout = coordinatorLayout;
        this.fab = fab;
        this.predictionBar = predictionBar;
        this.viewPager = viewPager;
    }
}
