package sport;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import dev.ixveno.rugbyranker.ui.SportFragment;

import news.list.NewsDirections;

/** 0: the FAB opens the prediction sheet for a new prediction; 1: the refresh button refreshes. */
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
        } else {
            fragment.getRankingViewModel().refresh();
        }
    }
}
