package page;

import dev.ixveno.rugbyranker.R;

/** A page of the sport screen, with its tab title. */
public enum Page {
    RANKINGS(R.string.rankings),
    MATCHES(R.string.matches);

    public final int title;

    Page(int title) {
        this.title = title;
    }
}
