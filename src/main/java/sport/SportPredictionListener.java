package sport;

import dev.ixveno.rugbyranker.ui.SportFragment;

import prediction.ui.PredictionBarListener;

/** The sport screen as its prediction bar's listener: the bar's chips act through its fragment. */
public final class SportPredictionListener implements PredictionBarListener {
    public final SportFragment fragment;

    public SportPredictionListener(SportFragment fragment) {
        this.fragment = fragment;
    }
}
