/*
 * Titles a sport screen's tabs for TabLayoutMediator: each tab takes the title of the page at the
 * same position in the fragment's pager adapter.
 */
package tabs;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import dev.ixveno.rugbyranker.ui.SportFragment;

import sport.SportPagerAdapter;

/** 8: a sport screen's tab is titled by its page. */
public final class TabTitleStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    public final SportFragment fragment;

    public TabTitleStrategy(int kind, SportFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // The adapter is cast without a check, so the view pager must already hold a
        // SportPagerAdapter, and position indexes its pages list directly.
        tab.setText(((SportPagerAdapter) fragment.binding.viewPager.getAdapter()).pages.get(position).title);
    }
}
