package dev.ixveno.rugbyranker.live.ui;

import app.info.InjectedFragment;

import livematch.LiveMatchPresenter;

/** The live matches of a sport. */
public final class LiveMatchFragment extends InjectedFragment {
    public LiveMatchPresenter presenter;

    public LiveMatchFragment() {
        super(1);
    }
}
