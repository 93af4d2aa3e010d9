/*
 * Lists a sport's rankings: it observes the rankings LiveData of the parent SportFragment's
 * RankingViewModel, whose value pairs the ranking list with an optional time in milliseconds. Each
 * change rebuilds every line and shows the time as a date, or hides the label when the time is
 * null.
 */
package dev.ixveno.rugbyranker.ranking.ui;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.info.InjectedFragment;

import dev.ixveno.rugbyranker.R;
import dev.ixveno.rugbyranker.core.model.Ranking;
import dev.ixveno.rugbyranker.ui.SportFragment;

import java.util.ArrayList;
import java.util.List;

/** The sport screen's rankings page: the ranked teams with their points, and when they took effect. */
public final class RankingFragment extends InjectedFragment {
    public RankingFragment() {
        super(3);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.list_page, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TextView lastUpdated = view.findViewById(R.id.lastUpdated);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        ((ListView) view.findViewById(R.id.list)).setAdapter(adapter);
        ((SportFragment) requireParentFragment()).getRankingViewModel().rankings.observe(getViewLifecycleOwner(), rankings -> {
            // One line per ranking, in the list's order, from position, team name and points.
            List<String> lines = new ArrayList<>();
            for (Ranking ranking : rankings.getFirst()) {
                lines.add(getString(R.string.ranking_line, ranking.getPosition(), ranking.getTeamName(), ranking.getPoints()));
            }
            // Cleared before the new lines go in, so a shorter list leaves no old rows behind.
            adapter.clear();
            adapter.addAll(lines);
            Long time = rankings.getSecond();
            // A null time hides the label, so no date lingers from an earlier value.
            lastUpdated.setVisibility(time == null ? View.GONE : View.VISIBLE);
            if (time != null) {
                // FORMAT_SHOW_DATE alone shows the date without the time of day.
                lastUpdated.setText(getString(R.string.last_updated, DateUtils.formatDateTime(requireContext(), time, DateUtils.FORMAT_SHOW_DATE)));
            }
        });
    }
}
