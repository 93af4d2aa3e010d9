/*
 * Inflates the news_screen layout and looks up each of its views once, so callers reach them
 * through fields instead of repeated findViewById calls. The only way to build one is inflate. The
 * tree it makes is never attached to parent; the caller adds it.
 */
package appsupport;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import dev.ixveno.rugbyranker.R;

/** The views of the news screen (layout news_screen). */
public final class NewsScreenBinding {
    public final CoordinatorLayout root;
    public final Group retryGroup;
    public final CircularProgressIndicator progressIndicator;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView list;
    public final MaterialToolbar toolbar;
    public final View retryButton;

    private NewsScreenBinding(View root) {
        // The cast fails at inflation if the root of news_screen is not a CoordinatorLayout.
        this.root = (CoordinatorLayout) root;
        retryGroup = root.findViewById(R.id.retryGroup);
        progressIndicator = root.findViewById(R.id.progressIndicator);
        swipeRefresh = root.findViewById(R.id.swipeRefresh);
        list = root.findViewById(R.id.list);
        toolbar = root.findViewById(R.id.toolbar);
        retryButton = root.findViewById(R.id.retryButton);
    }

    public static NewsScreenBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent only supplies the root's layout params. With false, attaching is left to whoever
        // takes the view, such as onCreateView returning it.
        return new NewsScreenBinding(inflater.inflate(R.layout.news_screen, parent, false));
    }
}
