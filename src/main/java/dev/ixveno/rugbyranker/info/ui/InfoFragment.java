package dev.ixveno.rugbyranker.info.ui;

import app.info.InjectedFragment;

/** The info screen. */
public final class InfoFragment extends InjectedFragment {
    public InfoFragment() {
        super(0);
    }
}
