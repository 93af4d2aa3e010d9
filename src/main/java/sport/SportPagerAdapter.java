/*
 * Feeds the sport screen's ViewPager2 from a list of pages. setPages swaps the list and redraws
 * the pager, getItemCount follows that list, and createFragment builds a ranking or match fragment
 * for a position.
 */
package sport;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import dev.ixveno.rugbyranker.match.ui.MatchFragment;
import dev.ixveno.rugbyranker.ranking.ui.RankingFragment;
import dev.ixveno.rugbyranker.ui.SportFragment;

import java.util.Collections;
import java.util.List;

import page.Page;

/** The sport screen's pages, each given the screen's arguments. */
public final class SportPagerAdapter extends FragmentStateAdapter {
    public final SportFragment fragment;
    /**
     * The list stays empty until setPages is called, so the pager shows no pages before the first
     * list arrives.
     */
    public List<Page> pages = Collections.emptyList();

    public SportPagerAdapter(Fragment host, SportFragment fragment) {
        super(host);
        this.fragment = fragment;
    }

    public void setPages(List<Page> pages) {
        this.pages = pages;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    @Override
    public Fragment createFragment(int position) {
        // MATCHES, the only other Page value, gets a match fragment.
        Fragment page = pages.get(position) == Page.RANKINGS ? new RankingFragment() : new MatchFragment();
        // Each page gets its own copy of the host's arguments, so it reads the same sport.
        // requireArguments throws if the host has none.
        page.setArguments(new Bundle(fragment.requireArguments()));
        return page;
    }
}
