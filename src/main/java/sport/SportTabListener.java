/*
 * Turns tab taps into page selections on the sport screen's shared PageViewModel. The fragment's
 * observers then apply the selection to the pager and the back callback.
 */
package sport;

import com.google.android.material.tabs.TabLayout;

import dev.ixveno.rugbyranker.ui.SportFragment;

import page.PageViewModel;

/** The sport screen's tabs: the tab selected becomes the page selected. */
public final class SportTabListener implements TabLayout.OnTabSelectedListener {
    public final SportFragment fragment;

    public SportTabListener(SportFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Tab positions are used as page indices, so the tabs must be in the same order as the pages.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ((PageViewModel) fragment.pageLazy.getValue()).selection.setValue(tab.getPosition());
    }

    /**
     * Unselecting or reselecting a tab needs no action, because the selection alone drives the
     * model.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
