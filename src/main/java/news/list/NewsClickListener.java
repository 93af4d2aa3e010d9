/*
 * Holds a NewsFragment and an action code fixed at construction, so one listener class gives
 * different click behaviour per instance.
 */
package news.list;

import android.view.View;

import dev.ixveno.rugbyranker.news.ui.NewsFragment;

import helpers.AppHelpers;

// action 0 retries loading; any other action is passed on to navigateUp
public final class NewsClickListener implements View.OnClickListener {

    public final int action;

    public final NewsFragment onClick;

    public NewsClickListener(NewsFragment onClick, int action) {
        this.action = action;
        this.onClick = onClick;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        NewsFragment fragment = this.onClick;
        // Only 0 is special; every other code, including unexpected ones, navigates up from the
        // fragment.
        switch (action) {
            case 0:
                {
                    int marker = NewsFragment.staticMarker;
                    fragment.adapter.retry();
                    return;
                }
            default:
                {
                    int marker = NewsFragment.staticMarker;
                    AppHelpers.navigateUp(fragment);
                    return;
                }
        }
    }
}
