package sport;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.ui.livematch.LiveMatchAction;

import dev.ixveno.rugbyranker.ui.SportFragment;

import news.list.NewsDirections;

/**
 * 0: the FAB opens the prediction sheet for a new prediction; 1: the refresh button refreshes;
 * 2: the live-matches button opens the sport's live matches.
 */
public final class SportClickListener implements View.OnClickListener {
    public final SportFragment fragment;
    public final int kind;

    public SportClickListener(SportFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            NavHostFragment.findNavController(fragment).navigate(NewsDirections.openPrediction(fragment.getSport(), null, false));
        } else if (kind == 2) {
            NavHostFragment.findNavController(fragment).navigate(new LiveMatchAction(fragment.getSport()));
        } else {
            fragment.getRankingViewModel().refresh();
        }
    }
}
